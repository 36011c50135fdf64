/*
 * Stores the app's language choice, a language update marker and a copy-finished flag in the
 * private SharedPreferences file "language". init must run before any other call, because every
 * accessor reaches the preferences through getHolder, which throws until the holder exists.
 * Setters write with apply(), so later reads see the new value at once while the disk write
 * finishes in the background.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LanguageSettings {
    private static volatile PreferenceHolder holder;

    public static String getLanguageType() {
        return getHolder().getPreferences().getString("language_type", "");
    }

    /**
     * Reads the same key as getLanguageType; only the fallback differs: "zh_CN" instead of an
     * empty string when nothing has been saved.
     */
    public static String getLanguageTypeOrDefault() {
        return getHolder().getPreferences().getString("language_type", "zh_CN");
    }

    public static void init(Context context) {
        // Double-checked locking on the volatile field: only the first call's context is kept, and
        // later calls change nothing.
        if (holder == null) {
            synchronized (LanguageSettings.class) {
                if (holder == null) {
                    holder = new PreferenceHolder(context);
                }
            }
        }
    }

    public static String getLanguageUpdate() {
        return getHolder().getPreferences().getString("language_update", "0");
    }

    /**
     * Only ever sets the flag to true; no method here clears it again.
     */
    public static void markCopyLanguageFinished() {
        getHolder().getPreferences().edit().putBoolean("copy_language_finish", true).apply();
    }

    public static void setLanguageUpdate(String update) {
        getHolder().getPreferences().edit().putString("language_update", update).apply();
    }

    public static PreferenceHolder getHolder() {
        if (holder == null)
            throw new RuntimeException("must first call init method");
        return holder;
    }

    public static boolean isCopyLanguageFinished() {
        return getHolder().getPreferences().getBoolean("copy_language_finish", false);
    }

    public static void setLanguageType(String type) {
        getHolder().getPreferences().edit().putString("language_type", type).apply();
    }

    static class PreferenceHolder {
        private SharedPreferences preferences;

        public PreferenceHolder(Context context) {
            preferences = context.getSharedPreferences("language", 0);
        }

        SharedPreferences getPreferences() {
            return preferences;
        }
    }
}
