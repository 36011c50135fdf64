// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// the request a result or failure belongs to: its bucket and object key.
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    private final String mBucket;
    private final String mCosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        mBucket = bucket;
        mCosPath = cosPath;
    }

    public String getBucket() {
        return mBucket;
    }

    public String getCosPath() {
        return mCosPath;
    }
}
