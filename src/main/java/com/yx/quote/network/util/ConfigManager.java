/*
 * Holds one process-wide Config that every caller reads through the singleton. setConfig swaps the
 * whole object, and readers see the replacement on their next getConfig.
 */
package com.yx.quote.network.util;

/**
 * 功能：行情引擎配置（灰盘行情、富途、辉立数据源）。Every switch is off until the app sets its own
 * config at start (HKApplication sets feature.FeatureConfig).
 */
public class ConfigManager {
    private static final ConfigManager sInstance = new ConfigManager();
    private Config mConfig = new Config();

    public static ConfigManager getsInstance() {
        return sInstance;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    /**
     * Its fields are never assigned here, so a plain Config answers false to every check; a
     * subclass overrides the getters to turn a source on.
     */
    public static class Config {
        private boolean mSupportGreyQuote;
        private boolean mSupportFuTu;
        private boolean mSupportHuiLi;

        public boolean isSupportGreyQuote() {
            return mSupportGreyQuote;
        }

        public boolean isSupportFuTu() {
            return mSupportFuTu;
        }

        public boolean isSupportHuiLi() {
            return mSupportHuiLi;
        }
    }
}
