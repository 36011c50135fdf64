/*
 * Holds one ranked page of entries, each pairing an asset's net inflow amounts with one
 * derivative's scores and terms. Paging data sits in count, total, hasMore and nextPageFrom. Only
 * selectedStock holds logic; the nested beans are plain fields. AssetBean and DerivativeBean each
 * carry their own priceBase, while the page has none.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

//窝轮|牛熊|界内证在正股内的资金流入排行
@Keep
public class WarrantInflowRank {


    public int count;
    public int total;
    public boolean hasMore;
    public int nextPageFrom;
    public List<NetFlowBean> data;

    @Keep
    public static class NetFlowBean {
        public AssetBean asset;
        public DerivativeBean derivative;

        /**
         * Returns "--" only when derivative is null; a derivative whose name is null still yields
         * null.
         */
        public String selectedStock() {
             return derivative == null ? "--" : derivative.name;
        }

        @Keep
        public static class AssetBean {
            public long bullNetIn;
            public int priceBase;
            public long longPosNetIn;
            public long shortPosNetIn;
            public long bearNetIn;
            public long putNetIn;
            public long subNetIn;
            public String name;
            public String secuCode;
            public String market;
        }

        @Keep
        public static class DerivativeBean {
            public int outstandingScore;
            public int impliedVolatility;
            public long latestTime;
            public int moneynessScore;
            public long maturityDate;
            public int gearing;
            public int recoveryPrice;
            public int type1;
            public int type2;
            public int exercisePrice;
            public int maturityDateScore;
            public int rank;
            public String name;
            public int type3;
            public int spreadScore;
            public String symbol;
            public int score;
            public int effectiveGearing;
            public int priceBase;
            public String market;
        }
    }

}
