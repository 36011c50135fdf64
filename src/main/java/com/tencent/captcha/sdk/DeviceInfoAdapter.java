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

        // The provider is called once outside the try, so an exception from this call is not
        // caught here.
        config.getDeviceInfoProvider().getAndroidId();

        try {
            return config.getDeviceInfoProvider().getAndroidId();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getImei() {

        // When these two session fields are equal, an empty string is returned without asking the
        // provider.
        if (deviceInfo.verifyTimeoutMillis == deviceInfo.defaultErrorCode) {
            return "";
        }

        config.getDeviceInfoProvider().getImei();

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

        config.getDeviceInfoProvider().getImsi();

        try {
            return config.getDeviceInfoProvider().getImsi();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
