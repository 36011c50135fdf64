/*
 * Wraps greyIpoInfoDTOS, a list of entries each holding a stock name, exchange type and stock
 * code, all as strings, with plain getters and setters.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IpoGreyResponse {

    /**
     * Null until set or filled, and returned without copying.
     */
    private List<GreyIpoInfo> greyIpoInfoDTOS;

    public List<GreyIpoInfo> getGreyIpoInfoDTOS() {
        return greyIpoInfoDTOS;
    }

    public void setGreyIpoInfoDTOS(List<GreyIpoInfo> greyIpoInfoDTOS) {
        this.greyIpoInfoDTOS = greyIpoInfoDTOS;
    }

    @Keep
    public static class GreyIpoInfo {

        private String stockName;
        /**
         * A String here, unlike the Integer exchangeType in IPOConfigListResponse, so values from
         * the two types cannot be compared directly.
         */
        private String exchangeType;
        private String stockCode;

        public String getStockName() {
            return stockName;
        }

        public String getExchangeType() {
            return exchangeType;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setExchangeType(String exchangeType) {
            this.exchangeType = exchangeType;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
    }
}
