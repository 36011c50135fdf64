/*
 * Holds one hold-change response for a single symbol and market, filled by Gson from the JSON keys
 * named in @SerializedName into m-prefixed private fields. Each list entry carries a change
 * amount, change volume, change ratio and date type code as integers. Getters and setters pass
 * values through unchanged, and nothing here scales them by priceBase or interprets dateType.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class GGTHoldChangeResponse {
    /**
     * Gson leaves this null when the "list" key is absent, so callers must check before iterating.
     */
    @SerializedName("list")
    private List<ListBean> mList;

    @SerializedName("market")
    private String mMarket;

    /**
     * Stays 0 when the key is missing, since the field is a primitive int.
     */
    @SerializedName("priceBase")
    private int mPriceBase;

    @SerializedName("symbol")
    private String mSymbol;

    public List<ListBean> getList() {
        return mList;
    }

    public String getMarket() {
        return mMarket;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    @Keep
    public static class ListBean {
        /**
         * Amount and volume are longs and the ratio an int, stored exactly as received with no
         * scaling in this class.
         */
        @SerializedName("changeAmount")
        private long mChangeAmount;

        @SerializedName("changeRatio")
        private int mChangeRatio;

        @SerializedName("changeVolume")
        private long mChangeVolume;

        /**
         * A date type code that this class does not interpret.
         */
        @SerializedName("dateType")
        private int mDateType;

        public long getChangeAmount() {
            return mChangeAmount;
        }

        public int getChangeRatio() {
            return mChangeRatio;
        }

        public long getChangeVolume() {
            return mChangeVolume;
        }

        public int getDateType() {
            return mDateType;
        }

        public void setChangeAmount(long changeAmount) {
            mChangeAmount = changeAmount;
        }

        public void setChangeRatio(int changeRatio) {
            mChangeRatio = changeRatio;
        }

        public void setChangeVolume(long changeVolume) {
            mChangeVolume = changeVolume;
        }

        public void setDateType(int dateType) {
            mDateType = dateType;
        }
    }
}
