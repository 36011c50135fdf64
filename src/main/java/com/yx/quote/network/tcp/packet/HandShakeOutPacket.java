/*
 * Builds the handshake request sent under CMD_HANDSHAKE. The constructor copies session settings
 * from a TcpConfig when one is given; otherwise the field defaults stand. pack then writes the
 * fields in a fixed big-endian order, followed by the device ID, the TLV count and any TLV bytes.
 */
package com.yx.quote.network.tcp.packet;

import com.yx.quote.network.tcp.def.TcpConfig;
import com.yx.quote.network.tcp.def.TcpSocketDef;
import com.yx.quote.network.tcp.packet.base.OutPacket;
import com.yx.quote.network.util.Util;

import java.nio.ByteBuffer;

public class HandShakeOutPacket extends OutPacket {
    /** 描述：协议版本*/
    public int mProtolVer = 0;
    /** 描述：接入方式 */
    public byte mAccessType = 1;
    /** 描述：设备ID */
    public String mDeviceId = "0";
    /** 描述：用户ID */
    public long mUserId;
    /** 描述：软件版本 */
    public long mAppVersion = 0;
    /** 描述：系统版本 */
    public int mSystemVer = 0;
    /** 描述：设备类型 */
    public final byte mDeviceType = 1;
    /** 描述：app类型 */
    public int mAppType = 1;
    /** 描述：语言类型 */
    public byte mLangType = 1;

    public HandShakeOutPacket(TcpConfig config){
        mCommand = TcpSocketDef.CMD_HANDSHAKE;
        if(null != config){
            mProtolVer = config.mProtolVer;
            mUserId = config.mUserId;
            mDeviceId = config.mDeviceId;
            mAppVersion = config.mAppVersion;
            mSystemVer = config.mSystemVer;
            mAppType = config.mAppType;
            mLangType = config.mLangType;
        }
    }

    @Override
    public ByteBuffer pack() {
        int len = (mTlvNum > 0 && null != mTlvArray) ? mTlvArray.length : 0;
        // The buffer is bounded by 100 bytes plus the TLV length; flip later trims the limit to
        // the bytes written, so the packet length follows the content, not 100.
        ByteBuffer buffer = ByteBuffer.allocate(100+len);
        // Fixed fields before the device ID: command 2, protocol 4, access type 1, user ID 8, app
        // version 8, system version 4, device type 1, app type 4 and language 1, for 33 bytes.
        buffer.putShort(mCommand);
        buffer.putInt(mProtolVer);
        buffer.put(mAccessType);
        buffer.putLong(mUserId);
        buffer.putLong(mAppVersion);
        buffer.putInt(mSystemVer);
        buffer.put(mDeviceType);
        buffer.putInt(mAppType);
        buffer.put(mLangType);

        // Util.stringToByte is given 32 as the length for the device ID field.
        buffer.put(Util.stringToByte(mDeviceId, 32));

        buffer.put(mTlvNum);
        if(mTlvArray != null && mTlvArray.length > 0) buffer.put(mTlvArray);
        buffer.flip();
        return buffer;
    }

    @Override
    public String toString(){
        return new StringBuilder()
                .append("HandShakeOutPacket=>(")
                .append("mCommand:").append(String.format("0x%x", mCommand))
                .append(" mProtolVer:").append(mProtolVer)
                .append(" mAccessType:").append(mAccessType)
                .append(" mDeviceId:").append(mDeviceId)
                .append(" mUserId:").append(mUserId)
                .append(" mSoftwareVer:").append(mAppVersion)
                .append(" mSystemVer:").append(mSystemVer)
                .append(" mDeviceType:").append(mDeviceType)
                .append(" mAppType:").append(mAppType)
                .append(" mLangType:").append(mLangType)
                .append(" mTlvNum:").append(mTlvNum)
                .append(")").toString();
    }
}
