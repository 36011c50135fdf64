/*
 * Holds four integer counters for IPO statistics. Each is 0 until set and is passed through
 * unchanged by its getter and setter.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

@Keep
public class IPOStatisticsResponse {
    private int applying;
    /**
     * An int count, not a collection, despite the name.
     */
    private int list;
    private int publish;
    private int todayDark;

    public int getApplying() {
        return applying;
    }

    public int getList() {
        return list;
    }

    public int getPublish() {
        return publish;
    }

    public int getTodayDark() {
        return todayDark;
    }

    public void setApplying(int applying) {
        this.applying = applying;
    }

    public void setList(int list) {
        this.list = list;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setTodayDark(int todayDark) {
        this.todayDark = todayDark;
    }
}
