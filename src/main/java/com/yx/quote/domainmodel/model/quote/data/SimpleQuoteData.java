/*
 * Plain holder whose fields are set one by one through setters and read back through getters. seq,
 * amount and trading_status have setters but no getters, so only code in the same package or in
 * subclasses can read them, through the protected fields.
 */
package com.yx.quote.domainmodel.model.quote.data;

/**
 * 简化版行情：the few realtime fields the watchlist shows, with prices already divided by the
 * price base.
 */
public class SimpleQuoteData {
    protected long seq;
    protected long time;
    protected double now;
    protected double change;
    protected double roc;
    protected double high;
    protected double low;
    protected long volume;
    protected double amount;
    protected int trading_status;

    public long getTime() {
        return time;
    }

    public double getNow() {
        return now;
    }

    public double getChange() {
        return change;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public long getVolume() {
        return volume;
    }

    public double getRoc() {
        return roc;
    }

    /**
     * No ordering check is made, so a lower seq overwrites a higher one.
     */
    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setNow(double now) {
        this.now = now;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setRoc(double roc) {
        this.roc = roc;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * The method name keeps the field's underscore; any int is stored without a range check.
     */
    public void setTrading_status(int trading_status) {
        this.trading_status = trading_status;
    }
}
