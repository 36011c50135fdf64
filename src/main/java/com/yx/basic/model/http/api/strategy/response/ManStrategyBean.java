/*
 * Extends BaseStrategy for a manual strategy item with a cumulative return that Gson reads as a
 * Double.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 精品策略-人工策略dto
 */
@Keep
public class ManStrategyBean extends BaseStrategy {
    /**
     * 累计收益
     */
    @SerializedName("accureturn_rate")
    private Double mAccureturnRate;

    /**
     * Returned as parsed, without price-base scaling; null when absent.
     */
    public Double getAccureturnRate() {
        return mAccureturnRate;
    }

    public void setAccureturnRate(Double accureturnRate) {
        mAccureturnRate = accureturnRate;
    }
}
