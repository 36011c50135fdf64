/*
 * Settings read by TencentCaptcha.init, built with Builder: context, privacy-policy and
 * device-info callbacks come through the Builder constructor, the rest through chained setters.
 * init reads the context, channel, host list, DRM flag and package provider, and hands the whole
 * config to its privacy and device-info adapters.
 */
package com.tencent.captcha.sdk;

import android.content.Context;

import java.util.List;

/**
 * 初始化配置类
 * <p>配置类使用 Builder 模式进行构造</p>
 * <p>必传参数：ctx context：传入 Activity 的上下文，用于初始化 SDK 相关参数</p>
 * <p>必传参数：ITencentCaptchaPrivacyPolicy privacyPolicy：SDK 隐私政策回调接口实现对象</p>
 * <p>必传参数：ICaptchaDeviceInfoProvider deviceInfoProvider：SDK 设备信息回调接口实现对象</p>
 * <p>可选参数：channel：对接方自定义的渠道号</p>
 * <p>可选参数：hostUrl：SDK 执行网络请求用的 host url，不传使用缺省域名</p>
 */
public class TencentCaptchaConfig {

    private final Context context;
    /**
     * 隐私政策回调
     */
    private final ITencentCaptchaPrivacyPolicy privacyPolicy;
    /**
     * 由App提供，为SDK提供设备信息
     */
    private final ICaptchaDeviceInfoProvider deviceInfoProvider;
    /**
     * App自行分配的渠道号
     */
    private final int channel;

    /**
     * 云防控服务器域名列表
     */
    private String[] hostUrl;

    /**
     * 是否开启云防控DRM
     */
    private boolean enableDRM;

    /**
     * 包名列表提供者
     */
    private ITencentCaptchaPkgProvider captchaPkgProvider;

    /**
     * Copies the builder's fields; the hostUrl array is kept by reference, not copied.
     */
    private TencentCaptchaConfig(Builder builder) {
        this.context = builder.context;
        this.privacyPolicy = builder.privacyPolicy;
        this.deviceInfoProvider = builder.deviceInfoProvider;
        this.channel = builder.channel;
        this.hostUrl = builder.hostUrl;
        this.enableDRM = builder.enableDRM;
        this.captchaPkgProvider = builder.captchaPkgProvider;
    }

    public static class Builder {

        private final Context context;
        private final ITencentCaptchaPrivacyPolicy privacyPolicy;
        /**
         * 由App提供，为SDK提供设备信息
         */
        private ICaptchaDeviceInfoProvider deviceInfoProvider;
        /**
         * 可选参数
         */
        private int channel = 0;
        private String[] hostUrl = null;
        private boolean enableDRM = false;
        private ITencentCaptchaPkgProvider captchaPkgProvider = null;

        /**
         * Builder构造器，用来设置必传参数
         * @param context ctx
         * @param privacyPolicy 回调接口
         * @param deviceInfoProvider 回调接口
         */
        public Builder(Context context, ITencentCaptchaPrivacyPolicy privacyPolicy, ICaptchaDeviceInfoProvider deviceInfoProvider) {
            // Nothing is checked here; init later passes the context to the risk SDK and calls
            // getSharedPreferences on it, so it must not be null.
            this.context = context;
            this.privacyPolicy = privacyPolicy;
            this.deviceInfoProvider = deviceInfoProvider;
        }

        /**
         * 获得config配置对象
         * @return config
         */
        public TencentCaptchaConfig build() {
            return new TencentCaptchaConfig(this);
        }

        /**
         * init wraps this in CaptchaPkgProviderAdapter only when it is non-null and the channel is
         * nonzero.
         */
        public Builder captchaPkgProvider(ITencentCaptchaPkgProvider val) {
            captchaPkgProvider = val;
            return this;
        }

        /**
         * 设置渠道号
         * @param val 渠道号
         * @return builder
         */
        public Builder channel(int val) {
            // Leaving the channel at 0 makes init use session.defaultErrorCode, which also turns
            // off the custom host list, DRM and package provider and makes reqRiskDetectV3 return
            // the fallback response.
            channel = val;
            return this;
        }

        /**
         * 是否开启DRM
         * @return builder
         */
        public Builder enableDRM() {
            // init honors this only when the channel is nonzero.
            enableDRM = true;
            return this;
        }

        /**
         * 域名列表,不传使用缺省域名
         * @param val domain
         * @return builder
         */
        public Builder hostUrl(String... val) {
            // Varargs: hostUrl() with no arguments stores an empty array, not null, so with a
            // nonzero channel init still passes it to the risk SDK.
            hostUrl = val;
            return this;
        }
    }

    public interface ITencentCaptchaPkgProvider {

        List<String> getPkgs();
    }

    /**
     * 隐私政策回调接口
     */
    public interface ITencentCaptchaPrivacyPolicy {

        /**
         * 用户是否已同意用户协议
         * @return 是否同意
         */
        boolean userAgreement();
    }

    /**
     * Only the Android ID must be supplied; IMEI and IMSI default to empty strings.
     */
    public static abstract class ICaptchaDeviceInfoProvider {

        public abstract String getAndroidId();

        public String getImei() { return ""; }

        public String getImsi() { return ""; }
    }

    public ITencentCaptchaPkgProvider getCaptchaPkgProvider() {
        return captchaPkgProvider;
    }

    public int getChannel() {
        return channel;
    }

    public Context getContext() {
        return context;
    }

    public ICaptchaDeviceInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public boolean getEnableDRM() {
        return enableDRM;
    }

    /**
     * 获取域名列表
     * @return 未设置时为 null
     */
    public String[] getHostUrl() {
        // A null list makes init fall back to the session's riskServerUrl.
        return hostUrl;
    }

    public ITencentCaptchaPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }
}
