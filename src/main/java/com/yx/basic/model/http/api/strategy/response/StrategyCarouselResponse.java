/*
 * Gson model for the carousel and reminder payload. It holds two lists: StrategyCase items parsed
 * from the successcases key and StrategyRemind items from strategyremind.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 策略轮播图和提醒
 */

@Keep
public class StrategyCarouselResponse {

    /**
     * Null rather than empty when the key is missing from the JSON, so callers must check before
     * iterating; the same applies to the reminder list.
     */
    @SerializedName("successcases")
    private List<StrategyCase> mStrategyCases;
    @SerializedName("strategyremind")
    private List<StrategyRemind> mStrategyReminds;

    public List<StrategyCase> getStrategyCases() {
        return mStrategyCases;
    }

    public List<StrategyRemind> getStrategyReminds() {
        return mStrategyReminds;
    }

    public void setStrategyCases(List<StrategyCase> strategyCases) {
        mStrategyCases = strategyCases;
    }

    public void setStrategyReminds(List<StrategyRemind> strategyReminds) {
        mStrategyReminds = strategyReminds;
    }
}
