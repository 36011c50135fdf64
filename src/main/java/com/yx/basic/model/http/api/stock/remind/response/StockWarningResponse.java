/*
 * Reminder item for one stock, parsed from JSON. It holds two lists of nested beans: reminder
 * conditions (StockNtfsBean) and reminder forms (StockFormsBean). It also has the owner uuid and
 * the stock code and market. Two fields exist only on the client. A transient QuoteInfo is
 * attached through setQuoteInfo, and an expanded flag lets a list view remember whether the item's
 * sub-rows are open. getStockId joins market and code into one key.
 */
package com.yx.basic.model.http.api.stock.remind.response;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @description描述: 获取股票提醒 item
 */
@Keep
public class StockWarningResponse {
    /**
     * stockForms
     * 提醒形式
     */
    @SerializedName("stockForms")
    private List<StockFormsBean> mStockForms;
    /**
     * stockNtfs
     * 提醒条件
     */
    @SerializedName("stockNtfs")
    private List<StockNtfsBean> mStockNtfs;
    /**
     * 用户id
     */
    @SerializedName("uuid")
    private long mUuid;

    /**
     * 股票代码
     */
    @SerializedName("stockCode")
    private String mStockCode;
    /**
     * 股票市场
     */
    @SerializedName("stockMarket")
    private String mStockMarket;

    /**
     * 股票名称
     */
    private String mStockName;

    /**
     * Marked transient, so Gson neither reads nor writes it; it is null until setQuoteInfo is
     * called.
     */
    private transient QuoteInfo mQuoteInfo;

    // 是否展开子列表项
    private boolean isExpanded = false;

    /**
     * Returns only what setQuoteInfo last stored; parsing never fills this.
     */
    public QuoteInfo getQuoteInfo() {
        return mQuoteInfo;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public List<StockFormsBean> getStockForms() {
        return mStockForms;
    }

    /**
     * Joins market then code with no separator, e.g. market "us" and code "AAPL" give "usAAPL"; a
     * null part is concatenated as the text "null".
     */
    public String getStockId() {
        return mStockMarket + mStockCode;
    }

    public String getStockMarket() {
        return mStockMarket;
    }

    /**
     * mStockName has no @SerializedName, so any serialized key for it comes from the serializer's
     * default naming rather than a declared alias.
     */
    public String getStockName() {
        return mStockName;
    }

    public List<StockNtfsBean> getStockNtfs() {
        return mStockNtfs;
    }

    /**
     * A primitive long, so it reads 0 when the JSON has no uuid.
     */
    public long getUuid() {
        return mUuid;
    }


    /**
     * Unlike mQuoteInfo this flag is not transient, so Gson includes it under its field name when
     * writing this object. It starts false on each newly parsed item.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setQuoteInfo(QuoteInfo mQuoteInfo) {
        this.mQuoteInfo = mQuoteInfo;
    }

    public void setStockCode(String mStockCode) {
        this.mStockCode = mStockCode;
    }

    public void setStockForms(List<StockFormsBean> mStockForms) {
        this.mStockForms = mStockForms;
    }

    public void setStockMarket(String mStockMarket) {
        this.mStockMarket = mStockMarket;
    }

    public void setStockName(String mStockName) {
        this.mStockName = mStockName;
    }

    public void setStockNtfs(List<StockNtfsBean> mStockNtfs) {
        this.mStockNtfs = mStockNtfs;
    }

    public void setUuid(long mUuid) {
        this.mUuid = mUuid;
    }



    /**
     * @description描述: 提醒条件
     */
    @Keep
    public static class StockNtfsBean {
        /**
         * id
         * string id
         */
        @SerializedName("id")
        private String mId;
        /**
         * notifyType
         * int32 推送开关
         */
        @SerializedName("notifyType")
        private int mNotifyType;
        /**
         * ntfType
         * int32 监听类型
         */
        @SerializedName("ntfType")
        private int mNtfType;
        /**
         * ntfValue
         * double 通知价格(目标价格)
         */
        @SerializedName("ntfValue")
        private double mNtfValue;
        /**
         * status
         * int32 通知是否有效
         */
        @SerializedName("status")
        private int mStatus;

        /**
         * Each condition bean is parsed from one element of the "stockNtfs" array.
         */
        public String getId() {
            return mId;
        }

        public int getNotifyType() {
            return mNotifyType;
        }

        /**
         * Primitive int, so a missing ntfType key reads as 0, the same as an explicit 0.
         */
        public int getNtfType() {
            return mNtfType;
        }

        /**
         * Missing ntfValue reads as 0.0, so a target value of zero cannot be told apart from an
         * absent one.
         */
        public double getNtfValue() {
            return mNtfValue;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public void setNotifyType(int mNotifyType) {
            this.mNotifyType = mNotifyType;
        }

        public void setNtfType(int mNtfType) {
            this.mNtfType = mNtfType;
        }

        public void setNtfValue(double mNtfValue) {
            this.mNtfValue = mNtfValue;
        }

        public void setStatus(int mStatus) {
            this.mStatus = mStatus;
        }
    }

    /**
     * @description描述: 提醒形式
     */
    @Keep
    public static class StockFormsBean {
        /**
         * formShowType
         * int32 提醒形式
         */
        @SerializedName("formShowType")
        private int mFormShowType;
        /**
         * id
         * string id
         */
        @SerializedName("id")
        private String mId;
        /**
         * notifyType
         * int32 推送开关
         */
        @SerializedName("notifyType")
        private int mNotifyType;
        /**
         * status
         * int32 该状态是否生效
         */
        @SerializedName("status")
        private int mStatus;

        /**
         * Each form bean comes from one element of "stockForms". Its int fields default to 0 when
         * their keys are missing.
         */
        public int getFormShowType() {
            return mFormShowType;
        }

        public String getId() {
            return mId;
        }

        public int getNotifyType() {
            return mNotifyType;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setFormShowType(int mFormShowType) {
            this.mFormShowType = mFormShowType;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public void setNotifyType(int mNotifyType) {
            this.mNotifyType = mNotifyType;
        }

        public void setStatus(int mStatus) {
            this.mStatus = mStatus;
        }
    }
}
