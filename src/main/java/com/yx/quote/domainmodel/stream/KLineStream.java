/*
 * Describes a K-line or intraday request for one security, given by chart type, direction, start
 * time and count, and stores the returned KLineData list and price base. The public constructors
 * all lead into the private one, which settles the quote level, subscription flag and stream type
 * from the market. equals and getKeyValue both include the subscription flag, so subscribed and
 * unsubscribed requests for the same chart stay distinct. clone passes the flag through the
 * private constructor before copying the data.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

/**
 * K线/分时
 */

public class KLineStream extends SubscribableStream {

    private final StockID id;
    private int type;
    private final int direct;
    private long fromTime;
    private int count;

    private int price_base;

    private List<KLineData> datas;

    public KLineStream(String market, String symbol, int type, int direct, long fromTime, int count) {
        // The quote level is 3 for the "hk" market and 2 for any other; market must not be null.
        this(new SecuID(market, symbol), type, direct, fromTime, count, market.equals("hk") ? 3 : 2);
    }

    public KLineStream(SecuID id, int type, int direct, long fromTime, int count, int quoteLevel) {
        this(new StockID(id), type, direct, fromTime, count, quoteLevel);
    }

    public KLineStream(StockID id, int type, int direct, long fromTime, int count, int quoteLevel) {
        // Public construction always starts unsubscribed.
        this(id, type, direct, fromTime, count, quoteLevel, false);
    }


    @Override
    protected void copyData(DomainModelStream stream) {
        if (!equals(stream)) {
            return;
        }

        super.copyData(stream);
        KLineStream kLineStream = (KLineStream) stream;
        // The id, type and direction are not copied, since equals has required them to match.
        // fromTime and count are copied, as equality ignores them.
        this.price_base = kLineStream.price_base;
        this.datas = kLineStream.datas;
        this.fromTime = kLineStream.fromTime;
        this.count = kLineStream.count;
    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KLineStream) {
            KLineStream kLineStream = (KLineStream) obj;
            // Requests that differ only in start time or count match here.
            return id.equalsId(kLineStream.id) && type == kLineStream.type &&
                    direct == kLineStream.direct && isSubscribe == kLineStream.isSubscribe;
        }
        return false;
    }

    public int getCount() {
        return count;
    }

    public int getDataSize() {
        // Returns 0 rather than throwing when no data has been set.
        return datas == null ? 0 : datas.size();
    }

    public List<KLineData> getDatas() {
        return datas;
    }

    public int getDirect() {
        return direct;
    }

    public long getFromTime() {
        return fromTime;
    }

    public StockID getId() {
        return id;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(id.getMarket(), id.getSymbol(), id.getGreyMarket(), type, direct, quoteLevel, isSubscribe);
    }

    public int getPrice_base() {
        return price_base;
    }


    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(List<KLineData> datas) {
        this.datas = datas;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public void setType(int type) {
        this.type = type;
    }

    private KLineStream(StockID id, int type, int direct, long fromTime, int count, int quoteLevel, boolean isSubscribe) {
        this.id = id;
        this.type = type;
        this.direct = direct;
        this.fromTime = fromTime;
        this.count = count;
        // A level of 2 or more becomes 4 when isTargetQuoteUnknownStock accepts the market. For
        // example, the hk constructor's 3 becomes 4 in that case and stays 3 otherwise.
        if (quoteLevel >= 2 && isTargetQuoteUnknownStock(id.getMarket())) {
            this.quoteLevel = 4;
        } else {
            this.quoteLevel = quoteLevel;
        }
        setSubscribe(isSubscribe);

        //根据市场决定流类型
        if ("usoption".equals(id.getMarket())) {
            // streamType is 1 for "usoption", 2 for the three crypto markets and 3 for "fx"; other
            // markets keep the superclass value.
            this.streamType = 1;
        } else if ("cryptoosl".equals(id.getMarket()) || "cryptohash".equals(id.getMarket()) || "cryptobn".equals(id.getMarket())) {
            this.streamType = 2;
        } else if ("fx".equals(id.getMarket())) {
            this.streamType = 3;
        }
    }

    public static String getKeyValue(String market, String id, int greyMarket, int type, int direct, int quoteLevel, boolean isSub) {
        StringBuilder sb = new StringBuilder();
        // Fields are joined with colons in a fixed order, so callers can build the same key
        // without an instance.
        sb.append("KLineStream->").append(market).append(":").append(id).append(":").append(greyMarket)
                .append(":").append(type).append(":").append(direct).append(":").append(quoteLevel)
                .append(":").append(isSub);
        return sb.toString();
    }

    @Override
    public DomainModelStream clone() {
        KLineStream modelStream = new KLineStream(id, type, direct, fromTime, count, quoteLevel, isSubscribe);
        modelStream.copyData(this);
        return modelStream;
    }
}
