package com.yx.quote.network.tcp.packet.base;

import java.nio.ByteBuffer;

/**
 * 功能：发送报文基类，pack() gives the packet bytes without the 4-byte length, which the socket
 * writes.
 */
public abstract class OutPacket extends Packet {
    /** 描述：创建时间 */
    public long mCreateTime = System.currentTimeMillis();
    /** 描述：写入网络的时间 */
    public long mSendNetTime;

    public abstract ByteBuffer pack();
}
