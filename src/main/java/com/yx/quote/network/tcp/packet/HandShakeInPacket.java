/*
 * Parses the handshake reply: a fixed 21-byte header followed by TLV bytes. A reply shorter than
 * the header is marked with RESPONSE_RESULT_BUFFER_DISORDER, and the command is set to
 * CMD_HANDSHAKE so it still reads as a handshake. The okio Buffer is returned untouched.
 */
package com.yx.quote.network.tcp.packet;

import com.yx.quote.network.tcp.def.TcpSocketDef;
import com.yx.quote.network.tcp.packet.base.InPacket;

import java.nio.ByteBuffer;

import okio.Buffer;

public class HandShakeInPacket extends InPacket {
    /** 描述：协议版本 */
    public int mProtolVer;
    /** 描述：用户ID */
    public long mUserId;
    /** 描述：服务器版本 */
    public int mServerVer;

    public HandShakeInPacket(){
        mProtolVer = 0;
        mServerVer = 0;
    }

    /**
     * Command 2, protocol version 4, user ID 8, server version 4, result 2 and TLV count 1 bytes.
     */
    public static final int PACKET_HEAD_MIN_LEN = 21;

    @Override
    public Buffer parser(ByteBuffer b, Buffer config) {
        if(b.limit() < PACKET_HEAD_MIN_LEN){
            mCommand = TcpSocketDef.CMD_HANDSHAKE;
            mResult = TcpSocketDef.RESPONSE_RESULT_BUFFER_DISORDER;
        }
        else{
            mCommand = b.getShort();
            mProtolVer = b.getInt();
            mUserId = b.getLong();
            mServerVer = b.getInt();
            mResult = b.getShort();
            mTlvNum = b.get();

            // No TLV length field exists here, so every byte after the header becomes the TLV
            // array when the count is positive.
            if(mTlvNum > 0 && b.remaining() > 0){
                mTlvArray = new byte[b.remaining()];
                b.get(mTlvArray);
            }
        }

        return config;
    }

    @Override
    public String toString(){
        return new StringBuilder()
                .append("HandShakeInPacket=>(")
                .append("mCommand:").append(String.format("0x%x", mCommand))
                .append(" mProtolVer:").append(mProtolVer)
                .append(" mUserId:").append(mUserId)
                .append(" mServerVer:").append(mServerVer)
                .append(" mResult:").append(mResult)
                .append(" mTlvNum:").append(mTlvNum)
                .append(")").toString();
    }
}
