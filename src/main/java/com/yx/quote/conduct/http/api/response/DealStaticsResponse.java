/*
 * Maps a paged trade-statistics reply, parsed by Gson through the SerializedName keys, into the
 * domain DealStaticsData. Prices arrive as whole numbers tied to a price base. toData divides them
 * by the divisor that DomainModelDataUtil.priceBaseValue returns for that base, and passes the
 * same base down to each PriceDataBean so every row is scaled alike. Counts and volumes are copied
 * unchanged, and hasMore and nextPageRef pass the paging cursor on to the result.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DealStaticsResponse {

    @SerializedName("hasMore")
    private boolean mHasMore;
    @SerializedName("nextPageRef")
    private int mNextPageRef;

    /**
     * Scale for every price in this reply, including avgTradePrice and each row's tradePrice.
     * toData keeps the raw base on the result and also turns it into a divisor.
     */
    @SerializedName("priceBase")
    private int mPriceBase;
    @SerializedName("avgTradePrice")
    private long mAvgTradePrice;
    @SerializedName("totalBidCount")
    private long mTotalBidCount;
    @SerializedName("totalAskCount")
    private long mTotalAskCount;
    @SerializedName("totalBothCount")
    private long mTotalBothCount;
    @SerializedName("totalTradeCount")
    private long mTotalTradeCount;
    @SerializedName("totalTradeVol")
    private long mTotalTradeVol;

    /**
     * Rows of the reply. When the key is absent the field stays null, and toData keeps it null
     * instead of giving an empty list.
     */
    @SerializedName("priceData")
    private List<PriceDataBean> mPriceData;

    public boolean isHasMore() {
        return mHasMore;
    }

    public int getNextPageRef() {
        return mNextPageRef;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public long getAvgTradePrice() {
        return mAvgTradePrice;
    }

    public long getTotalBidCount() {
        return mTotalBidCount;
    }

    public long getTotalAskCount() {
        return mTotalAskCount;
    }

    public long getTotalBothCount() {
        return mTotalBothCount;
    }

    public long getTotalTradeCount() {
        return mTotalTradeCount;
    }

    public long getTotalTradeVol() {
        return mTotalTradeVol;
    }

    public List<PriceDataBean> getPriceData() {
        return mPriceData;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setNextPageRef(int nextPageRef) {
        mNextPageRef = nextPageRef;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setAvgTradePrice(long avgTradePrice) {
        mAvgTradePrice = avgTradePrice;
    }

    public void setTotalBidCount(long totalBidCount) {
        mTotalBidCount = totalBidCount;
    }

    public void setTotalAskCount(long totalAskCount) {
        mTotalAskCount = totalAskCount;
    }

    public void setTotalBothCount(long totalBothCount) {
        mTotalBothCount = totalBothCount;
    }

    public void setTotalTradeCount(long totalTradeCount) {
        mTotalTradeCount = totalTradeCount;
    }

    public void setTotalTradeVol(long totalTradeVol) {
        mTotalTradeVol = totalTradeVol;
    }

    public void setPriceData(List<PriceDataBean> priceData) {
        mPriceData = priceData;
    }

    /**
     * Builds a new DealStaticsData on each call and only reads this response, so two calls give
     * two independent results.
     */
    public DealStaticsData toData(){
        DealStaticsData data = new DealStaticsData();

        // Computed once and used for the average price. Each row computes its own divisor from the
        // same mPriceBase, so both scales agree.
        double priceBaseValue = DomainModelDataUtil.priceBaseValue(mPriceBase);

        data.priceBase = mPriceBase;
        // A long divided by a double gives a fractional price. For example, if the divisor is
        // 1000, a raw 12345 becomes 12.345; integer division would drop the fraction.
        data.avgTradePrice = mAvgTradePrice / priceBaseValue;
        data.totalTradeVol = mTotalTradeVol;
        data.totalTradeCount = mTotalTradeCount;
        data.totalAskCount = mTotalAskCount;
        data.totalBidCount = mTotalBidCount;
        data.totalBothCount = mTotalBothCount;

        data.nextPageRef = mNextPageRef;
        data.hasMore = mHasMore;

        // A null list stays null so a missing list can be told apart from an empty one. An empty
        // list yields an empty result list.
        if (mPriceData == null) {
            data.priceData = null;
        } else {
            // Pre-sized to the row count; the index loop keeps the rows in their parsed order.
            data.priceData = new ArrayList<>(mPriceData.size());
            for (int i = 0; i < mPriceData.size(); i++) {
                PriceDataBean priceDataBean = mPriceData.get(i);
                data.priceData.add(priceDataBean.toData(mPriceBase));
            }
        }

        return data;
    }

    /**
     * One price level of the statistics. It has no base of its own, so it is scaled on conversion
     * by the base the parent passes in.
     */
    @Keep
    public static class PriceDataBean {

        @SerializedName("tradePrice")
        private long mTradePrice;
        @SerializedName("volume")
        private long mVolume;
        @SerializedName("askSize")
        private long mAskSize;
        @SerializedName("bidSize")
        private long mBidSize;
        @SerializedName("bothSize")
        private long mBothSize;
        @SerializedName("rate")
        private int mRate;

        public long getTradePrice() {
            return mTradePrice;
        }

        public long getVolume() {
            return mVolume;
        }

        public long getAskSize() {
            return mAskSize;
        }

        public long getBidSize() {
            return mBidSize;
        }

        public long getBothSize() {
            return mBothSize;
        }

        public int getRate() {
            return mRate;
        }

        public void setTradePrice(long tradePrice) {
            mTradePrice = tradePrice;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }

        public void setAskSize(long askSize) {
            mAskSize = askSize;
        }

        public void setBidSize(long bidSize) {
            mBidSize = bidSize;
        }

        public void setBothSize(long bothSize) {
            mBothSize = bothSize;
        }

        public void setRate(int rate) {
            mRate = rate;
        }

        /**
         * Takes the base from the caller instead of from a field. A base other than the parent's
         * would scale this row differently from avgTradePrice.
         */
        public DealStaticsData.PriceData toData(int priceBase){
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);

            DealStaticsData.PriceData data = new DealStaticsData.PriceData();

            data.priceBase = priceBase;
            data.tradePrice = mTradePrice / priceBaseValue;
            data.volume = mVolume;
            data.askSize = mAskSize;
            data.bidSize = mBidSize;
            data.bothSize = mBothSize;
            // Rate arrives in hundredths, so a raw 250 becomes 2.5 and a raw 5 becomes 0.05; 100d
            // forces floating-point division.
            data.rate = mRate / 100d;
            return data;
        }
    }
}
