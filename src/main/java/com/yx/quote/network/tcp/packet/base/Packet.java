package com.yx.quote.network.tcp.packet.base;

/**
 * 功能：TCP报文公共字段（命令字、结果码、TLV数据）
 */
public abstract class Packet {
    /** 描述：命令字 */
    public short mCommand;
    /** 描述：结果码，0 表示成功 */
    public short mResult;
    /** 描述：TLV个数 */
    public byte mTlvNum;
    /** 描述：TLV数据 */
    public byte[] mTlvArray;
}
