/*
 * Parses a generic data response: a 14-byte header, an optional TLV block, then a body. On a
 * successful result with bytes left, parser copies the rest into the cleared okio Buffer and
 * passes it to parserBody, a no-op hook that subclasses override.
 */
package com.yx.quote.network.tcp.packet;

import com.yx.quote.network.tcp.def.TcpSocketDef;
import com.yx.quote.network.tcp.packet.base.InPacket;

import java.nio.ByteBuffer;

import okio.Buffer;

/**
 * 功能：定义数据返回通用包
 */
public class DataInPacket extends InPacket {
    /**
     * Command 2, sub-command 2, client sequence 4, flag 2, TLV length 2 and result 2 bytes.
     */
    public static final int PACKET_HEAD_MIN_LEN = 14;
    /** 描述：子命令 */
    public short mSubCommand;
    /** 描述：客户端序列id，用于和回放数据的匹配 */
    public int mClientSeq;
    /** 描述：标志字 */
    public short mFlag;

    public DataInPacket(){}

    @Override
    public Buffer parser(ByteBuffer b, Buffer config) {
        if(b.limit() < PACKET_HEAD_MIN_LEN){
            mResult = TcpSocketDef.RESPONSE_RESULT_BUFFER_DISORDER;
            // Absolute reads take only the leading fields that fit; fields past the end keep their
            // earlier values.
            if(b.limit() >= 2) mCommand = b.getShort(0);
            if(b.limit() >= 4) mSubCommand = b.getShort(2);
            if(b.limit() >= 8) mClientSeq = b.getInt(4);
        }
        else{
            mCommand = b.getShort();
            mSubCommand = b.getShort();
            mClientSeq = b.getInt();
            mFlag = b.getShort();
            // Counts the count byte plus the array, so 6 means one count byte and a 5-byte array.
            short mTlvLen = b.getShort();
            mResult = b.getShort();

            if(mTlvLen > 0){
                mTlvNum = b.get();
                if (mTlvLen > 1) {
                    mTlvArray = new byte[mTlvLen - 1];
                    b.get(mTlvArray);
                }
            }

            if (mResult == TcpSocketDef.RESPONSE_RESULT_SUCCESS && b.hasRemaining()) {
                config.clear();
                // b must be array-backed; the offset covers a sliced buffer.
                config.write(b.array(), b.arrayOffset() + b.position(), b.remaining());

                parserBody(config);
            }
        }
        return config;
    }

    protected void parserBody(Buffer config){}

    @Override
    public String toString(){
        return new StringBuilder()
                .append("DataInPacket=>(")
                .append("mCommand:").append(String.format("0x%x", mCommand))
                .append(" mSubCommand:").append(String.format("0x%x", mSubCommand))
                .append(" mClientSeq:").append(mClientSeq)
                .append(" mResult:").append(mResult)
                .append(" mTlvNum:").append(mTlvNum)
                .append(")").toString();
    }
}
