/*
 * Wraps one strategy entry from the server: a numeric type code plus one slot per strategy kind,
 * and the type code says which slot to read. The is…Strategy checks compare that code against the
 * StrategyType constants. getStrategyData uses those checks to return the matching slot as a
 * BaseStrategy subtype chosen by the caller.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyBean {

    /**
     * Holds a StrategyType code; it is 0 when the key is absent, which matches none of the
     * constants.
     */
    @SerializedName("strategy_type")
    private int mStrategyType;

    /**
     * 多仓策略
     */
    @SerializedName("longstrategy")
    private LongstrategyBean mLongstrategyBean;

    /**
     * 短仓策略
     */
    @SerializedName("shortstrategy")
    private ShortstrategyBean mShortstrategyBean;

    /**
     * etf
     */
    @SerializedName("etfstrategy")
    private EtfStrategyBean mEtfStrategyBean;

    /**
     * fund
     */
    @SerializedName("fundstrategy")
    private FundStrategyBean mFundstrategyBean;

    /**
     * 手动策略
     */
    @SerializedName("manstrategy")
    private ManStrategyBean mManStrategyBean;

    public EtfStrategyBean getEtfStrategyBean() {
        return mEtfStrategyBean;
    }

    public FundStrategyBean getFundstrategyBean() {
        return mFundstrategyBean;
    }

    public LongstrategyBean getLongstrategyBean() {
        return mLongstrategyBean;
    }

    public ManStrategyBean getManStrategyBean() {
        return mManStrategyBean;
    }

    public ShortstrategyBean getShortstrategyBean() {
        return mShortstrategyBean;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseStrategy> T getStrategyData() {
        if (isLongStrategy()) {
            return (T) mLongstrategyBean;
        } else if (isShortStrategy()) {
            return (T) mShortstrategyBean;
        } else if (isEtfStrategy()) {
            return (T) mEtfStrategyBean;
        }
        return (T) mManStrategyBean;
    }

    public int getStrategyType() {
        return mStrategyType;
    }

    public boolean isEtfStrategy() {
        return mStrategyType == StrategyType.ETF;
    }

    public boolean isFundStrategy() {
        return mStrategyType == StrategyType.FUND;
    }

    public boolean isLongStrategy() {
        return mStrategyType == StrategyType.LONG;
    }

    public boolean isManStrategy() {
        return mStrategyType == StrategyType.MANUAL;
    }

    public boolean isShortStrategy() {
        return mStrategyType == StrategyType.SHORT;
    }

    public void setEtfStrategyBean(EtfStrategyBean etfStrategyBean) {
        mEtfStrategyBean = etfStrategyBean;
    }

    public void setFundstrategyBean(FundStrategyBean fundstrategyBean) {
        mFundstrategyBean = fundstrategyBean;
    }

    public void setLongstrategyBean(LongstrategyBean longstrategyBean) {
        mLongstrategyBean = longstrategyBean;
    }

    public void setManStrategyBean(ManStrategyBean manStrategyBean) {
        mManStrategyBean = manStrategyBean;
    }

    public void setShortstrategyBean(ShortstrategyBean shortstrategyBean) {
        mShortstrategyBean = shortstrategyBean;
    }

    public void setStrategyType(int strategyType) {
        mStrategyType = strategyType;
    }
}
