/*
 * Response bean for the warrant top block, holding four optional warrant entries, rise and fall
 * trend data and a delay flag. Two checks look only at the four warrant entries.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

@Keep
public class WarrantTopResponse {

    public WarrantBean bull;
    public WarrantBean bear;
    public WarrantBean call;
    public WarrantBean put;

    public TrendBean rise;
    public TrendBean fall;

    public boolean delay;


    @Keep
    public static class TrendBean {
        public long amount;
        public int ratio;

        public int priceBase;
    }

    @Keep
    public static class WarrantBean {
        public String symbol;
        public String name;
        public String market;
        public long maturityDate;
        public int exercisePrice;
        public int gearing;
        public int effectiveGearing;
        public int priceBase;
        public int impliedVolatility;
        public int type1;
        public int type2;
        public int type3;
        public int adProvider;
        public int recoveryPrice;

        /**
         * True only when adProvider is exactly 1; the default 0 gives false.
         */
        public boolean isCitibankAd() {
            return adProvider == 1;
        }
    }

    /**
     * Null entries are skipped, so the result is true if any present entry has adProvider 1.
     */
    public boolean hasCbAd() {
        if (bull != null && bull.isCitibankAd()) return true;
        if (bear != null && bear.isCitibankAd()) return true;
        if (call != null && call.isCitibankAd()) return true;
        if (put != null && put.isCitibankAd()) return true;
        return false;
    }

    /**
     * Only the four WarrantBean fields count, so a response that carries just rise or fall data
     * still reports empty.
     */
    public boolean isEmpty() {
        return bull == null && bear == null && call == null && put == null;
    }
}
