/*
 * Request options for TencentCaptcha.reqRiskDetectV3(req), which copies cache, reqTimeoutMillis
 * and packTimeoutMillis into the risk SDK's own request builder.
 */
package com.tencent.captcha.sdk;

/**
 * 调用后端真实接口时需要传入的请求体
 */
public class TencentCaptchaRiskDetectReq {

    // 缓存标識
    public final boolean cache;
    // 网络请求超时阈值
    public final int reqTimeoutMillis;
    // 打包操作的超时阈值
    public final int packTimeoutMillis;

    /**
     * Reads the builder's three values once, so later builder changes do not affect this object.
     */
    public TencentCaptchaRiskDetectReq(Builder builder) {
        this.cache = builder.cache;
        this.reqTimeoutMillis = builder.reqTimeoutMillis;
        this.packTimeoutMillis = builder.packTimeoutMillis;
    }

    public static final class Builder {

        /**
         * 缓存标識
         */
        public boolean cache = true;
        /**
         * 网络请求超时阈值
         */
        public int reqTimeoutMillis = 0;
        /**
         * 打包操作的超时阈值
         */
        public int packTimeoutMillis = 0;

        /**
         * Defaults are cache on and both timeouts 0; build can be called repeatedly, each time
         * giving a new request with the current values.
         */
        public TencentCaptchaRiskDetectReq build() {
            return new TencentCaptchaRiskDetectReq(this);
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder packTimeoutMillis(int val) {
            packTimeoutMillis = val;
            return this;
        }

        public Builder reqTimeoutMillis(int val) {
            reqTimeoutMillis = val;
            return this;
        }
    }
}
