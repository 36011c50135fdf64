/*
 * Holds one candlestick bar: open, high, low, close and previous close, with average price,
 * change, rate of change, volume, amount, turnover, implied volatility and the closing-auction
 * volume and amount, plus a long time. Every field is protected, so subclasses can read and write
 * them directly, and every field starts at zero until its setter runs. Getters and setters only
 * read and store values. No field is derived from another, validated or checked against the rest,
 * and no call order is required.
 */
package com.yx.quote.domainmodel.model.quote.data;

/**
 * K线的OHLC数据
 */
public class KLineData {
    /** K线的开盘价 */
    protected double open;
    /** K线的最高价 */
    protected double high;
    /** K线的最低价 */
    protected double low;
    /** K线的收盘价 */
    protected double close;
    /** K线的前收价格 */
    protected double pclose;
    /** 均价 */
    protected double avg;
    /** 涨跌额 */
    protected double change;
    /** 涨跌幅 */
    protected double roc;
    /** 成交量 */
    protected double volume;
    /** 成交额 */
    protected double amount;
    /** K线的时间 */
    protected long time;
    /** 换手率 */
    protected double turnover_rate;
    /** 隐含波动率 */
    protected double impliedVolatility;
    /** 收盘集合竞价成交量 */
    protected double post_volume;
    /** 收盘集合竞价成交额 */
    protected double post_amount;

    public double getAmount() {
        return amount;
    }

    public double getAvg() {
        return avg;
    }

    public double getChange() {
        return change;
    }

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getImpliedVolatility() {
        return impliedVolatility;
    }

    public double getLow() {
        return low;
    }

    public double getOpen() {
        return open;
    }

    public double getPclose() {
        return pclose;
    }

    public double getPost_amount() {
        return post_amount;
    }

    public double getPost_volume() {
        return post_volume;
    }

    public double getRoc() {
        return roc;
    }

    /**
     * Returned as stored, with no unit conversion; a bar whose setTime was never called reports 0.
     */
    public long getTime() {
        return time;
    }

    public double getTurnover_rate() {
        return turnover_rate;
    }

    public double getVolume() {
        return volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setClose(double close) {
        this.close = close;
    }

    /**
     * Stored without checks, so nothing here keeps high at or above open, close and low; a bar set
     * to high 10.0 and low 12.0 is accepted as is.
     */
    public void setHigh(double high) {
        this.high = high;
    }

    public void setImpliedVolatility(double impliedVolatility) {
        this.impliedVolatility = impliedVolatility;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setPclose(double pclose) {
        this.pclose = pclose;
    }

    public void setPost_amount(double post_amount) {
        this.post_amount = post_amount;
    }

    public void setPost_volume(double post_volume) {
        this.post_volume = post_volume;
    }

    /**
     * Stored on its own, because setting close or pclose does not update change or roc. A producer
     * moving close from 10.0 to 11.0 with pclose 10.0 must also set change to 1.0 and the matching
     * roc itself.
     */
    public void setRoc(double roc) {
        this.roc = roc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTurnover_rate(double turnover_rate) {
        this.turnover_rate = turnover_rate;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
