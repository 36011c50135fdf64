/*
 * Carries a price-step table read from a response; the getters and setters pass values straight
 * through with no checks or copying.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.trade.bean.VelvoTro;

import java.util.List;

/**
 * Price-step table; each SpreadTabe groups VelvoTro entries under an stc value, and priceBase
 * comes alongside the table unchanged.
 */
@Keep
public class SpreadTableResponse {

    /**
     * When the key is missing from the response, priceBase stays 0, the int default.
     */
    private int priceBase;
    /**
     * When the key is missing, this list is null rather than empty, so callers must check before
     * iterating.
     */
    private List<SpreadTabe> spreadTabe;

    public int getPriceBase() {
        return priceBase;
    }

    public List<SpreadTabe> getSpreadTabe() {
        return spreadTabe;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setSpreadTabe(List<SpreadTabe> spreadTabe) {
        this.spreadTabe = spreadTabe;
    }

    @Keep
    public static class SpreadTabe {

        /**
         * Like the outer list, data is null when absent; stc falls back to 0.
         */
        private List<VelvoTro> data;
        private int stc;

        public List<VelvoTro> getData() {
            return data;
        }

        public int getStc() {
            return stc;
        }

        public void setData(List<VelvoTro> data) {
            this.data = data;
        }

        public void setStc(int stc) {
            this.stc = stc;
        }
    }
}
