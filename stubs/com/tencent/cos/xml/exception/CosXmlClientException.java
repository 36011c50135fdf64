// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// a failure on the app's side (a file that can't be read or written).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
