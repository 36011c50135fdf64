/*
 * Holds process-wide configuration in static fields. Build mode, channel, build time and default
 * connection environment are read lazily from the app's manifest meta-data. init computes the
 * storage directory paths, while switches and language type live in preferences. Each lazy getter
 * caches into a volatile field and retries while that field is still empty, so an absent meta-data
 * key is looked up again on every call. init must run before the directory fields are read; it
 * also loads the log switch, whose default depends on the build mode from getBuildModel.
 */
package com.yx.basic.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.LgePreferenceUtil;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;

import java.io.File;

public class Global {

    /**
     * Language type codes; setAppLangType accepts only 1 to 3, so AUTO (0) can never be stored
     * through it.
     */
    public static final int APP_LANG_TYPE_AUTO = 0;
    public static final int APP_LANG_TYPE_SIMPLIFIED = 1;
    public static final int APP_LANG_TYPE_TRADITIONAL = 2;
    public static final int APP_LANG_TYPE_ENGLISH = 3;
    public static final String APP_CHILD_PATH = "fentalor";

    private static final String TAG = "Global";
    private static volatile String sChannel = "";
    private static volatile String sApkChannel = "";
    private static volatile String sBuildType;
    private static volatile String sAppConnEnvDefault;
    // 应用打包时间
    private static volatile String sBuildTime;
    public static String PICTURE_RELATIVE_PATH;
    public static String DOWNLOAD_RELATIVE_PATH;
    private static final String BUILD_MODEL_RELEASE = "release";
    private static final String BUILD_MODEL_DEBUG = "debug";
    public static String FILES_DIR;
    public static String CACHE_DIR;
    public static String APP_DIR;
    public static String WEBVIEW_CACHE;
    public static String WEBVIEW_CAMERA_CACHE;
    public static String NATIVE_CAMERA_CACHE;
    public static String PICTURE_DIR;
    public static String DOWNLOAD_DIR;

    public static final String PICTURES = Environment.DIRECTORY_PICTURES;
    public static final String DOWNLOADS = Environment.DIRECTORY_DOWNLOADS;
    /**
     * Stays true until init replaces it with the stored preference, so logging is on for any code
     * that runs before init.
     */
    private static boolean sIsLogOpen = true;

