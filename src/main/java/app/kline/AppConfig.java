/*
 * Reads and writes chart settings in one lazily created SharedPrefsTools store named
 * "kline_settings", using fixed keys plus per-indicator keys built from a type name. Every
 * accessor goes through getPrefs, so the store is created on first use from whichever thread asks
 * first.
 */
package app.kline;

import android.text.TextUtils;

import com.yx.basic.common.SharedPrefsTools;

public abstract class AppConfig {

    public static String getKlineCoreConfig() {
        return getPrefs().getString("kline_core_config");
    }

    public static String getCoreParams(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        // The type is lowercased, so "MACD" and "macd" both read key_core_params_macd; a null or
        // empty type returns "" without touching the store.
        return getPrefs().getString("key_core_params_" + type.toLowerCase(), "");
    }

    public static void setKlineCoreConfig(String config) {
        getPrefs().saveString("kline_core_config", config);
    }

    /**
     * Volatile so the double-checked locking in getPrefs hands other threads a fully built
     * instance.
     */
    private static volatile SharedPrefsTools prefs;

    public static SharedPrefsTools getPrefs() {
        if (prefs == null) {
            synchronized (AppConfig.class) {
                if (prefs == null) {
                    prefs = new SharedPrefsTools("kline_settings");
                }
            }
        }
        return prefs;
    }

    public static long getSettingsUpdateTime() {
        // -1 means no update time has been saved yet.
        return getPrefs().getLong("key_settings_update_time", -1L);
    }

    /**
     * 复权方式设置
     */
    public static void setAdjustedType(int adjustedType) {
        if (adjustedType != 0
                && adjustedType != 1
                && adjustedType != 2) {

            // Any value outside 0 to 2 is stored as 1, the same default getAdjustedType returns
            // when nothing was saved; for example, 5 saves 1.
            adjustedType = 1;
        }
        getPrefs().saveInteger("key_adjusted_type", adjustedType);
    }

    public static void setCoreParams(String type, String params) {
        if (TextUtils.isEmpty(type)) {
            // A null or empty type saves nothing and gives no error.
            return;
        }

        getPrefs().saveString("key_core_params_" + type.toLowerCase(), params);
    }

    /**
     * 复权方式获取
     */
    public static int getAdjustedType() {
        return getPrefs().getInteger("key_adjusted_type", 1);
    }

    public static void setTechConfig(String type) {
        getPrefs().saveString("key_tech_config", type);
    }

    public static String getTechConfig() {
        return getPrefs().getString("key_tech_config");
    }

    public static boolean isSettingsChanged() {
        return getPrefs().getBoolean("key_settings_changed", false);
    }
}
