/*
 * Holds one stock alert. Five fields are read from JSON keys, including a list of StockCondition,
 * and three more have no key and are only filled through setters. getStockId is the only derived
 * value; every other member reads or writes one field.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:股票告警
 */
@Keep
public class StockWarning {

    @SerializedName("stock_market")
    private String mStockMarket;
    @SerializedName("stock_code")
    private String mStockCode;
    @SerializedName("notify_type")
    private int mNotifyType;
    @SerializedName("update_time")
    private String mUpdateTime;
    /**
     * Gson leaves this null, not empty, when the key is missing, so callers iterating it must
     * check for null.
     */
    @SerializedName("condition")
    private ArrayList<StockCondition> mCondition;

    private String mStockName;
    private QuoteInfo mQuoteInfo;

    private boolean isExpanded;

    public ArrayList<StockCondition> getCondition() {
        return mCondition;
    }

    public int getNotifyType() {
        return mNotifyType;
    }

    public QuoteInfo getQuoteInfo() {
        return mQuoteInfo;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getStockId() {
        // Joins market and code with no separator. For example, "hk" and "00700" give "hk00700". A
        // null part becomes the text "null" in the result.
        return mStockMarket + mStockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    public String getStockName() {
        return mStockName;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setCondition(ArrayList<StockCondition> condition) {
        this.mCondition = condition;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setNotifyType(int notifyType) {
        this.mNotifyType = notifyType;
    }

    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.mQuoteInfo = quoteInfo;
    }

    public void setStockCode(String stockCode) {
        this.mStockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        this.mStockMarket = stockMarket;
    }

    public void setStockName(String stockName) {
        this.mStockName = stockName;
    }

    public void setUpdateTime(String updateTime) {
        this.mUpdateTime = updateTime;
    }
}
