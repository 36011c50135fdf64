/*
 * Application entry point that wires app-specific services into the shared base class. A static
 * block registers a SingleManager init action and a JS command extension as soon as the class
 * loads, and initSingle registers singletons. initSDK starts the quote model, guest login, the IP
 * and region lookups, crash reporting and a global RxJava error handler. onCreate sets up refresh
 * headers, skins, language and drawing tools only in the main process. Lifecycle callbacks,
 * message handling and cached stock picks are set up in every process.
 */
package com.fentalor.stock.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.system.ErrnoException;
import android.text.TextUtils;

import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.module.debug.DebugActivity;
import com.fentalor.stock.module.quote.view.drawLine.DrawLineColors;
import com.fentalor.stock.utils.SmartPicksStockCache;
import com.fentalor.stock.utils.SeenKeyCache;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.YxRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.zaldavex.draw.DrawEnvironment;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.exception.TokenIllegalException;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.webview.handler.CommandJSActionHandler;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.CountryAreaUtil;
import com.yx.basic.utils.LgePreferenceUtil;
import com.yx.basic.utils.LocalLanguageManage;
import com.yx.basic.utils.PermissionDeniedException;
import com.yx.basic.utils.SkinUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.network.util.ConfigManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import biometric.BiometricCallbacks;
import kotlin.Unit;
import feature.FeatureConfig;
import app.feature.SupportedFeatureStrategy;
import i18n.lang.CacheManager;
import app.locale.LanguageSettings;
import app.message.MessageHandler;
import src.GotoRouter;
import app.otp.verify.OtpVerifyHandler;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import skin.AppSkinInflater;
import skin.BaseSkinInflater;
import skin.ContainerSkinInflater;
import skin.LayoutSkinInflater;

import skinloader.SkinManager;

import tools.AppBuildConfig;
import tools.HotStockManager;
import com.fentalor.stock.utils.tip.Tip2;

import widgets.WidgetSkinInflater;

public class HKApplication extends BaseApplication {

    static {
        // Runs once when the class is loaded, so these hooks are in place before any instance of
        // the application exists.
        initPreSetup();
    }

    /**
     * 初始需要在Application处理的内容，会在最初触发
     */
    private static void initPreSetup() {
        // initSingleConfig is stored as a callback for SingleManager to invoke, and the JS action
        // handler gets OtpVerifyHandler as its extension.
        SingleManager.initAction = HKApplication::initSingleConfig;
        CommandJSActionHandler.handlerExt = new OtpVerifyHandler();
    }

    @Override
    public int getVersionCode() {
        return 2009001008;
    }

    @Override
    public String getVersionName() {
        return "3.6.1";
    }

    @Override
    public void initSDK() {
        // The elapsed time after super.initSDK and at the end is logged to measure startup cost.
        long startTime = System.currentTimeMillis();
        YXLog.i("HKApplication", "initSDK start processName:" + AppUtils.getProcessName(this));
        super.initSDK();
        long t1 = System.currentTimeMillis() - startTime;
        YXLog.i("HKApplication", "initSDK super time--->" + t1 + "ms");
        QuoteModelHelper.init();
        UserUtil.guestLoginIfNeeded();
        UserUtil.queryPublicIp();
        CountryAreaUtil.refreshCountryArea();
        initBugly();
        // Every undelivered RxJava error goes to handleRxError, replacing RxJava's default, which
        // passes such errors to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(this::handleRxError);
        YXLog.i("HKApplication", "initSDK time--->" + (System.currentTimeMillis() - startTime) + "ms");
    }

    @Override
    public void initSingle() {
        // Runs the base registrations first, then adds this app's singletons and tool
        // implementations to SingleManager.
        super.initSingle();
        SingleManager.putSingle(new PriveRaManager());
        SingleManager.putGotoNativeTools(new GotoRouter());
        SingleManager.putSingle(new HotStockManager());
        SingleManager.putTipTools(new Tip2());
        SingleManager.putSingle(new SeenKeyCache());
        SingleManager.putBuildConfigTools(new AppBuildConfig());
    }

