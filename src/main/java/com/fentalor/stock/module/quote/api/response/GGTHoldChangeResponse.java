package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import json.FieldAlias;

/**
 * Holding-change data for one symbol. Field names map to JSON keys through the aliases, so
 * renaming a Java field does not change the wire format.
 */
@Keep
public class GGTHoldChangeResponse {
    @FieldAlias("list")
    private List<ListBean> mList;

    @FieldAlias("market")
    private String mMarket;

    /**
     * Kept alongside the list, so integer amounts in the rows are read against this base.
     */
    @FieldAlias("priceBase")
    private int mPriceBase;

    @FieldAlias("symbol")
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

    /**
     * One change row per date type. The numbers are integers, and ratios stay in whatever scale
     * the server sends.
     */
    @Keep
    public static class ListBean {
        @FieldAlias("changeAmount")
        private long mChangeAmount;

        @FieldAlias("changeRatio")
        private int mChangeRatio;

        @FieldAlias("changeVolume")
        private long mChangeVolume;

        @FieldAlias("dateType")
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