    public static String getApkChannel() {
        // A failed lookup is logged and leaves the field empty, so the next call tries again. This
        // includes a missing metaData bundle, whose getString call throws NullPointerException
        // inside the try.
        if (Check.isEmpty(sApkChannel)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get()
                                        .getPackageName(),
                                PackageManager.GET_META_DATA);
                sApkChannel = appInfo.metaData.getString("yxstock_channel_value");
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
            YXLog.d(TAG, "getApkChannel " + sApkChannel);
        }
        return sApkChannel;
    }

    public static String getAppConnEnvDefault() {
        if (Check.isEmpty(sAppConnEnvDefault)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get()
                                        .getPackageName(),
                                PackageManager.GET_META_DATA);
                sAppConnEnvDefault = appInfo.metaData.getString("app_conn_env_default");
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }

            // The release check runs after the manifest read and overrides it. Example: a manifest
            // value of "uat" in a release build gives "prd"; a debug build with no key gives
            // "sit".
            if (isReleaseBuildMode()) {
                sAppConnEnvDefault = "prd";
            } else if (TextUtils.isEmpty(sAppConnEnvDefault)) {
                sAppConnEnvDefault = "sit";
            }
        }

        return sAppConnEnvDefault;
    }

    public static int getAppLangType() {
        return LgePreferenceUtil.get().getAppLangType();
    }

    public static int getAppType() {
        // A non-zero environment id from GlobalSettingManager wins; zero falls back to the saved
        // app id.
        int envId = GlobalSettingManager.getEnvId();
        if (envId != 0) return envId;
        return GlobalSettingManager.getSavedAppId();
    }

    public static String getBuildModel() {
        // Returns null when the key is absent, and then isReleaseBuildMode and isDebugBuildMode
        // both return false.
        if (Check.isEmpty(sBuildType)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get()
                                        .getPackageName(),
                                PackageManager.GET_META_DATA);
                sBuildType = appInfo.metaData.getString("yxstock_build_mode");
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
            YXLog.d(TAG, "getBuildModel " + sBuildType);
        }

        return sBuildType;
    }

    public static String getBuildTime() {
        if (Check.isEmpty(sBuildTime)) {
            try {
                ApplicationInfo appInfo = BaseApplication.get().getPackageManager()
                        .getApplicationInfo(BaseApplication.get()
                                        .getPackageName(),
                                PackageManager.GET_META_DATA);
                sBuildTime = appInfo.metaData.getString("yxstock_build_time");
            } catch (Exception e) {
                YXLog.e(TAG, e);
            }
        }

        return sBuildTime;
    }

    public static String getChannel() {
        // Preferences are checked before the manifest, and a manifest value is saved there once
        // found. Later runs therefore keep that first channel even if the manifest value changes.
        if (Check.isEmpty(sChannel)) {
            sChannel = SharedPrefsUtils.getTools().getString("key_channel_id");
            if (Check.isEmpty(sChannel)) {
                sChannel = getApkChannel();
                if (Check.isNotEmpty(sChannel)) {
                    SharedPrefsUtils.getTools().saveString("key_channel_id", sChannel);
                }
            }
            YXLog.d(TAG, "getChannel " + sChannel);
        }
        return sChannel;
    }

    /**
     * Example: if the external files dir exists, PICTURE_DIR becomes that dir plus
     * "fentalor/Pictures/"; otherwise it becomes FILES_DIR plus "fentalor/Pictures/".
     */
    public static void init(Context context) {
        try {
            //创建互动本地文件目录(内部存储)
            FILES_DIR = context.getFilesDir().getAbsolutePath();
            // A trailing separator is ensured so that the plain string concatenation below gives
            // valid child paths.
            if (!FILES_DIR.endsWith(File.separator)) {
                FILES_DIR += File.separator;
            }
            //创建互动本地Cache目录
            CACHE_DIR = context.getCacheDir().getAbsolutePath();
            if (!CACHE_DIR.endsWith(File.separator)) {
                CACHE_DIR += File.separator;
            }
            //创建互动文件目录
            APP_DIR = FILES_DIR + APP_CHILD_PATH + File.separator;
            //创建互动图片目录
            File externalFilesDir = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null when shared storage is unavailable, and pictures
            // and downloads then go under the internal APP_DIR.
            if (externalFilesDir != null) {
                String externalDir = externalFilesDir.getAbsolutePath();
                if (!externalDir.endsWith(File.separator)) {
                    externalDir += File.separator;
                }
                externalDir += APP_CHILD_PATH + File.separator;
                PICTURE_DIR = externalDir + PICTURES + File.separator;
                DOWNLOAD_DIR = externalDir + DOWNLOADS + File.separator;
            } else {
                PICTURE_DIR = APP_DIR + PICTURES + File.separator;
                DOWNLOAD_DIR = APP_DIR + DOWNLOADS + File.separator;
            }

            // The relative-path fields receive the same absolute paths as the directory fields.
            PICTURE_RELATIVE_PATH = PICTURE_DIR;
            // mkdirs also creates missing parents, and its boolean result is ignored, so a failure
            // to create a directory goes unnoticed.
            new File(PICTURE_DIR).mkdirs();

            DOWNLOAD_RELATIVE_PATH = DOWNLOAD_DIR;
            new File(DOWNLOAD_DIR).mkdirs();

            YXLog.v(TAG, "APP_DIR:" + APP_DIR);
            YXLog.v(TAG, "PICTURE_DIR:" + PICTURE_DIR);
            YXLog.v(TAG, "DOWNLOAD_DIR:" + DOWNLOAD_DIR);

            // The webview cache paths are only computed here; they are not created.
            WEBVIEW_CACHE = APP_DIR + "webview_cache" + File.separator;
            WEBVIEW_CAMERA_CACHE = WEBVIEW_CACHE + "camera" + File.separator;

            NATIVE_CAMERA_CACHE = APP_DIR + "camera" + File.separator;

            //创建文件夹
            new File(APP_DIR).mkdirs();
            new File(NATIVE_CAMERA_CACHE).mkdirs();
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }

        // Without a stored value, logging defaults to on for every build mode except release.
        sIsLogOpen = SharedPrefsUtils.getTools().getBoolean("key_log_open", !isReleaseBuildMode());
    }

    public static void initExternalStorageDir() {

    }

    public static boolean isDebugBuildMode() {
        return BUILD_MODEL_DEBUG.equals(getBuildModel());
    }

    public static boolean isLogOpen() {
        return sIsLogOpen;
    }

    public static boolean isRatelsOpen() {
        return SharedPrefsUtils.getTools().getBoolean("key_ratels_open", false);
    }

    public static boolean isReleaseBuildMode() {
        return BUILD_MODEL_RELEASE.equals(getBuildModel());
    }

    public static void setAppLangType(int langType) {
        // Any other value, including APP_LANG_TYPE_AUTO, is ignored without error.
        if (langType != Global.APP_LANG_TYPE_SIMPLIFIED
                && langType != Global.APP_LANG_TYPE_TRADITIONAL
                && langType != Global.APP_LANG_TYPE_ENGLISH) {
            return;
        }

        LgePreferenceUtil.get().setAppLangType(langType);
    }

    public static void setLogOpen(boolean open) {
        // Updates the in-memory flag as well as the preference, unlike setRatelsOpen, whose value
        // isRatelsOpen reads from preferences on every call.
        sIsLogOpen = open;
        SharedPrefsUtils.getTools().saveBoolean("key_log_open", sIsLogOpen);
    }

    public static void setRatelsOpen(boolean open) {
        SharedPrefsUtils.getTools().saveBoolean("key_ratels_open", open);
    }

    /**
     * 取得终端语言类型
     *
     * @param defType 默认语言类型
     * @return 终端语言类型
     */
    public static int getAppLangType(int defType) {
        return LgePreferenceUtil.get().getAppLangType(defType);
    }
}
