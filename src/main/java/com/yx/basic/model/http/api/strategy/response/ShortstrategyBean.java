/*
 * Gson model for a short-position strategy payload: its stock picks plus rate and threshold
 * figures, extending BaseStrategy, which supplies getPriceBase(). The rate fields are held as
 * Object so one class can parse either a JSON number or a JSON string. Gson turns a number into a
 * Double, and the getter divides it by ten to the power of getPriceBase(); a string is handed back
 * unchanged. The nested StocksBeanS list carries per-stock prices and a stop status.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ShortstrategyBean extends BaseStrategy {

    /**
     * Either JSON key fills this field; if both appear, Gson keeps the last one it reads.
     */
    @SerializedName(value = "average_incr_rate", alternate = {"average_incrav_rate"})
    private Object averageIncrawRate;
    @SerializedName("hold_days")
    private int holdDays;
    /**
     * The JSON key is spelled hreshold, so renaming the key here would stop the value from being
     * read.
     */
    @SerializedName("hreshold")
    private int hreshold;
    @SerializedName("norecommend_tips")
    private String norecommendTips;
    @SerializedName("profit_rate")
    private Object profitRate;
    @SerializedName("recommend_date")
    private String recommendDate;
    @SerializedName("stocks")
    private List<StocksBeanS> stocks;
    @SerializedName("win_rate")
    private Object winRate;

    /**
     * Example: JSON 1250 with a price base of 2 is read as Double 1250.0 and returned as "12.5". A
     * JSON string "12.5" is returned as is, and a missing field gives null.
     */
    public String getAverageIncrawRate() {
        if (averageIncrawRate instanceof Double) {
            return String.valueOf(((double) averageIncrawRate) / Math.pow(10, getPriceBase()));
        }
        return averageIncrawRate != null ? averageIncrawRate.toString() : null;
    }

    public int getHoldDays() {
        return holdDays;
    }

    public int getHreshold() {
        return hreshold;
    }

    public String getNorecommendTips() {
        return norecommendTips;
    }

    /**
     * Same rule as getAverageIncrawRate: a numeric value is divided by 10^priceBase, a string is
     * returned unscaled, and null stays null.
     */
    public String getProfitRate() {
        if (profitRate instanceof Double) {
            return String.valueOf(((double) profitRate) / Math.pow(10, getPriceBase()));
        }
        return profitRate != null ? profitRate.toString() : null;
    }

    public String getRecommendDate() {
        return recommendDate;
    }

    public List<StocksBeanS> getStocks() {
        return stocks;
    }

    /**
     * Scaled the same way as the other rate getters; a price base of 0 divides by 1 and leaves the
     * number unchanged.
     */
    public String getWinRate() {
        if (winRate instanceof Double) {
            return String.valueOf(((double) winRate) / Math.pow(10, getPriceBase()));
        }
        return winRate != null ? winRate.toString() : null;
    }

    /**
     * Stores a String, so the getter later returns this text without price-base scaling; the same
     * holds for the other rate setters.
     */
    public void setAverageIncrawRate(String averageIncrawRate) {
        this.averageIncrawRate = averageIncrawRate;
    }

    public void setHoldDays(int holdDays) {
        this.holdDays = holdDays;
    }

    public void setHreshold(int hreshold) {
        this.hreshold = hreshold;
    }

    public void setNorecommendTips(String norecommendTips) {
        this.norecommendTips = norecommendTips;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setRecommendDate(String recommendDate) {
        this.recommendDate = recommendDate;
    }

    public void setStocks(List<StocksBeanS> stocks) {
        this.stocks = stocks;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    /**
     * One recommended stock; its prices and rates stay as the server's strings, with no scaling
     * applied here.
     */
    @Keep
    public static class StocksBeanS {

        @SerializedName("secu_name")
        private String mSecuName;
        @SerializedName("inc_rate")
        private String mIncRate;
        /**
         * Marked deprecated; isStopProfit and isStopLoss read mStopStatus, not this field.
         */
        @Deprecated
        @SerializedName("stop_profit")
        private int mStopProfit;
        /**
         * Status 1 means stop-profit and 2 means stop-loss, per the two checks below. Any other
         * value, including the default 0 when the key is absent, makes both checks false.
         */
        @SerializedName("stop_status")
        private int mStopStatus;
        @SerializedName("stop_price")
        private String mStopPrice;
        @SerializedName("loss_price")
        private String mLossPrice;
        @SerializedName("secu_code")
        private String mSecuCode;
        @SerializedName("hinc_rate")
        private String mHincRate;
        @SerializedName(value = "sel_price")
        private String mSelPrice;


        public String getHincRate() {
            return mHincRate;
        }

        public String getIncRate() {
            return mIncRate;
        }

        public String getLossPrice() {
            return mLossPrice;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getSecuName() {
            return mSecuName;
        }

        public String getSelPrice() {
            return mSelPrice;
        }

        public String getStopPrice() {
            return mStopPrice;
        }

        public int getStopProfit() {
            return mStopProfit;
        }

        public int getStopStatus() {
            return mStopStatus;
        }

        public boolean isStopLoss() {
            return mStopStatus == 2;
        }

        public boolean isStopProfit() {
            return mStopStatus == 1;
        }

        public void setHincRate(String hincRate) {
            mHincRate = hincRate;
        }

        public void setIncRate(String incRate) {
            mIncRate = incRate;
        }

        public void setLossPrice(String lossPrice) {
            mLossPrice = lossPrice;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setSecuName(String secuName) {
            mSecuName = secuName;
        }

        public void setSelPrice(String selPrice) {
            mSelPrice = selPrice;
        }

        public void setStopPrice(String stopPrice) {
            mStopPrice = stopPrice;
        }

        public void setStopProfit(int stopProfit) {
            mStopProfit = stopProfit;
        }

        public void setStopStatus(int stopStatus) {
            mStopStatus = stopStatus;
        }
    }
}
