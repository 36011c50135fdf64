/*
 * Models a stock-diagnosis response that Gson fills from the "base", "list" and "tag_list" keys,
 * with tag_list kept as one raw string. Every int score getter in ListBean returns formatScore of
 * the stored value: that value divided by 100 and clamped to 0..95. getScore instead parses a
 * string score, divides it by 100 and applies no clamp. The ranking getters return "--" for null
 * or empty text, while name, industry name, symbol and update time come back raw.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.utils.Utils;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述：股票诊断接口返回数据
 */
@Keep
public class StockDiagnoseResponse {

    /**
     * Defaults to 0 when the key is absent; returned unchanged with no scaling.
     */
    @SerializedName("base")
    private int mBase;
    @SerializedName("list")
    private ListBean mList;

    @SerializedName("tag_list")
    private String mTagList;

    public int getBase() {
        return mBase;
    }

    public ListBean getList() {
        return mList;
    }

    public String getTagList() {
        return mTagList;
    }

    public void setBase(int base) {
        mBase = base;
    }

    public void setList(ListBean list) {
        mList = list;
    }

    public void setTagList(String tagList) {
        mTagList = tagList;
    }

    @Keep
    public static class ListBean {
        /**
         * Score fields hold raw integers; none of them is read directly, since every score getter
         * goes through formatScore.
         */
        @SerializedName("avg_capacity_score")
        private int mAvgCapacityScore;
        @SerializedName("avg_capital_flows_score")
        private int mAvgCapitalFlowsScore;
        @SerializedName("avg_growth_score")
        private int mAvgGrowthScore;

        @SerializedName("avg_rate_dividend_score")
        private int mAvgRateDividendScore;
        @SerializedName("avg_roe_score")
        private int mAvgRoeScore;

        @SerializedName("avg_trend_score")
        private int mAvgTrendScore;
        @SerializedName("avg_valuation_score")
        private int mAvgValuationScore;

        @SerializedName("capacity_score")
        private int mCapacityScore;
        @SerializedName("capital_flows_score")
        private int mCapitalFlowsScore;

        @SerializedName("growth_score")
        private int mGrowthScore;
        @SerializedName("hk_rankings")
        private String mHkRankings;

        @SerializedName("industry_name")
        private String mIndustryName;
        @SerializedName("industry_rankings")
        private String mIndustryRankings;
        @SerializedName("name")
        private String mName;
        @SerializedName("prospect_score")
        private int mProspectScore;
        @SerializedName("rate_dividend_score")
        private int mRateDividendScore;
        @SerializedName("roe_score")
        private int mRoeScore;
        @SerializedName("score")
        private String mScore;
        @SerializedName("symbol")
        private String mSymbol;
        @SerializedName("trend_score")
        private int mTrendScore;
        @SerializedName("update_time")
        private String mUpdateTime;
        @SerializedName("valuation_score")
        private int mValuationScore;

        /**
         * Integer division truncates toward zero: 8750 gives 87, 9800 gives 98 and is capped to
         * 95, and -50 gives 0 without needing the clamp.
         */
        private int formatScore(int score){
            int result = score/100;
            if (result>95){
                return 95;
            }
            // Only raw values of -100 or lower reach here, since smaller negatives already
            // truncate to 0.
            if (result<0){
                return 0;
            }
            return result;
        }

        public int getAvgCapacityScore() {
            return formatScore(mAvgCapacityScore);
        }

        public int getAvgCapitalFlowsScore() {
            return formatScore(mAvgCapitalFlowsScore);
        }

        public int getAvgGrowthScore() {
            return formatScore(mAvgGrowthScore);
        }

        public int getAvgRateDividendScore() {
            return formatScore(mAvgRateDividendScore);
        }

        public int getAvgRoeScore() {
            return formatScore(mAvgRoeScore);
        }

        public int getAvgTrendScore() {
            return formatScore(mAvgTrendScore);
        }

        public int getAvgValuationScore() {
            return formatScore(mAvgValuationScore);
        }

        public int getCapacityScore() {
            return formatScore(mCapacityScore);
        }

        public int getCapitalFlowsScore() {
            return formatScore(mCapitalFlowsScore);
        }

