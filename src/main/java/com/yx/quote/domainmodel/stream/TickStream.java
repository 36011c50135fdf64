/*
 * Describes a tick feed for one market and code, also keyed by grey-market flag, data status,
 * quote level and subscription, and holds the fetched TickData page with its paging cursor. The
 * public constructors default the level to 3 for "hk" and 2 otherwise, greyMarket to 1, dataStatus
 * to 0 and subscription to off. The private six-argument constructor then sets count to 50, keeps
 * dataStatus only for US stocks with 31 or 32, may raise the level to 4 and sets streamType. clone
 * rebuilds the key fields through that constructor, and copyData copies results only between equal
 * streams.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.List;

/**
 * Tick stream for one security. dataStatus selects regular, pre-hours or after-hours ticks.
 * greyMarket is in both the key and equals().
 */
public class TickStream extends SubscribableStream {
    private final String code;
    private int count;
    /**
     * After construction this is 0 for regular ticks, 31 for US pre-hours or 32 for US
     * after-hours; setDataStatus can store other values.
     */
    private int dataStatus;
    private List<TickData> datas;
    @GreyType
    private final int greyMarket;
    private boolean has_more;
    private final String market;
    private int price_base;
    private long startSeqId;
    private long tradeTime;

    public TickStream(String market, String code) {
        this(market, code, market.equals("hk") ? 3 : 2);
    }

    @Override
    protected void copyData(DomainModelStream domainModelStream) {
        // Copies only from an equal stream: startSeqId, tradeTime, price_base, has_more, count and
        // the datas list (shared reference). dataStatus and greyMarket are already equal by then.
        if (equals(domainModelStream)) {
            super.copyData(domainModelStream);
            TickStream tickStream = (TickStream) domainModelStream;
            this.startSeqId = tickStream.startSeqId;
            this.tradeTime = tickStream.tradeTime;
            this.price_base = tickStream.price_base;
            this.has_more = tickStream.has_more;
            this.count = tickStream.count;
            this.datas = tickStream.datas;
        }
    }

    @Override
    public boolean equals(DomainModelStream domainModelStream) {
        boolean z = false;
        if (this == domainModelStream) {
            return true;
        }
        if (!(domainModelStream instanceof TickStream)) {
            return false;
        }
        TickStream tickStream = (TickStream) domainModelStream;
        // quoteLevel is ignored here although getKeyValue() includes it, so equal streams can have
        // different keys.
        if (this.market.equalsIgnoreCase(tickStream.market) && this.code.equals(tickStream.code) && this.greyMarket == tickStream.greyMarket && this.dataStatus == tickStream.dataStatus && this.isSubscribe == tickStream.isSubscribe) {
            z = true;
        }
        return z;
    }

    public String getCode() {
        return this.code;
    }

    public int getCount() {
        return this.count;
    }

    public int getDataStatus() {
        return this.dataStatus;
    }

    public List<TickData> getDatas() {
        return this.datas;
    }

    public int getGreyMarket() {
        return this.greyMarket;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(this.market, this.code, this.greyMarket, this.dataStatus, this.quoteLevel, this.isSubscribe);
    }

    public String getMarket() {
        return this.market;
    }

    public int getPrice_base() {
        return this.price_base;
    }

    public long getStartSeqId() {
        return this.startSeqId;
    }

    public int getTimeSharingType() {
        // Maps pre-hours to 4, after-hours to 5 and anything else to 0. For a non-US market both
        // checks fail, so the result is 0 whatever dataStatus holds.
        if (isPreHoursData()) {
            return 4;
        }
        return isAfterHoursData() ? 5 : 0;
    }

    public long getTradeTime() {
        return this.tradeTime;
    }

    public boolean isAfterHoursData() {
        return Stock.isUSStock(this.market) && this.dataStatus == 32;
    }

    public boolean isHas_more() {
        return this.has_more;
    }

