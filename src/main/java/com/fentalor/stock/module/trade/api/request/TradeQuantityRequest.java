/*
 * Gathers a price, order type, market, symbol and trade period for a tradable quantity lookup.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class TradeQuantityRequest {

    /**
     * Only entrustProp and market have getters. The price, symbol and trade period can only be
     * written, and a price that is never set stays 0.0.
     */
    private double entrustPrice;

    private String entrustProp;

    private String market;

    private String symbol;

    public String getEntrustProp() {
        return entrustProp;
    }

    public String getMarket() {
        return market;
    }

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setEntrustProp(String entrustProp) {
        this.entrustProp = entrustProp;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Although it is declared among the methods, tradePeriod is an ordinary instance field that
     * stays null until setTradePeriod is called.
     */
    private String tradePeriod;

    public void setTradePeriod(String tradePeriod) {
        this.tradePeriod = tradePeriod;
    }
}
