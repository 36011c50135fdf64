package com.fentalor.stock.model.storage.sharedpreferences;

import com.yx.basic.common.SharedPrefsTools;

/**
 * The app's settings file ("settings"): chart type, handicap expansion, gear choices and the
 * like, each under its own key.
 */
public abstract class SettingsPrefs {
    private static volatile SharedPrefsTools prefs;

    public static SharedPrefsTools getSettingsPrefs() {
        if (prefs == null) {
            synchronized (SettingsPrefs.class) {
                if (prefs == null) {
                    prefs = new SharedPrefsTools("settings");
                }
            }
        }
        return prefs;
    }
}
