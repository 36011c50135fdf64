/*
 * Mutable per-trade record holding order numbers and sizes on both sides, direction, exchange,
 * sequence id, tick, price, time, trade type and volume. The fields are protected, so subclasses
 * can set them directly without the setters. getKey joins time and sequence id into one string
 * identifier.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class TickData {
    protected long askOrderNo;
    protected long askOrderSize;

    protected long bidOrderNo;
    protected long bidOrderSize;

    protected int direct;

    protected int exchange;
    /**
     * id
     */
    protected long seqId;
    /**
     * 逐笔ID
     */
    protected int tick;
    protected double price;
    protected long time;
    protected int trdType;
    /**
     * Volume is a double while the order sizes are long, so fractional volumes are kept exactly as
     * set.
     */
    protected double volume;

    public long getAskOrderNo() {
        return askOrderNo;
    }

    public long getAskOrderSize() {
        return askOrderSize;
    }

    public long getBidOrderNo() {
        return bidOrderNo;
    }

    public long getBidOrderSize() {
        return bidOrderSize;
    }

    public int getDirect() {
        return direct;
    }

    public int getExchange() {
        return exchange;
    }

    /**
     * Joins the two longs in decimal with a hyphen. For example, time 93000 and seqId 12 give
     * "93000-12". Price, tick and exchange play no part, so records that differ only in those
     * fields share a key.
     */
    public String getKey() {
        return String.valueOf(time) + "-" + String.valueOf(seqId);
    }

    public double getPrice() {
        return price;
    }

    public long getSeqId() {
        return seqId;
    }

    public int getTick() {
        return tick;
    }

    public long getTime() {
        return time;
    }

    public int getTrdType() {
        return trdType;
    }

    public double getVolume() {
        return volume;
    }

    public void setAskOrderNo(long askOrderNo) {
        this.askOrderNo = askOrderNo;
    }

    public void setAskOrderSize(long askOrderSize) {
        this.askOrderSize = askOrderSize;
    }

    public void setBidOrderNo(long bidOrderNo) {
        this.bidOrderNo = bidOrderNo;
    }

    public void setBidOrderSize(long bidOrderSize) {
        this.bidOrderSize = bidOrderSize;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTrdType(int trdType) {
        this.trdType = trdType;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

}
