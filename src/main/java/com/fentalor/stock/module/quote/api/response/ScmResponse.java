/*
 * Holds a list of per-code entries with amounts, buy and sell turnover, thresholds and a time, all
 * as raw integers.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ScmResponse {

    public List<ListBean> list;

    @Keep
    public static class ListBean {
        public int amountStatus;
        public int captialFlow;
        public String code;
        public long netTurnover;
        public long posAmt;
        /**
         * Each entry carries its own priceBase; the response has no shared scale.
         */
        public int priceBase;
        public long thresholdAmount;
        public long time;
        public long turnoverBuy;
        public long turnoverSel;
    }
}
