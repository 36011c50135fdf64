package com.yx.basic.common;

import android.net.Uri;

import com.yx.basic.bean.KeyValue;
import com.yx.basic.model.http.engine.HttpEngine;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.model.setting.api.entity.GlobalSetting;

/**
 * Base URLs of the backend services, taken from the current environment's GlobalSetting. Requests
 * pick their host by the Domain-Name header; resetDomain registers each name's base URL with the
 * HTTP engine, and buildWebUrl joins an H5 page path to the web center.
 */
public class HttpDomainPath {

    /**
     * Registers the base URL of every Domain-Name with the HTTP engine. Called whenever the
     * settings change (default, cache, network or environment switch).
     */
    public static void resetDomain() {
        GlobalSettingManager manager = GlobalSettingManager.get();
        putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_TRADE_CENTER, manager.getJyDomainInfo());
        putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_TRADE_CENTER_INNER, manager.getJyInnerDomainInfo());
        putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_QUOTE_INFO_CENTER, manager.getHzDomainInfo());
        putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_WJ_CENTER, manager.getWjDomainInfo());
        putDomain(HttpEngine.RETROFIT_DOMAIN_NAME_AI_CENTER, manager.getAiCenterDomainInfo());
    }

    private static void putDomain(String name, GlobalSetting.UrlBean urlBean) {
        // The AI center may be missing from a cached setting; its name then keeps the last URL.
        if (urlBean != null && urlBean.getUrl() != null && !urlBean.getUrl().isEmpty()) {
            HttpEngine.putDomain(name, urlBean.getUrl());
        }
    }

    /**
     * The trading center's base URL, e.g. "https://jy.example:6443".
     */
    public static String getJyDomainUrl() {
        return GlobalSettingManager.get().getJyDomainInfo().getUrl();
    }

    /**
     * Joins an H5 page path such as "/webapp/market/help.html" to the web center's base URL.
     */
    public static String buildWebUrl(String path) {
        return GlobalSettingManager.get().getH5DomainInfo().getUrl() + path;
    }

    /**
     * The web page URL with each pair appended as a query parameter, e.g. "...?type=0".
     */
    @SafeVarargs
    public static String buildWebUrl(String path, KeyValue<String, String>... params) {
        StringBuilder url = new StringBuilder(buildWebUrl(path));
        for (KeyValue<String, String> param : params) {
            url.append(url.indexOf("?") < 0 ? '?' : '&')
                    .append(Uri.encode(param.mKey)).append('=').append(Uri.encode(param.mValue));
        }
        return url.toString();
    }
}
