/*
 * Holds one page of signals, each pairing a signal (times, colour, name, indicator, symbol,
 * market, sequence number) with a top item. The top item holds gearing, implied volatility,
 * exercise and recovery prices, maturity date, three type codes and a priceBase. hasMore, with
 * nextPageSeqNum and nextPageUnixTime, gives the position from which the next page is requested.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PbSignalResponse {

    public boolean hasMore;
    public long nextPageSeqNum;
    public long nextPageUnixTime;
    public List<ListBean> list;

    @Keep
    public static class ListBean {
        public SignalBean signal;
        public TopBean top;

        @Keep
        public static class SignalBean {
            public long unixTime;
            public int color;
            public String name;
            public long latestTime;
            public String indicatorsName;
            public String symbol;
            public String market;
            public int indicatorsId;
            public long seqNum;
        }

        @Keep
        public static class TopBean {
            public long impliedVolatility;
            public long gearing;
            public String market;
            public long exercisePrice;
            public long maturityDate;
            public String symbol;
            public int type2;
            public int type3;
            public long effectiveGearing;
            /**
             * priceBase sits beside long price fields that stay unscaled in this class.
             */
            public int priceBase;
            public String name;
            public int type1;
            public long recoveryPrice;
        }
    }
}
