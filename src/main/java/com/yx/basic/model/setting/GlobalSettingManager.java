/*
 * Holds the app's single GlobalSetting, with server domains and tuning parameters, and exposes it
 * through many getters. The environment id is read from preferences when the class loads and
 * defaults to 74. initGlobalSetting takes the setting cached for the current connection
 * environment or, when the cache is missing or incomplete, the built-in values for that id.
 * loadSettingFromNet merges a server copy into the same object, rebuilds the HTTP domains and
 * saves it to that environment's cache. In non-release builds both cache and network loading are
 * skipped unless the "key_global_setting_open" preference is true.
 */
package com.yx.basic.model.setting;

import kotlin.jvm.functions.Function0;

import android.text.TextUtils;

import com.yx.basic.DomainManager;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.RetryWithDelay;
import com.yx.basic.common.webview.prefetch.H5PrefetchManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.api.NetGlobalConfigLoader;
import com.yx.basic.model.setting.api.entity.CustomerStatusResponse;
import com.yx.basic.model.setting.api.entity.GlobalSetting;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.GsonUtils;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class GlobalSettingManager {

    /**
     * Volatile so the double-checked locking in get() never hands out a half-built instance.
     */
    private volatile static GlobalSettingManager mInstance;
    private String TAG = "GlobalSettingManager";
    private GlobalSetting mSetting;
    private static final String SETTING_NAME = "global_setting_";
    private static final String KEY_ENV_SETTING = SETTING_NAME + "EnvSetting";

    private static final String KEY_CUSTOMER_STATUS = "key_customer_status";
    private static final String KEY_GLOBAL_SETTING = "global_setting_";

    private GlobalSettingManager() {
        // Until initGlobalSetting or switchEnvSetting fills it, every getter reads from this empty
        // setting.
        mSetting = new GlobalSetting();
    }

    public static GlobalSettingManager get() {
        if (mInstance == null) {
            synchronized (GlobalSettingManager.class) {
                if (mInstance == null) {
                    mInstance = new GlobalSettingManager();
                }
            }
        }
        return mInstance;
    }


    //应用编号，控制环境。
    private static int envId = getSavedAppId();
    private static boolean isChangedEnv = false;
    /**
     * Invoked at the very end of switchEnvSetting, after the new domains have been reset.
     */
    public static Function0 onSwitchEnv = null;

    public static int getEnvId() {
        return envId;
    }

    /**
     * Re-reads the stored id on every call and overwrites envId with it; the result is 74 when
     * nothing was saved.
     */
    public static int getSavedAppId() {
        envId = SharedPrefsUtils.getTools().getInteger(KEY_ENV_SETTING, 74);
        return envId;
    }


    /**
     * The saved id is refreshed first because the default path builds its setting from envId; this
     * method never starts a network load.
     */
    public void initGlobalSetting() {
        getSavedAppId();
        //1，如果加载缓存成功，则不去刷服务器，减少问题因素
        if (!loadSettingFromCache()) {
            //2,如果加载缓存失败，则加载默认配置
            loadSettingDefault();
        } else {
            YXLog.d(TAG, " from Cache：envId=" + envId);
        }
    }


    /**
     * Cancels only the network load subscription; the cached and default paths have nothing to
     * cancel.
     */
    void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private Disposable mDisposable;

    public void loadSettingFromNet() {


        // Release builds always go on; other builds need the debug preference flag set.
        if (!Global.isReleaseBuildMode() && !SharedPrefsUtils.getTools().getBoolean("key_global_setting_open")) {
            return;
        }
        // The previous request is cancelled so two responses cannot both merge into mSetting.
        dispose();
        mDisposable = new NetGlobalConfigLoader().getGlobalSetting(mSetting.getVersion())
                .retryWhen(new RetryWithDelay(3,500))
                .filter(BaseResponse::isSuccess)
                .subscribe(baseResponse -> {
                    GlobalSetting setting = baseResponse.getData();
                    // Order matters: the merge comes before the domain reset and the save, and
                    // prefetch runs last, so it sees the merged flag and fresh domains.
                    mSetting.mergeData(setting);
                    resetHttpDomain("Net");
                    saveSetting();

                    initH5Prefetch();
                }, throwable -> {
                    YXLog.e(TAG, throwable);
                });
    }



    private void initH5Prefetch() {
        if (isH5Prefetch()){
            // The prefetch page address is built by HttpDomainPath after resetHttpDomain has run.
            String prefetchUrl = HttpDomainPath.buildWebUrl("/common/prefetch/android-prefetch.html");
            H5PrefetchManager.prefetch(BaseApplication.get(), prefetchUrl);
        }
    }

    private boolean loadSettingFromCache() {
        if (!Global.isReleaseBuildMode() && !SharedPrefsUtils.getTools().getBoolean("key_global_setting_open")) {
            return false;
        }

        boolean valid;
        String logStr = "";
        try {
            // The key ends with the current connection environment's value, so each environment
            // has its own cached setting.
            String key = KEY_GLOBAL_SETTING + AppConnEnvMgr.getCurrEnvValue();
            logStr = SharedPrefsUtils.getTools().getString(key, null);
            YXLog.d(TAG, " read setting from Cache: " + logStr);
            if (Check.isNull(logStr)) {
                valid = false;
            } else {
                GlobalSetting setting = GsonUtils.getGson().fromJson(logStr, GlobalSetting.class);

                /** START，下面需要严格控制配置数据的检测内容
                 *
                 */
                valid = setting == null ||
                        setting.getParamConfig() == null ||
                        setting.getServerUrls() == null ||
                        setting.getServerUrls().getJyCenter() == null ||
                        setting.getServerUrls().getJyCenterInner() == null ||
                        setting.getServerUrls().getQuoteInfoCenter() == null ||
                        setting.getServerUrls().getWjCenter() == null ||
                        setting.getServerUrls().getWebCenter() == null ||
                        setting.getServerUrls().getWebCenterInner() == null ;
                /** END，下面需要严格控制配置数据的检测内容
                 *
                 */


                if (valid) {
                    valid = false;
                } else {
                    // The cached setting is only taken when every required URL is present, so the
                    // getters below do not hit a null. It passes through the domain proxy as the
                    // default one does, so its trade and web hosts are the line switch's source ones.
                    mSetting = DomainManager.INSTANCE.proxySetting(setting);
                    valid = true;
                    // The domains are rebuilt only after mSetting has been replaced with the
                    // accepted copy.
                    resetHttpDomain("Cache");
                }
            }
        } catch (Exception e) {
            // A JSON parse error or any other exception counts as a failed load, so
            // initGlobalSetting falls back to the defaults.
            valid = false;
            YXLog.e(TAG, e);
        }
        return valid;
    }


    private void saveSetting() {
        String keyVal = GsonUtils.getGson().toJson(mSetting);
        YXLog.d(TAG, " write setting  : " + keyVal);
        // Uses the same per-environment key that loadSettingFromCache reads.
        String key = KEY_GLOBAL_SETTING + AppConnEnvMgr.getCurrEnvValue();
        SharedPrefsUtils.getTools().saveString(key, keyVal);
    }


    /**
     * Builds the setting for envId in place and rebuilds the domains, but writes nothing to the
     * cache.
     */
    public void loadSettingDefault() {
        YXLog.d(TAG, "from default：envId=" + envId);
        mSetting.switchEnvSetting(envId);
        YXLog.d(TAG, "resetHttpDomain from default");
        resetHttpDomain("Default");
    }

    /**
     * The domain manager is cleared and any network load cancelled first, so a response for the
     * old environment cannot merge into the new one. The id is saved before the setting is
     * rebuilt, so getSavedAppId later returns it.
     */
    public void switchEnvSetting(int envId) {
        DomainManager.INSTANCE.clear();
        dispose();
        YXLog.d(TAG, " from switch：envId=" + envId);
        GlobalSettingManager.envId = envId;
        setChangedEnv(true);
        SharedPrefsUtils.getTools().saveInteger(KEY_ENV_SETTING, envId);
        mSetting.switchEnvSetting(envId);

        YXLog.d(TAG, "resetHttpDomain from switch");
        resetHttpDomain("Default");

        if (onSwitchEnv != null)
            onSwitchEnv.invoke();
    }


    public void loadCustomerInfo() {
        // Returns at once and does nothing.
        return;
    }

    /**
     * The argument only labels the log line; every caller gets the same domain reset.
     */
    public void resetHttpDomain(String from) {

        YXLog.d(TAG, "resetHttpDomain From " + from);

        //更新网络必要域名常量
        HttpDomainPath.resetDomain();
    }

    /**
     * These domain getters dereference getServerUrls() directly. A cached setting is accepted only
     * with the six checked URLs present, while getAiCenter is outside that check and may return
     * null.
     */
    public GlobalSetting.UrlBean getJyDomainInfo() {
        return mSetting.getServerUrls().getJyCenter();
    }

    public GlobalSetting.UrlBean getJyInnerDomainInfo() {
        return mSetting.getServerUrls().getJyCenterInner();
    }

    public GlobalSetting.UrlBean getHzDomainInfo() {
        return mSetting.getServerUrls().getQuoteInfoCenter();
    }

    public GlobalSetting.UrlBean getWjDomainInfo() {
        return mSetting.getServerUrls().getWjCenter();
    }

    public GlobalSetting.UrlBean getH5DomainInfo() {
        return mSetting.getServerUrls().getWebCenter();
    }

    public GlobalSetting.UrlBean getH5InnerDomainInfo() {
        return mSetting.getServerUrls().getWebCenterInner();
    }

    public GlobalSetting.UrlBean getAiCenterDomainInfo() {
        return mSetting.getServerUrls().getAiCenter();
    }

    /**
     * Flag getters treat only the value 1 as on; 0 or any other number reads as off.
     */
    public boolean isFutuGreyTrade() {
        return mSetting.getParamConfig().getGrey_trade_futu() == 1;
    }

    public boolean isWebViewCacheEnable() {
        return mSetting.getParamConfig().getWebview_cache_enable() == 1;
    }

    public boolean isH5Prefetch() {
        return mSetting.getParamConfig().getAndroid_h5_cache_on() == 1;
    }

    public String getMainPageTabDefault() {
        return mSetting.getParamConfig().getMain_page_tab_default();
    }

    public boolean isNewStockNewsShow() {
        return mSetting.getParamConfig().getNew_stock_news_visible() == 1;
    }

    public int getAccountFreq() {
        return mSetting.getParamConfig().getAccount_Freq();
    }

    public int getMonitorPriveRaFreq() {
        return mSetting.getParamConfig().getSelfstock_freq();
    }

    public int getQuoteResendFreq() {
        return mSetting.getParamConfig().getQuotes_resend_freq();
    }

    public int getDelayKLineFreq() {
        return mSetting.getParamConfig().getDelay_kline_freq();
    }

    public int getDelayQuoteRealtimeFreq() {
        return mSetting.getParamConfig().getDelay_quote_realtime_freq();
    }

    public int getDelayTimeSharingFreq() {
        return mSetting.getParamConfig().getDelay_timesharing_freq();
    }

    public int getStockRealquoteRefreshFreq(){
        return mSetting.getParamConfig().getStock_realquote_refresh_freq();
    }

    public int getHoldPollFreq() {
        return mSetting.getParamConfig().getHolding_freq();
    }

    public int getPriveRaMax() {
        return mSetting.getParamConfig().getOpt_stocks_maxNum();
    }

    public int getKlineFreq() {
        return mSetting.getParamConfig().getKline_freq();
    }

    public int getRankPallFreq() {
        return mSetting.getParamConfig().getRank_freq();
    }

    public int getTrendFreq() {
        return mSetting.getParamConfig().getTrend_freq();
    }

    public int getTimeSharingFreq() {
        return mSetting.getParamConfig().getTimesharing_freq();
    }

    public int getMarketStatusFreq() {
        return mSetting.getParamConfig().getMarket_status_freq();
    }

    public int getCurrencyFreq() {
        return mSetting.getParamConfig().getCurrency_freq();
    }

    public String getQuotesBmpUpgradePrice() {
        return mSetting.getParamConfig().getQuotes_bmp_upgrade_price();
    }

    public int getMarketRankRefreshFreq() {
        return mSetting.getParamConfig().getMarket_rank_freq();
    }

    public boolean isShowUbsWarrantAd() {
        return mSetting.getParamConfig().getWarrant_ad_ubs() == 1;
    }

    public boolean isStockDiscussTabVisible() {
        return mSetting.getParamConfig().getDiscuss_tab_visible() == 1;
    }

    public boolean isStockValueVisible() {
        return mSetting.getParamConfig().getStock_value_visible() == 1;
    }


    public boolean isAppUpgradeFromGooglePlay() {
        return mSetting.getParamConfig().getApp_upgrade_from_googleplay() == 1;
    }

    public boolean isDynamicShow() {
        return mSetting.getParamConfig().getIsDynamicShow() == 1;
    }

    public int getMarketStockKingFreq() {
        return mSetting.getParamConfig().getMarket_stock_king_freq();
    }


    public boolean isUsQuoteStatementUseWebMode() {
        return mSetting.getParamConfig().getUsquote_statement_mode() == 1;
    }

    public String getBeeRichShareDomain() {
        String beerich_share_domain = mSetting.getParamConfig().getBeerich_share_domain();
        // A missing or empty share domain falls back by build mode: the debug address in debug
        // builds, otherwise the release one.
        if (TextUtils.isEmpty(beerich_share_domain)) {
            if (Global.isDebugBuildMode()) {
                beerich_share_domain = "http://global-uat.share-host.example";
            } else {
                beerich_share_domain = "https://global.share-host.example";
            }
        }
        return beerich_share_domain;
    }

    public CustomerStatusResponse getCustomerInfo() {
        String customerInfo = SharedPrefsUtils.getTools().getString(KEY_CUSTOMER_STATUS, "");
        // Returns null when nothing is stored under the key; this class only ever reads it.
        return TextUtils.isEmpty(customerInfo) ? null : GsonUtils.getGson().fromJson(customerInfo, CustomerStatusResponse.class);
    }


    public boolean isEsopConfigEnable() {
        return mSetting.getParamConfig().getConfig_esop_value() == 1;
    }

    public boolean isSgOpenConfig() {
        return mSetting.getParamConfig().getConfig_sg_open_value() == 1;
    }

    public boolean isLowAdrTradeEnable() {
        return mSetting.getParamConfig().getLow_adr_trade_enable() == 1;
    }

    public boolean isUseHttpDns() {
        return mSetting.getParamConfig().getHttpdns_enable() == 1;
    }

    public List<GlobalSetting.IpBean> getTcpConnectIps() {
        // QuoteTcpUrlManager draws a random entry from this list when it has no cached node.
        return mSetting.getTcpConnectIps();
    }

    public static boolean isChangedEnv() {
        return isChangedEnv;
    }

    /**
     * Only switchEnvSetting sets this to true here; nothing in this class clears it again.
     */
    public static void setChangedEnv(boolean isSwitchEnv) {
        isChangedEnv = isSwitchEnv;
    }
}
