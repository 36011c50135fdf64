/*
 * Models the list of devices currently logged in: a concurrency flag, a maximum login count and an
 * array of per-device token records. Each record is Parcelable so it can be passed between Android
 * components. Its Parcel constructor and writeToParcel() must read and write the eight strings in
 * the same order. Getters turn raw values into display text, such as a "--" default name and a
 * readable platform label.
 */
package com.yx.basic.model.http.api.user.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * @Description : 描述: 获取全部登录的设备列表
 */
@Keep
public class LoginDeviceInfoResponse {

    /**
     * This class has no accessor for concurrent.
     */
    private boolean concurrent;
    private long maxLoginCount;
    private TokenRespV0Model[] tokenRespVOList;

    /**
     * Casts to int before formatting, so a value above Integer.MAX_VALUE wraps; for example,
     * 2147483648 becomes "-2147483648".
     */
    public String getMaxLoginCount() {
        return String.valueOf((int) maxLoginCount);
    }

    /**
     * Returns the stored array itself, which may be null; writing into it changes this response.
     */
    public TokenRespV0Model[] getTokenRespVOList() {
        return tokenRespVOList;
    }

    @Keep
    public static class TokenRespV0Model implements Parcelable {

        private String creteTime;
        private String deviceId;
        private String deviceInfo;
        private String deviceName;
        private String deviceType;
        private String expiration;
        private String ipDetails;
        private String token;

        public String getCreateTime() {
            return creteTime;
        }

        public String getDeviceID() {
            return deviceId;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getDeviceName() {
            return (deviceName == null || deviceName.isEmpty()) ? "--" : deviceName;
        }

        public String getDeviceType() {
            if (deviceType == null)
                return "";
            // Only the four exact, case-sensitive codes map to labels; for example "t1" gives
            // "Android", while "T1" or any other value gives an empty string.
            if ("t1".equals(deviceType))
                return "Android";
            else if ("t2".equals(deviceType))
                return "iOS";
            else if ("win".equals(deviceType))
                return "WIN";
            else if ("mac".equals(deviceType))
                return "MAC";
            else
                return "";
        }

        public String getExpiration() {
            return expiration;
        }

        public String getIppDetails() {
            return ipDetails;
        }

        public String getToken() {
            return token;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * The field order must match writeToParcel(); reordering only one side makes every later
         * field read the wrong string.
         */
        protected TokenRespV0Model(Parcel in) {
            creteTime = in.readString();
            deviceId = in.readString();
            deviceInfo = in.readString();
            deviceName = in.readString();
            deviceType = in.readString();
            expiration = in.readString();
            ipDetails = in.readString();
            token = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(creteTime);
            dest.writeString(deviceId);
            dest.writeString(deviceInfo);
            dest.writeString(deviceName);
            dest.writeString(deviceType);
            dest.writeString(expiration);
            dest.writeString(ipDetails);
            dest.writeString(token);
        }

        /**
         * Android looks up this static CREATOR to rebuild records from a Parcel and to create
         * arrays of them.
         */
        public static final Creator<TokenRespV0Model> CREATOR = new Creator<TokenRespV0Model>() {
            @Override
            public TokenRespV0Model createFromParcel(Parcel in) {
                return new TokenRespV0Model(in);
            }

            @Override
            public TokenRespV0Model[] newArray(int size) {
                return new TokenRespV0Model[size];
            }
        };
    }
}
