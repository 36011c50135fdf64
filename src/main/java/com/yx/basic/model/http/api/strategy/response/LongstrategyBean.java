/*
 * Extends BaseStrategy for a long-term strategy item with the held stock list, cumulative return,
 * and N-day return text and rate. The cumulative return is an Object so that Gson can parse either
 * a numeric or a string value. getAccureturnRate scales only numbers, dividing by ten to the power
 * of getPriceBase(). StocksBeanL entries keep every field, including prices and rates, as raw JSON
 * strings.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 精品策略-长线策略dto
 */
@Keep
public class LongstrategyBean extends BaseStrategy {

    /**
     * 买入的股票列表
     */
    @SerializedName("stocks")
    private List<StocksBeanL> mStocks;
    /**
     * 累计收益
     */
    @SerializedName("accureturn_rate")
    private Object mAccureturnRate;
    /**
     * N日收益文案
     */
    @SerializedName("return_rate_N")
    private String mReturnRateN;
    /**
     * N日收益率
     */
    @SerializedName("return_rate_Ndays")
    private String mReturnRateNdays;

    /**
     * Raw 98765 with the default base 4 gives 98765 / 10^4 = 9.8765, returned as "9.8765". A JSON
     * string, or a value from setAccureturnRate(String), is returned unchanged via toString. A
     * missing key gives null.
     */
    public String getAccureturnRate() {
        if (mAccureturnRate instanceof Double) {
            double value = (Double) mAccureturnRate / Math.pow(10, getPriceBase());
            return String.valueOf(value);
        } else if (mAccureturnRate != null) {
            return mAccureturnRate.toString();
        }
        return null;
    }

    public String getReturnRateN() {
        return mReturnRateN;
    }

    /**
     * Filled only from return_rate_Ndays; unlike EtfStrategyBean, this field declares no
     * return_rate_N_days alternate.
     */
    public String getReturnRateNdays() {
        return mReturnRateNdays;
    }

    public List<StocksBeanL> getStocks() {
        return mStocks;
    }

    /**
     * Stores a String, which getAccureturnRate then returns without scaling.
     */
    public void setAccureturnRate(String accureturnRate) {
        mAccureturnRate = accureturnRate;
    }

    public void setReturnRateN(String returnRateN) {
        mReturnRateN = returnRateN;
    }

    public void setReturnRateNdays(String returnRateNdays) {
        mReturnRateNdays = returnRateNdays;
    }

    public void setStocks(List<StocksBeanL> stocks) {
        mStocks = stocks;
    }

    /**
     * One held stock: N-day and overall return rates, code, name, buy date and buy price, all kept
     * as strings exactly as sent.
     */
    @Keep
    public static class StocksBeanL {
        /**
         * N日收益率
         */
        @SerializedName("return_rate_Ndays")
        private String mRerurnRateNdays;
        /**
         * 收益率
         */
        @SerializedName("return_rate")
        private String mReturnRate;
        /**
         * 股票代码
         */
        @SerializedName("secu_code")
        private String mSecuCode;
        /**
         * 股票名称
         */
        @SerializedName("secu_name")
        private String mSecuName;
        /**
         * 买入日期
         */
        @SerializedName("sel_date")
        private String mSelDate;
        /**
         * 买入价格
         */
        @SerializedName("sel_price")
        private String mSelPrice;

        /**
         * Per-stock N-day rate read from return_rate_Ndays, separate from the item-level
         * getReturnRateNdays of the outer class.
         */
        public String getRerurnRateNdays() {
            return mRerurnRateNdays;
        }

        public String getReturnRate() {
            return mReturnRate;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getSecuName() {
            return mSecuName;
        }

        public String getSelDate() {
            return mSelDate;
        }

        public String getSelPrice() {
            return mSelPrice;
        }

        public void setRerurnRateNdays(String rerurnRateNdays) {
            mRerurnRateNdays = rerurnRateNdays;
        }

        public void setReturnRate(String returnRate) {
            mReturnRate = returnRate;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setSecuName(String secuName) {
            mSecuName = secuName;
        }

        public void setSelDate(String selDate) {
            mSelDate = selDate;
        }

        public void setSelPrice(String selPrice) {
            mSelPrice = selPrice;
        }
    }
}