    @Override
    public void onCreate() {
        preCreate();
        super.onCreate();
        // Skin, language, refresh header and drawing setup are skipped in secondary processes.
        if (AppUtils.isMainProcess(this)) {
            YXLog.i("HKApplication", "ZaldavexHKApplication init " + AppUtils.getProcessName(this));

            initRefreshLayouts();

            initSkinAndLanguage();

            YXLog.i("HKApplication", "channel:" + Global.getChannel());
            YXLog.i("HKApplication", "buildModel:" + Global.getBuildModel());

            syncLanguageSetting();

            initDrawTools();
        }

        // SecureManager is registered as an activity lifecycle observer in every process, and its
        // recorded background time is reset after MessageHandler.init.
        SecureManager secureManager = SecureManager.INSTANCE;
        registerActivityLifecycleCallbacks(secureManager);

        // Biometric lifecycle callbacks are added only for the SHIFU organization's app type.
        if (Global.getAppType() == Organization.SHIFU.getAppType()) {
            registerActivityLifecycleCallbacks(BiometricCallbacks.INSTANCE);
        }

        MessageHandler.init(this);
        secureManager.clearBackgroundTime();

        // smart stocks
        SmartPicksStockCache.loadStocks();

        //environment changed callback
        GlobalSettingManager.onSwitchEnv = this::onEnvSwitched;
    }

    private void preCreate() {
    }

    /**
     * Called on an environment switch through GlobalSettingManager.onSwitchEnv; it re-initializes
     * MessageHandler, and the null return satisfies the Kotlin Unit-returning function type.
     */
    private Unit onEnvSwitched() {
        MessageHandler.init(this);
        return null;
    }

    private static void initRefreshLayouts() {
        // Every SmartRefreshLayout created without its own header or footer gets a YxRefreshHeader
        // and a ClassicsFooter with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(HKApplication::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(HKApplication::createRefreshFooter);
    }

    /**
     * Puts SupportedFeatureStrategy into SingleManager and FeatureConfig into ConfigManager; the
     * null return satisfies the Kotlin Unit return type.
     */
    private static Unit initSingleConfig() {
        SingleManager.putFeatureStrategy(new SupportedFeatureStrategy());
        ConfigManager.getsInstance().setConfig(new FeatureConfig());
        return null;
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new YxRefreshHeader(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20);
    }

    private void initSkinAndLanguage() {
        //皮肤 语言 配置
        CacheManager.getInstance(this);
        // The skin file follows the night-mode flag, and all five inflaters are added before the
        // skin is loaded.
        String skinFileName = SkinUtil.isSkinNightMode() ? "night.skin" : "white.skin";

        SkinManager.init(this)
                .attach(this)
                .addInflater(new AppSkinInflater())
                .addInflater(new BaseSkinInflater())
                .addInflater(new LayoutSkinInflater())
                .addInflater(new ContainerSkinInflater())
                .addInflater(new WidgetSkinInflater())
                .loadSkin(skinFileName);

        // getFeatureStrategy is dereferenced without a null check, so a strategy must already be
        // registered.
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        boolean supportEn = featureStrategy.isSupportFeature(Feature.SETTING_LANG_EN);
        boolean supportCh = featureStrategy.isSupportFeature(Feature.SETTING_LANG_SIMPLE);
        ///监测自动选择
        boolean shouldAutoLang = LgePreferenceUtil.get().isAutoLanguage();
        String lang;
        int appLangType = Global.getAppLangType();
        if (shouldAutoLang) {
            LgePreferenceUtil.get().setAutoLanguage(false);
            lang = SingleManager.getFeatureStrategy().getAutoSupportLanguage();
            // Auto mode maps the detected code to a type: en_US to 3, zh_CN to 1, and any other
            // code to 2, keeping that code as lang.
            switch (lang) {
                case "en_US":
                    appLangType = 3;
                    break;
                case "zh_CN":
                    appLangType = 1;
                    break;
                default:
                    appLangType = 2;
            }
        } else if (appLangType == 3 && supportEn) {
            lang = "en_US";
        } else if (appLangType == 1 && supportCh) {
            lang = "zh_CN";
        } else {
            // Manual mode keeps the stored type only if its language is supported; for example,
            // type 3 with English unsupported falls back to type 2 and zh_HK.
            appLangType = 2;
            lang = "zh_HK";
        }

        // The language cache, user info and saved preference are written only when the chosen code
        // differs from the current language type.
        if (!TextUtils.equals(lang, LanguageSettings.getLanguageType())) {
            CacheManager.requireInstance().setLanguage(lang);
            SingleManager.getUserInfo().setLanguageHk(appLangType);
            LocalLanguageManage.saveSelectLanguage(this, appLangType);
        }
    }

