/*
 * Extends BaseStrategy for a fund strategy item with cumulative and annual return, currency, N-day
 * return, minimum follow amount, follow statistics (FollowDTO) and payment item (StrategyPayDTO).
 * The cumulative return is an Object: a JSON number is scaled by ten to the power of
 * getPriceBase(), and anything else is shown as parsed. Here and in FollowDTO, getOneyType and
 * setOneyType read and write the same field as getMoneyType and setMoneyType. The setter overloads
 * taking Object or int feed the same fields as their String and long counterparts.
 */
package com.yx.basic.model.http.api.strategy.response;

import com.google.gson.annotations.SerializedName;

/**
 * 基金精选策略dto
 */
public class FundStrategyBean extends BaseStrategy {
    /**
     * 累计收益
     */
    @SerializedName("accureturn_rate")
    private Object accureturnRate;
    /**
     * 年均收益率
     */
    @SerializedName("average_rate_year")
    private int averageRateYear;
    /**
     * 跟投规模
     */
    @SerializedName("follow")
    private FollowDTO follow;
    /**
     * 货币类型
     */
    @SerializedName("money_type")
    private int moneyType;
    /**
     * N日收益文案
     */
    @SerializedName("return_rate_N")
    private String returnRateN;
    /**
     * N日收益率
     */
    @SerializedName("return_rate_N_days")
    private String returnRateNDays;
    /**
     * 起跟金额
     */
    @SerializedName("start_follow_money")
    private long startFollowMoney;
    /**
     * Nested object under strategy_pay; null when the key is absent.
     */
    @SerializedName("strategy_pay")
    private StrategyPayDTO strategyPay;
    /**
     * 策略推出日期
     */
    @SerializedName("strategy_start")
    private String strategyStart;

    /**
     * Only a Double, which is what Gson makes of a JSON number, is scaled. Raw 250000 with the
     * default base 4 gives 250000 / 10^4 = 25.0, returned as "25.0". After setPriceBase(2), the
     * same raw value gives "2500.0". Strings, including those from setAccureturnRate(String), come
     * back unchanged via toString. An absent key gives null.
     */
    public String getAccureturnRate() {
        if (accureturnRate instanceof Double) {
            double value = (Double) accureturnRate / Math.pow(10, getPriceBase());
            return String.valueOf(value);
        } else if (accureturnRate != null) {
            return accureturnRate.toString();
        }
        return null;
    }

    public int getAverageRateYear() {
        return averageRateYear;
    }

    public FollowDTO getFollow() {
        return follow;
    }

    public int getMoneyType() {
        return moneyType;
    }

    /**
     * Reads the same field as getMoneyType, so the two always return the same value.
     */
    public int getOneyType() {
        return moneyType;
    }

    public String getReturnRateN() {
        return returnRateN;
    }

    /**
     * Filled only from return_rate_N_days; no alternate key is declared for this field.
     */
    public String getReturnRateNDays() {
        return returnRateNDays;
    }

    public long getStartFollowMoney() {
        return startFollowMoney;
    }

    public StrategyPayDTO getStrategyPay() {
        return strategyPay;
    }

    public String getStrategyStart() {
        return strategyStart;
    }

    public void setAccureturnRate(String accureturnRate) {
        this.accureturnRate = accureturnRate;
    }

    public void setAverageRateYear(int averageRateYear) {
        this.averageRateYear = averageRateYear;
    }

    public void setFollow(FollowDTO follow) {
        this.follow = follow;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    /**
     * Writes the same field as setMoneyType.
     */
    public void setOneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setReturnRateN(String returnRateN) {
        this.returnRateN = returnRateN;
    }

    public void setReturnRateNDays(String returnRateNDays) {
        this.returnRateNDays = returnRateNDays;
    }

    public void setStartFollowMoney(long startFollowMoney) {
        this.startFollowMoney = startFollowMoney;
    }

    public void setStrategyPay(StrategyPayDTO strategyPay) {
        this.strategyPay = strategyPay;
    }

    public void setStrategyStart(String strategyStart) {
        this.strategyStart = strategyStart;
    }

    /**
     * Accepts any type. A Double passed here is scaled by getAccureturnRate, and anything else is
     * returned through toString. A String argument selects the more specific String overload,
     * which stores it the same way.
     */
    public void setAccureturnRate(Object accureturnRate) {
        this.accureturnRate = accureturnRate;
    }

    /**
     * The int argument widens to long, so setStartFollowMoney(5) and setStartFollowMoney(5L) store
     * the same value.
     */
    public void setStartFollowMoney(int startFollowMoney) {
        this.startFollowMoney = startFollowMoney;
    }

    /**
     * Follow statistics. Amount and profit are boxed Double and stay null when absent, while
     * money_type and people_count are ints that default to 0.
     */
    public static class FollowDTO {
        /**
         * 跟投规模
         */
        @SerializedName("follow_money")
        private Double followMoney;
        /**
         * 货币类型
         */
        @SerializedName("money_type")
        private int moneyType;
        /**
         * 跟买人数
         */
        @SerializedName("people_count")
        private int peopleCount;
        /**
         * 实现盈亏
         */
        @SerializedName("profit")
        private Double profit;

        public Double getFollowMoney() {
            return followMoney;
        }

        public int getMoneyType() {
            return moneyType;
        }

        /**
         * Reads the same field as getMoneyType.
         */
        public int getOneyType() {
            return moneyType;
        }

        public int getPeopleCount() {
            return peopleCount;
        }

        public Double getProfit() {
            return profit;
        }

        public void setFollowMoney(Double followMoney) {
            this.followMoney = followMoney;
        }

        public void setMoneyType(int moneyType) {
            this.moneyType = moneyType;
        }

        /**
         * Writes the same field as setMoneyType.
         */
        public void setOneyType(int moneyType) {
            this.moneyType = moneyType;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public void setProfit(Double profit) {
            this.profit = profit;
        }
    }

    /**
     * Payment item under strategy_pay; item_id and product_type are 0 when absent.
     */
    public static class StrategyPayDTO {
        /**
         * 商品ID
         */
        @SerializedName("item_id")
        private int itemId;
        @SerializedName("product_type")
        private int productType;

        public int getItemId() {
            return itemId;
        }

        public int getProductType() {
            return productType;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }
    }
}
