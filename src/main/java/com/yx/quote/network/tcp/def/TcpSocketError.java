/*
 * Lists socket error kinds, each with a public integer error code.
 */
package com.yx.quote.network.tcp.def;

public enum  TcpSocketError {
    unkonw(-1)
    ,connect_failed(0)
    ,send_data_exception(2)
    ,disconnect(3)
    ;
    public int error_code;
    TcpSocketError(int errorCode){
        this.error_code = errorCode;
    }
}
