/*
 * NewsResponse plus a last_time value. lastTime starts at -1 and keeps that value when the reply
 * omits the key.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RecommendNewsResponse extends NewsResponse {

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @SerializedName("last_time")
    private long lastTime = -1;
}
