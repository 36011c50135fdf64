/*
 * Gson-mapped request whose tab_id comes from the constructor, while news_id and release_time are
 * filled in later through setters. The annotations fix the JSON keys, so renaming a field does not
 * change them.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FlashNewsReq {

    /**
     * Null until setNewsId is called; by default Gson leaves null fields out of its output.
     */
    @SerializedName("news_id")
    private String newsId;

    /**
     * A primitive long, so an unset time is written as 0 rather than left out.
     */
    @SerializedName("release_time")
    private long releaseTime;

    @SerializedName("tab_id")
    private int tabId;

    public FlashNewsReq(int id) {
        tabId = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public int getTabId() {
        return tabId;
    }

    public void setNewsId(String id) {
        newsId = id;
    }

    public void setReleaseTime(long time) {
        releaseTime = time;
    }

    public void setTabId(int id) {
        tabId = id;
    }
}
