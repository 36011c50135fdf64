package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import ybr.aio_2;

/**
 * Response model for the short-position strategy; the three rate fields are kept as Object so they
 * can hold either a raw number or a string.
 */
@Keep
public class ShortstrategyBean extends BaseStrategy {

    /**
     * Accepts either JSON key for the average rate; whichever appears in the payload fills this
     * field.
     */
    @aio_2(value = "average_incr_rate", alternate = {"average_incrav_rate"})
    private Object averageIncrawRate;
    @aio_2("hold_days")
    private int holdDays;
    @aio_2("hreshold")
    private int hreshold;
    @aio_2("norecommend_tips")
    private String norecommendTips;
    @aio_2("profit_rate")
    private Object profitRate;
    @aio_2("recommend_date")
    private String recommendDate;
    @aio_2("stocks")
    private List<StocksBeanS> stocks;
    @aio_2("win_rate")
    private Object winRate;

    /**
     * A Double is scaled down by 10^getPriceBase(), e.g. 1234.0 with base 2 gives "12.34"; any
     * other type is returned as its toString, and null stays null.
     */
    public String getAverageIncrawRate() {
        // Only a Double is scaled, so an Integer or Long value is returned unscaled as its plain
        // toString.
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
     * Same scaling as the average rate: a Double is divided by 10^getPriceBase(), anything else is
     * passed through as text.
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
     * Same scaling rule: a Double is divided by 10^getPriceBase(), other values are returned as
     * their string form.
     */
    public String getWinRate() {
        if (winRate instanceof Double) {
            return String.valueOf(((double) winRate) / Math.pow(10, getPriceBase()));
        }
        return winRate != null ? winRate.toString() : null;
    }

    /**
     * Storing a String here means the getter later returns it as is, with no price-base scaling.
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
     * One stock in the short strategy's list; prices and rates arrive as strings.
     */
    @Keep
    public static class StocksBeanS {

        @aio_2("secu_name")
        private String mSecuName;
        @aio_2("inc_rate")
        private String mIncRate;
        @Deprecated
        @aio_2("stop_profit")
        private int mStopProfit;
        @aio_2("stop_status")
        private int mStopStatus;
        @aio_2("stop_price")
        private String mStopPrice;
        @aio_2("loss_price")
        private String mLossPrice;
        @aio_2("secu_code")
        private String mSecuCode;
        @aio_2("hinc_rate")
        private String mHincRate;
        @aio_2(value = "sel_price")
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

        /**
         * Stop status 2 means stop-loss and 1 means stop-profit; any other value makes both checks
         * false.
         */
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
