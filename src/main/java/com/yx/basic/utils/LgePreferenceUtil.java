/*
 * Keeps the app's language settings: whether the language follows the system (default true) and a
 * chosen language type (default 2), both stored in the default SharedPreferences, plus an
 * in-memory system Locale that starts as English. getInstance(Context) must run before get(),
 * which otherwise throws.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * 应用语言相关的偏好设置工具类
 */
public class LgePreferenceUtil {
    private final SharedPreferences mSharedPreferences;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static LgePreferenceUtil sInstance = null;
    private Context mContext;
    /**
     * Not persisted: it returns to English when the process restarts, until setSystemCurrentLocal
     * is called again.
     */
    private Locale systemCurrentLocal = Locale.ENGLISH;

    public static final String KEY_APP_AUTO_LANG = "key_app_auto_lang";
    public static final String KEY_APP_LANG_TYPE = "key_app_lang_type";


    public static LgePreferenceUtil get() {
        if (sInstance != null) {
            return sInstance;
        } else {
            throw new RuntimeException("must first call init method");
        }
    }

    public LgePreferenceUtil(Context context) {
        this.mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Only the first call's context is kept; later contexts are ignored.
     */
    public static LgePreferenceUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LgePreferenceUtil.class) {
                if (sInstance == null) {
                    sInstance = new LgePreferenceUtil(context);
                }
            }
        }
        return sInstance;
    }

    public int getAppLangType() {
        return mSharedPreferences.getInt(KEY_APP_LANG_TYPE, getDefaultLangType());
    }

    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    public boolean isAutoLanguage() {
        return mSharedPreferences.getBoolean(KEY_APP_AUTO_LANG, true);
    }

    /**
     * apply writes to disk in the background, but later reads see the new value at once.
     */
    public void setAppLangType(int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putInt(KEY_APP_LANG_TYPE, value);
        editor.apply();
    }

    public void setAutoLanguage(boolean autoLanguage) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putBoolean(KEY_APP_AUTO_LANG, autoLanguage);
        editor.apply();
    }

    public void setSystemCurrentLocal(Locale locale) {
        systemCurrentLocal = locale;
    }

    /**
     * Unlike getAppLangType(), this returns the caller's fallback instead of 2 when nothing is
     * stored.
     */
    public int getAppLangType(int defaultValue) {
        return mSharedPreferences.getInt(KEY_APP_LANG_TYPE, defaultValue);
    }

    private int getDefaultLangType() {
        return 2;

    }
}
