// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// the service's settings (the region).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private final String mRegion;

    private CosXmlServiceConfig(Builder builder) {
        mRegion = builder.mRegion;
    }

    public String getRegion() {
        return mRegion;
    }

    public static class Builder {

        private String mRegion;

        public Builder setRegion(String region) {
            mRegion = region;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
