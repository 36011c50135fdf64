/*
 * Request body for adding a stock reminder, which Gson serializes into JSON under the keys given
 * by each @SerializedName. The condition type, condition value and form type are boxed, so they
 * stay null until their setters run. With Gson's default settings, a null field is left out of the
 * written JSON. The primitive fields are always written: 0 unless set, and 1 for sourceType.
 */
package com.yx.basic.model.http.api.stock.remind.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * @description描述: 添加股票提醒 Body
 */
@Keep
public class AddStockRemindRequestBody {
    /**
     * notifyType
     * int32 推送开关
     */
    @SerializedName("notifyType")
    private int mNotifyType;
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
     * ntfType
     * int32 监听类型
     */
    @SerializedName("ntfType")
    private Integer mConditionShowType;
    /**
     * ntfValue
     * double 维度类型值
     */
    @SerializedName("ntfValue")
    private Double mConditionValue;
    /**
     * formShowType
     * int32 提醒形式
     */
    @SerializedName("formShowType")
    private Integer mFormShowType;
    /**
     * 绑定类型，默认为 1
     */
    @SerializedName("sourceType")
    private int mSourceType = 1;
    /**
     * status
     * int32 状态
     */
    @SerializedName("status")
    private int mStatus;

    /**
     * Returns null if setConditionShowType was never called, so callers must check before
     * unboxing.
     */
    public Integer getConditionShowType() {
        return mConditionShowType;
    }

    public Double getConditionValue() {
        return mConditionValue;
    }

    public Integer getFormShowType() {
        return mFormShowType;
    }

    public int getNotifyType() {
        return mNotifyType;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    /**
     * Takes a primitive and autoboxes it, so once this field is set it cannot be put back to null
     * through this setter.
     */
    public void setConditionShowType(int mConditionShowType) {
        this.mConditionShowType = mConditionShowType;
    }

    /**
     * A primitive double is autoboxed here, so calling this with 0.0 writes an explicit ntfValue
     * of 0.0 rather than leaving the key out.
     */
    public void setConditionValue(double mConditionValue) {
        this.mConditionValue = mConditionValue;
    }

    public void setFormShowType(int mFormShowType) {
        this.mFormShowType = mFormShowType;
    }

    public void setNotifyType(int mNotifyType) {
        this.mNotifyType = mNotifyType;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setStockCode(String mStockCode) {
        this.mStockCode = mStockCode;
    }

    public void setStockMarket(String mStockMarket) {
        this.mStockMarket = mStockMarket;
    }
}
