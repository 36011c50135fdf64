/*
 * Plain mutable record for one time-sharing point: price, average, change, change rate, previous
 * close, amount, volume and time. No field is derived from another, and each value is stored
 * exactly as set. TrendData reads pclose from the first point and price from every point, and can
 * overwrite the last point's price.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class TimeSharingData {
    /**
     * 成交额
     */
    protected double amount;
    /**
     * 均价
     */
    protected double avg;
    /**
     * 涨跌额
     */
    protected double change;
    /**
     * 前收盘价
     */
    protected double pclose;
    /**
     * 价格
     */
    protected double price;
    /**
     * 涨跌幅
     */
    protected double roc;
    /**
     * 时间戳
     */
    protected long time;
    /**
     * 股数
     */
    protected double volume;

    public double getAmount() {
        return amount;
    }

    public double getAvg() {
        return avg;
    }

    public double getChange() {
        return change;
    }

    public double getPclose() {
        return pclose;
    }

    public double getPrice() {
        return price;
    }

    public double getRoc() {
        return roc;
    }

    public long getTime() {
        return time;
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

    public void setPclose(double pclose) {
        this.pclose = pclose;
    }

    /**
     * TrendData.setLatestPrice calls this on the last element of its list. The new price therefore
     * shows in any other holder of that same object.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setRoc(double roc) {
        this.roc = roc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

}
