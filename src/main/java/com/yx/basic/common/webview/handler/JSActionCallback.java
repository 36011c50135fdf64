/*
 * Immutable record of the JS callback names supplied with one action event. Handlers store one per
 * event and read its success or error name when answering, and toString feeds their log lines.
 */
package com.yx.basic.common.webview.handler;

public class JSActionCallback {
    public final String mActionEvent;
    public final String mSuccessCallback;
    public final String mErrorCallback;

    public JSActionCallback(String actionEvent, String successCallback, String errorCallback) {
        mActionEvent = actionEvent;
        mSuccessCallback = successCallback;
        mErrorCallback = errorCallback;
    }

    @Override
    public String toString() {
        return "(event:" + mActionEvent + ", successCb:" + mSuccessCallback + ", errorCb:" + mErrorCallback + ")";
    }
}
