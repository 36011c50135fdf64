/*
 * Converts a paged chip-distribution reply into ChipDistributionData. The top level carries paging
 * state (hasMore, nextPageRef), a rights string and one priceBase; toData copies these and turns
 * each ListBean into ListData, passing that same priceBase down. A ListBean scales its prices and
 * divides its rates by 100, converts its two PerBean ranges and its ColumnBean price/volume rows,
 * and from the rows works out the volume extremes and the price bounds. Prices shrink by the
 * divisor DomainModelDataUtil returns for priceBase, while volumes stay raw longs.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ChipDistributionResponse {

    @SerializedName("hasMore")
    private boolean mHasMore;
    @SerializedName("list")
    private List<ListBean> mList;
    @SerializedName("nextPageRef")
    private long mNextPageRef;
    @SerializedName("priceBase")
    private int mPriceBase;
    @SerializedName("rights")
    private String mRights;

    public List<ListBean> getList() {
        return mList;
    }

    public long getNextPageRef() {
        return mNextPageRef;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public String getRights() {
        return mRights;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    public void setNextPageRef(long nextPageRef) {
        mNextPageRef = nextPageRef;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setRights(String rights) {
        mRights = rights;
    }

    /**
     * A null list stays null in the result instead of becoming empty; otherwise the order of days
     * is kept and every day uses the response-level mPriceBase.
     */
    public ChipDistributionData toData() {
        ChipDistributionData data = new ChipDistributionData();
        data.setPriceBase(mPriceBase);
        data.setHasMore(mHasMore);
        data.setNextPageRef(mNextPageRef);
        data.setRights(mRights);
        if (mList == null) {
            data.setList(null);
        } else {
            // Presized to the input size because exactly one ListData is added per ListBean.
            ArrayList<ChipDistributionData.ListData> list = new ArrayList<>(mList.size());
            for (int i = 0; i < mList.size(); i++) {
                list.add(mList.get(i).toData(mPriceBase));
            }
            data.setList(list);
        }
        return data;
    }

    /**
     * One trading day of chip data; its prices are scaled ints awaiting the priceBase passed into
     * toData.
     */
    @Keep
    public static class ListBean {

        @SerializedName("avgCost")
        private long mAvgCost;
        @SerializedName("chipCoincidence")
        private int mChipCoincidence;
        @SerializedName("close")
        private long mClose;
        @SerializedName("column")
        private List<ColumnBean> mColumn;
        @SerializedName("ninetyPer")
        private PerBean mNinetyPer;
        /**
         * 套牢盘压力位置
         */
        @SerializedName("pressPosition")
        private long mPressPosition;
        @SerializedName("seventyPer")
        private PerBean mSeventyPer;
        /**
         * 套牢盘支撑位置
         */
        @SerializedName("supPosition")
        private long mSupPosition;
        @SerializedName("tradeDay")
        private long mTradeDay;
        @SerializedName("winnerRate")
        private int mWinnerRate;

        public long getAvgCost() {
            return mAvgCost;
        }

        public int getChipCoincidence() {
            return mChipCoincidence;
        }

        public long getClose() {
            return mClose;
        }

        public List<ColumnBean> getColumn() {
            return mColumn;
        }

        public PerBean getNinetyPer() {
            return mNinetyPer;
        }

        public long getPressPosition() {
            return mPressPosition;
        }

        public PerBean getSeventyPer() {
            return mSeventyPer;
        }

        public long getSupPosition() {
            return mSupPosition;
        }

        public long getTradeDay() {
            return mTradeDay;
        }

        public int getWinnerRate() {
            return mWinnerRate;
        }

        public void setAvgCost(long avgCost) {
            mAvgCost = avgCost;
        }

        public void setChipCoincidence(int chipCoincidence) {
            mChipCoincidence = chipCoincidence;
        }

        public void setClose(long close) {
            mClose = close;
        }

        public void setColumn(List<ColumnBean> column) {
            mColumn = column;
        }

        public void setNinetyPer(PerBean ninetyPer) {
            mNinetyPer = ninetyPer;
        }

        public void setPressPosition(long pressPosition) {
            mPressPosition = pressPosition;
        }

        public void setSeventyPer(PerBean seventyPer) {
            mSeventyPer = seventyPer;
        }

        public void setSupPosition(long supPosition) {
            mSupPosition = supPosition;
        }

        public void setTradeDay(long tradeDay) {
            mTradeDay = tradeDay;
        }

        public void setWinnerRate(int winnerRate) {
            mWinnerRate = winnerRate;
        }

        /**
         * priceBase comes from the enclosing response, since a day has no scale of its own; it is
         * both stored on the result and turned into the divisor. mNinetyPer and mSeventyPer must
         * be non-null here, as toData is called on them unchecked.
         */
        public ChipDistributionData.ListData toData(int priceBase) {
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            ChipDistributionData.ListData data = new ChipDistributionData.ListData();
            data.setPriceBase(priceBase);
            data.setTradeDay(mTradeDay);
            // 获取每个对象收盘价
            data.setClose(mClose / priceBaseValue);
            // 赢家率
            data.setWinnerRate(mWinnerRate / 100.0d);
            // 平均成本
            data.setAvgCost(mAvgCost / priceBaseValue);
            // 套牢盘支撑位置
            data.setSupPosition(mSupPosition / priceBaseValue);
            // 套牢盘压力位置
            data.setPressPosition(mPressPosition / priceBaseValue);
            // 筹码集中度
            data.setChipCoincidence(mChipCoincidence / 100.0d);
            // 90%中的两个PerData
            data.setNinetyPer(mNinetyPer.toData(priceBase));
            // 70%中的两个PerData
            data.setSeventyPer(mSeventyPer.toData(priceBase));
            // 获取套牢盘支撑位置和套牢盘压力位置的double型的值，进行循环内数据比较
            double supPosition = data.getPressPosition();
            // These locals start crossed: supPosition holds the scaled press position and
            // pressPosition the scaled support position, and they become maxPrice and minPrice
            // below.
            double pressPosition = data.getSupPosition();
            // With no columns, maxVol, minVol, maxPrice and minPrice are never set on the result.
            if (mColumn == null) {
                data.setColumn(null);
            } else {
                // Presized to the column count, one ColumnData per ColumnBean.
                List<ChipDistributionData.ColumnData> column = new ArrayList<>(mColumn.size());
                // Sentinels only; the first column overwrites both. With an empty but non-null
                // list the loop never runs, so maxVol stays Long.MIN_VALUE and minVol
                // Long.MAX_VALUE.
                long maxVol = Long.MIN_VALUE;
                long minVol = Long.MAX_VALUE;
                for (int i = 0; i < mColumn.size(); i++) {
                    ColumnBean bean = mColumn.get(i);
                    ChipDistributionData.ColumnData columnData = bean.toData(priceBase);
                    column.add(columnData);
                    // Seeding from the first column keeps the sentinels out of any real
                    // comparison.
                    if (i == 0) {
                        maxVol = columnData.getVol();
                        minVol = columnData.getVol();
                    } else {
                        maxVol = Math.max(maxVol, columnData.getVol());
                        minVol = Math.min(minVol, columnData.getVol());
                    }
                    // Only the first column's price can raise the upper bound: with press position
                    // 12.5 and first price 13.0, maxPrice ends as 13.0; with first price 12.0 it
                    // stays 12.5.
                    if (i == 0) {
                        supPosition = Math.max(supPosition, columnData.getPrice());
                    }
                    // Only the last column's price can lower the lower bound: support 10.0 and
                    // last price 9.8 give minPrice 9.8.
                    if (i == mColumn.size() - 1) {
                        pressPosition = Math.min(pressPosition, columnData.getPrice());
                    }
                }
                // Columns keep input order; nothing here sorts them by price.
                data.setColumn(column);
                data.setMaxVol(maxVol);
                data.setMinVol(minVol);
                data.setMaxPrice(supPosition);
                data.setMinPrice(pressPosition);
            }
            return data;
        }

    }

    /**
     * One price level of the distribution: a scaled price and an unscaled volume.
     */
    @Keep
    public static class ColumnBean {

        @SerializedName("price")
        private long mPrice;
        @SerializedName("vol")
        private long mVol;

        public long getPrice() {
            return mPrice;
        }

        public long getVol() {
            return mVol;
        }

        public void setPrice(long price) {
            mPrice = price;
        }

        public void setVol(long vol) {
            mVol = vol;
        }

        /**
         * Only the price is divided; vol is copied as is, which is why maxVol and minVol are
         * longs.
         */
        public ChipDistributionData.ColumnData toData(int priceBase) {
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            ChipDistributionData.ColumnData data = new ChipDistributionData.ColumnData();
            data.setPrice(mPrice / priceBaseValue);
            data.setVol(mVol);
            return data;
        }

    }

    /**
     * A begin/end price pair, both ends scaled by the same divisor.
     */
    @Keep
    public static class PerBean {

        @SerializedName("beginPrice")
        private long mBeginPrice;
        @SerializedName("endPrice")
        private long mEndPrice;

        public long getBeginPrice() {
            return mBeginPrice;
        }

        public long getEndPrice() {
            return mEndPrice;
        }

        public void setBeginPrice(long beginPrice) {
            mBeginPrice = beginPrice;
        }

        public void setEndPrice(long endPrice) {
            mEndPrice = endPrice;
        }

        /**
         * Builds a new PerData; with a divisor of 100, begin 1250 and end 1380 become 12.5 and
         * 13.8.
         */
        public ChipDistributionData.PerData toData(int priceBase) {
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            ChipDistributionData.PerData data = new ChipDistributionData.PerData();
            data.setBeginPrice(mBeginPrice / priceBaseValue);
            data.setEndPrice(mEndPrice / priceBaseValue);
            return data;
        }

    }

}
