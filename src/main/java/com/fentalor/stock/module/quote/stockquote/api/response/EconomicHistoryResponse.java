/*
 * Gson bean for one page of per-date history rows: a latest time, a priceBase, a hasMore flag, a
 * nextPageRef string and a list of ListBean rows. Each row holds volumes, prices and ratios as
 * whole numbers plus a raw date String. Nothing in this class applies priceBase to the prices, so
 * callers get unscaled values.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class EconomicHistoryResponse {

    /**
     * latestTime is a long here, while EconomicResponse keeps its latestTime as a String.
     */
    @SerializedName("latestTime")
    private long mLatestTime;
    @SerializedName("priceBase")
    private int mPriceBase;
    /**
     * hasMore defaults to false and nextPageRef to null when their keys are absent.
     */
    @SerializedName("hasMore")
    private boolean mHasMore;
    @SerializedName("nextPageRef")
    private String mNextPageRef;
    @SerializedName("list")
    private List<ListBean> mList;

    public long getLatestTime() {
        return mLatestTime;
    }

    public void setLatestTime(long latestTime) {
        mLatestTime = latestTime;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public String getNextPageRef() {
        return mNextPageRef;
    }

    public void setNextPageRef(String nextPageRef) {
        mNextPageRef = nextPageRef;
    }

    public List<ListBean> getList() {
        return mList;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    /**
     * One row of the list; its price fields close, open, preClose and netchng are longs that stay
     * as sent.
     */
    @Keep
    public static class ListBean {

        @SerializedName("changeVolume")
        private long mChangeVolume;
        @SerializedName("holdVolume")
        private long mHoldVolume;
        /**
         * holdRatio and changeRatio are ints while the volumes and prices are longs. Gson rejects
         * a fractional JSON number for any of these fields instead of truncating it.
         */
        @SerializedName("holdRatio")
        private int mHoldRatio;
        @SerializedName("close")
        private long mClose;
        @SerializedName("netchng")
        private long mNetchng;
        @SerializedName("open")
        private long mOpen;
        /**
         * date stays the raw String from the JSON and is not parsed.
         */
        @SerializedName("date")
        private String mDate;
        @SerializedName("preClose")
        private long mPreClose;
        @SerializedName("changeRatio")
        private int mChangeRatio;
        /**
         * pctchng is a long, so a JSON value with a fractional part fails to parse rather than
         * being kept.
         */
        @SerializedName("pctchng")
        private long mPctchng;

        public long getChangeVolume() {
            return mChangeVolume;
        }

        public void setChangeVolume(long changeVolume) {
            mChangeVolume = changeVolume;
        }

        public long getHoldVolume() {
            return mHoldVolume;
        }

        public void setHoldVolume(long holdVolume) {
            mHoldVolume = holdVolume;
        }

        public int getHoldRatio() {
            return mHoldRatio;
        }

        public void setHoldRatio(int holdRatio) {
            mHoldRatio = holdRatio;
        }

        public long getClose() {
            return mClose;
        }

        public void setClose(long close) {
            mClose = close;
        }

        public long getNetchng() {
            return mNetchng;
        }

        public void setNetchng(long netchng) {
            mNetchng = netchng;
        }

        public long getOpen() {
            return mOpen;
        }

        public void setOpen(long open) {
            mOpen = open;
        }

        public String getDate() {
            return mDate;
        }

        public void setDate(String date) {
            mDate = date;
        }

        public long getPreClose() {
            return mPreClose;
        }

        public void setPreClose(long preClose) {
            mPreClose = preClose;
        }

        public int getChangeRatio() {
            return mChangeRatio;
        }

        public void setChangeRatio(int changeRatio) {
            mChangeRatio = changeRatio;
        }

        public long getPctchng() {
            return mPctchng;
        }

        public void setPctchng(long pctchng) {
            mPctchng = pctchng;
        }
  }
}