        public int getGrowthScore() {
            return formatScore(mGrowthScore);
        }

        /**
         * Returns "--" in place of null or empty text so a view can show it directly.
         */
        public String getHkRankings() {
            if (TextUtils.isEmpty(mHkRankings)){
                return "--";
            }
            return mHkRankings;
        }

        /**
         * No placeholder here, so this may return null.
         */
        public String getIndustryName() {
            return mIndustryName;
        }

        public String getIndustryRankings() {
            if (TextUtils.isEmpty(mIndustryRankings)){
                return "--";
            }
            return mIndustryRankings;
        }

        public String getName() {
            return mName;
        }

        public int getProspectScore() {
            return formatScore(mProspectScore);
        }

        public int getRateDividendScore() {
            return formatScore(mRateDividendScore);
        }

        public int getRoeScore() {
            return formatScore(mRoeScore);
        }

        /**
         * Unlike the int scores, this string score is not capped at 95: "12000" yields "120".
         */
        public String getScore() {
            if (TextUtils.isEmpty(mScore)){
                return "--";
            }
            // Any parse failure, such as non-numeric text, is caught below and yields "--".
            try {
                float score = Float.parseFloat(mScore);
                // For "8750", score/100 is 87.5, which is above the truncated 87, so the result is
                // Utils.reBuildNum(2, 87.5). For "9000", the quotient 90.0 equals 90, so the
                // result is the whole-number string "90".
                int score_int = (int)(score/100);
                if (score/100f>score_int){
                    return Utils.reBuildNum(2,score/100);
                }else {
                    return String.valueOf(score_int);
                }
            }catch (Exception e){
                return "--";
            }

        }

        public String getSymbol() {
            return mSymbol;
        }

        public int getTrendScore() {
            return formatScore(mTrendScore);
        }

        public String getUpdateTime() {
            return mUpdateTime;
        }

        public int getValuationScore() {
            return formatScore(mValuationScore);
        }

        public void setAvgCapacityScore(int avgCapacityScore) {
            mAvgCapacityScore = avgCapacityScore;
        }

        public void setAvgCapitalFlowsScore(int avgCapitalFlowsScore) {
            mAvgCapitalFlowsScore = avgCapitalFlowsScore;
        }

        public void setAvgGrowthScore(int avgGrowthScore) {
            mAvgGrowthScore = avgGrowthScore;
        }

        public void setAvgRateDividendScore(int avgRateDividendScore) {
            mAvgRateDividendScore = avgRateDividendScore;
        }

        public void setAvgRoeScore(int avgRoeScore) {
            mAvgRoeScore = avgRoeScore;
        }

        public void setAvgTrendScore(int avgTrendScore) {
            mAvgTrendScore = avgTrendScore;
        }

        public void setAvgValuationScore(int avgValuationScore) {
            mAvgValuationScore = avgValuationScore;
        }

        public void setCapacityScore(int capacityScore) {
            mCapacityScore = capacityScore;
        }

        public void setCapitalFlowsScore(int capitalFlowsScore) {
            mCapitalFlowsScore = capitalFlowsScore;
        }

        public void setGrowthScore(int growthScore) {
            mGrowthScore = growthScore;
        }

        public void setHkRankings(String hkRankings) {
            mHkRankings = hkRankings;
        }

        public void setIndustryName(String industryName) {
            mIndustryName = industryName;
        }

        public void setIndustryRankings(String industryRankings) {
            mIndustryRankings = industryRankings;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setProspectScore(int prospectScore) {
            mProspectScore = prospectScore;
        }

        public void setRateDividendScore(int rateDividendScore) {
            mRateDividendScore = rateDividendScore;
        }

        public void setRoeScore(int roeScore) {
            mRoeScore = roeScore;
        }

        public void setScore(String score) {
            mScore = score;
        }

        public void setSymbol(String symbol) {
            mSymbol = symbol;
        }

        public void setTrendScore(int trendScore) {
            mTrendScore = trendScore;
        }

        public void setUpdateTime(String updateTime) {
            mUpdateTime = updateTime;
        }

        public void setValuationScore(int valuationScore) {
            mValuationScore = valuationScore;
        }
    }
}
