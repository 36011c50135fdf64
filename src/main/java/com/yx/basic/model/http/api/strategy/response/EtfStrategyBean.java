/*
 * Extends BaseStrategy for an ETF strategy item with cumulative return, currency, N-day return
 * text and rate, minimum follow amount and the held stocks. The cumulative return is typed Object
 * so that Gson accepts either a number or a string. A number is scaled down by ten to the power of
 * getPriceBase() when read, while a string passes through untouched. The nested FollowBean,
 * StrategyPayBean and StocksBeanE are plain Gson models, and the stock list holds StocksBeanE
 * entries.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * ETF策略服务-策略dto
 */
@Keep
public class EtfStrategyBean extends BaseStrategy {
    /**
     * 累计收益
     */
    @SerializedName("accureturn_rate")
    private Object mAccureturnRate;
    /**
     * 币种类型
     */
    @SerializedName("money_type")
    private int mMoneyType;
    /**
     * N日收益文案
     */
    @SerializedName("return_rate_N")
    private String mReturnRateN;
    /**
     * N日收益率
     */
    @SerializedName(alternate = "return_rate_N_days", value = "return_rate_Ndays")
    private String mReturnRateNdays;
    /**
     * 起跟金额
     */
    @SerializedName("start_follow_money")
    private long mStartFollowMoney;
    /**
     * 买入的股票
     */
    @SerializedName("stocks")
    private List<StocksBeanE> mStocks;
    /**
     * 策略推出日期
     */
    @SerializedName("strategy_start")
    private String mStrategyStart;

    /**
     * Gson turns a JSON number in an Object field into a Double, which is the only case that gets
     * scaled. For example, raw 123456 with the default base 4 gives 123456 / 10^4 = 12.3456,
     * returned as "12.3456". Results under 0.001 use exponent form: raw 5 gives "5.0E-4". A JSON
     * string, or a value set through setAccureturnRate, is returned via toString without scaling.
     * An absent key gives null.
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

    public int getMoneyType() {
        return mMoneyType;
    }

    public String getReturnRateN() {
        return mReturnRateN;
    }

    /**
     * Filled from return_rate_Ndays or, as an alternate key, return_rate_N_days, and returned as
     * the raw string.
     */
    public String getReturnRateNdays() {
        return mReturnRateNdays;
    }

    /**
     * Raw value of start_follow_money, not scaled by the price base; 0 when the key is absent.
     */
    public long getStartFollowMoney() {
        return mStartFollowMoney;
    }

    public List<StocksBeanE> getStocks() {
        return mStocks;
    }

    public String getStrategyStart() {
        return mStrategyStart;
    }

    /**
     * Stores a String, so getAccureturnRate returns it unscaled.
     */
    public void setAccureturnRate(String accureturnRate) {
        mAccureturnRate = accureturnRate;
    }

    public void setMoneyType(int moneyType) {
        mMoneyType = moneyType;
    }

    public void setReturnRateN(String returnRateN) {
        mReturnRateN = returnRateN;
    }

    public void setReturnRateNdays(String returnRateNdays) {
        mReturnRateNdays = returnRateNdays;
    }

    public void setStartFollowMoney(long startFollowMoney) {
        mStartFollowMoney = startFollowMoney;
    }

    public void setStocks(List<StocksBeanE> stocks) {
        mStocks = stocks;
    }

    public void setStrategyStart(String strategyStart) {
        mStrategyStart = strategyStart;
    }

    /**
     * Follow statistics model. Money, currency and profit are boxed Double and stay null when
     * absent, while an absent people_count leaves 0.
     */
    @Keep
    public static class FollowBean {
        /**
         * 跟投规模
         */
        @SerializedName("follow_money")
        private Double mFollowMoney;
        /**
         * 货币类型
         */
        @SerializedName("money_type")
        private Double mMoneyType;
        /**
         * 跟买人数
         */
        @SerializedName("people_count")
        private int mPeopleCount;
        /**
         * 实现盈亏
         */
        @SerializedName("profit")
        private Double mProfit;

        public Double getFollowMoney() {
            return mFollowMoney;
        }

        public Double getMoneyType() {
            return mMoneyType;
        }

        public int getPeopleCount() {
            return mPeopleCount;
        }

        public Double getProfit() {
            return mProfit;
        }

        public void setFollowMoney(Double followMoney) {
            mFollowMoney = followMoney;
        }

        public void setMoneyType(Double moneyType) {
            mMoneyType = moneyType;
        }

        public void setPeopleCount(int peopleCount) {
            mPeopleCount = peopleCount;
        }

        public void setProfit(Double profit) {
            mProfit = profit;
        }
    }

    /**
     * Payment item model whose item_id and product_type are ints, 0 when absent.
     */
    @Keep
    public static class StrategyPayBean {
        /**
         * 商品ID
         */
        @SerializedName("item_id")
        private int mItemId;
        @SerializedName("product_type")
        private int mProductType;

        public int getItemId() {
            return mItemId;
        }

        public int getProductType() {
            return mProductType;
        }

        public void setItemId(int itemId) {
            mItemId = itemId;
        }

        public void setProductType(int productType) {
            mProductType = productType;
        }
    }

    /**
     * One entry of the stock list. Every field, including increase and percentage, is kept as the
     * raw JSON string with no numeric parsing.
     */
    @Keep
    public static class StocksBeanE {

        @SerializedName("increase")
        private String mIncrease;
        @SerializedName("percentage")
        private String mPercentage;
        @SerializedName("secu_code")
        private String mSecuCode;
        @SerializedName("secu_name")
        private String mSecuName;

        public String getIncrease() {
            return mIncrease;
        }

        public String getPercentage() {
            return mPercentage;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getSecuName() {
            return mSecuName;
        }

        public void setIncrease(String increase) {
            mIncrease = increase;
        }

        public void setPercentage(String percentage) {
            mPercentage = percentage;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setSecuName(String secuName) {
            mSecuName = secuName;
        }
    }
}
