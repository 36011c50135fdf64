package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

/**
 * 登录设备请求body: the device to rename, list or kick out.
 */
@Keep
public class UserLoginInfoRequest {

    private String deviceId;

    private String deviceName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
