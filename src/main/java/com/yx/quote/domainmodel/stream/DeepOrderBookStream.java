/*
 * Describes one subscription for a security's order book, identified by the security, book level,
 * row count and price-merge flag, and carries the latest DeepOrderQuoteData with its price base
 * and time. The constructors fix the identity fields, and equals compares them. copyData moves
 * only received data between matching instances, and clone rebuilds an instance from the identity
 * fields before copying the data across. getKeyValue renders the identity plus the quote level and
 * subscription state as a string.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData;
import com.yx.quote.domainmodel.model.secu.SecuID;

/**
 * 买卖盘数据
 */

public class DeepOrderBookStream extends SubscribableStream {
    private final SecuID id;
    private int bookType;//盘口级别
    private int gear;//n个数据组
    private boolean priceMerge;//是否合并相同的盘口价格
    private int priceBase;//价格基数
    private long time;

    private DeepOrderQuoteData deepOrderData;

    /**
     * The quote level is always 3 here, and the book level follows the market: 10 when
     * Stock.isSGStock accepts it, otherwise 1. priceMerge is unboxed into a boolean, so a null
     * argument throws.
     */
    public DeepOrderBookStream(SecuID id, Boolean priceMerge, int gear) {
        this.id = id;
        this.priceMerge = priceMerge;
        quoteLevel = 3;
        this.gear = gear;
        if (Stock.isSGStock(id.getMarket())) {
            this.bookType = 10;
        } else {
            this.bookType = 1;
        }
    }

    public DeepOrderBookStream(SecuID id, Boolean priceMerge) {
        // Defaults to 10 rows.
        this(id, priceMerge, 10);

    }

    @Override
    protected void copyData(DomainModelStream stream) {
        // equals only returns true for another DeepOrderBookStream, so the cast below cannot fail;
        // a stream that does not match leaves this one untouched.
        if (!equals(stream)) {
            return;
        }

        super.copyData(stream);
        // bookType, gear and priceMerge are not copied, because equals has already required them
        // to match.
        DeepOrderBookStream deepOrderBookStream = (DeepOrderBookStream) stream;
        this.isSubscribe = deepOrderBookStream.isSubscribe;
        this.priceBase = deepOrderBookStream.priceBase;
        this.time = deepOrderBookStream.time;
        this.deepOrderData = deepOrderBookStream.deepOrderData;
    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DeepOrderBookStream) {
            DeepOrderBookStream stream = (DeepOrderBookStream) obj;
            // Time, price base, data and subscription state are not compared, so streams for the
            // same book match whatever they have received.
            return id.equalsId(stream.id) && bookType == stream.bookType
                    && priceMerge == stream.priceMerge && gear == stream.gear;
        }
        return false;
    }

    public int getBookType() {
        return bookType;
    }

    public DeepOrderQuoteData getDeepOrderData() {
        return deepOrderData;
    }

    public int getGear() {
        return gear;
    }

    public SecuID getId() {
        return id;
    }

    @Override
    public String getKeyValue() {
        return "DeepOrderStream->" + id.getMarket() + ":" + id.getCode()
                + ":" + bookType + ":" + priceMerge + ":" + quoteLevel + ":" +
                isSubscribe + ":" + gear;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public boolean isPriceMerge() {
        return priceMerge;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setDeepOrderData(DeepOrderQuoteData deepOrderData) {
        this.deepOrderData = deepOrderData;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setPriceMerge(boolean priceMerge) {
        this.priceMerge = priceMerge;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public DomainModelStream clone() {
        DeepOrderBookStream modelStream = new DeepOrderBookStream(id, priceMerge, gear);
        modelStream.copyData(this);
        return modelStream;
    }

}
