/*
 * Receives the running byte total, the body's length (-1 when unknown) and whether the end of the
 * stream has been reached.
 */
package com.yx.basic.model.http.engine.https;

/**
 * Class: 响应回调
 *
 */
public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
