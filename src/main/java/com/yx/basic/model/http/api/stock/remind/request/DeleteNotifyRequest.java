/*
 * Request body for deleting reminders on one stock, carrying two lists of string ids plus the
 * stock code and market. Gson writes these under the keys delStockForms, delStockNtfs, stockCode
 * and stockMarket.
 */
package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @description描述: 删除提醒 Body
 */
@Keep
public class DeleteNotifyRequest {
    /**
     * delStockForms
     * string[] 要删除的形式id
     */
    @SerializedName("delStockForms")
    private List<String> mDelStockForms;
    /**
     * delStockNtfs
     * string[] 要删除的提醒条件id
     */
    @SerializedName("delStockNtfs")
    private List<String> mDelStockNtfs;
    /**
     * stockCode
     * string 股票代码
     */
    @SerializedName("stockCode")
    private String mStockCode;
    /**
     * stockMarket
     * string 股票市场
     */
    @SerializedName("stockMarket")
    private String mStockMarket;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter the body that
     * will be sent.
     */
    public List<String> getDelStockForms() {
        return mDelStockForms;
    }

    public List<String> getDelStockNtfs() {
        return mDelStockNtfs;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    /**
     * Only the caller's list reference is stored, so adding to that list after this call still
     * changes the request.
     */
    public void setDelStockForms(List<String> mDelStockForms) {
        this.mDelStockForms = mDelStockForms;
    }

    public void setDelStockNtfs(List<String> mDelStockNtfs) {
        this.mDelStockNtfs = mDelStockNtfs;
    }

    public void setStockCode(String mStockCode) {
        this.mStockCode = mStockCode;
    }

    public void setStockMarket(String mStockMarket) {
        this.mStockMarket = mStockMarket;
    }
}
