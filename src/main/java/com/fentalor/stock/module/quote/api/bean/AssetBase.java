package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

/**
 * Fields every asset row carries: the market and symbol that identify the stock, and its name.
 */
@Keep
public class AssetBase {
    private String market;
    private String symbol;
    private String name;

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }
}
