/*
 * Holds process-wide static settings. init builds the app's directory paths from the Context,
 * creates some of those folders and loads the log switch. The build mode, build time, channel,
 * draw id and connection environment are read lazily from the application's manifest meta-data and
 * cached in volatile fields. The log and ratels switches and the channel are kept in
 * SharedPrefsUtils. The app type comes from the package name prefix. Read the path fields only
 * after init has run.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.LgePreferenceUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;

import java.io.File;

public class Global {

    private static final String TAG = "Global";

    /**
     * These stay null until init assigns them. The absolute paths end with File.separator; the two
     * *_RELATIVE_PATH values do not.
     */
    public static String FILES_DIR;
    public static String CACHE_DIR;

    public static String APP_DIR;
    public static String PICTURE_DIR;
    public static String PICTURE_RELATIVE_PATH;
    public static String DOWNLOAD_DIR;
    public static String DOWNLOAD_RELATIVE_PATH;
    public static String NATIVE_CAMERA_CACHE;
    public static String WEBVIEW_CACHE;
    public static String WEBVIEW_CAMERA_CACHE;

    public static final int APP_LANG_TYPE_AUTO = 0;//语言跟随系统
    public static final int APP_LANG_TYPE_SIMPLIFIED = 1;//简体
    public static final int APP_LANG_TYPE_TRADITIONAL = 2;//繁体
    public static final int APP_LANG_TYPE_ENGLISH = 3;//英文
    public static final int APP_LANG_TYPE_MS = 4;//马来西亚
    public static final int APP_LANG_TYPE_THAI = 5;//泰国
    public static final int APP_LANG_TYPE_JA = 6;//日文


    private static final String BUILD_MODEL_DEBUG = "debug";
    private static final String BUILD_MODEL_RELEASE = "release";

    public static final int APP_TYPE_UNKONWN = 0;
    public static final int APP_TYPE_CN = 1;
    public static final int APP_TYPE_HK = 2;
    public static final int APP_TYPE_PRO = 5;
    public static final int APP_TYPE_GLOBAL = 9;
    public static final int APP_TYPE_GLOBAL_SG = 12; //新加坡
    /**
     * The caches are volatile so every thread sees a written value, but nothing locks them, so
     * simultaneous first calls may each do the lookup.
     */
    private static volatile String sAppVersionMode;
    private static volatile String sChannel = "";
    private static volatile String sApkChannel = "";
    private static volatile int sLuckDrawId = 0;
    private static volatile String sBuildType;
    private static volatile String sAppConnEnvDefault;
    private static volatile String sBuildTime;


    public static void init(Context context) {
        try {
            FILES_DIR = context.getFilesDir().getAbsolutePath();
            // Normalising lets later concatenation skip separators: a files dir of ".../files"
            // becomes ".../files/", and APP_DIR becomes ".../files/dolphin/".
            if (!FILES_DIR.endsWith(File.separator)) {
                FILES_DIR += File.separator;
            }
            CACHE_DIR = context.getCacheDir().getAbsolutePath();
            if (!CACHE_DIR.endsWith(File.separator)) {
                CACHE_DIR += File.separator;
            }
            APP_DIR = FILES_DIR + "dolphin" + File.separator;

            // These use the shared public Pictures and Downloads directories, not app-private
            // storage.
            PICTURE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "dolphin" + File.separator;
            PICTURE_RELATIVE_PATH = Environment.DIRECTORY_PICTURES + File.separator + "dolphin";
            DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "dolphin" + File.separator;
            DOWNLOAD_RELATIVE_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + "dolphin";

            YXLog.v(TAG, "APP_DIR:" + APP_DIR);
            WEBVIEW_CACHE = APP_DIR + "webview_cache" + File.separator;
            WEBVIEW_CAMERA_CACHE = WEBVIEW_CACHE + "camera" + File.separator;
            NATIVE_CAMERA_CACHE = APP_DIR + "camera" + File.separator;
            // Only these four folders are created; the webview cache paths are just computed. The
            // boolean results of mkdirs are ignored.
            new File(APP_DIR).mkdirs();
            new File(NATIVE_CAMERA_CACHE).mkdirs();
            new File(DOWNLOAD_DIR).mkdirs();
            new File(PICTURE_DIR).mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no stored value, logging defaults to on unless the build mode is "release"; a
        // missing build mode also defaults it to on.
        sIsLogOpen = SharedPrefsUtils.getTools().getBoolean(KEY_LOG_OPEN, !isReleaseBuildMode());
    }


    /**
     * When the meta-data key is absent both isDebugBuildMode and isReleaseBuildMode return false.
     */
    public static boolean isDebugBuildMode() {
        return BUILD_MODEL_DEBUG.equals(getBuildModel());
    }

    public static boolean isReleaseBuildMode() {
        return BUILD_MODEL_RELEASE.equals(getBuildModel());
    }

    public static String getBuildModel() {

        // The lookup repeats on every call while the cached value is empty, for example when the
        // meta-data key is missing.
        if (Check.isEmpty(sBuildType)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get().getPackageName(),
                                PackageManager.GET_META_DATA);
                // A missing meta-data bundle throws here; the catch leaves sBuildType unchanged.
                sBuildType = appInfo.metaData.getString("yxstock_build_mode");
            } catch (Exception e) {
                e.printStackTrace();
            }
            YXLog.d("Global", "getBuildModel " + sBuildType);
        }
        return sBuildType;
    }

    public static String getBuildTime() {

        // Same lazy meta-data lookup as getBuildModel, without the log line.
        if (Check.isEmpty(sBuildTime)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get().getPackageName(),
                                PackageManager.GET_META_DATA);
                sBuildTime = appInfo.metaData.getString("yxstock_build_time");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sBuildTime;
    }

    public static int getAppLangType() {
        return LgePreferenceUtil.get().getAppLangType();
    }

    public static void setAppLangType(int appLangType) {
        LgePreferenceUtil.get().setAppLangType(appLangType);
    }

    private static final String KEY_LOG_OPEN = "key_log_open";
    /**
     * Stays true until init or setLogOpen changes it.
     */
    private static boolean sIsLogOpen = true;

    public static boolean isLogOpen() {
        return sIsLogOpen;
    }

    public static void setLogOpen(boolean logOpen) {
        sIsLogOpen = logOpen;
        // Updates memory first, then persists, so the value survives the next init.
        SharedPrefsUtils.getTools().saveBoolean(KEY_LOG_OPEN, sIsLogOpen);
    }

    private static final String KEY_RATELS_OPEN = "key_ratels_open";
    public static boolean isRatelsOpen() {
        // Read from preferences on each call, with no in-memory cache; the default is off.
        return SharedPrefsUtils.getTools().getBoolean(KEY_RATELS_OPEN, false);
    }
    public static void setRatelsOpen(boolean ratelsOpen) {
        SharedPrefsUtils.getTools().saveBoolean(KEY_RATELS_OPEN, ratelsOpen);
    }


    public static int getAppType() {
        return getAppType(BaseApplication.get());
    }

    public static int getAppType(Context context) {
        final String packageName = context.getPackageName();
        // Each prefix is checked in turn, and none of them is a prefix of another, so at most one
        // can match; any other package gives APP_TYPE_UNKONWN.
        if (packageName.startsWith("com.brirotix.stock")) {
            return APP_TYPE_CN;
        } else if (packageName.startsWith("com.zaldavex.stock")) {
            return APP_TYPE_HK;
        } else if (packageName.startsWith("com.zaldavex.pro.stock")) {
            return APP_TYPE_PRO;
        } else if (packageName.startsWith("com.zaldavex.sg.stock")) {
            return APP_TYPE_GLOBAL_SG;
        } else if (packageName.startsWith("com.zaldavex.global.stock")) {
            return APP_TYPE_GLOBAL;
        }
        return APP_TYPE_UNKONWN;
    }


    public static String getAppVersionMode() {
        if (Check.isEmpty(sAppVersionMode)) {
            // "sg" only for APP_TYPE_GLOBAL_SG, "dolphin" for every other type; computed once,
            // then cached.
            if (APP_TYPE_GLOBAL_SG != getAppType()) {
                sAppVersionMode = "dolphin";
            } else {
                sAppVersionMode = "sg";
            }
        }
        return sAppVersionMode;
    }

    /**
     * 是否为简体或繁体中文
     */
    public static boolean isChineseLangType(int langType) {
        // APP_LANG_TYPE_AUTO returns false whatever the system language is.
        return langType == APP_LANG_TYPE_SIMPLIFIED ||
                langType == APP_LANG_TYPE_TRADITIONAL;
    }

    public static boolean isChineseLangType() {
        return isChineseLangType(getAppLangType());
    }

    public static boolean isMsLangType() {
        return getAppLangType() == APP_LANG_TYPE_MS;
    }

    public static boolean isThaiLangType() {
        return getAppLangType() == APP_LANG_TYPE_THAI;
    }

    public static boolean isJapanLangType() {
        return getAppLangType() == APP_LANG_TYPE_JA;
    }



    public static String getChannel() {
        // Lookup order: memory cache, then the stored "key_channel_id", then the manifest channel.
        // A stored value wins over the manifest one.
        if (Check.isEmpty(sChannel)) {
            sChannel = SharedPrefsUtils.getTools().getString("key_channel_id");
            if (Check.isEmpty(sChannel)) {
                sChannel = getApkChannel();
                if (Check.isNotEmpty(sChannel)) {
                    // Saved only when non-empty, so an empty manifest channel is looked up again
                    // on the next call.
                    SharedPrefsUtils.getTools().saveString("key_channel_id", sChannel);
                }
            }
            YXLog.d("Global", "getChannel " + sChannel);
        }
        return sChannel;
    }

    public static String getApkChannel() {
        if (Check.isEmpty(sApkChannel)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get().getPackageName(),
                                PackageManager.GET_META_DATA);
                sApkChannel = appInfo.metaData.getString("yxstock_channel_value");
            } catch (Exception e) {
                e.printStackTrace();
            }
            YXLog.d("Global", "getApkChannel " + sApkChannel);
        }
        return sApkChannel;
    }

    public static int getLuckDrawId() {
        // 0 doubles as "not loaded", so a missing or zero meta-data value triggers the lookup on
        // every call.
        if (sLuckDrawId != 0) {
            return sLuckDrawId;
        }
        try {
            ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                    .getApplicationInfo(BaseApplication.get().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent.
            sLuckDrawId = appInfo.metaData.getInt("yxstock_luck_draw_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        YXLog.d("Global", "getLuckDrawId " + sLuckDrawId);
        return sLuckDrawId;
    }


    public static String getAppConnEnvDefault() {
        if (Check.isEmpty(sAppConnEnvDefault)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get().getPackageName(),
                                PackageManager.GET_META_DATA);
                sAppConnEnvDefault = appInfo.metaData.getString("app_conn_env_default");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A release build always uses "prd" and ignores the meta-data value; other builds fall
            // back to "sit" only when that value is empty.
            if (Global.isReleaseBuildMode()) {
                sAppConnEnvDefault = "prd";
            } else if (TextUtils.isEmpty(sAppConnEnvDefault)) {
                sAppConnEnvDefault = "sit";
            }
        }

        return sAppConnEnvDefault;
    }
}
