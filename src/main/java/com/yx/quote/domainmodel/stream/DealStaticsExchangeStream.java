/*
 * Describes a deal-statistics exchange request for one symbol and holds the
 * DealStaticsExchangeData returned for it. The request values are the grey-market flag, type, bid
 * or ask type, market time type, trade day, and sort type and mode. The shorter constructors chain
 * down to the nine-argument one, filling in zeros, a null tradeDay and a greyMarket of 1 unless
 * one is given. Every request value appears in both the key string and equals, so clone can
 * rebuild the request from the constructor and copyData only needs to bring over the result.
 */
package com.yx.quote.domainmodel.stream;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData;

import java.util.Objects;

@Keep
public class DealStaticsExchangeStream extends DomainModelStream {
    private String market;
    private String symbol;
    @GreyType
    private int greyMarket;
    private int type;
    private int bidOrAskType;
    private int marketTimeType;
    private Long tradeDay;
    private int sortType;
    private int sortMode;
    private DealStaticsExchangeData mDealStaticsData;

    /**
     * 默认请求为分时成交统计
     *
     * @param market
     * @param symbol
     */
    public DealStaticsExchangeStream(String market, String symbol) {
        // Traced through the chain: (m, s) becomes (m, s, 1), then (m, s, 0, 1), ending with
        // greyMarket 1, type 0, bidOrAskType 0, marketTimeType 0, tradeDay null, sortType 0 and
        // sortMode 0.
        this(market, symbol, 1);
    }

    /**
     * @param market
     * @param symbol
     * @param greyMarket
     */
    public DealStaticsExchangeStream(String market, String symbol, int greyMarket) {
        // The greyMarket argument passes through unchanged, and marketTimeType is fixed at 0.
        this(market, symbol, 0, greyMarket);
    }

    public DealStaticsExchangeStream(String market, String symbol, int marketTimeType, int greyMarket) {
        // Argument order changes here: the nine-argument constructor takes greyMarket third,
        // before type.
        this(market, symbol, greyMarket, 0, 0, marketTimeType, null, 0, 0);
    }

    public DealStaticsExchangeStream(String market, String symbol, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
        // This overload has no greyMarket parameter and always passes 1.
        this(market, symbol, 1, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
    }

    public DealStaticsExchangeStream(String market, String symbol, int greyMarket, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
        this.market = market;
        this.symbol = symbol;
        this.greyMarket = greyMarket;
        this.type = type;
        this.bidOrAskType = bidOrAskType;
        this.marketTimeType = marketTimeType;
        this.tradeDay = tradeDay;
        this.sortType = sortType;
        this.sortMode = sortMode;
    }

    /**
     * With market "A", symbol "B" and the two-argument defaults, the key is
     * "DealStaticsExchangeStream->A:B:1(0,0,0,null,0,0,)"; a null tradeDay prints as "null".
     */
    private String getKey() {
        // greyMarket is in both the key and equals, so equal streams carry the same key.
        return "DealStaticsExchangeStream->" + market + ":" + symbol + ":" + greyMarket + "(" + type + "," + bidOrAskType + "," + marketTimeType + "," + tradeDay + "," + sortType + "," + sortMode + ",)";
    }

    @Override
    protected void copyData(DomainModelStream original) {
        // The equality check also makes the cast below succeed and means the request values
        // already match, so only the data reference is taken.
        if (!this.equals(original)) {
            return;
        }
        super.copyData(original);
        DealStaticsExchangeStream originalStream = (DealStaticsExchangeStream) original;
        this.mDealStaticsData = originalStream.mDealStaticsData;
    }

    @Override
    public String getKeyValue() {
        return getKey();
    }

    @Override
    public DomainModelStream clone() {
        DealStaticsExchangeStream stream = new DealStaticsExchangeStream(market, symbol, greyMarket, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
        stream.copyData(this);
        return stream;
    }

    @Override
    public boolean equals(DomainModelStream that) {
        if (this == that) return true;
        if (that instanceof DealStaticsExchangeStream) {
            DealStaticsExchangeStream stream = (DealStaticsExchangeStream) that;
            // Objects.equals lets tradeDay be null on both sides and still match; greyMarket is
            // compared too.
            return Objects.equals(market, stream.market) && Objects.equals(symbol, stream.symbol)
                    && greyMarket == stream.greyMarket
                    && type == stream.type && bidOrAskType == stream.bidOrAskType
                    && marketTimeType == stream.marketTimeType && Objects.equals(tradeDay, stream.tradeDay)
                    && sortType == stream.sortType && sortMode == stream.sortMode;
        }
        return false;
    }

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getGreyMarket() {
        return greyMarket;
    }

    public int getType() {
        return type;
    }

    public Long getTradeDay() {
        return tradeDay;
    }

    public int getBidOrAskType() {
        return bidOrAskType;
    }

    public int getSortType() {
        return sortType;
    }

    public DealStaticsExchangeData getDealStaticsData() {
        return mDealStaticsData;
    }

    public int getSortMode() {
        return sortMode;
    }

    public int getMarketTimeType() {
        return marketTimeType;
    }

    /**
     * Stores the reference as given, so copyData and clone later share this same object.
     */
    public void setData(DealStaticsExchangeData dealStaticsData) {
        this.mDealStaticsData = dealStaticsData;
    }
}
