/*
 * Holds trade statistics as public fields with no accessors or logic: totals, an average trade
 * price, paging state and a list of per-price PriceData rows.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class DealStaticsData {
    /**
     * A static nested row type whose fields are public and mutable.
     */
    public static class PriceData {
        public long askSize;
        public long bidSize;
        public long bothSize;
        public int priceBase;
        public double rate;
        public double tradePrice;
        public long volume;
    }

    public double avgTradePrice;

    public boolean hasMore;

    public int nextPageRef;

    public int priceBase;

    public List<PriceData> priceData;

    public long totalAskCount;

    public long totalBidCount;

    public long totalBothCount;

    public long totalTradeCount;

    public long totalTradeVol;
}
