/*
 * Gson model for one success case in the strategy carousel. It holds a stock's entry and exit
 * operations with their dates and names, its return rate, and the strategy it came from,
 * identified by id, version and type. The type helpers compare mStrategyType with the StrategyType
 * constants.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyCase {

    /**
     * Kept as the server's string; unlike the rate getters of ShortstrategyBean, no price-base
     * scaling applies.
     */
    @SerializedName("return_rate")
    private String mReturnRate;

    @SerializedName("strategy_id")
    private int mStrategyId;

    @SerializedName("strategy_version")
    private int mStrategyVersion;

    /**
     * Dates are kept as unparsed strings in whatever format the server sends; the entry date below
     * is handled the same way.
     */
    @SerializedName("oper_out_date")
    private String mOperOutDate;

    @SerializedName("strategy_name")
    private String mStrategyName;

    @SerializedName("oper_in_name")
    private String mOperInName;

    @SerializedName("oper_out_name")
    private String mOperOutName;

    @SerializedName("oper_in_date")
    private String mOperInDate;

    @SerializedName("stock_name")
    private String mStockName;

    /**
     * Holds a StrategyType code. This class only has checks for ETF, long and short, so a manual
     * or fund case answers false to all three.
     */
    @SerializedName("strategy_type")
    private int mStrategyType;


    public String getOperInDate() {
        return mOperInDate;
    }

    public String getOperInName() {
        return mOperInName;
    }

    public String getOperOutDate() {
        return mOperOutDate;
    }

    public String getOperOutName() {
        return mOperOutName;
    }

    public String getReturnRate() {
        return mReturnRate;
    }

    public String getStockName() {
        return mStockName;
    }

    public int getStrategyId() {
        return mStrategyId;
    }

    public String getStrategyName() {
        return mStrategyName;
    }

    public int getStrategyType() {
        return mStrategyType;
    }

    public int getStrategyVersion() {
        return mStrategyVersion;
    }

    /**
     * Example: a strategy_type of 3 makes this true and the long and short checks false.
     */
    public boolean isEtfStrategy() {
        return mStrategyType == StrategyType.ETF;
    }

    public boolean isLongStrategy() {
        return mStrategyType == StrategyType.LONG;
    }

    public boolean isShortStrategy() {
        return mStrategyType == StrategyType.SHORT;
    }
    public void setOperInDate(String operInDate) {
        mOperInDate = operInDate;
    }

    public void setOperInName(String operInName) {
        mOperInName = operInName;
    }

    public void setOperOutDate(String operOutDate) {
        mOperOutDate = operOutDate;
    }

    public void setOperOutName(String operOutName) {
        mOperOutName = operOutName;
    }

    public void setReturnRate(String returnRate) {
        mReturnRate = returnRate;
    }

    public void setStockName(String stockName) {
        mStockName = stockName;
    }

    public void setStrategyId(int strategyId) {
        mStrategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        mStrategyName = strategyName;
    }

    public void setStrategyType(int strategyType) {
        mStrategyType = strategyType;
    }

    public void setStrategyVersion(int strategyVersion) {
        mStrategyVersion = strategyVersion;
    }
}
