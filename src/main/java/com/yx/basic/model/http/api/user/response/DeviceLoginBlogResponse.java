/*
 * Describes a device login log reply: a list of login records. Each record exposes only a few of
 * its stored fields, with display fallbacks for the name and IP, plus a flag saying whether a date
 * title is shown above it.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @Description : 描述:设备登录 日志
 */
@Keep
public class DeviceLoginBlogResponse {
    /**
     * Has only a getter; nothing in this class assigns the list, so it may be null.
     */
    private List<DeviceLoginDetailModel> list;

    public List<DeviceLoginDetailModel> getList() {
        return list;
    }

    @Keep
    public class DeviceLoginDetailModel {

        private String appVersion;
        private String bizId;
        private String createTime;
        private String deviceId;
        private String deviceInfo;
        private String deviceName;
        private Long id;
        private String ip;
        private String ipDetails;
        private Long loginAuthMode;
        private String loginDt;
        private Long loginType;
        private Long operateLoginType;
        private String shareId;
        private String updateTime;
        private Long userID;
        /**
         * 显示日期title
         */
        private boolean showDateTitle;

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceID() {
            return deviceId;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getIpDetails() {
            // Falls back to ip only when ipDetails is null; an empty ipDetails is returned as it
            // is.
            return ipDetails == null ? ip : ipDetails;
        }

        public String getName() {
            // A null or empty name shows as "--".
            return (deviceName == null || deviceName.isEmpty()) ? "--" : deviceName;
        }

        public boolean getShowDateTitle() {
            return showDateTitle;
        }

        public void setShowDateTitle(boolean showDateTitle) {
            this.showDateTitle = showDateTitle;
        }
    }
}
