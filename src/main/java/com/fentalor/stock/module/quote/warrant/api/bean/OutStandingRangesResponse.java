/*
 * Response bean for the outstanding ranges endpoint, with private fields reached only through
 * plain getters and setters.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class OutStandingRangesResponse {
    private int currency;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<Long> date;
    private String market;
    private int priceBase;
    /**
     * Holds Integer values, while getOutStanding takes a double range, so an entry chosen from
     * here is widened when passed back.
     */
    private List<Integer> range;
    private String symbol;

    public final int getCurrency() {
        return currency;
    }

    public final List<Long> getDate() {
        return date;
    }

    public final String getMarket() {
        return market;
    }

    public final int getPriceBase() {
        return priceBase;
    }

    public final List<Integer> getRange() {
        return range;
    }

    public final String getSymbol() {
        return symbol;
    }

    public final void setCurrency(int currency) {
        this.currency = currency;
    }

    public final void setDate(List<Long> date) {
        this.date = date;
    }

    public final void setMarket(String market) {
        this.market = market;
    }

    public final void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public final void setRange(List<Integer> range) {
        this.range = range;
    }

    public final void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
