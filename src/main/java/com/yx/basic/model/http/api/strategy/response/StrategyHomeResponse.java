/*
 * Gson model for the strategy home payload: the strategy list, a multi-asset list and a price
 * base, plus the cache flag inherited from StrategyCache.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyHomeResponse extends StrategyCache {

    /**
     * Protected, so subclasses can read or set it without the accessors; it is 0 when the key is
     * absent.
     */
    @SerializedName("price_base")
    protected int mPriceBase;

    /**
     * Each element resolves its own kind through StrategyBean.getStrategyData; this field is null,
     * not empty, when the key is missing.
     */
    @SerializedName("strategy_list")
    private List<StrategyBean> mStrategyBeans;

    @SerializedName("multiasset")
    private List<MultiassetBean> mMultiasset;

    public List<MultiassetBean> getMultiasset() {
        return mMultiasset;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public List<StrategyBean> getStrategyBeans() {
        return mStrategyBeans;
    }

    public void setMultiasset(List<MultiassetBean> multiasset) {
        mMultiasset = multiasset;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setStrategyBeans(List<StrategyBean> strategyBeans) {
        mStrategyBeans = strategyBeans;
    }
}
