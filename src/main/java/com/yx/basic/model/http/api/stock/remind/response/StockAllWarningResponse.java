/*
 * Response wrapper holding the user's stock reminder list, read from the JSON key "stocklist" into
 * StockWarningResponse items.
 */
package com.yx.basic.model.http.api.stock.remind.response;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * @description描述: 获取用户股票提醒列表 response
 */
@Keep
public class StockAllWarningResponse {
    /**
     * stocklist
     * 股票提醒列表
     */
    @SerializedName("stocklist")
    private ArrayList<StockWarningResponse> mStockList;

    /**
     * Null when the response JSON has no "stocklist" key, so callers should check before
     * iterating.
     */
    public ArrayList<StockWarningResponse> getStockList() {
        return mStockList;
    }

    public void setStockList(ArrayList<StockWarningResponse> mStockList) {
        this.mStockList = mStockList;
    }
}
