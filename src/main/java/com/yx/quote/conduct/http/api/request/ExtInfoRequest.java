/*
 * Groups up to three securities (main, AH and ADR) into one Gson body, each as a nested market and
 * symbol pair. A slot is filled only when its SecuID is non-null and has a non-empty id. Otherwise
 * that field stays null, and Gson leaves null fields out of the JSON by default.
 */
package com.yx.quote.conduct.http.api.request;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.secu.SecuID;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExtInfoRequest {

    @SerializedName("main")
    private ExtInfo mMain;
    @SerializedName("ah")
    private ExtInfo mAh;
    @SerializedName("adr")
    private ExtInfo mAdr;

    /**
     * The three blocks run independently, so passing only a main security yields a body that holds
     * just the main key.
     */
    public ExtInfoRequest(SecuID mainSecu, SecuID ahSecu, SecuID adrSecu) {
        if (mainSecu != null && !TextUtils.isEmpty(mainSecu.getId())) {
            mMain = new ExtInfo();
            ExtInfo.setMarketOf(mMain, mainSecu.getMarket());
            ExtInfo.setSymbolOf(mMain, mainSecu.getCode());
        }

        if (ahSecu != null && !TextUtils.isEmpty(ahSecu.getId())) {
            mAh = new ExtInfo();
            ExtInfo.setMarketOf(mAh, ahSecu.getMarket());
            ExtInfo.setSymbolOf(mAh, ahSecu.getCode());
        }

        if (adrSecu != null && !TextUtils.isEmpty(adrSecu.getId())) {
            mAdr = new ExtInfo();
            ExtInfo.setMarketOf(mAdr, adrSecu.getMarket());
            ExtInfo.setSymbolOf(mAdr, adrSecu.getCode());
        }
    }

    @Keep
    public static class ExtInfo {
        @SerializedName("market")
        private String market;
        @SerializedName("symbol")
        private String symbol;

        /**
         * Package-private static helpers that assign the fields directly; the outer constructor
         * uses them to fill each slot.
         */
        static void setSymbolOf(ExtInfo info, String symbol) {
            info.symbol = symbol;
        }

        static void setMarketOf(ExtInfo info, String market) {
            info.market = market;
        }

        public String getMarket() {
            return market;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
