/*
 * Mutable status record for one market: a status code, a timestamp, a plain description and
 * per-language descriptions keyed by an int language value. Setters fill it, and getStatus_desc
 * picks the best text.
 */
package com.yx.quote.domainmodel.model.quote;

import android.text.TextUtils;
import android.util.SparseArray;

import app.quote2.Lang;

public class MarketStatusInfo {
    private String market;
    private int status;
    private String desc;
    private long time;//时间戳
    private SparseArray<String> status_desc_array = new SparseArray<>();

    public String getMarket() {
        return market;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc(int smuLang) {
        // Example: with only English stored, another language gets null, which isEmpty treats as
        // empty, so English is returned; with neither, desc comes back even if null.
        String status_desc = status_desc_array.get(smuLang);
        if (TextUtils.isEmpty(status_desc)) {
            status_desc = status_desc_array.get(Lang.LANG_ENG.getValue());
        }
        return TextUtils.isEmpty(status_desc) ? desc : status_desc;
    }

    public long getTime() {
        return time;
    }

    public void putStatus_desc(int smuLang, String desc) {
        // append falls back to put when the key is not above the last one, so keys may arrive in
        // any order and a repeated key overwrites the earlier text.
        this.status_desc_array.append(smuLang, desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
