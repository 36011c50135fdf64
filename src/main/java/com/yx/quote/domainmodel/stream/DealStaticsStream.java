/*
 * Describes a deal-statistics request for one symbol and holds the DealStaticsData returned for
 * it. Its request values are the grey-market flag, type, bid or ask type, market time type, trade
 * day, sort type and sort mode, and the shorter constructors chain into the nine-argument one. All
 * of these values enter both getKey and equals, so clone rebuilds the request through the
 * constructor and copyData needs to copy only the result reference.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;

import java.util.Objects;

public class DealStaticsStream extends DomainModelStream {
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
    private DealStaticsData mDealStaticsData;

    /**
     * 默认请求为分时成交统计
     *
     * @param market
     * @param symbol
     */
    public DealStaticsStream(String market, String symbol) {
        // Traced through the chain: (m, s) becomes (m, s, 1), then (m, s, 0, 1), ending with
        // greyMarket 1, type 0, bidOrAskType 0, marketTimeType 0, tradeDay null, sortType 4 and
        // sortMode 0.
        this(market, symbol, 1);
    }

    /**
     * @param market
     * @param symbol
     * @param greyMarket
     */
    public DealStaticsStream(String market, String symbol, int greyMarket) {
        this(market, symbol, 0, greyMarket);
    }

    public DealStaticsStream(String market, String symbol, int marketTimeType, int greyMarket) {
        // Unlike the exchange variant, the default sortType here is 4, so the two default keys
        // differ in that position.
        this(market, symbol, greyMarket, 0, 0, marketTimeType, null, 4, 0);
    }

    public DealStaticsStream(String market, String symbol, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
        // Without a greyMarket parameter, this overload always passes 1, placed third in the full
        // constructor's argument list.
        this(market, symbol, 1, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
    }

    public DealStaticsStream(String market, String symbol, int greyMarket, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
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
     * "DealStaticsStream->A:B:1(0,0,0,null,4,0,)".
     */
    private String getKey() {
        // greyMarket is in both the key and equals, so equal streams carry the same key.
        return "DealStaticsStream->" + market + ":" + symbol + ":" + greyMarket + "(" + type + "," + bidOrAskType + "," + marketTimeType + "," + tradeDay + "," + sortType + "," + sortMode + ",)";
    }

    @Override
    protected void copyData(DomainModelStream original) {
        // Returning on a non-equal original guards the cast and means the request values already
        // match, so only the data reference is copied.
        if (!this.equals(original)) {
            return;
        }
        super.copyData(original);
        DealStaticsStream originalStream = (DealStaticsStream) original;
        this.mDealStaticsData = originalStream.mDealStaticsData;
    }

    @Override
    public String getKeyValue() {
        return getKey();
    }

    @Override
    public DomainModelStream clone() {
        // The copy gets the same nine request values, so the equals check inside copyData passes
        // and the result is carried over.
        DealStaticsStream stream = new DealStaticsStream(market, symbol, greyMarket, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
        stream.copyData(this);
        return stream;
    }

    @Override
    public boolean equals(DomainModelStream that) {
        if (this == that) return true;
        if (that instanceof DealStaticsStream) {
            DealStaticsStream stream = (DealStaticsStream) that;
            // tradeDay is a boxed Long, so Objects.equals handles null; greyMarket is part of
            // the comparison.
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

    public DealStaticsData getDealStaticsData() {
        return mDealStaticsData;
    }

    public int getSortMode() {
        return sortMode;
    }

    public int getMarketTimeType() {
        return marketTimeType;
    }

    /**
     * The reference is stored as given, and any clone made afterwards shares it.
     */
    public void setData(DealStaticsData dealStaticsData) {
        this.mDealStaticsData = dealStaticsData;
    }
}
