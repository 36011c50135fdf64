/*
 * Groups the ETF, fund and strategy bean lists from RecommendResponse into one object; the
 * constructor stores the three references as given, with no null checks.
 */
package com.fentalor.stock.module.quote.search.api;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StrategyItem {
    public List<RecommendResponse.EtfBean> etfList;

    public List<RecommendResponse.FundBean> fundList;

    public List<RecommendResponse.StrategyBean> strategyList;

    public StrategyItem(List<RecommendResponse.EtfBean> etfList, List<RecommendResponse.FundBean> fundList, List<RecommendResponse.StrategyBean> strategyList) {
        this.etfList = etfList;
        this.fundList = fundList;
        this.strategyList = strategyList;
    }
}
