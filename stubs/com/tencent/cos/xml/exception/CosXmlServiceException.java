// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// a failure reported by the storage (for instance NoSuchKey for a missing object).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private final String mErrorCode;
    private final int mStatusCode;

    public CosXmlServiceException(String errorCode, int statusCode, String message) {
        super(message);
        mErrorCode = errorCode;
        mStatusCode = statusCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
