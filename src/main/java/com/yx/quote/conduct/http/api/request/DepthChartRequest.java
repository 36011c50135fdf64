/*
 * Holds market, symbol and type for a depth-chart query, each with a getter and a setter.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

@Keep
public class DepthChartRequest {
    private String market;
    private String symbol;
    private int type;

    /**
     * The data argument becomes the market and the code argument becomes the symbol.
     */
    public DepthChartRequest(String data, String code,int type) {
        this.market = data;
        this.symbol = code;
        this.type=type;
    }

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }
}
