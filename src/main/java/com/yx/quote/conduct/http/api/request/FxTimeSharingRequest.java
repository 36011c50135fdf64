/*
 * Holds market, symbol and day count for a forex time-sharing query. Here days is a String,
 * whereas CryptosTimeSharingRequest keeps its day count as an int.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

@Keep
public class FxTimeSharingRequest {
    private String market;
    private String symbol;
    private String days;

    /**
     * Leaves all three fields null until the setters run.
     */
    public FxTimeSharingRequest() {
    }

    public FxTimeSharingRequest(String market, String symbol, String days) {
        this.market = market;
        this.symbol = symbol;
        this.days = days;
    }

    public String getDays() {
        return days;
    }

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
