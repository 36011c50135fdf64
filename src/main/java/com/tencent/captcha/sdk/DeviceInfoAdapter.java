/*
 * Supplies device identifiers through a device-info provider interface by delegating to the
 * provider held by TencentCaptchaConfig. Each getter returns an empty string if the delegate
 * throws anything. getImei and getImsi also return empty, without calling the delegate, when
 * deviceInfo.verifyTimeoutMillis equals deviceInfo.defaultErrorCode.
 */
package com.tencent.captcha.sdk;

import com.tencent.turingfd.sdk.antibot_oversea.ITuringDeviceInfoProvider;

public class DeviceInfoAdapter implements ITuringDeviceInfoProvider {
    public final CaptchaTaskHandler deviceInfo;
    public final TencentCaptchaConfig config;

    public DeviceInfoAdapter(CaptchaTaskHandler deviceInfo, TencentCaptchaConfig config) {
        this.deviceInfo = deviceInfo;
        this.config = config;
    }

    @Override
    public String getAndroidId() {

        try {
            return config.getDeviceInfoProvider().getAndroidId();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getImei() {

        if (deviceInfo.verifyTimeoutMillis == deviceInfo.defaultErrorCode) {
            return "";
        }

        try {
            return config.getDeviceInfoProvider().getImei();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getImsi() {

        if (deviceInfo.verifyTimeoutMillis == deviceInfo.defaultErrorCode) {
            return "";
        }

        try {
            return config.getDeviceInfoProvider().getImsi();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
