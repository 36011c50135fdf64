/*
 * Models the Hong Kong ETF profile payload as one basic-information object plus a list of return
 * figures. Gson fills each field by reflection from its @SerializedName key, and @Keep stops
 * shrinking from removing or renaming the classes and members that the mapping relies on. Getters
 * and setters only read and write fields; no value is computed, converted or checked. The US
 * profile class reads the same profile endpoint, so the keys declared here decide what is picked
 * up for the Hong Kong shape.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class HkEtfProfileResponse {
    /**
     * Null when the payload has no basicInfo key, so callers must check it before reading its
     * fields.
     */
    @SerializedName("basicInfo")
    private BasicInfoBean mBasicInfo;
    /**
     * Entries keep their order in the JSON array, and the list is null, not empty, when the key is
     * missing.
     */
    @SerializedName("returnsInfo")
    private List<ReturnsInfoBean> mReturnsInfo;

    public BasicInfoBean getBasicInfo() {
        return mBasicInfo;
    }

    public List<ReturnsInfoBean> getReturnsInfo() {
        return mReturnsInfo;
    }

    public void setBasicInfo(BasicInfoBean mBasicInfo) {
        this.mBasicInfo = mBasicInfo;
    }

    public void setReturnsInfo(List<ReturnsInfoBean> mReturnsInfo) {
        this.mReturnsInfo = mReturnsInfo;
    }

    @Keep
    public static class BasicInfoBean {
        @SerializedName("dividendPolicy")
        private String mDividendPolicy;
        /**
         * The key is name while the Java side says EtfName; only the annotation string matters to
         * parsing.
         */
        @SerializedName("name")
        private String mEtfName;
        @SerializedName("investTarget")
        private String mInvestTarget;
        /**
         * Kept as the raw string sent, with no date parsing, so its format is whatever the server
         * returns.
         */
        @SerializedName("listedDate")
        private String mListedDate;
        @SerializedName("publisher")
        private String mPublisher;
        @SerializedName("targetIndex")
        private String mTargetIndex;
        /**
         * Numeric fields are primitives, so an omitted key reads as 0.0 and cannot be told apart
         * from a reported zero.
         */
        @SerializedName("totalAssetnv")
        private double mTotalAssetnv;
        /**
         * An int code passed through as received; no currency lookup happens here, and an absent
         * key yields 0.
         */
        @SerializedName("totalAssetnvCurrency")
        private int mTotalAssetnvCurrency;
        /**
         * Stored as sent, and nothing here scales it, so the caller decides whether it is a
         * fraction or a percentage.
         */
        @SerializedName("totalFeeRatio")
        private double mTotalFeeRatio;
        /**
         * The same key appears on each ReturnsInfoBean, but no code here checks that the values
         * agree.
         */
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;
        @SerializedName("unitNv")
        private double mUnitNv;
        /**
         * Handled like the asset-value currency: a raw int code, 0 when the key is absent.
         */
        @SerializedName("unitNvCurr")
        private int mUnitNvCurr;

        public String getDividendPolicy() {
            return mDividendPolicy;
        }

        public String getEtfName() {
            return mEtfName;
        }

        public String getInvestTarget() {
            return mInvestTarget;
        }

        public String getListedDate() {
            return mListedDate;
        }

        public String getPublisher() {
            return mPublisher;
        }

        public String getTargetIndex() {
            return mTargetIndex;
        }

        public double getTotalAssetnv() {
            return mTotalAssetnv;
        }

        public int getTotalAssetnvCurrency() {
            return mTotalAssetnvCurrency;
        }

        public double getTotalFeeRatio() {
            return mTotalFeeRatio;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public double getUnitNv() {
            return mUnitNv;
        }

        public int getUnitNvCurr() {
            return mUnitNvCurr;
        }

        public void setDividendPolicy(String mDividendPolicy) {
            this.mDividendPolicy = mDividendPolicy;
        }

        public void setEtfName(String mEtfName) {
            this.mEtfName = mEtfName;
        }

        public void setInvestTarget(String mInvestTarget) {
            this.mInvestTarget = mInvestTarget;
        }

        public void setListedDate(String mListedDate) {
            this.mListedDate = mListedDate;
        }

        public void setPublisher(String mPublisher) {
            this.mPublisher = mPublisher;
        }

        public void setTargetIndex(String mTargetIndex) {
            this.mTargetIndex = mTargetIndex;
        }

        public void setTotalAssetnv(double mTotalAssetnv) {
            this.mTotalAssetnv = mTotalAssetnv;
        }

        public void setTotalAssetnvCurrency(int mTotalAssetnvCurrency) {
            this.mTotalAssetnvCurrency = mTotalAssetnvCurrency;
        }

        public void setTotalFeeRatio(double mTotalFeeRatio) {
            this.mTotalFeeRatio = mTotalFeeRatio;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }

        public void setUnitNv(double mUnitNv) {
            this.mUnitNv = mUnitNv;
        }

        public void setUnitNvCurr(int mUnitNvCurr) {
            this.mUnitNvCurr = mUnitNvCurr;
        }
    }

    /**
     * Every return figure is a String rather than a number. Values arrive exactly as the server
     * formats them, must be parsed before any arithmetic, and read as null when their key is
     * absent.
     */
    @Keep
    public static class ReturnsInfoBean {
        @SerializedName("rrSinceThisYear")
        private String mRrSinceThisYear;
        /**
         * Gson matches keys case-sensitively, so the rrin prefix here must stay as written even
         * though the first field uses rrSince.
         */
        @SerializedName("rrinSingleMonth")
        private String mRrinSingleMonth;
        @SerializedName("rrinSingleWeek")
        private String mRrinSingleWeek;
        @SerializedName("rrinSingleYear")
        private String mRrinSingleYear;
        @SerializedName("rrinSixMonth")
        private String mRrinSixMonth;
        @SerializedName("rrinThreeMonth")
        private String mRrinThreeMonth;
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;

        public String getRrSinceThisYear() {
            return mRrSinceThisYear;
        }

        public String getRrinSingleMonth() {
            return mRrinSingleMonth;
        }

        public String getRrinSingleWeek() {
            return mRrinSingleWeek;
        }

        public String getRrinSingleYear() {
            return mRrinSingleYear;
        }

        public String getRrinSixMonth() {
            return mRrinSixMonth;
        }

        public String getRrinThreeMonth() {
            return mRrinThreeMonth;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setRrSinceThisYear(String mRrSinceThisYear) {
            this.mRrSinceThisYear = mRrSinceThisYear;
        }

        public void setRrinSingleMonth(String mRrinSingleMonth) {
            this.mRrinSingleMonth = mRrinSingleMonth;
        }

        public void setRrinSingleWeek(String mRrinSingleWeek) {
            this.mRrinSingleWeek = mRrinSingleWeek;
        }

        public void setRrinSingleYear(String mRrinSingleYear) {
            this.mRrinSingleYear = mRrinSingleYear;
        }

        public void setRrinSixMonth(String mRrinSixMonth) {
            this.mRrinSixMonth = mRrinSixMonth;
        }

        public void setRrinThreeMonth(String mRrinThreeMonth) {
            this.mRrinThreeMonth = mRrinThreeMonth;
        }

        public void setUniqueSecuCode(String mUniqueSecuCode) {
            this.mUniqueSecuCode = mUniqueSecuCode;
        }
    }
}
