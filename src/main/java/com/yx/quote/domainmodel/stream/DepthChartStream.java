/*
 * Describes one subscription for a security's depth chart, identified by the security and the
 * number of rows, and carries the latest DepthChartQuoteData with its price base and time. As with
 * the order-book stream, equals decides identity and copyData moves received data between matching
 * instances. clone rebuilds an instance from the security and row count before copying.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class DepthChartStream extends SubscribableStream {
    private final SecuID id;
    private int bookType;//盘口级别
    private int gear;//n个数据组

    private DepthChartQuoteData depthChartQuoteData;
    private int priceBase;
    private long time;

    /**
     * The book level is 10 for markets that Stock.isSGStock accepts and 1 otherwise. The quote
     * level is not set here.
     */
    public DepthChartStream(SecuID id, int gear) {
        this.id = id;
        this.gear = gear;
        if (Stock.isSGStock(id.getMarket())) {
            this.bookType = 10;
        } else {
            this.bookType = 1;
        }
    }

    public DepthChartStream(SecuID id) {
        // Defaults to 10 rows.
        this(id, 10);
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        if (!equals(stream)) {
            return;
        }

        super.copyData(stream);
        DepthChartStream depthChartStream = (DepthChartStream) stream;
        this.isSubscribe = depthChartStream.isSubscribe;
        this.priceBase = depthChartStream.priceBase;
        this.time = depthChartStream.time;
        // bookType is copied because equals ignores it, so a matching source can carry a different
        // book level, which then replaces this one.
        this.bookType = depthChartStream.bookType;
        this.depthChartQuoteData = depthChartStream.depthChartQuoteData;
    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DepthChartStream) {
            DepthChartStream stream = (DepthChartStream) obj;
            // Only the security and row count are compared. bookType still appears in getKeyValue,
            // so two equal streams can produce different keys.
            return id.equalsId(stream.id) && gear == stream.gear;
        }
        return false;
    }

    public int getBookType() {
        return bookType;
    }

    public DepthChartQuoteData getDepthChartQuoteData() {
        return depthChartQuoteData;
    }

    public int getGear() {
        return gear;
    }

    public SecuID getId() {
        return id;
    }

    @Override
    public String getKeyValue() {
        return "DepthChartStream->" + id.getMarket() + ":" + id.getCode()
                + ":" + bookType + ":" + quoteLevel + ":" +
                isSubscribe + ":" + gear;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public long getTime() {
        return time;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setDepthChartQuoteData(DepthChartQuoteData depthChartQuoteData) {
        this.depthChartQuoteData = depthChartQuoteData;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public DomainModelStream clone() {
        DepthChartStream modelStream = new DepthChartStream(id, gear);
        modelStream.copyData(this);
        return modelStream;
    }

}
