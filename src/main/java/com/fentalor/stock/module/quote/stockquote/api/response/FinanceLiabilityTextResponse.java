/*
 * Models a balance-sheet response that Gson fills by the SerializedName keys: "list" becomes a
 * LiabilityBean of current figures and "yoy" becomes a YearOnYear of matching year-on-year
 * figures. LiabilityBean reads the mCurrentUnit value it inherits from BaseFinance. Its money
 * getters pass the stored amount through getMoney, which scales it by one million when that unit
 * is 2. Its ratio getters and every YearOnYear getter return the stored value unchanged. @Keep
 * stops the shrinker from stripping or renaming these classes and fields, which reflection-based
 * deserialization depends on.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述：财务分析-资产负债表-接口返回结构
 */
@Keep
public class FinanceLiabilityTextResponse {

    /**
     * Stays null when the response has no "list" key, because Gson leaves a missing field unset,
     * so callers must null-check before reading any figure.
     */
    @SerializedName("list")
    private LiabilityBean mLiabilityBean;
    /**
     * Also null when the "yoy" key is absent; its values are never scaled by any unit.
     */
    @SerializedName("yoy")
    private YearOnYear mYearOnYear;

    public LiabilityBean getLiabilityBean() {
        return mLiabilityBean;
    }

    public YearOnYear getYearOnYear() {
        return mYearOnYear;
    }

    public void setLiabilityBean(LiabilityBean LiabilityBean) {
        mLiabilityBean = LiabilityBean;
    }

    public void setYearOnYear(YearOnYear yearOnYear) {
        mYearOnYear = yearOnYear;
    }

    /**
     * Only the five amount getters go through getMoney; current_ratio and total_liabilities_ratio
     * are treated as unitless and returned as stored.
     */
    @Keep
    public static class LiabilityBean extends BaseFinance {
        // 流动比率
        @SerializedName("current_ratio")
        private double mCurrentRatio;
        // '总资产',
        @SerializedName("total_assets")
        private double mTotalAssets;
        // '流动资产合计',
        @SerializedName("total_current_assets")
        private double mTotalCurrentAssets;
        // '流动负债合计',
        @SerializedName("total_current_liabilities")
        private double mTotalCurrentLiabilities;
        // '股东权益',
        @SerializedName("total_equity")
        private double mTotalEquity;

        // '总负债',
        @SerializedName("total_liabilities")
        private double mTotalLiabilities;
        //  资产负债率
        @SerializedName("total_liabilities_ratio")
        private double mTotalLiabilitiesRatio;



        // 单位为2时乘以一百万，999999.999999 保持原值
        private double getMoney(double money){
            // With unit 2, a stored 12.5 is returned as 12,500,000, while with any other unit it
            // is returned as 12.5. The value 999999.999999 comes back unchanged under every unit.
            // The check is exact double equality, so the parsed number must equal that double
            // exactly to escape scaling.
            if (mCurrentUnit == 2 && money!=999999.999999d){
                return money*1E06;
            }
            return  money;
        }

        /**
         * Not scaled, since a ratio does not depend on the money unit.
         */
        public double getCurrentRatio() {
            return mCurrentRatio;
        }

        public double getTotalAssets() {
            return getMoney(mTotalAssets);
        }

        public double getTotalCurrentAssets() {
            return getMoney(mTotalCurrentAssets);
        }

        public double getTotalCurrentLiabilities() {
            return getMoney(mTotalCurrentLiabilities);
        }

        public double getTotalEquity() {
            return getMoney(mTotalEquity);
        }

        public double getTotalLiabilities() {
            return getMoney(mTotalLiabilities);
        }

        public double getTotalLiabilitiesRatio() {
            return mTotalLiabilitiesRatio;
        }

        public void setCurrentRatio(double currentRatio) {
            mCurrentRatio = currentRatio;
        }

        /**
         * Setters store the raw amount and getters scale it on every read, so setting 3.0 and
         * reading it back under unit 2 gives 3,000,000. This also keeps repeated reads from
         * compounding the scaling.
         */
        public void setTotalAssets(double totalAssets) {
            mTotalAssets = totalAssets;
        }

        public void setTotalCurrentAssets(double totalCurrentAssets) {
            mTotalCurrentAssets = totalCurrentAssets;
        }

        public void setTotalCurrentLiabilities(double totalCurrentLiabilities) {
            mTotalCurrentLiabilities = totalCurrentLiabilities;
        }

        public void setTotalEquity(double totalEquity) {
            mTotalEquity = totalEquity;
        }

        public void setTotalLiabilities(double totalLiabilities) {
            mTotalLiabilities = totalLiabilities;
        }

        public void setTotalLiabilitiesRatio(double totalLiabilitiesRatio) {
            mTotalLiabilitiesRatio = totalLiabilitiesRatio;
        }
    }

    /**
     * Every field here is returned as stored, with no unit scaling and no placeholder for missing
     * keys; absent keys leave 0.
     */
    @Keep
    public static class YearOnYear {
        // '流动比率'
        @SerializedName("current_ratio_yoy")
        private double mCurrentRatioYoy;
        // '总资产'
        @SerializedName("total_assets_yoy")
        private double mTotalAssetsYoy;
        // '流动资产合计'
        @SerializedName("total_current_assets_yoy")
        private double mTotalCurrentAssetsYoy;

        // '流动负债合计'
        @SerializedName("total_current_liabilities_yoy")
        private double mTotalCurrentLiabilitiesYoy;

        // "股东权益"
        @SerializedName("total_equity_yoy")
        private double mTotalEquityYoy;

        @SerializedName("total_liabilities_ratio_yoy")
        private double mTotalLiabilitiesRatioYoy;

        // "总负债"
        @SerializedName("total_liabilities_yoy")
        private double mTotalLiabilitiesYoy;

        public double getCurrentRatioYoy() {
            return mCurrentRatioYoy;
        }

        public double getTotalAssetsYoy() {
            return mTotalAssetsYoy;
        }

        public double getTotalCurrentAssetsYoy() {
            return mTotalCurrentAssetsYoy;
        }

        public double getTotalCurrentLiabilitiesYoy() {
            return mTotalCurrentLiabilitiesYoy;
        }

        public double getTotalEquityYoy() {
            return mTotalEquityYoy;
        }

        public double getTotalLiabilitiesRatioYoy() {
            return mTotalLiabilitiesRatioYoy;
        }

        public double getTotalLiabilitiesYoy() {
            return mTotalLiabilitiesYoy;
        }

        public void setCurrentRatioYoy(double currentRatioYoy) {
            mCurrentRatioYoy = currentRatioYoy;
        }

        public void setTotalAssetsYoy(double totalAssetsYoy) {
            mTotalAssetsYoy = totalAssetsYoy;
        }

        public void setTotalCurrentAssetsYoy(double totalCurrentAssetsYoy) {
            mTotalCurrentAssetsYoy = totalCurrentAssetsYoy;
        }

        public void setTotalCurrentLiabilitiesYoy(double totalCurrentLiabilitiesYoy) {
            mTotalCurrentLiabilitiesYoy = totalCurrentLiabilitiesYoy;
        }

        public void setTotalEquityYoy(double totalEquityYoy) {
            mTotalEquityYoy = totalEquityYoy;
        }

        public void setTotalLiabilitiesRatioYoy(double totalLiabilitiesRatioYoy) {
            mTotalLiabilitiesRatioYoy = totalLiabilitiesRatioYoy;
        }

        public void setTotalLiabilitiesYoy(double totalLiabilitiesYoy) {
            mTotalLiabilitiesYoy = totalLiabilitiesYoy;
        }
    }
}
