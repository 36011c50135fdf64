package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import serialization.FieldAlias;

@Keep
public class RecommendNewsResponse extends NewsResponse {

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Starts at -1, so a missing last_time differs from an explicit 0.
     */
    @FieldAlias("last_time")
    private long lastTime = -1;
}
