/*
 * Parameters of one captcha run, made by Builder and checked in TencentCaptcha.start: a WebView
 * and a non-empty captchaAppid are required, captchaTimeout sets the overall budget, and the
 * option setters fill a key-value map. The other timeouts, host, page URL and options callback are
 * only stored and read back through getters here.
 */
package com.tencent.captcha.sdk;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务的启动参数 必传WebView，若webview为空，则验证码服务无法启动
 */
public final class TencentCaptchaParam {

    /**
     * 需要注入验证码的 Web 承载容器
     */
    private WebView webView;
    private final String webViewURL;

    public String getWebViewURL() {
        return webViewURL;
    }

    private final String host;
    private final String captchaAppid;
    private Map<String, Object> optionParams;
    private OptionsCallback optionsCallback;
    /**
     * Overall budget in ms; start raises values below 10000 to 10000 before splitting it between
     * the webview and native stages.
     */
    private final int captchaTimeout;
    private final int timeout;
    private final int reqTimeoutMillis;
    private final int packTimeoutMillis;

    private TencentCaptchaParam(Builder builder) {
        this.webView = builder.webView;
        this.webViewURL = builder.webViewURL;
        this.host = builder.host;
        this.captchaAppid = builder.captchaAppid;
        this.optionParams = builder.optionParams;
        this.optionsCallback = builder.optionsCallback;
        this.captchaTimeout = builder.captchaTimeout;
        this.timeout = builder.timeout;
        this.reqTimeoutMillis = builder.reqTimeoutMillis;
        this.packTimeoutMillis = builder.packTimeoutMillis;
    }

    /**
     * 获取腾讯云提供的验证码Appid
     * @return capAppid
     */
    public String getCaptchaAppid() { return captchaAppid; }

    /**
     * 获取验证码超时时间，单位毫秒
     * @return 毫秒数
     */
    public int getCaptchaTimeout() { return captchaTimeout; }

    /**
     * 获取当前的域名
     * @return host
     */
    public String getHost() { return host; }

    /**
     * 获取验证码可选扩展参数
     * @return 用户自定义参数 Map 集合
     */
    public Map<String, Object> getOptionParams() { return optionParams; }

    /**
     * 获取可选回调
     * @return 用户自定义回调
     */
    public OptionsCallback getOptionsCallback() { return optionsCallback; }

    /**
     * 获取端侧环境检测打包超时时间，单位毫秒
     * @return 毫秒数
     */
    public int getPackTimeoutMillis() { return packTimeoutMillis; }

    /**
     * 获取端侧环境检测请求超时时间，单位毫秒
     * @return 毫秒数
     */
    public int getReqTimeoutMillis() { return reqTimeoutMillis; }

    /**
     * 获取 WebView 验证码超时时间，单位毫秒
     * @return 毫秒数
     */
    public int getTimeout() { return timeout; }

    /**
     * 获取当前对接侧使用的webView
     *
     * @return 对接侧传入的 WebView
     */
    public WebView getWebView() { return webView; }

    /**
     * 建造者模式
     */
    public static class Builder {

        private static final int DEFAULT_CAPTCHA_TIMEOUT_MILLIS = 60000;
        private WebView webView;
        private String webViewURL = "";
        private String host = "";
        private String captchaAppid;
        private Map<String, Object> optionParams;
        private OptionsCallback optionsCallback;
        private int captchaTimeout = DEFAULT_CAPTCHA_TIMEOUT_MILLIS;
        /**
         * These three stay 0 unless set; start does not read them and computes its own split from
         * captchaTimeout.
         */
        private int timeout = 0;
        private int reqTimeoutMillis = 0;
        private int packTimeoutMillis = 0;

        public Builder() {
            // The map is created once per builder and handed to each built param as the same
            // object, so setter calls after build() still show up in params already built.
            this.optionParams = new HashMap<>();
        }

        /**
         * 构建启动参数
         *
         * @return 返回一个 TencentCaptchaParam 的实体类
         */
        public TencentCaptchaParam build() {
            return new TencentCaptchaParam(this);
        }

        public Builder setAidEncrypted(String v) {
            // Option setters write fixed keys into optionParams; a later call with the same key,
            // including through setExtractParameter, replaces the earlier value.
            this.optionParams.put("aidEncrypted", v);
            return this;
        }

        public Builder setBizState(Object v) {
            this.optionParams.put("bizState", v);
            return this;
        }

        /**
         * start rejects a null or empty appid with INVALID_PARAMS.
         */
        public Builder setCaptchaAppid(String v) {
            this.captchaAppid = v;
            return this;
        }

        /**
         * 设置验证码页面域名
         * @param v domain
         * @return build
         */
        public Builder setCaptchaPageHost(String v) {
            this.host = v;
            return this;
        }

        /**
         * Values below 10000, including 0 and negatives, become 10000 in start.
         */
        public Builder setCaptchaTimeoutMillis(int v) {
            this.captchaTimeout = v;
            return this;
        }

        public Builder setEnableAged(boolean v) {
            this.optionParams.put("enableAged", v);
            return this;
        }

        public Builder setEnableDarkMode(boolean v) {
            this.optionParams.put("enableDarkMode", v);
            return this;
        }

        /**
         * Accepts any key, so it can also overwrite named options such as "type" or "loading".
         */
        public Builder setExtractParameter(String k, Object v) {
            this.optionParams.put(k, v);
            return this;
        }

        public Builder setLoading(boolean v) {
            this.optionParams.put("loading", v);
            return this;
        }

        public Builder setNativePackTimeoutMills(int v) {
            this.packTimeoutMillis = v;
            return this;
        }

        public Builder setNativeReqTimeoutMills(int v) {
            this.reqTimeoutMillis = v;
            return this;
        }

        public Builder setNeedFeedBack(boolean v) {
            this.optionParams.put("needFeedBack", v);
            return this;
        }

        /**
         * TencentCaptcha.stop and the worker's error path call getOptionsCallback on the session's
         * param.
         */
        public Builder setOptionsCallback(OptionsCallback v) {
            this.optionsCallback = v;
            return this;
        }

        public Builder setType(String v) {
            this.optionParams.put("type", v);
            return this;
        }

        public Builder setUrlDomain(String v) {
            return this;
        }

        /**
         * 设置用户首选语言
         * @param v lang
         * @return build
         */
        public Builder setUserLanguage(String v) {
            this.optionParams.put("userLanguage", v);
            return this;
        }

        /**
         * 设置 WebView 需要注入验证码的对象
         * @param v webview
         * @return build
         */
        public Builder setWebView(WebView v) {
            // A null WebView is accepted here, but start then returns INVALID_WEBVIEW.
            this.webView = v;
            return this;
        }

        /**
         * The captcha page to load; empty keeps the service's own page.
         */
        public Builder setWebViewURL(String v) {
            this.webViewURL = v;
            return this;
        }

        public Builder setWebviewCaptchaTimeoutMills(int v) {
            this.timeout = v;
            return this;
        }

        /**
         * String overload of setEnableDarkMode; both use the same key, so whichever call comes
         * last decides both value and type.
         */
        public Builder setEnableDarkMode(String v) {
            this.optionParams.put("enableDarkMode", v);
            return this;
        }

        /**
         * Shares the "needFeedBack" key with the boolean overload; the last call wins.
         */
        public Builder setNeedFeedBack(String v) {
            this.optionParams.put("needFeedBack", v);
            return this;
        }
    }

    public interface OptionsCallback {

        void onCallback(String tag, String data);
    }
}
