package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import ybr.aio_2;

/**
 * One success case for the carousel; its strategy_type uses the StrategyType codes.
 */
@Keep
public class StrategyCase {

    @aio_2("return_rate")
    private String mReturnRate;

    @aio_2("strategy_id")
    private int mStrategyId;

    @aio_2("strategy_version")
    private int mStrategyVersion;

    @aio_2("oper_out_date")
    private String mOperOutDate;

    @aio_2("strategy_name")
    private String mStrategyName;

    @aio_2("oper_in_name")
    private String mOperInName;

    @aio_2("oper_out_name")
    private String mOperOutName;

    @aio_2("oper_in_date")
    private String mOperInDate;

    @aio_2("stock_name")
    private String mStockName;

    @aio_2("strategy_type")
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
     * Only the ETF, long and short checks exist here; fund and manual types match none of them.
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
