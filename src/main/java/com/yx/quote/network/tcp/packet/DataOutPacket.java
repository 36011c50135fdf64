/*
 * Builds a generic data request: a 14-byte header mirroring DataInPacket's layout, an optional TLV
 * block, and a body that subclasses supply through packBody. Each instance takes a client sequence
 * ID at construction so the reply can be matched to it.
 */
package com.yx.quote.network.tcp.packet;

import com.yx.quote.network.tcp.packet.base.OutPacket;
import com.yx.quote.network.util.ClientSeqIdMake;

import java.nio.ByteBuffer;

/**
 * 功能：定义数据请求通用包
 */
public class DataOutPacket extends OutPacket {
    /** 描述：子命令 */
    public short mSubCommand;
    /** 描述：客户端序列id，用于和回放数据的匹配 */
    public int mClientSeq;
    /** 描述：标志字 */
    public short mFlag;

    public DataOutPacket(){
        mClientSeq = ClientSeqIdMake.getClientSeqId();
    }

    /**
     * 功能：获取tlv数据部分长度
     * @return short
     */
    private short getTlvLen(){
        // The TLV length counts the count byte plus the array, and is 0 unless both a positive
        // count and a non-empty array are set; e.g. count 2 with a 5-byte array gives 6.
        return (short)((mTlvNum > 0 && null != mTlvArray && mTlvArray.length > 0) ? mTlvArray.length + 1 : 0);
    }

    @Override
    public ByteBuffer pack() {
        ByteBuffer h = packHead(), b = packBody();
        if(null == b) return h;

        ByteBuffer array = ByteBuffer.allocate(h.limit() + b.limit());
        array.put(h);
        array.put(b);
        array.flip();

        return array;
    }

    protected ByteBuffer packHead(){
        short tlvLen = getTlvLen();

        // Allocates 6 bytes more than the 14-byte header writes; flip then sets the limit to what
        // was actually written.
        ByteBuffer buffer = ByteBuffer.allocate(6+14+tlvLen);
        buffer.putShort(mCommand);
        buffer.putShort(mSubCommand);
        buffer.putInt(mClientSeq);
        buffer.putShort(mFlag);
        buffer.putShort(tlvLen);
        buffer.putShort(mResult);

        if(tlvLen > 0){
            buffer.put(mTlvNum);
            buffer.put(mTlvArray);
        }

        buffer.flip();
        return buffer;
    }

    protected ByteBuffer packBody(){return null;}

    @Override
    public String toString(){
        return new StringBuilder()
                .append("DataOutPacket=>(")
                .append("mCommand:").append(String.format("0x%x", mCommand))
                .append(" mSubCommand:").append(String.format("0x%x", mSubCommand))
                .append(" mClientSeq:").append(mClientSeq)
                .append(" mResult:").append(mResult)
                .append(" mTlvLen:").append(getTlvLen())
                .append(")").toString();
    }
}
