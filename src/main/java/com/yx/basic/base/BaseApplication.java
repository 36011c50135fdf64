/*
 * Abstract application that stores a static instance in onCreate. In the main process only, it
 * registers the signature with Safety, creates AppLifecycle for activity tracking, loads global
 * settings and language, and subscribes to the signature-invalid bus event. Other processes get a
 * per-process WebView data directory instead. The static helpers read from AppLifecycle and return
 * 0, null or false before onCreate or outside the main process. initSDK runs at startup only when
 * the privacy agreement flag is already stored.
 */
package com.yx.basic.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import okhttp3.Interceptor;

import com.tencent.mmkv.MMKV;
import com.zaldavex.safety.Safety;
import com.zaldavex.safety.SingnatureInvalidException;
import com.yx.basic.R;
import com.yx.basic.bean.AppForceFinishEvent;
import com.yx.basic.common.AppLifecycle;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.LocalLanguageManage;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

abstract public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    /**
     * Assigned at the start of onCreate; get() returns null before then.
     */
    private static BaseApplication sInstance;
    private AppLifecycle mAppLifecycle;
    private boolean mIsTokenIllegal;

    public static BaseApplication get() {
        return sInstance;
    }

    public static int getLivingActivityCount() {
        return get() != null && get().mAppLifecycle != null ? get().mAppLifecycle.getLivingActivityCount() : 0;
    }

    public static Activity getTopActivity() {
        return get() != null && get().mAppLifecycle != null ? get().mAppLifecycle.getTopActivity() : null;
    }

    public static boolean isAppInForeground() {
        if (get() != null && get().mAppLifecycle != null) {
            boolean isForeground = get().mAppLifecycle.isForeground();
            YXLog.d(TAG, "app isForeground=" + isForeground);
            return isForeground;
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The system language is saved from the unwrapped context before the app locale is applied
        // to it.
        LocalLanguageManage.saveSystemCurrentLanguage(base);
        super.attachBaseContext(LocalLanguageManage.setLocal(base));
        // Stops the finalizer watchdog daemon by reflection. It reads the static INSTANCE field
        // and invokes stop(), declared on the daemon's superclass, so slow finalizers do not raise
        // the runtime's timeout. Any failure is logged and ignored.
        stopTimeoutException();
    }

    private void stopTimeoutException() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            Object finalizerWatchdogDaemon = field.get(null);
            method.invoke(finalizerWatchdogDaemon);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * Returns null before onCreate or in a non-main process, because mAppLifecycle is only created
     * there.
     */
    public List<Activity> getLiveActivityList() {
        return get() != null && get().mAppLifecycle != null ? get().mAppLifecycle.getLiveActivityList() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code called from the steps below can already use get().
        sInstance = this;
        // MMKV has to be initialized before any MMKV instance is opened.
        MMKV.initialize(this);
        long start = System.currentTimeMillis();
        YXLog.i(TAG, "application start processName:" + AppUtils.getProcessName(this));
        Global.init(this);
        // Without a handler, RxJava passes undeliverable errors to the thread's uncaught exception
        // handler; here they are only logged.
        RxJavaPlugins.setErrorHandler(throwable -> YXLog.e("RxJava", "RxJava Error", throwable));
        /*多进程启动 处理*/
        if (AppUtils.isMainProcess(this)) {
            /*在主进程中，先初始化通用模块*/
            Safety.initSignature("61E26F3629B4417ED2D442B91C78AFCE3906FF95");
            mAppLifecycle = new AppLifecycle(this);//采用帮助类注册activity的生命周期回调
            GlobalSettingManager.get().initGlobalSetting();
            LocalLanguageManage.setApplicationLanguage(this);
            initSingle();
        } else {
            resetWebViewDataDir();
        }
        // Without the stored agreement flag, onCreate skips initSDK; initSDK then loads customer
        // info only in the main process.
        if (SharedPrefsUtils.getTools().getBoolean("key_user_privacy_agreement_agree")) {
            initSDK();
        }
        YXLog.i(TAG, "init application time--->" + (System.currentTimeMillis() - start) + "ms");
    }

    public void initSingle() {
        // Registers the ActivityResultMgr singleton.
        SingleManager.putSingle(new ActivityResultMgr());
        // On a posted SingnatureInvalidException, the failure is logged first. With no usable top
        // activity only a toast is shown; otherwise a dialog appears whose confirm posts
        // AppForceFinishEvent. Nothing is shown when no TipTools is registered.
        SingleManager.getRxBus().toObservable(SingnatureInvalidException.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singnatureInvalidException -> {
                    ElkLog.insert("Signature", "-1", "Singnature", "Apk Singnature invalid", "");
                    if (SingleManager.getTipTools() != null) {
                        Activity activity = getTopActivity();
                        if (activity == null || activity.isFinishing()) {
                            SingleManager.getTipTools().toast(getString(R.string.basic_app_singnature_invalid) + ": " + getString(R.string.basic_app_singnature_invalid_desc));
                        } else {
                            SingleManager.getTipTools().showMessage(activity, getString(R.string.basic_app_singnature_invalid), getString(R.string.basic_app_singnature_invalid_desc),
                                    getString(R.string.basic_confirm), () -> SingleManager.getRxBus().post(new AppForceFinishEvent("signature invalid")), null, null, false);
                        }
                    }
                });
    }

    public void initSDK() {
        YXLog.d(TAG, "initSDK");
        if (AppUtils.isMainProcess(this)) {
            GlobalSettingManager.get().loadCustomerInfo();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocalLanguageManage.onConfigurationChanged(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        // Clears AppLifecycle so the static helpers fall back to their defaults afterwards.
        super.onTerminate();
        if (mAppLifecycle != null) {
            mAppLifecycle.destroy();
        }
        mAppLifecycle = null;
    }

    public void trackInstallEvent() {

    }

    public void userLogined(boolean isFatool) {

    }

    /**
     * 多进程才需要重新设置webview的实例目录
     */
    private void resetWebViewDataDir() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = AppUtils.getProcessName(this);
            // An empty process name is replaced by the current time, so the suffix is still
            // non-empty.
            if (TextUtils.isEmpty(processName)) {
                processName = System.currentTimeMillis() + "";
            }
            try {
                // Since Android P a WebView data directory cannot be shared between processes. The
                // suffix must be set before the first WebView use in the process, or the call
                // throws; failures are logged.
                WebView.setDataDirectorySuffix(processName);
            } catch (Throwable e) {
                YXLog.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    abstract public int getVersionCode();

    abstract public String getVersionName();

    public boolean isTokenIllegal() {
        return mIsTokenIllegal;
    }

    public void setTokenIllegal(boolean tokenIllegal) {
        mIsTokenIllegal = tokenIllegal;
    }

    /**
     * null means no extra interceptors.
     */
    public List<Interceptor> getExtInterceptors() {
        return null;
    }
}
