/*
 * Decoded form of the form-insight brief. The top level holds market, term, item and product ids,
 * two display flags, the caller's right record, a list of signal-rank rows and one summary block.
 * Gson fills every field through the snake_case names in @SerializedName, and nested beans stay
 * null when their keys are absent.
 */
package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 股票点评新
 */
@Keep
public class StockInsightBriefResponse {

    @SerializedName("market")
    private String mMarket;
    /**
     * A 64-bit value, so ids beyond int range still decode. item_id also appears inside
     * user_right; the two are read independently and nothing checks that they match.
     */
    @SerializedName("item_id")
    private long mItemId;
    @SerializedName("user_right")
    private UserRightBean mUserRight;
    @SerializedName("sign_rank_list")
    private List<SignRankListBean> mSignRankList;
    @SerializedName("summary_data")
    private SummaryDataBean mSummaryData;
    @SerializedName("term")
    private String mTerm;
    /**
     * Primitive boolean: a missing key leaves it false, the same as an explicit false.
     */
    @SerializedName("jump_h5_flag")
    private boolean mJumpH5Flag;
    /**
     * Also false when absent, so a reply without not_show_flag reads the same as one that sends
     * not_show_flag false.
     */
    @SerializedName("not_show_flag")
    private boolean mNotShowFlag;
    /**
     * An absent product_type decodes as 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("product_type")
    private int mProductType;

    public long getItemId() {
        return mItemId;
    }

    public String getMarket() {
        return mMarket;
    }

    public int getProductType() {
        return mProductType;
    }

    public List<SignRankListBean> getSignRankList() {
        return mSignRankList;
    }

    public SummaryDataBean getSummaryData() {
        return mSummaryData;
    }

    public String getTerm() {
        return mTerm;
    }

    public UserRightBean getUserRight() {
        return mUserRight;
    }

    public boolean isJumpH5Flag() {
        return mJumpH5Flag;
    }

    public boolean isNotShowFlag() {
        return mNotShowFlag;
    }

    public void setItemId(long mItemId) {
        this.mItemId = mItemId;
    }

    public void setJumpH5Flag(boolean mJumpH5Flag) {
        this.mJumpH5Flag = mJumpH5Flag;
    }

    public void setMarket(String mMarket) {
        this.mMarket = mMarket;
    }

    public void setNotShowFlag(boolean mNotShowFlag) {
        this.mNotShowFlag = mNotShowFlag;
    }

    public void setProductType(int mProductType) {
        this.mProductType = mProductType;
    }

    public void setSignRankList(List<SignRankListBean> mSignRankList) {
        this.mSignRankList = mSignRankList;
    }

    public void setSummaryData(SummaryDataBean mSummaryData) {
        this.mSummaryData = mSummaryData;
    }

    public void setTerm(String mTerm) {
        this.mTerm = mTerm;
    }

    public void setUserRight(UserRightBean mUserRight) {
        this.mUserRight = mUserRight;
    }

    /**
     * Right record for the current user: timestamps, expiry, owning item and product, right type
     * and remaining uses, all numeric. Missing keys leave zeros rather than nulls.
     */
    @Keep
    public static class UserRightBean {
        /**
         * Stored as raw long values exactly as sent; no unit conversion happens here.
         */
        @SerializedName("create_time")
        private long mCreateTime;
        @SerializedName("expire_date")
        private long mExpireDate;
        @SerializedName("item_id")
        private long mItemId;
        @SerializedName("product_type")
        private int mProductType;
        /**
         * Read as an int, so a reply without remain_times reports 0.
         */
        @SerializedName("remain_times")
        private int mRemainTimes;
        @SerializedName("right_type")
        private int mRightType;
        @SerializedName("update_time")
        private long mUpdateTime;
        @SerializedName("user_id")
        private long mUserId;

        public long getCreateTime() {
            return mCreateTime;
        }

        public long getExpireDate() {
            return mExpireDate;
        }

        public long getItemId() {
            return mItemId;
        }

        public int getProductType() {
            return mProductType;
        }

        public int getRemainTimes() {
            return mRemainTimes;
        }

