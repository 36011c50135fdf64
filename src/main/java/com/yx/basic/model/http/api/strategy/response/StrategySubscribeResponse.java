/*
 * Gson model for the strategies a user has already opened. It holds them as a list of StrategyBean
 * under the strategy_list key, the same element type StrategyHomeResponse uses.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 已经开通过的策略
 */
@Keep
public class StrategySubscribeResponse {
    @SerializedName("strategy_list")
    private List<StrategyBean> mStrategyList;

    public List<StrategyBean> getStrategyList() {
        return mStrategyList;
    }

    public void setStrategyList(List<StrategyBean> strategyList) {
        mStrategyList = strategyList;
    }
}
