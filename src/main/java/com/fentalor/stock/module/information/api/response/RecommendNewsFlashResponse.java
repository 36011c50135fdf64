/*
 * Adds two paging markers, last_time and has_more, to the inherited news_list.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RecommendNewsFlashResponse extends NewsResponse {

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Starts at -1, and the value stays when the object is built through its no-argument
     * constructor and the reply omits last_time.
     */
    @SerializedName("last_time")
    private long lastTime = -1;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Reads false when has_more is missing.
     */
    @SerializedName("has_more")
    private boolean hasMore;
}
