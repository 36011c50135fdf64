package com.yx.quote.network.util;

/**
 * 功能：行情引擎配置（灰盘行情、富途、辉立数据源）。Nothing in the app changes it, so every switch
 * keeps its default: off.
 */
public class ConfigManager {
    private static final ConfigManager sInstance = new ConfigManager();
    private final Config mConfig = new Config();

    public static ConfigManager getsInstance() {
        return sInstance;
    }

    public Config getConfig() {
        return mConfig;
    }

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
