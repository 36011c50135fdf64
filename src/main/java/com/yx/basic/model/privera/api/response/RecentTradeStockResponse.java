/*
 * Maps the recent-trade stock group: one group with an id, a name and a list of entries that each
 * carry sort, symbol and market.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @Description 最近交易的股票
 */
@Keep
public class RecentTradeStockResponse {

    public LastDealGroupBean last_deal_group;

    @Keep
    public static class LastDealGroupBean {
        public int gid;
        public String gname;
        public List<ListBean> list;

        @Keep
        public static class ListBean {
            public int sort;
            public String symbol;
            public String market;

            /**
             * Plain concatenation: market "m" and symbol "s" give "ms".
             */
            public String getStockId() {
                return market + symbol;
            }
        }
    }


}
