/*
 * Request body naming the stocks to look up. Each MarketCode pairs a market with a stock code, and
 * the list of them sits in stockCodes.
 */
package com.yx.basic.model.http.api.stock.guess;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class GuessStockInfosRequest {
    /**
     * Stays null until setStockCodes is called.
     */
    private ArrayList<GuessStockInfosRequest.MarketCode> stockCodes;

    @Keep
    public final class MarketCode {
        private String market;
        private String stockCode;

        public final String getMarket() {
            return this.market;
        }

        public final String getStockCode() {
            return this.stockCode;
        }

        public final void setMarket(String market) {
            this.market = market;
        }

        public final void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
    }

    public final ArrayList<GuessStockInfosRequest.MarketCode> getStockCodes() {
        return this.stockCodes;
    }

    public final void setStockCodes(ArrayList<GuessStockInfosRequest.MarketCode> stockCodes) {
        this.stockCodes = stockCodes;
    }
}
