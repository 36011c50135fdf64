/*
 * Pairs an int exchange type with a stock code for a holdings query; exchangeType is a primitive,
 * so a request that never sets it carries 0.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class HoldRequest {

    private int exchangeType;
    private String stockCode;

    public int getExchangeType() {
        return exchangeType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
