/*
 * Builds a request from a Stock by copying its code and setting stockMarket to 1 for a Hong Kong
 * stock, 2 otherwise.
 */
package com.fentalor.stock.module.quote.stockquote.api.request;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.Stock;

@Keep
public class StockBondRequest {
    public String stockCode;
    public int stockMarket;

    public StockBondRequest(Stock stock) {
        stockCode = stock.getCode();
        stockMarket = stock.isHKStock() ? 1 : 2;
    }
}
