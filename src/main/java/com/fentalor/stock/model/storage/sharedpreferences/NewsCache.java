/*
 * Stores each cached list as a Gson JSON string in one preferences file, which is created on first
 * access and shared by every method. The save methods write the JSON, and for the recommend and
 * optional lists they also write an int tag under a second key. The read methods return the raw
 * JSON, or an empty string when nothing is stored; only the industry list is parsed back into an
 * object here.
 */
package com.fentalor.stock.model.storage.sharedpreferences;

import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.yx.basic.common.SharedPrefsTools;
import com.yx.basic.common.SingleManager;

import java.util.List;

/**
 * First pages of the news lists and the industry list, kept as JSON so a cold start can show
 * them before the network answers. Each list is stored with the language, group or tab it was
 * loaded for.
 */
public abstract class NewsCache {
    private static final String KEY_NEWS_BANNER = "key_news_banner";
    private static final String KEY_NEWS_FLASH = "key_news_flash";
    private static final String KEY_NEWS_RECOMMEND = "key_news_recommend";
    private static final String KEY_NEWS_RECOMMEND_LANG = "key_news_recommend_lang";
    private static final String KEY_NEWS_RECOMMEND_FLASH = "key_news_recommend_flash_";
    private static final String KEY_NEWS_OPTIONAL = "key_news_optional";
    private static final String KEY_NEWS_OPTIONAL_GROUP = "key_news_optional_group";
    private static final String KEY_INDUSTRY_LIST = "key_industry_list";

    /**
     * volatile lets the double-checked lookup below see a fully built instance made by another
     * thread; the second null check inside the lock stops two threads from each creating one.
     */
    private static volatile SharedPrefsTools prefs;

    private static SharedPrefsTools getPrefs() {
        if (prefs == null) {
            synchronized (NewsCache.class) {
                if (prefs == null) {
                    prefs = new SharedPrefsTools("news_cache");
                }
            }
        }
        return prefs;
    }

    public static String getNewsBannerId() {
        return getPrefs().getString(KEY_NEWS_BANNER, "");
    }

    public static void saveNewsFlash(List<?> newsFlashList) {
        getPrefs().saveString(KEY_NEWS_FLASH, SingleManager.getGson().toJson(newsFlashList));
    }

    public static String getNewsFlashId() {
        return getPrefs().getString(KEY_NEWS_FLASH, "");
    }

    public static void saveNewsRecommend(List<?> newsList, int langType) {
        // The JSON and the language go under two separate keys, so the value from
        // getNewsRecommendLangType describes the last list saved through this method.
        getPrefs().saveString(KEY_NEWS_RECOMMEND, SingleManager.getGson().toJson(newsList));
        getPrefs().saveInteger(KEY_NEWS_RECOMMEND_LANG, langType);
    }

    public static String getNewsRecommendId() {
        return getPrefs().getString(KEY_NEWS_RECOMMEND, "");
    }

    /**
     * -1 when nothing is cached.
     */
    public static int getNewsRecommendLangType() {
        return getPrefs().getInteger(KEY_NEWS_RECOMMEND_LANG, -1);
    }

    public static void saveNewsRecommendFlash(List<?> newsList, int tabId) {
        // One key per tab: tabId 3 writes key_news_recommend_flash_3, so tabs do not overwrite
        // each other, unlike the single recommend and optional keys.
        getPrefs().saveString(KEY_NEWS_RECOMMEND_FLASH + tabId, SingleManager.getGson().toJson(newsList));
    }

    public static String getNewsRecommendFlash(int tabId) {
        // Returns the stored JSON text, not a parsed list; an empty string means no entry for that
        // tab.
        return getPrefs().getString(KEY_NEWS_RECOMMEND_FLASH + tabId, "");
    }

    public static void saveNewsOptional(List<?> newsList, int groupId) {
        getPrefs().saveString(KEY_NEWS_OPTIONAL, SingleManager.getGson().toJson(newsList));
        getPrefs().saveInteger(KEY_NEWS_OPTIONAL_GROUP, groupId);
    }

    public static String getNewsOptionalId() {
        return getPrefs().getString(KEY_NEWS_OPTIONAL, "");
    }

    /**
     * The group id the optional news were cached for, -1 when nothing is cached.
     */
    public static int getNewsOptionalLangType() {
        return getPrefs().getInteger(KEY_NEWS_OPTIONAL_GROUP, -1);
    }

    public static void saveIndustryListResponse(IndusTryListResponse response) {
        getPrefs().saveString(KEY_INDUSTRY_LIST, SingleManager.getGson().toJson(response));
    }

    /**
     * null when nothing is cached.
     */
    public static IndusTryListResponse getIndustryListResponse() {
        String json = getPrefs().getString(KEY_INDUSTRY_LIST, "");
        // An empty string means no cache and yields null without calling Gson; otherwise the
        // stored JSON is parsed into a new IndusTryListResponse.
        return json.isEmpty() ? null : SingleManager.getGson().fromJson(json, IndusTryListResponse.class);
    }
}
