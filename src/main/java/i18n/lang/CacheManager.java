/*
 * Lazily creates one shared string lookup over two-level dictionaries (group name to code to text)
 * supplied by LanguageFileStore. getInstance initializes LanguageSettings and LanguageFileStore
 * before building the instance, because the constructor reads LanguageFileStore.getInstance, which
 * throws until init has run. requireInstance only works after getInstance. setLanguage swaps the
 * current dictionary, broadcasts the change and notifies listeners.
 */
package i18n.lang;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Map;

import app.locale.LanguageSettings;
import app.locale.StringFormatter;

import base.BaseManager;

public class CacheManager extends BaseManager {
    private static volatile CacheManager instance;
    private LanguageFileStore languageStore;
    private Map currentStrings;
    private Context context;

    public CacheManager(Context context) {
        this.context = context;
        languageStore = LanguageFileStore.getInstance();
        currentStrings = languageStore.getCurrentMap();
    }

    public static CacheManager getInstance(Context context) {
        // Both init calls run on every getInstance call, even once the instance exists.
        initialize(context);
        return instance;
    }

    private static void initialize(Context context) {
        LanguageSettings.init(context);
        LanguageFileStore.init(context);
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
    }

    /**
     * Falls back to "group|code" when the dictionary, its group or its entry is missing. For
     * example, lookup(map, "home", "title") with no entry yields "home|title". With no extra
     * arguments, varargs passes an empty array rather than null, so StringFormatter.format still
     * runs.
     */
    private String lookup(Map pDictionary, String key1, String key2, String... params) {
        String key = key1 + "|" + key2;
        String value = key;
        if (pDictionary == null) {
            return value;
        }
        Map section = (Map) pDictionary.get(key1);
        if (section != null) {
            String text = (String) section.get(key2);
            if (text != null) {
                value = text;
            }
        }
        return params != null ? StringFormatter.format(value, params) : value;
    }

    public static CacheManager requireInstance() {
        CacheManager cacheManager = instance;
        if (cacheManager != null) {
            return cacheManager;
        }
        throw new RuntimeException("must first call init method");
    }

    public String getString(String group_name, String code, String... params) {
        return lookup(currentStrings, group_name, code, params);
    }

    /**
     * Only deletes the copied files and resets the recorded version to "0". The cached maps and
     * currentStrings stay as they are, and the files are copied again only when a
     * LanguageFileStore is next constructed.
     */
    public void reload() {
        languageStore.resetLanguages();
    }

    /**
     * Splits on "|", so "home|title" becomes getString("home", "title"). A key without "|" is
     * returned unchanged, and any parts after the second are ignored.
     */
    public String resolveKey(String key, String... params) {
        if (key == null) return null;
        String[] parts = key.split("\\|");
        if (parts.length > 1) {
            return getString(parts[0], parts[1], params);
        }
        return key;
    }

    public String getStringForLanguage(String language_type, String group_name, String code, String... params) {
        if (TextUtils.isEmpty(language_type)) {
            return getString(group_name, code, params);
        }
        Map dictionary = languageStore.getLanguageMap(language_type);
        if (dictionary != null) {
            return lookup(dictionary, group_name, code, params);
        } else {
            return getString(group_name, code, params);
        }
    }

    /**
     * The store records the language type before this method checks the map. The field, broadcast
     * and listener notification change only when a map comes back.
     */
    public void setLanguage(String language_type) {
        Map dictionary = languageStore.switchLanguage(language_type);
        if (dictionary != null) {
            currentStrings = dictionary;

            Intent intent = new Intent("language_action");
            intent.putExtra("language_type", language_type);
            context.sendBroadcast(intent);

            notifyChanged();
        }
    }
}
