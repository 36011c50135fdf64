/*
 * Gson model for one strategy reminder: the operation date and direction name for a stock, plus
 * the strategy's id, name, version and type. Like StrategyCase, its type checks cover only the
 * ETF, long and short codes from StrategyType.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 策略提醒
 */

@Keep
public class StrategyRemind {

    @SerializedName("oper_date")
    private String mOperDate;
    @SerializedName("strategy_id")
    private int mStrategyId;
    @SerializedName("stock_name")
    private String mStockName;
    /**
     * The direction is carried as the server's name string rather than as a code, so nothing here
     * maps it.
     */
    @SerializedName("oper_direct_name")
    private String mOperDirectName;
    @SerializedName("strategy_name")
    private String mStrategyName;
    @SerializedName("strategy_version")
    private int mStrategyVersion;
    /**
     * A StrategyType code compared directly by the three checks below, so manual and fund
     * reminders match none of them.
     */
    @SerializedName("strategy_type")
    private int mStrategyType;

    public String getOperDate() {
        return mOperDate;
    }

    public String getOperDirectName() {
        return mOperDirectName;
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
     * Spelled isETFStrategy here but isEtfStrategy in StrategyCase and StrategyBean, so callers
     * must use each class's own spelling.
     */
    public boolean isETFStrategy() {
        return mStrategyType==StrategyType.ETF;
    }

    public boolean isLongStrategy() {
        return mStrategyType==StrategyType.LONG;
    }

    public boolean isShortStrategy() {
        return mStrategyType==StrategyType.SHORT;
    }

    public void setOperDate(String operDate) {
        mOperDate = operDate;
    }

    public void setOperDirectName(String operDirectName) {
        mOperDirectName = operDirectName;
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
