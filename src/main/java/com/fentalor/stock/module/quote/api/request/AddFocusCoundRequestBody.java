/*
 * Request body holding three strings, an exchange type, an IPO target ID and a stock code, each
 * read and written through its own getter and setter. Any field never set stays null.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

@Keep
public class AddFocusCoundRequestBody {

    // 交易所类型
    private String exchangeType;

    // 打新标的ID
    private String ipoId;

    // 股票代码
    private String stockCode;

    public String getExchangeType() {
        return exchangeType;
    }

    public String getIpoId() {
        return ipoId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setIpoId(String ipoId) {
        this.ipoId = ipoId;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

}
