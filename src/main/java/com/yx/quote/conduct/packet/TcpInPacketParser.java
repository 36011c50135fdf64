/*
 * Creates inbound TCP packets through PacketHelper using the language type fixed at construction,
 * and marks a buffer discardable when its header carries command 3 with flag bit 2 set.
 */
package com.yx.quote.conduct.packet;

import com.yx.quote.network.tcp.packet.base.InPacket;
import com.yx.quote.network.tcp.packet.parser.InPacketParser;

import java.nio.ByteBuffer;

public class TcpInPacketParser extends InPacketParser {

    public TcpInPacketParser(int langType) {
        mLangType = langType;
    }

    @Override
    public InPacket createInPacket(int packetType) {
        return PacketHelper.createInPacket(packetType,mLangType);
    }

    @Override
    public boolean isCanDiscard(ByteBuffer buffer) {
        // A null buffer or one under 14 bytes is never discarded; the reads use absolute offsets 0
        // and 2, so the buffer position is left untouched.
        if(null!= buffer && buffer.limit()>=14){
            // 包头前两个short：命令号与标志位
            short command = buffer.getShort(0);
            short flag = buffer.getShort(2);
            return command == 3 && (flag&2)!=0;
        }
        return false;
    }
}
