package com.tencent.turingfd.sdk.antibot_oversea;

import android.content.Context;

/**
 * Stand-in for the Turing anti-bot SDK (Tencent's, not served; its risk service cannot be had).
 * It keeps the configuration that init accepts; TuringRiskService then makes device tokens
 * locally from it. Host urls, click risk, DRM and the package list only served the remote
 * service, so the builder takes them and nothing reads them.
 */
public class TuringSDK {
    /** init's answer when the context or the privacy hook is missing. */
    public static final int ERROR_INVALID_CONFIG = -10001;

    static volatile TuringSDK current;

    final Context context;
    final ITuringPrivacyPolicy privacyPolicy;
    final int channel;
    final ITuringDeviceInfoProvider deviceInfoProvider;

    private TuringSDK(Builder builder) {
        context = builder.context;
        privacyPolicy = builder.privacyPolicy;
        channel = builder.channel;
        deviceInfoProvider = builder.deviceInfoProvider;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new Builder(context, privacyPolicy);
    }

    /**
     * Makes this configuration the one the risk service uses; 0 on success.
     */
    public int init() {
        if (context == null || privacyPolicy == null) {
            return ERROR_INVALID_CONFIG;
        }
        current = this;
        return 0;
    }

    public static final class Builder {
        private final Context context;
        private final ITuringPrivacyPolicy privacyPolicy;
        private int channel;
        private ITuringDeviceInfoProvider deviceInfoProvider;
        private ITuringPkgProvider pkgProvider;
        private String[] hostUrls;
        private boolean clickRisk;
        private boolean drm;

        Builder(Context context, ITuringPrivacyPolicy privacyPolicy) {
            this.context = context;
            this.privacyPolicy = privacyPolicy;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder turingDeviceInfoProvider(ITuringDeviceInfoProvider provider) {
            deviceInfoProvider = provider;
            return this;
        }

        public Builder turingPkgProvider(ITuringPkgProvider provider) {
            pkgProvider = provider;
            return this;
        }

        public Builder hostUrl(String... hostUrls) {
            this.hostUrls = hostUrls;
            return this;
        }

        public Builder enableClickRisk() {
            clickRisk = true;
            return this;
        }

        public Builder enableDRM() {
            drm = true;
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(this);
        }
    }
}