    private void syncLanguageSetting() {
        UserInfo userInfo = SingleManager.getUserInfo();
        // Runs after initSkinAndLanguage, so for a logged-out user it overwrites the language type
        // set there with Global.getAppLangType(); logged-in users and a null user info are left
        // alone.
        if (userInfo != null && !userInfo.isLogin()) {
            //根据安装包切换的语言去更改language的值
            userInfo.setLanguageHk(Global.getAppLangType());
        }
    }

    private void initBugly() {
        long s = System.currentTimeMillis();
        Context context = null;
        try {
            context = getApplicationContext();
            String packageName = context.getPackageName();
            String processName;
            // Application.getProcessName exists only from API 28; older versions fall back to
            // AppUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                processName = AppUtils.getProcessName(BaseApplication.get());
            }

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Reports are uploaded only from the process named after the package, or when the
            // process name is unknown.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(AppUtils.getDeviceId(this));
            // Release builds start without debug mode and not as a development device; all other
            // builds enable both.
            if (Global.isReleaseBuildMode()) {
                CrashReport.initCrashReport(context, "YOUR_BUGLY_RELEASE_APP_ID", false, strategy); // 建议在测试阶段建议设置成true，发布时设置为false。
                CrashReport.setIsDevelopmentDevice(this, false);
            } else {
                CrashReport.initCrashReport(context, "YOUR_BUGLY_DEBUG_APP_ID", true, strategy); // 建议在测试阶段建议设置成true，发布时设置为false。
                CrashReport.setIsDevelopmentDevice(this, true);
            }
            CrashReport.setAppChannel(this, Global.getChannel());
            if (Global.isDebugBuildMode()) {
                CrashReport.setAppVersion(this, DebugActivity.getVersionDisplay(this));
            }
            // The user id is set only in the main process. Any failure in this block is logged and
            // does not stop initSDK, and the timing line runs either way.
            if (AppUtils.isMainProcess(this)) {
                CrashReport.setUserId(this, String.valueOf(SingleManager.getUserInfo().getXUid()));
            }
        } catch (Throwable e) {
            YXLog.e("HKApplication", "Bugly init failed", e);
        }
        YXLog.i("HKApplication", "init bugly time--->" + (System.currentTimeMillis() - s) + "ms");
    }

    private void initDrawTools() {
        DrawEnvironment.Companion.getInstance().setAppContext(this);
        DrawEnvironment.Companion.getInstance().setConfig(new DrawLineColors());
    }

    private void handleRxError(Throwable t) {
        YXLog.e("RxJava", "RxJava Error", t);
        // Every error is logged, but only errors whose cause is not a network-type failure are
        // sent to crash reporting. For example, a wrapped SocketTimeoutException is only logged,
        // and so is an error with no cause.
        if (t.getCause() != null && !isNetworkError(t.getCause())) {
            CrashReport.postCatchedException(t);
        }
    }

    private boolean isNetworkError(Throwable throwable) {
        // Checks only the given throwable's own type, subclasses included, not its deeper causes.
        return throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException
                || throwable instanceof NetworkNotConnectedException
                || throwable instanceof PermissionDeniedException
                || throwable instanceof CertPathValidatorException
                || throwable instanceof ErrnoException
                || throwable instanceof SSLHandshakeException
                || throwable instanceof TokenIllegalException;
    }


}
