/*
 * Keeps the most recent Uri passed to record, and parses its host, path, scheme and query values
 * on demand. All access to the Uri is synchronized on the instance, and every getter except
 * getParam returns "" when no Uri is held. destroy clears the record.
 */
package com.yx.basic.common;

import android.net.Uri;

import com.yx.basic.base.feature.Destroyable;

public final class SchemeRecord implements Destroyable {
    private Uri mUri;

    protected SchemeRecord() {
    }

    @Override
    public synchronized void destroy() {
        mUri = null;
    }

    public String getChannel() {
        return getParam("channel");
    }

    public synchronized String getHost() {
        return hasRecord() ? mUri.getHost() : "";
    }

    public synchronized String getParam(String key) {
        if (hasRecord()) {
            try {
                // getQueryParameter throws for non-hierarchical URIs such as "mailto:x", which
                // ends up returning "" here. For a missing key it returns null, and that null is
                // passed back.
                return mUri.getQueryParameter(key);
            } catch (Throwable e) {
                // do nothing
            }
        }
        return "";

    }

    public synchronized String getPath() {
        return hasRecord() ? mUri.getPath() : "";
    }

    public synchronized String getSchemeName() {
        return hasRecord() ? mUri.getScheme() : "";
    }

    public synchronized boolean hasRecord() {
        return mUri != null;
    }

    public boolean isAAStockChannel() {
        // equals is called on the constant, so a null channel gives false rather than throwing.
        return SCHEME_CHANNEL_AASTOCK.equals(getChannel());
    }


    public synchronized void record(Uri uri) {
        mUri = uri;
    }

    /**
     * aastock 渠道号
     */
    public static final String SCHEME_CHANNEL_AASTOCK = "1313";
    public static final String KEY_AA_STOCK_PAGENAME = "AAStockPageName";

    public static final String BACK_AASTOCK_URL = "https://m.aastocks.com/tsp/bchkredirect?com=USSL&source=";
}