        public int getRightType() {
            return mRightType;
        }

        public long getUpdateTime() {
            return mUpdateTime;
        }

        public long getUserId() {
            return mUserId;
        }

        public void setCreateTime(long mCreateTime) {
            this.mCreateTime = mCreateTime;
        }

        public void setExpireDate(long mExpireDate) {
            this.mExpireDate = mExpireDate;
        }

        public void setItemId(long mItemId) {
            this.mItemId = mItemId;
        }

        public void setProductType(int mProductType) {
            this.mProductType = mProductType;
        }

        public void setRemainTimes(int mRemainTimes) {
            this.mRemainTimes = mRemainTimes;
        }

        public void setRightType(int mRightType) {
            this.mRightType = mRightType;
        }

        public void setUpdateTime(long mUpdateTime) {
            this.mUpdateTime = mUpdateTime;
        }

        public void setUserId(long mUserId) {
            this.mUserId = mUserId;
        }
    }

    /**
     * One row of sign_rank_list. Every field, including the ids and dates, is kept as a string, so
     * no parsing or range check happens during decoding.
     */
    @Keep
    public static class SignRankListBean {
        @SerializedName("end_date")
        private String mEndDate;
        @SerializedName("event_type_id")
        private String mEventTypeId;
        @SerializedName("event_type_name")
        private String mEventTypeName;
        @SerializedName("trade_type")
        private String mTradeType;
        @SerializedName("trading_horizon")
        private String mTradingHorizon;

        public String getEndDate() {
            return mEndDate;
        }

        public String getEventTypeId() {
            return mEventTypeId;
        }

        public String getEventTypeName() {
            return mEventTypeName;
        }

        public String getTradeType() {
            return mTradeType;
        }

        public String getTradingHorizon() {
            return mTradingHorizon;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }

        public void setEventTypeId(String mEventTypeId) {
            this.mEventTypeId = mEventTypeId;
        }

        public void setEventTypeName(String mEventTypeName) {
            this.mEventTypeName = mEventTypeName;
        }

        public void setTradeType(String mTradeType) {
            this.mTradeType = mTradeType;
        }

        public void setTradingHorizon(String mTradingHorizon) {
            this.mTradingHorizon = mTradingHorizon;
        }
    }

    /**
     * Summary block. The two counts are ints, while the score and the price-like levels are
     * strings, which keeps whatever text or number format the server sent.
     */
    @Keep
    public static class SummaryDataBean {
        /**
         * Both counts default to 0 when missing. A reply with bullish_count 3 and no bearish_count
         * therefore reads as 3 and 0.
         */
        @SerializedName("bearish_count")
        private int mBearishCount;
        @SerializedName("bullish_count")
        private int mBullishCount;
        /**
         * A JSON number here, such as 0.75, is stored as the string "0.75" by Gson's string
         * adapter, so callers must parse it themselves before doing arithmetic.
         */
        @SerializedName("normalized_score")
        private String mNormalizedScore;
        @SerializedName("resistance")
        private String mResistance;
        @SerializedName("stops_lower")
        private String mStopsLower;
        @SerializedName("support")
        private String mSupport;

        public int getBearishCount() {
            return mBearishCount;
        }

        public int getBullishCount() {
            return mBullishCount;
        }

        public String getNormalizedScore() {
            return mNormalizedScore;
        }

        public String getResistance() {
            return mResistance;
        }

        public String getStopsLower() {
            return mStopsLower;
        }

        public String getSupport() {
            return mSupport;
        }

        public void setBearishCount(int mBearishCount) {
            this.mBearishCount = mBearishCount;
        }

        public void setBullishCount(int mBullishCount) {
            this.mBullishCount = mBullishCount;
        }

        public void setNormalizedScore(String mNormalizedScore) {
            this.mNormalizedScore = mNormalizedScore;
        }

        public void setResistance(String mResistance) {
            this.mResistance = mResistance;
        }

        public void setStopsLower(String mStopsLower) {
            this.mStopsLower = mStopsLower;
        }

        public void setSupport(String mSupport) {
            this.mSupport = mSupport;
        }
    }
}
