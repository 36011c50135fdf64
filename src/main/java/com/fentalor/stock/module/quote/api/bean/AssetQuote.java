/*
 * Extends AssetBase with a quote snapshot: latest price, net and percentage change, an integer
 * price base and a delay flag, all stored as given with no derived values.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class AssetQuote extends AssetBase {

    private double latestPrice;
    private double netchng;
    private double pctchng;

    private int priceBase;

    // 是否延迟
    private boolean delay;

    public double getLatestPrice() {
        return latestPrice;
    }

    public double getNetchng() {
        return netchng;
    }

    public double getPctchng() {
        return pctchng;
    }

    /**
     * Returned as stored; nothing in this class applies it to the price or change values.
     */
    public int getPriceBase() {
        return priceBase;
    }

    /**
     * False unless set, so a quote with no delay value reads as not delayed.
     */
    public boolean isDelay() {
        return delay;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    public void setNetchng(double netchng) {
        this.netchng = netchng;
    }

    public void setPctchng(double pctchng) {
        this.pctchng = pctchng;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }
}
