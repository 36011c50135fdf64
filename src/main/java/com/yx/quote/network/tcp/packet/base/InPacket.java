package com.yx.quote.network.tcp.packet.base;

import java.nio.ByteBuffer;

import okio.Buffer;

/**
 * 功能：接收报文基类。parser reads one whole packet (the 4-byte length already taken off); the
 * Buffer is the parser's reusable body buffer and is handed back.
 */
public abstract class InPacket extends Packet {
    /** 描述：网络读取开始、结束时间 */
    public long mNetReadBeginTime;
    public long mNetReadEndTime;
    /** 描述：解析开始、结束时间 */
    public long mParserBeginTime;
    public long mParserEndTime;

    public abstract Buffer parser(ByteBuffer b, Buffer config);

    /**
     * 是否服务器主动推送（推送包不对应任何请求包）
     */
    public boolean isPush() {
        return false;
    }
}
