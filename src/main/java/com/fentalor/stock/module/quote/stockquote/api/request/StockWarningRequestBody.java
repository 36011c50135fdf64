/*
 * Mutable request bean that Gson turns into JSON for a stock alert. It carries a list of
 * StockCondition entries, a notify type, and the stock's code and market, each filled through its
 * setter.
 */
package com.fentalor.stock.module.quote.stockquote.api.request;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockCondition;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a stock alert; the JSON keys come from the @SerializedName names, not the Java field
 * names.
 */
@Keep
public class StockWarningRequestBody {

    @SerializedName("condition")
    private List<StockCondition> mCondition;

    @SerializedName("notify_type")
    private int mNotifyType = 1;

    @SerializedName("stock_code")
    private String mStockCode;

    @SerializedName("stock_market")
    private String mStockMarket;


    public List<StockCondition> getCondition() {
        return mCondition;
    }

    public void setCondition(List<StockCondition> condition) {
        mCondition = condition;
    }

    public int getNotifyType() {
        return mNotifyType;
    }

    public void setNotifyType(int notifyType) {
        mNotifyType = notifyType;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public void setStockCode(String stockCode) {
        mStockCode = stockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    public void setStockMarket(String stockMarket) {
        mStockMarket = stockMarket;
    }


}