    public boolean isPreHoursData() {
        return Stock.isUSStock(this.market) && this.dataStatus == 31;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataStatus(int dataStatus) {
        // Stores the value as given, without the US and 31/32 check that the constructor applies.
        this.dataStatus = dataStatus;
    }

    public void setDatas(List<TickData> datas) {
        this.datas = datas;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public void setStartSeqId(long startSeqId) {
        this.startSeqId = startSeqId;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public TickStream(StockID stockID) {
        // greyMarket comes from the StockID and dataStatus starts at 0. The level is 3 when
        // Stock.isHKStock(market) holds, 2 otherwise.
        this(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), 0, Stock.isHKStock(stockID.getMarket()) ? 3 : 2);
    }

    public static String getKeyValue(String market, String code, int greyMarket, int dataStatus, int quoteLevel, boolean subscribe) {
        // Example: market "us", code "ABC", greyMarket 1, dataStatus 31, level 2 and subscribe
        // false give "TickStream->us:ABC:1:31:2:false".
        StringBuilder sb = new StringBuilder();
        sb.append("TickStream->");
        sb.append(market);
        sb.append(":");
        sb.append(code);
        sb.append(":");
        sb.append(greyMarket);
        sb.append(":");
        sb.append(dataStatus);
        sb.append(":");
        sb.append(quoteLevel);
        sb.append(":");
        sb.append(subscribe);
        return sb.toString();
    }

    @Override
    public DomainModelStream clone() {
        // The private constructor rechecks dataStatus and the level; copyData then brings over the
        // cursor, price_base, has_more, count and the shared datas list.
        TickStream tickStream = new TickStream(this.market, this.code, this.greyMarket, this.dataStatus, this.quoteLevel, this.isSubscribe);
        tickStream.copyData(this);
        return tickStream;
    }

    public TickStream(String market, String code, int quoteLevel) {
        this(market, code, 0, quoteLevel, false);
    }

    public TickStream(String market, String code, int dataStatus, int quoteLevel) {
        this(market, code, dataStatus, quoteLevel, false);
    }

    public TickStream(String market, String code, @GreyType int greyMarket, int dataStatus, int quoteLevel) {
        this(market, code, greyMarket, dataStatus, quoteLevel, false);
    }

    private TickStream(String market, String code, int dataStatus, int quoteLevel, boolean subscribe) {
        // Overloads that take no grey-market value get greyMarket 1 here.
        this(market, code, 1, dataStatus, quoteLevel, subscribe);
    }

    private TickStream(String market, String code, @GreyType int greyMarket, int dataStatus, int quoteLevel, boolean subscribe) {
        this.startSeqId = 0;
        this.tradeTime = 0;
        this.count = 50;
        this.market = market;
        this.code = code;
        this.greyMarket = greyMarket;
        // Pre-hours (31) and after-hours (32) data only exist for US stocks.
        if (!Stock.isUSStock(this.market) || !(dataStatus == 31 || dataStatus == 32)) {
            // Example: a non-US market with 31 ends up 0, a US market with 31 keeps 31, and a US
            // market with 5 ends up 0.
            this.dataStatus = 0;
        } else {
            this.dataStatus = dataStatus;
        }
        // A level of 2 or more becomes 4 when isTargetQuoteUnknownStock(market) holds; levels 0
        // and 1 are never changed.
        if (quoteLevel >= 2 && isTargetQuoteUnknownStock(market)) {
            quoteLevel = 4;
        }
        this.quoteLevel = quoteLevel;
        setSubscribe(subscribe);
        // streamType is 1 for "usoption" and 2 for the three crypto markets; any other market
        // keeps the value SubscribableStream set, and the early return skips the crypto check.
        if ("usoption".equals(market)) {
            this.streamType = 1;
            return;
        }
        if ("cryptoosl".equals(market) || "cryptohash".equals(market) || "cryptobn".equals(market)) {
            this.streamType = 2;
        }
    }
}
