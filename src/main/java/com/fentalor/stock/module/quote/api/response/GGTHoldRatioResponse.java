/*
 * Holds one page of hold-ratio records for a symbol and market, filled by Gson through the
 * @SerializedName keys. Each record carries a date, open, close and previous close, a hold ratio,
 * a percent change, holdings and a net purchase amount, all as raw integers, with priceBase given
 * once at the top. Paging state sits in hasMore and nextPageRef, which a caller reads to decide
 * whether to ask for another page and from where. Neither value is computed here, and getters and
 * setters pass everything through unchanged.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class GGTHoldRatioResponse {
    @SerializedName("list")
    private List<ListBean> mList;

    @SerializedName("market")
    private String mMarket;

    /**
     * Cursor for the next page as a long; it stays 0 when the key is missing.
     */
    @SerializedName("nextPageRef")
    private long mNextPageRef;

    @SerializedName("priceBase")
    private int mPriceBase;

    @SerializedName("symbol")
    private String mSymbol;

    /**
     * A primitive boolean, so it reads false when the key is absent.
     */
    @SerializedName("hasMore")
    private boolean mHasMore;

    public List<ListBean> getList() {
        return mList;
    }

    public String getMarket() {
        return mMarket;
    }

    public long getNextPageRef() {
        return mNextPageRef;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public String getSymbol() {
        return mSymbol;
    }

    /**
     * The getter is named isHasMore because the field is called hasMore; the JSON key is still
     * "hasMore".
     */
    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setNextPageRef(long nextPageRef) {
        mNextPageRef = nextPageRef;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    @Keep
    public static class ListBean {
        @SerializedName("close")
        private long mClose;

        /**
         * Date kept as a long; its unit or format is not decoded here.
         */
        @SerializedName("date")
        private long mDate;

        /**
         * Hold ratio and percent change are ints while price fields are longs; no conversion
         * between them happens here.
         */
        @SerializedName("holdRatio")
        private int mHoldRatio;

        @SerializedName("netPurchaseAmount")
        private long mNetPurchaseAmount;

        @SerializedName("open")
        private long mOpen;

        @SerializedName("pctchng")
        private int mPctchng;

        @SerializedName("preClose")
        private long mPreClose;

        /**
         * Holdings count as a long, passed through unchanged.
         */
        @SerializedName("scmHoldings")
        private long mScmHoldings;

        public long getClose() {
            return mClose;
        }

        public long getDate() {
            return mDate;
        }

        public int getHoldRatio() {
            return mHoldRatio;
        }

        public long getNetPurchaseAmount() {
            return mNetPurchaseAmount;
        }

        public long getOpen() {
            return mOpen;
        }

        public int getPctchng() {
            return mPctchng;
        }

        public long getPreClose() {
            return mPreClose;
        }

        public long getScmHoldings() {
            return mScmHoldings;
        }

        public void setClose(long close) {
            mClose = close;
        }

        public void setDate(long date) {
            mDate = date;
        }

        public void setHoldRatio(int holdRatio) {
            mHoldRatio = holdRatio;
        }

        public void setNetPurchaseAmount(long netPurchaseAmount) {
            mNetPurchaseAmount = netPurchaseAmount;
        }

        public void setOpen(long open) {
            mOpen = open;
        }

        public void setPctchng(int pctchng) {
            mPctchng = pctchng;
        }

        public void setPreClose(long preClose) {
            mPreClose = preClose;
        }

        public void setScmHoldings(long scmHoldings) {
            mScmHoldings = scmHoldings;
        }
    }
}
