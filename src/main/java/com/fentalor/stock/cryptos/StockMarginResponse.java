/*
 * Data holder for a stock's margin-trading reply: exchange type, margin flag, mortgage ratio,
 * status and code. @Keep stops the shrinker from removing or renaming its fields and accessors.
 */
package com.fentalor.stock.cryptos;

import androidx.annotation.Keep;

@Keep
public final class StockMarginResponse {

    private String exchangeType;
    private int margin; //0: 不支持融资融券， 1:支持融资融券
    private double mortgageRatio; //抵押率
    private int status; //股票状态
    private String stockCode;

    public final String getExchangeType() {
        return exchangeType;
    }

    public final int getMargin() {
        return margin;
    }

    public final double getMortgageRatio() {
        return mortgageRatio;
    }

    public final int getStatus() {
        return status;
    }

    public final String getStockCode() {
        return stockCode;
    }

    /**
     * Margin counts as supported only when the flag is 1 and the mortgage ratio is positive. A
     * flag of 1 with a ratio of 0 returns false.
     */
    public final boolean isSupportMargin() {
        return margin == 1 && mortgageRatio > 0;
    }

    public final void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    public final void setMortgageRatio(double mortgageRatio) {
        this.mortgageRatio = mortgageRatio;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

}
