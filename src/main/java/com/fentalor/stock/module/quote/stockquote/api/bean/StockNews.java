/*
 * Extends BaseNewsInfo with three JSON-mapped fields: a numeric release time, a source string and
 * a news type code. Subclasses in this package, HkStockNews and StockStickNews, read and write
 * these fields through the accessors because they are private here.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.BaseNewsInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 股票新闻
 */
@Keep
public class StockNews extends BaseNewsInfo {
    /**
     * Kept as a long, while StockNotice keeps its publish time as a String. Callers formatting
     * both need separate paths.
     */
    @SerializedName("release_time")
    private long mPublishTime;
    @SerializedName("source")
    private String mSource;
    @SerializedName("news_type")
    private int mNewsType;

    public int getNewsType() {
        return mNewsType;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

    public String getSource() {
        return mSource;
    }

    public void setNewsType(int mNewsType) {
        this.mNewsType = mNewsType;
    }

    public void setPublishTime(long mPublishTime) {
        this.mPublishTime = mPublishTime;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }
}
