/*
 * Holds the trade-statistics-by-exchange response and converts it to DealStaticsExchangeData.
 * Prices arrive as longs scaled by a price base. toData turns the overall average price and each
 * exchange row's trade price into doubles by dividing by DomainModelDataUtil.priceBaseValue of
 * that base. It turns the integer share rates into doubles by dividing by 100. Counts, volumes,
 * amounts and the paging fields are copied unchanged, and the getters and setters only read and
 * write the raw fields.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 分笔统计接口 返回对象
 */
@Keep
public class DealStaticsExchangeResponse {

    /**
     * Scale for every price in this response, including the exchangeData rows; toData passes this
     * raw value to each row so all prices share one divisor.
     */
    @SerializedName(value = "priceBase")
    private int mPriceBase;

    @SerializedName(value = "avgTradePrice")
    private long mAvgTradePrice;

    @SerializedName(value = "totalTradeVol")
    private long mTotalTradeVol;

    @SerializedName(value = "totalTradeCount")
    private long mTotalTradeCount;

    @SerializedName(value = "totalAskCount")
    private long mTotalAskCount;

    @SerializedName(value = "totalBidCount")
    private long mTotalBidCount;

    @SerializedName(value = "totalBothCount")
    private long mTotalBothCount;

    /**
     * 成交分笔统计中的交易所分笔统计
     */
    @SerializedName(value = "exchangeData")
    private List<ExchangeDataBean> mExchangeData;

    /**
     * nextPageRef, latestTime and hasMore are copied into the result unchanged; nothing here
     * interprets them.
     */
    @SerializedName(value = "nextPageRef")
    private int mNextPageRef;

    @SerializedName(value = "latestTime")
    private long mLatestTime;

    @SerializedName(value = "hasMore")
    private boolean mHasMore;


    /**
     * Getters return raw, unscaled values; only toData divides prices.
     */
    public long getAvgTradePrice() {
        return mAvgTradePrice;
    }

    public List<ExchangeDataBean> getExchangeData() {
        return mExchangeData;
    }

    public long getLatestTime() {
        return mLatestTime;
    }

    public int getNextPageRef() {
        return mNextPageRef;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public long getTotalAskCount() {
        return mTotalAskCount;
    }

    public long getTotalBidCount() {
        return mTotalBidCount;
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

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setAvgTradePrice(long avgTradePrice) {
        mAvgTradePrice = avgTradePrice;
    }

    public void setExchangeData(List<ExchangeDataBean> exchangeData) {
        mExchangeData = exchangeData;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setLatestTime(long latestTime) {
        mLatestTime = latestTime;
    }

    public void setNextPageRef(int nextPageRef) {
        mNextPageRef = nextPageRef;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setTotalAskCount(long totalAskCount) {
        mTotalAskCount = totalAskCount;
    }

    public void setTotalBidCount(long totalBidCount) {
        mTotalBidCount = totalBidCount;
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

    /**
     * Builds a new result on each call and leaves this object unchanged.
     */
    public DealStaticsExchangeData toData() {
        DealStaticsExchangeData data = new DealStaticsExchangeData();
        // 根据 priceBase 得到动态价格单位
        double priceBase = DomainModelDataUtil.priceBaseValue(mPriceBase);

        data.priceBase = mPriceBase;
        // Integer price over the scale yields a double: if priceBaseValue gave 1000.0, a raw
        // 123456 would become 123.456.
        data.avgTradePrice = mAvgTradePrice / priceBase;
        data.totalTradeVol = mTotalTradeVol;
        data.totalTradeCount = mTotalTradeCount;
        data.totalAskCount = mTotalAskCount;
        data.totalBidCount = mTotalBidCount;
        data.totalBothCount = mTotalBothCount;
        data.nextPageRef = mNextPageRef;
        data.hasMore = mHasMore;
        data.latestTime = mLatestTime;
        // A null exchange list stays null, which keeps it distinct from an empty list parsed from
        // an empty JSON array.
        if (mExchangeData == null) {
            data.exchangeData = null;
        } else {
            // Rows keep the server order; each is converted with the raw mPriceBase, and the row's
            // toData works out the divisor again.
            data.exchangeData = new ArrayList<>(mExchangeData.size());
            for (int i = 0; i < mExchangeData.size(); i++) {
                ExchangeDataBean item = mExchangeData.get(i);
                DealStaticsExchangeData.ExchangeData exchangeData = item.toData(mPriceBase);
                data.exchangeData.add(exchangeData);
            }
        }

        return data;
    }


    /**
     * 成交分笔统计中的交易所分笔统计
     */
    @Keep
    public static class ExchangeDataBean {

        /**
         * Raw scaled price; toData divides it by the response's price base.
         */
        @SerializedName(value = "tradePrice")
        private long mTradePrice;

        @SerializedName(value = "volume")
        private long mVolume;

        @SerializedName(value = "amount")
        private long mAmount;

        //卖出委托者
        @SerializedName(value = "askSize")
        private long mAskSize;

        /**
         * 买入委托者
         */
        @SerializedName(value = "bidSize")
        private long mBidSize;

        /**
         * 不确定委托者
         */
        @SerializedName(value = "bothSize")
        private long mBothSize;

        /**
         * 成交金额占比，单位1%
         */
        @SerializedName(value = "amtRate")
        private int mAmtRate;

        /**
         * 成交量占比，单位1%
         */
        @SerializedName(value = "volRate")
        private int mVolRate;

        /**
         * Exchange code passed through unchanged; its values are not interpreted here.
         */
        @SerializedName(value = "exchange")
        private int mExchange;


        public long getAmount() {
            return mAmount;
        }

        public int getAmtRate() {
            return mAmtRate;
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

        public int getExchange() {
            return mExchange;
        }

        public long getTradePrice() {
            return mTradePrice;
        }

        public int getVolRate() {
            return mVolRate;
        }

        public long getVolume() {
            return mVolume;
        }

        public void setAmount(long amount) {
            mAmount = amount;
        }

        public void setAmtRate(int amtRate) {
            mAmtRate = amtRate;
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

        public void setExchange(int exchange) {
            mExchange = exchange;
        }

        public void setTradePrice(long tradePrice) {
            mTradePrice = tradePrice;
        }

        public void setVolRate(int volRate) {
            mVolRate = volRate;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }

        /**
         * priceBase must be the raw value, not the result of priceBaseValue, because it is
         * converted here and also stored as-is.
         */
        public DealStaticsExchangeData.ExchangeData toData(int priceBase) {
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            DealStaticsExchangeData.ExchangeData data = new DealStaticsExchangeData.ExchangeData();

            data.priceBase = priceBase;
            data.tradePrice = mTradePrice / priceBaseValue;
            data.volume = mVolume;
            data.amount = mAmount;
            data.askSize = mAskSize;
            data.bidSize = mBidSize;
            data.bothSize = mBothSize;
            // The double cast keeps the fraction: a rate of 2550 becomes 25.5, where integer
            // division would give 25.
            data.amtRate = (double) mAmtRate / 100;
            data.volRate = (double) mVolRate / 100;
            data.exchange = mExchange;

            return data;
        }
    }

}
