/*
 * Holds the client settings for a TCP session, filled through chained setters that each assign one
 * field and return the same instance. HandShakeOutPacket's constructor copies the protocol
 * version, user ID, device ID, app version, system version, app type and language type from it
 * into the handshake request; the TLV fields are not copied there.
 */
package com.yx.quote.network.tcp.def;

import android.content.Context;
import android.os.Build;

public class TcpConfig {
    public int mProtolVer = 0;
    public long mUserId ;
    public long mAppVersion ;
    public String mDeviceId ;
    public byte[] mTlvArray ;
    public byte mTlvNum = 0;
    /**
     * Defaults to the Android SDK level of the running device, so setSystemVer is only needed to
     * override it.
     */
    public int mSystemVer = Build.VERSION.SDK_INT;
    public int mAppType;
    public byte mLangType;

    public TcpConfig(Context context){
    }

    public TcpConfig setProtoVer(int protoVer) {
        mProtolVer = protoVer;
        return this;
    }

    public TcpConfig setUserId(long userId) {
        mUserId = userId;
        return this;
    }

    public TcpConfig setAppVersion(long appVersion) {
        mAppVersion = appVersion;
        return this;
    }

    public TcpConfig setDeviceId(String deviceId) {
        mDeviceId = deviceId;
        return this;
    }

    public TcpConfig setTlvArray(byte[] tlvArray) {
        mTlvArray = tlvArray;
        return this;
    }

    public TcpConfig setTlvNum(byte tlvNum) {
        mTlvNum = tlvNum;
        return this;
    }

    public TcpConfig setSystemVer(int systemVer) {
        mSystemVer = systemVer;
        return this;
    }

    public TcpConfig setAppType(int appType) {
        mAppType = appType;
        return this;
    }

    public TcpConfig setLangType(byte langType) {
        mLangType = langType;
        return this;
    }

    @Override
    public String toString(){
        return new StringBuilder()
                .append("TcpConfig:{mProtolVer = ").append(mProtolVer)
                .append("; userId = ").append(mUserId)
                .append("; appVer = ").append(mAppVersion)
                .append("; mSystemVer = ").append(mSystemVer)
                .append("; deviceId = ").append(mDeviceId)
                .append("; tlvNum = ").append(mTlvNum)
                .append("; tlvArraySize = ").append(null == mTlvArray ? 0 : mTlvArray.length)
                .append(")")
                .toString();

    }
}
