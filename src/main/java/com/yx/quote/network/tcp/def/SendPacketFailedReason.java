/*
 * Enumerates why sending a packet failed, each constant carrying a fixed integer code that
 * getValue returns.
 */
package com.yx.quote.network.tcp.def;

public enum SendPacketFailedReason{
    unknow(-1)              //未定义
    ,timeout(100)           //超时
    ,disconnect(101)        //服务器主动断开
    ,protol_none(102)       //为指定协议包
    ,exception(103)         //发生异常
    ;

    private int reason;
    SendPacketFailedReason(int reason){
        this.reason = reason;
    }

    public int getValue(){
        return this.reason;
    }
}
