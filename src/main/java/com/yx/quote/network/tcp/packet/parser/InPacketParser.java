/*
 * Setters store the language type, the server URL and its source; parser then takes each whole
 * packet, picks an InPacket by command, stamps it with the read times, times its own parse and
 * hands it to the listener. One body buffer is reused for every packet, so calls to parser must
 * not overlap.
 */
package com.yx.quote.network.tcp.packet.parser;

import com.yx.quote.network.tcp.def.TcpSocketDef;
import com.yx.quote.network.tcp.packet.DataInPacket;
import com.yx.quote.network.tcp.packet.HandShakeInPacket;
import com.yx.quote.network.tcp.packet.base.InPacket;

import java.nio.ByteBuffer;

import okio.Buffer;

/**
 * 功能：把一个完整报文（去掉4字节长度头）解析成接收包。The first short of the packet is its command:
 * the handshake and the heartbeat reply are read here, every other command gets its packet from
 * createInPacket (a plain DataInPacket when it has none).
 */
public abstract class InPacketParser {
    protected int mLangType;
    private String mSrvUrl;
    private int mSrvUrlSource;
    /** 描述：包体解码缓存，每个包重新填充 */
    private final Buffer mBodyBuffer = new Buffer();

    public abstract InPacket createInPacket(int packetType);

    /**
     * 是否可以丢弃该包
     */
    public abstract boolean isCanDiscard(ByteBuffer buffer);

    public void setLangType(int langType) {
        mLangType = langType;
    }

    public void setSrvUrl(String srvUrl) {
        mSrvUrl = srvUrl;
    }

    public void setSrvUrlSource(int srvUrlSource) {
        mSrvUrlSource = srvUrlSource;
    }

    public void parser(ByteBuffer buffer, long readBeginTime, long readEndTime, ParserPacketListener listener) {
        // Fewer than two bytes cannot hold the command short, so such packets are dropped
        // silently, as are those the subclass marks discardable; the listener is not called for
        // them.
        if (buffer == null || buffer.limit() < 2 || isCanDiscard(buffer)) {
            return;
        }
        // The absolute getShort leaves the buffer position unchanged, so the packet's own parser
        // still reads from the start.
        short command = buffer.getShort(0);
        InPacket inPacket;
        if (command == TcpSocketDef.CMD_HANDSHAKE) {
            inPacket = new HandShakeInPacket();
        } else if (command == TcpSocketDef.CMD_PONG) {
            inPacket = new DataInPacket();
        } else {
            inPacket = createInPacket(command);
            // Unknown commands fall back to DataInPacket, so every readable packet still reaches
            // the listener.
            if (inPacket == null) {
                inPacket = new DataInPacket();
            }
        }
        inPacket.mNetReadBeginTime = readBeginTime;
        inPacket.mNetReadEndTime = readEndTime;
        inPacket.mParserBeginTime = System.currentTimeMillis();
        inPacket.parser(buffer, mBodyBuffer);
        inPacket.mParserEndTime = System.currentTimeMillis();
        if (listener != null) {
            listener.parserComplete(inPacket);
        }
    }

    public interface ParserPacketListener {
        void parserComplete(InPacket inPacket);
    }
}
