/*
 * Holds market, symbol, K-line type, count and start for a forex K-line query. The values come
 * either from the five-argument constructor or from the no-argument constructor followed by the
 * setters.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

@Keep
public class FxKlineRequest {
    private String market;
    private String symbol;
    private int type;
    private int count;
    private long start;

    /**
     * Leaves market and symbol null and type, count and start at zero until the setters run.
     */
    public FxKlineRequest() {
    }

    public FxKlineRequest(String market, String symbol, int type, int count, long start) {
        this.market = market;
        this.symbol = symbol;
        this.type = type;
        this.count = count;
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public String getMarket() {
        return market;
    }

    public long getStart() {
        return start;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }
}
