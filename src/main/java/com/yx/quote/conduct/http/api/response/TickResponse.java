/*
 * Holds one batch of tick-by-tick trades from a JSON reply and converts it into TickData the same
 * way TickProResponse does, but without its paging or grey-market fields. Gson fills the header
 * and list. toTickDataList hands the shared mPriceBase to each TickBean, whose toTickData scales
 * the integer price and copies the other fields. The reply's start value is kept as mStartSeqId.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class TickResponse {

    /**
     * Read only by toTickDataList; no accessor in this class exposes the raw beans.
     */
    @SerializedName("list")
    private List<TickBean> list;

    @SerializedName("market")
    private String mMarket;

    /**
     * One scale for every price in list; it is applied to all ticks alike.
     */
    @SerializedName("priceBase")
    private int mPriceBase;

    /**
     * Read from JSON key start; it stays 0 if that key is missing.
     */
    @SerializedName("start")
    private long mStartSeqId;

    @SerializedName("symbol")
    private String mStockCode;

    @SerializedName("type")
    private int mType;

    public String getMarket() {
        return mMarket;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public long getStartSeqId() {
        return mStartSeqId;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public int getType() {
        return mType;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setStartSeqId(long startSeqId) {
        mStartSeqId = startSeqId;
    }

    public void setStockCode(String stockCode) {
        mStockCode = stockCode;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Returns a new list, empty when list is null, with one TickData per bean in reply order. A
     * null bean inside the list would throw NullPointerException here.
     */
    public List<TickData> toTickDataList() {
        List<TickData> datas = new ArrayList<>();
        if (list != null) {
            for (TickBean tick : list) {
                datas.add(tick.toTickData(mPriceBase));
            }
        }
        return datas;
    }

    /**
     * A separate class from TickProResponse.TickBean with the same keys and conversion. A change
     * to one is not picked up by the other.
     */
    @Keep
    public static class TickBean {
        @SerializedName("askOrderNo")
        private long mAskOrderNo;

        @SerializedName("askOrderSize")
        private long mAskOrderSize;

        @SerializedName("bidOrderNo")
        private long mBidOrderNo;

        @SerializedName("bidOrderSize")
        private long mBidOrderSize;

        @SerializedName("direction")
        private int mDirection;

        @SerializedName("exchange")
        private int mExchange;

        @SerializedName("price")
        private long mPrice;

        @SerializedName("id")
        private long mSeqId;

        @SerializedName("time")
        private long mTime;

        @SerializedName("trdType")
        private int mTrdType;

        @SerializedName("volume")
        private long mVolume;

        public long getAskOrderNo() {
            return mAskOrderNo;
        }

        public long getAskOrderSize() {
            return mAskOrderSize;
        }

        public long getBidOrderNo() {
            return mBidOrderNo;
        }

        public long getBidOrderSize() {
            return mBidOrderSize;
        }

        public int getDirection() {
            return mDirection;
        }

        public int getExchange() {
            return mExchange;
        }

        public long getPrice() {
            return mPrice;
        }

        public long getSeqId() {
            return mSeqId;
        }

        public long getTime() {
            return mTime;
        }

        public int getTrdType() {
            return mTrdType;
        }

        public long getVolume() {
            return mVolume;
        }

        public void setAskOrderNo(long askOrderNo) {
            mAskOrderNo = askOrderNo;
        }

        public void setAskOrderSize(long askOrderSize) {
            mAskOrderSize = askOrderSize;
        }

        public void setBidOrderNo(long bidOrderNo) {
            mBidOrderNo = bidOrderNo;
        }

        public void setBidOrderSize(long bidOrderSize) {
            mBidOrderSize = bidOrderSize;
        }

        public void setDirection(int direction) {
            mDirection = direction;
        }

        public void setExchange(int exchange) {
            mExchange = exchange;
        }

        public void setPrice(long price) {
            mPrice = price;
        }

        public void setSeqId(long seqId) {
            mSeqId = seqId;
        }

        public void setTime(long time) {
            mTime = time;
        }

        public void setTrdType(int trdType) {
            mTrdType = trdType;
        }

        /**
         * This int overload widens into the same long field that the long overload sets.
         */
        public void setVolume(int volume) {
            mVolume = volume;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }

        /**
         * Builds a TickData from this bean's fields, scaling only the price and copying the rest
         * as they are, with direction going to setDirect.
         */
        public TickData toTickData(int priceBase) {
            TickData data = new TickData();
            double price = DomainModelDataUtil.priceBaseValue(priceBase);
            data.setSeqId(getSeqId());
            data.setTime(getTime());
            // If priceBaseValue returned 100, a raw 2599 would become 25.99. Because the divisor
            // is a double, 0 gives Infinity, or NaN for 0/0, and never an ArithmeticException.
            data.setPrice(getPrice() / price);
            data.setVolume(getVolume());
            data.setDirect(getDirection());
            data.setTrdType(getTrdType());
            data.setBidOrderNo(getBidOrderNo());
            data.setBidOrderSize(getBidOrderSize());
            data.setAskOrderNo(getAskOrderNo());
            data.setAskOrderSize(getAskOrderSize());
            data.setExchange(getExchange());
            return data;
        }
    }
}
