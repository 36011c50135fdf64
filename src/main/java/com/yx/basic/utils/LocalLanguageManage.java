/*
 * Works out which locale the app should use from a stored language type and applies it to the
 * application resources and to per-context configuration contexts. The types are 0 for follow
 * system, 1, 2 and any other value. getLanguageLocale reads the type. For type 0 it delegates to
 * getSystemLocale, which maps the saved system locale to one of three locales and records a
 * matching type through Global.setAppLangType. onConfigurationChanged saves the system locale
 * before setLocal and setApplicationLanguage read it. setLocal returns a new Context that the
 * caller has to use in place of the one passed in.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.yx.basic.common.Global;

import java.util.Locale;

public class LocalLanguageManage {
    /**
     * 系统默认语言的国家与应用语言的国家不一致时，重新设置应用语言
     */
    private static void fixWebView(Context context) {
        // Runs only on API 24+, where LocaleList exists. Only country codes are compared, so a
        // system zh-HK against the app's zh-TW differs and triggers a reapply, while a change of
        // language within the same country does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String defaultCountry = LocaleList.getDefault().get(0).getCountry();
            Locale locale = getLanguageLocale(context);
            String appCountry = locale.getCountry();
            if (!TextUtils.equals(defaultCountry, appCountry)) {
                setApplicationLanguage(context);
            }
        }
    }

    /**
     * Any type other than 0, 1 or 2 falls through to English, so an unset or out-of-range stored
     * value still yields a locale.
     */
    public static Locale getLanguageLocale(Context context) {
        Locale desLocal;
        switch (LgePreferenceUtil.getInstance(context).getAppLangType()) {
            case 0: // 跟随系统
                desLocal = getSystemLocale(context);
                break;
            case 1:
                desLocal = Locale.CHINA;
                break;
            case 2:
                desLocal = Locale.TAIWAN;
                break;
            default:
                desLocal = Locale.ENGLISH;
        }
        return desLocal;
    }


    /**
     * Compares language and country only. A Chinese locale with country CN gives CHINA and type 1.
     * Any other Chinese locale, including plain zh with an empty country, gives TAIWAN and type 2.
     * Every non-Chinese language gives ENGLISH and type 3.
     */
    public static Locale getSystemLocale(Context context) {
        Locale local = LgePreferenceUtil.getInstance(context).getSystemCurrentLocal();
        if (TextUtils.equals(local.getLanguage(), Locale.CHINESE.getLanguage())) {
            if (TextUtils.equals(local.getCountry(), Locale.CHINA.getCountry())) {
                Global.setAppLangType(1);
                return Locale.CHINA;
            } else {
                Global.setAppLangType(2);
                return Locale.TAIWAN;
            }
        } else {
            Global.setAppLangType(3);
            return Locale.ENGLISH;
        }
    }


    /**
     * The new system locale is saved before setLocal reads it for the follow-system case. The
     * Context returned by setLocal is dropped here, so the lasting effect is
     * setApplicationLanguage's update of the application resources.
     */
    public static void onConfigurationChanged(Context context) {
        saveSystemCurrentLanguage(context);
        setLocal(context);
        setApplicationLanguage(context);
    }


    /**
     * 选择语言
     */
    public static void saveSelectLanguage(Context context,
                                          int appLangType) {
        // setApplicationLanguage does not take the type as a parameter; it resolves the locale
        // again through getLanguageLocale.
        Global.setAppLangType(appLangType);
        setApplicationLanguage(context);
    }

    /**
     * 保存系统当前语言，判断跟随系统是的语言
     */
    public static void saveSystemCurrentLanguage(Context context) {
        Locale locale;
        // On API 24+ the first entry of the default LocaleList is used; older versions fall back
        // to Locale.getDefault().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        LgePreferenceUtil.getInstance(context).setSystemCurrentLocal(locale);
    }

    public static void setApplicationLanguage(Context context) {
        // A null context or application context returns silently and leaves the configuration
        // unchanged.
        if (context == null || context.getApplicationContext() == null){
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        if (resources == null) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        Locale desLocale = getLanguageLocale(context);
        // The locale field is set on every version, so devices below API 24 still receive the
        // locale through updateConfiguration at the end.
        config.locale = desLocale;
        //适配7.0及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ the process-wide LocaleList and Locale defaults are replaced too, so
            // later default lookups see the app language. The context returned by
            // createConfigurationContext is not kept.
            LocaleList localeList = new LocaleList(desLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(desLocale);
        }
        // Applies the configuration object obtained from the application Resources, with the
        // locale fields set above.
        resources.updateConfiguration(config, dm);
    }


    public static Context setLocal(Context context) {
        // fixWebView may first reapply the language to the application resources. A new Context
        // carrying the chosen locale is then returned, and only that returned context has it.
        fixWebView(context);
        return updateResources(context, getLanguageLocale(context));
    }

    private static Context updateResources(Context context, Locale local) {
        // The JVM default locale is set even when context is null, in which case null is returned.
        Locale.setDefault(local);
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // Works on a copy of the configuration. fontScale 1.0, together with scaledDensity
                // set equal to density on the live display metrics, makes sp sizes ignore the
                // system font size: density 3.0 gives scaledDensity 3.0, so 14sp renders as 42px.
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.fontScale = 1.0f;
                resources.getDisplayMetrics().scaledDensity = resources.getDisplayMetrics().density;
                int sdk = Build.VERSION.SDK_INT;
                configuration.setLocale(local);
                if (sdk >= Build.VERSION_CODES.N) {
                    configuration.setLocales(new LocaleList(local));
                }
                context = context.createConfigurationContext(configuration);
            }
        }
        return context;
    }
}
