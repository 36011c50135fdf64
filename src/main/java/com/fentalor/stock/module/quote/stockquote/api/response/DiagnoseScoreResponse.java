/*
 * Gson bean for a stock diagnosis: an exponent base, a DiagnoseScore of raw integer scores,
 * rankings and percentages, and a tag_list string. The outer getScore and getIndustryPercentage
 * multiply raw values by 10 to the power of base. getIndustryPercentage then passes the result to
 * Utils.reBuildNumNoRounding with 2 and appends a percent sign. Both derived getters read
 * diagnoseScore without a null check, so they throw NullPointerException when the list key was
 * absent from the JSON.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.utils.Utils;

import com.google.gson.annotations.SerializedName;

@Keep
public class DiagnoseScoreResponse {

    private int base;
    /**
     * The key list maps to a single DiagnoseScore object, not a collection.
     */
    @SerializedName("list")
    private DiagnoseScore diagnoseScore;
    /**
     * tag_list is kept as one String; nothing here splits it into tags.
     */
    @SerializedName("tag_list")
    private String tagList;

    public int getBase() {
        return base;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public DiagnoseScore getDiagnoseScore() {
        return diagnoseScore;
    }

    public void setDiagnoseScore(DiagnoseScore diagnoseScore) {
        this.diagnoseScore = diagnoseScore;
    }

    public String getTagList() {
        return tagList;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    /**
     * Holds the raw, unscaled values; only score and ranking_percentage get the base scaling,
     * through the outer class's getters.
     */
    @Keep
    public static class DiagnoseScore {

        /**
         * These names carry no @SerializedName and match the JSON keys exactly, underscores included.
         */
        private String symbol;
        private String name;
        private String industry_type;
        private String industry_name;
        /**
         * Rankings arrive as Strings, so they are passed on as sent with no numeric parsing.
         */
        private String industry_rankings;
        private String hk_rankings;
        private String rankings;
        /**
         * Each int here defaults to 0 when its key is missing, so a 0 score may mean no value was
         * sent.
         */
        private int score;
        /**
         * score_max, score_mid and score_min are stored as sent; nothing here checks that score
         * lies between them or that they are in order.
         */
        private int score_max;
        private int score_mid;
        private int score_min;
        private int capacity_score;
        private int growth_score;
        private int rate_dividend_score;
        private int prospect_score;
        private int valuation_score;
        /**
         * The avg_ fields hold separate values sent beside the stock's own scores, and they get no
         * scaling here.
         */
        private int avg_valuation_score;
        private int avg_capacity_score;
        private int avg_growth_score;
        private int avg_roe_score;
        private int avg_rate_dividend_score;
        private int roe_score;
        /**
         * getIndustryPercentage does not read this field; it scales ranking_percentage below.
         */
        private int industry_percentage;
        private int ranking_percentage;
        /**
         * update_time stays the raw String from the JSON.
         */
        private String update_time;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIndustry_type() {
            return industry_type;
        }

        public void setIndustry_type(String industry_type) {
            this.industry_type = industry_type;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }

        public String getIndustry_rankings() {
            return industry_rankings;
        }

        public void setIndustry_rankings(String industry_rankings) {
            this.industry_rankings = industry_rankings;
        }

        public String getHk_rankings() {
            return hk_rankings;
        }

        public void setHk_rankings(String hk_rankings) {
            this.hk_rankings = hk_rankings;
        }

        public String getRankings() {
            return rankings;
        }

        public void setRankings(String rankings) {
            this.rankings = rankings;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore_max() {
            return score_max;
        }

        public void setScore_max(int score_max) {
            this.score_max = score_max;
        }

        public int getScore_mid() {
            return score_mid;
        }

        public void setScore_mid(int score_mid) {
            this.score_mid = score_mid;
        }

        public int getScore_min() {
            return score_min;
        }

        public void setScore_min(int score_min) {
            this.score_min = score_min;
        }

        public int getCapacity_score() {
            return capacity_score;
        }

        public void setCapacity_score(int capacity_score) {
            this.capacity_score = capacity_score;
        }

        public int getGrowth_score() {
            return growth_score;
        }

        public void setGrowth_score(int growth_score) {
            this.growth_score = growth_score;
        }

        public int getRate_dividend_score() {
            return rate_dividend_score;
        }

        public void setRate_dividend_score(int rate_dividend_score) {
            this.rate_dividend_score = rate_dividend_score;
        }

        public int getProspect_score() {
            return prospect_score;
        }

        public void setProspect_score(int prospect_score) {
            this.prospect_score = prospect_score;
        }

        public int getValuation_score() {
            return valuation_score;
        }

        public void setValuation_score(int valuation_score) {
            this.valuation_score = valuation_score;
        }

        public int getAvg_valuation_score() {
            return avg_valuation_score;
        }

        public void setAvg_valuation_score(int avg_valuation_score) {
            this.avg_valuation_score = avg_valuation_score;
        }

        public int getAvg_capacity_score() {
            return avg_capacity_score;
        }

        public void setAvg_capacity_score(int avg_capacity_score) {
            this.avg_capacity_score = avg_capacity_score;
        }

        public int getAvg_growth_score() {
            return avg_growth_score;
        }

        public void setAvg_growth_score(int avg_growth_score) {
            this.avg_growth_score = avg_growth_score;
        }

        public int getAvg_roe_score() {
            return avg_roe_score;
        }

        public void setAvg_roe_score(int avg_roe_score) {
            this.avg_roe_score = avg_roe_score;
        }

        public int getAvg_rate_dividend_score() {
            return avg_rate_dividend_score;
        }

        public void setAvg_rate_dividend_score(int avg_rate_dividend_score) {
            this.avg_rate_dividend_score = avg_rate_dividend_score;
        }

        public int getRoe_score() {
            return roe_score;
        }

        public void setRoe_score(int roe_score) {
            this.roe_score = roe_score;
        }

        public int getIndustry_percentage() {
            return industry_percentage;
        }

        public void setIndustry_percentage(int industry_percentage) {
            this.industry_percentage = industry_percentage;
        }

        public int getRanking_percentage() {
            return ranking_percentage;
        }

        public void setRanking_percentage(int ranking_percentage) {
            this.ranking_percentage = ranking_percentage;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Package-private static accessor for getScore that reads the field directly, so a null
         * argument throws NullPointerException.
         */
        static int scoreOf(DiagnoseScore score) {
            return score.score;
        }
    }

    // Raw score scaled by 10 to the power of base.
    public double getScore() {
        // For example, a raw score of 85 gives 85.0 with base 0 and 8500.0 with base 2, while base
        // -1 gives about 8.5, since Math.pow returns a double.
        return DiagnoseScore.scoreOf(diagnoseScore) * Math.pow(10, base);
    }


    /**
     * Scales ranking_percentage the same way as getScore, passes 2 and that double to
     * Utils.reBuildNumNoRounding, and appends a percent sign. For example, a raw 42 with base 0
     * hands 42.0 to the formatter.
     */
    public String getIndustryPercentage() {
        return Utils.reBuildNumNoRounding(2, diagnoseScore.getRanking_percentage() * Math.pow(10, base)) + "%";
    }
}
