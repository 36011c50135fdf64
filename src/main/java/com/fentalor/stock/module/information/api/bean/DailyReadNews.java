/*
 * Daily reading item. It adds a release time, a daily show date and a type read from "daily_type"
 * to the summaries, link, tag and title it inherits through DailyShow.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 每日精读
 */
@Keep
public class DailyReadNews extends DailyShow {

    // 发布时间
    @SerializedName("release_time")
    private long mPublishTime;

    /**
     * Filled from "daily_show_date" and exposed as the latest time.
     */
    @SerializedName("daily_show_date")
    private long mLatestTime;

    // 消息类型
    @SerializedName("daily_type") private int mType;

    public long getLatestTime() {
        return mLatestTime;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

    public int getType() {
        return mType;
    }

    public void setLatestTime(long latestTime) {
        mLatestTime = latestTime;
    }

    public void setPublishTime(long publishTime) {
        mPublishTime = publishTime;
    }

    public void setType(int type) {
        mType = type;
    }
}
