/*
 * An IOException carrying a default English message, so it can be thrown wherever I/O failures are
 * expected, such as inside OkHttp interceptors; @Keep keeps the class name through code shrinking.
 */
package com.yx.basic.model.http.engine.exception;

import androidx.annotation.Keep;

import java.io.IOException;

/**
 * Class: 网络连接异常
 *
 */
@Keep
public class NetworkNotConnectedException extends IOException {

    public NetworkNotConnectedException(){
        super("The network is out of order, Please try again later！");
    }

    public NetworkNotConnectedException(String message) {
        super(message);
    }
}
