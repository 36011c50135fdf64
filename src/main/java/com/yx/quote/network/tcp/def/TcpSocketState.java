/*
 * Lists the connection stages in order, from idle through TCP connect and handshake to connected,
 * numbered 0 to 5.
 */
package com.yx.quote.network.tcp.def;

public enum TcpSocketState {
    /** 描述：空闲 */
    idle(0)
    /** 描述：连接准备 */
    ,connect_prepare(1)
    /** 描述：tcp连接中 */
    ,tcp_connect_waiting(2)
    /** 描述：tcp已连接 */
    ,tcp_connected(3)
    /** 描述：握手已发送，等待回包 */
    ,handshake_watting(4)
    /** 描述：已连接 */
    ,connected(5)
    ;

    TcpSocketState(int state){
        this.state = state;
    }

    public int state;

}
