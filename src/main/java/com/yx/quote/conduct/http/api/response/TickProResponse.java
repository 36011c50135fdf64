/*
 * Holds one page of tick-by-tick trades from a paged JSON reply and turns it into TickData. Gson
 * fills the header fields and mList. toTickDataList passes the shared mPriceBase to each
 * TickBean's toTickData, which scales the integer price to a double and copies the other trade
 * fields. mHasMore and mPageCtx describe the next page, and the context has the same type as the
 * page context in TickProRequest.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class TickProResponse {

    /**
     * 接口返回是否有下一页
     */
    @SerializedName("hasMore")
    private boolean mHasMore;

    /**
     * list和pageCtx用于翻页的数据处理
     */
    @SerializedName("list")
    private List<TickBean> mList;

    @SerializedName("market")
    private String mMarket;

    /**
     * Read from key nextPageCtx; it stays null when the reply omits that key.
     */
    @SerializedName("nextPageCtx")
    private TickProRequest.PageContextBean mPageCtx;

    /**
     * One scale for the whole page: toTickDataList applies this same value to every tick in mList.
     */
    @SerializedName("priceBase")
    private int mPriceBase;

    @SerializedName("symbol")
    private String mStockCode;

    @SerializedName("type")
    private int mType;

    /**
     * 当前灰色市场
     */
    @SerializedName("curGreyMarket")
    private int mCurGreyMarket;

    public int getCurGreyMarket() {
        return mCurGreyMarket;
    }

    public List<TickBean> getList() {
        return mList;
    }

    public String getMarket() {
        return mMarket;
    }

    public TickProRequest.PageContextBean getPageCtx() {
        return mPageCtx;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public int getType() {
        return mType;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setCurGreyMarket(int curGreyMarket) {
        mCurGreyMarket = curGreyMarket;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setList(List<TickBean> list) {
        mList = list;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setPageCtx(TickProRequest.PageContextBean pageCtx) {
        mPageCtx = pageCtx;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setStockCode(String stockCode) {
        mStockCode = stockCode;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Returns a new list, empty when mList is null, holding one TickData per bean in reply order.
     * The header's market, symbol and type are not copied onto the ticks.
     */
    public List<TickData> toTickDataList() {
        List<TickData> datas = new ArrayList<>();
        if (mList != null) {
            for (TickBean tick : mList) {
                datas.add(tick.toTickData(mPriceBase));
            }
        }
        return datas;
    }

    /**
     * One trade. Every field is a primitive, so any missing key reads as 0.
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

        /**
         * The sequence id comes from the JSON key id.
         */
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
         * This int overload widens into the same long field that the long overload below sets.
         */
        public void setVolume(int volume) {
            mVolume = volume;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }

        /**
         * Divides the raw long price by priceBaseValue(priceBase). If that value were 1000, a raw
         * 123450 would become 123.45. The division is done in double, so a divisor of 0 gives
         * Infinity or NaN rather than an exception. Every other field is copied unchanged, with
         * direction going to setDirect.
         */
        public TickData toTickData(int priceBase) {
            TickData data = new TickData();
            // This local, named price, is the divisor, not a price.
            double price = DomainModelDataUtil.priceBaseValue(priceBase);
            data.setSeqId(getSeqId());
            data.setTime(getTime());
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
