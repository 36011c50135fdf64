/*
 * Describes a paged, optionally subscribed tick feed for one market and code, and holds the
 * TickData page fetched for it with its paging cursor. The public constructors default the quote
 * level to 3 for "hk" and 2 otherwise, the session to 1 and subscription to off. The private
 * six-argument constructor then sets count to 50, forces both sessions to 1 outside US markets,
 * may raise the level to 4, and sets streamType for option and crypto markets. equals and
 * getKeyValue both use only market, code, quoteLevel and subscription, so streams that differ only
 * in session are treated as one.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.List;

public class TickProStream extends SubscribableStream {
    private final String code;
    private int count;
    private List<TickData> datas;
    private boolean has_more;
    private final String market;
    private int pageSession;
    private int price_base;
    private int subscribeSession;
    /**
     * startSeqId, tradeTime and pageSession form the paging cursor; setPageContext fills all three
     * from a request's page context.
     */
    private long startSeqId;
    private long tradeTime;

    public TickProStream(String market, String code) {
        this(market, code, market.equals("hk") ? 3 : 2);
    }

    @Override
    protected void copyData(DomainModelStream domainModelStream) {
        // Copies only from an equal stream: the paging cursor, price_base, has_more, count and the
        // datas list (shared reference). pageSession and subscribeSession are kept from this
        // stream.
        if (equals(domainModelStream)) {
            super.copyData(domainModelStream);
            TickProStream tickProStream = (TickProStream) domainModelStream;
            this.startSeqId = tickProStream.startSeqId;
            this.tradeTime = tickProStream.tradeTime;
            this.price_base = tickProStream.price_base;
            this.has_more = tickProStream.has_more;
            this.count = tickProStream.count;
            this.datas = tickProStream.datas;
        }
    }

    @Override
    public boolean equals(DomainModelStream domainModelStream) {
        boolean z = false;
        if (this == domainModelStream) {
            return true;
        }
        if (!(domainModelStream instanceof TickProStream)) {
            return false;
        }
        TickProStream tickProStream = (TickProStream) domainModelStream;
        // market is compared ignoring case and code exactly; sessions, paging fields and data are
        // not compared.
        if (this.market.equalsIgnoreCase(tickProStream.market) && this.code.equals(tickProStream.code) && this.quoteLevel == tickProStream.quoteLevel && this.isSubscribe == tickProStream.isSubscribe) {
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

    public List<TickData> getDatas() {
        return this.datas;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(this.market, this.code, this.quoteLevel, this.isSubscribe);
    }

    public String getMarket() {
        return this.market;
    }

    public int getPageSession() {
        return this.pageSession;
    }

    public int getPrice_base() {
        return this.price_base;
    }

    public long getStartSeqId() {
        return this.startSeqId;
    }

    public int getSubscribeSession() {
        return this.subscribeSession;
    }

    public long getTradeTime() {
        return this.tradeTime;
    }

    public boolean isHas_more() {
        return this.has_more;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(List<TickData> datas) {
        this.datas = datas;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setPageContext(TickProRequest.PageContextBean pageContextBean) {
        // A null context leaves the cursor unchanged. The session is stored directly, so unlike
        // setPageSession it is not forced to 1 outside US markets.
        if (pageContextBean != null) {
            this.startSeqId = pageContextBean.getSeq();
            this.tradeTime = pageContextBean.getFrom();
            this.pageSession = pageContextBean.getSession();
        }
    }

    // Only US stocks use a selectable session; other markets always use session 1.
    public void setPageSession(int pageSession) {
        if (Stock.isUSStock(this.market)) {
            this.pageSession = pageSession;
        } else {
            this.pageSession = 1;
        }
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public void setStartSeqId(long startSeqId) {
        this.startSeqId = startSeqId;
    }

    public void setSubscribeSession(int subscribeSession) {
        if (Stock.isUSStock(this.market)) {
            this.subscribeSession = subscribeSession;
        } else {
            this.subscribeSession = 1;
        }
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public TickProStream(String market, String code, int quoteLevel) {
        this(market, code, 1, quoteLevel);
    }

    public static String getKeyValue(String market, String code, int quoteLevel, boolean subscribe) {
        // Example: market "us", code "ABC", level 2 and subscribe true give
        // "TickProStream->us:ABC:2:true".
        StringBuilder sb = new StringBuilder();
        sb.append("TickProStream->");
        sb.append(market);
        sb.append(":");
        sb.append(code);
        sb.append(":");
        sb.append(quoteLevel);
        sb.append(":");
        sb.append(subscribe);
        return sb.toString();
    }

    @Override
    public DomainModelStream clone() {
        // The private constructor reapplies the session and level rules, so a level already raised
        // to 4 stays 4; copyData then brings over the cursor and datas.
        TickProStream tickProStream = new TickProStream(this.market, this.code, this.pageSession, this.subscribeSession, this.quoteLevel, this.isSubscribe);
        tickProStream.copyData(this);
        return tickProStream;
    }

    public TickProStream(String market, String code, int session, int quoteLevel) {
        this(market, code, session, quoteLevel, false);
    }

    public TickProStream(String market, String code, int pageSession, int subscribeSession, int quoteLevel) {
        this(market, code, pageSession, subscribeSession, quoteLevel, false);
    }

    private TickProStream(String market, String code, int session, int quoteLevel, boolean subscribe) {
        // One session value is used for both the page session and the subscribe session.
        this(market, code, session, session, quoteLevel, subscribe);
    }

    private TickProStream(String market, String code, int pageSession, int subscribeSession, int quoteLevel, boolean subscribe) {
        this.startSeqId = 0;
        this.tradeTime = 0;
        this.pageSession = 0;
        this.subscribeSession = 0;
        // Page size defaults to 50 ticks.
        this.count = 50;
        this.market = market;
        this.code = code;
        // The sessions are set after market is assigned, because both setters read this.market to
        // choose between the given value and 1.
        setPageSession(pageSession);
        setSubscribeSession(subscribeSession);
        // A level of 2 or more becomes 4 when isTargetQuoteUnknownStock(market) holds; levels 0
        // and 1 are never changed.
        if (quoteLevel >= 2 && isTargetQuoteUnknownStock(market)) {
            quoteLevel = 4;
        }
        this.quoteLevel = quoteLevel;
        setSubscribe(subscribe);
        // streamType is 1 for "usoption" and 2 for the three crypto markets; any other market
        // keeps the value SubscribableStream set. The early return skips the crypto check.
        if ("usoption".equals(market)) {
            this.streamType = 1;
            return;
        }
        if ("cryptoosl".equals(market) || "cryptohash".equals(market) || "cryptobn".equals(market)) {
            this.streamType = 2;
        }
    }
}
