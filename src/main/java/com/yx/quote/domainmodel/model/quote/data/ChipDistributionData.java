/*
 * Models one page of chip-distribution results. The outer object carries paging state and a list
 * of ListData entries. Each entry carries its own price statistics, a list of ColumnData
 * price-and-volume pairs and two PerData price ranges. The three nested classes are static and
 * hold no reference back to the outer object, so an entry can be built, stored or passed on alone.
 * Every member is a plain field behind a getter and setter with nothing computed or checked, so
 * fields such as min and max price stay whatever the caller sets.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class ChipDistributionData {

    /**
     * mHasMore together with mNextPageRef describes paging; the class only stores them and never
     * fetches or checks the next page itself.
     */
    private boolean mHasMore;
    /**
     * Keeps the given reference; until setList is called the getter returns null rather than an
     * empty list.
     */
    private List<ListData> mList;
    private long mNextPageRef;
    /**
     * A priceBase exists here and again on each ListData; the two are independent fields, so
     * setting one does not update the other.
     */
    private int mPriceBase;
    private String mRights;

    public List<ListData> getList() {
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

    public void setList(List<ListData> list) {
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
     * One price with a volume as a long, used as an element of ListData's column list.
     */
    public static class ColumnData {

        private double mPrice;

        private long mVol;

        public double getPrice() {
            return mPrice;
        }

        public long getVol() {
            return mVol;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public void setVol(long vol) {
            mVol = vol;
        }
    }

    /**
     * One entry of the page, tagged with a long mTradeDay, combining scalar statistics with a
     * column list and two PerData ranges.
     */
    public static class ListData {

        private double mAvgCost;

        private double mChipCoincidence;

        private double mClose;

        /**
         * The per-price rows of this entry; nothing keeps them sorted or in step with mMinPrice
         * and mMaxPrice.
         */
        private List<ColumnData> mColumn;

        private double mMaxPrice;

        private long mMaxVol;

        private double mMinPrice;

        private long mMinVol;

        /**
         * mNinetyPer and mSeventyPer share the PerData type and stay null until set, so readers
         * should check them before use.
         */
        private PerData mNinetyPer;

        private double mPressPosition;

        private int mPriceBase;

        private PerData mSeventyPer;

        private double mSupPosition;

        private long mTradeDay;

        private double mWinnerRate;

        public double getAvgCost() {
            return mAvgCost;
        }

        public double getChipCoincidence() {
            return mChipCoincidence;
        }

        public double getClose() {
            return mClose;
        }

        public List<ColumnData> getColumn() {
            return mColumn;
        }

        public double getMaxPrice() {
            return mMaxPrice;
        }

        public long getMaxVol() {
            return mMaxVol;
        }

        public double getMinPrice() {
            return mMinPrice;
        }

        public long getMinVol() {
            return mMinVol;
        }

        public PerData getNinetyPer() {
            return mNinetyPer;
        }

        public double getPressPosition() {
            return mPressPosition;
        }

        public int getPriceBase() {
            return mPriceBase;
        }

        public PerData getSeventyPer() {
            return mSeventyPer;
        }

        public double getSupPosition() {
            return mSupPosition;
        }

        public long getTradeDay() {
            return mTradeDay;
        }

        public double getWinnerRate() {
            return mWinnerRate;
        }

        public void setAvgCost(double avgCost) {
            mAvgCost = avgCost;
        }

        public void setChipCoincidence(double chipCoincidence) {
            mChipCoincidence = chipCoincidence;
        }

        public void setClose(double close) {
            mClose = close;
        }

        public void setColumn(List<ColumnData> column) {
            mColumn = column;
        }

        public void setMaxPrice(double maxPrice) {
            mMaxPrice = maxPrice;
        }

        public void setMaxVol(long maxVol) {
            mMaxVol = maxVol;
        }

        public void setMinPrice(double minPrice) {
            mMinPrice = minPrice;
        }

        public void setMinVol(long minVol) {
            mMinVol = minVol;
        }

        public void setNinetyPer(PerData ninetyPer) {
            mNinetyPer = ninetyPer;
        }

        public void setPressPosition(double pressPosition) {
            mPressPosition = pressPosition;
        }

        public void setPriceBase(int priceBase) {
            mPriceBase = priceBase;
        }

        public void setSeventyPer(PerData seventyPer) {
            mSeventyPer = seventyPer;
        }

        public void setSupPosition(double supPosition) {
            mSupPosition = supPosition;
        }

        public void setTradeDay(long tradeDay) {
            mTradeDay = tradeDay;
        }

        public void setWinnerRate(double winnerRate) {
            mWinnerRate = winnerRate;
        }
    }

    /**
     * A price range given by a begin price and an end price; nothing enforces that begin is below
     * end.
     */
    public static class PerData {

        private double mBeginPrice;

        private double mEndPrice;

        public double getBeginPrice() {
            return mBeginPrice;
        }

        public double getEndPrice() {
            return mEndPrice;
        }

        public void setBeginPrice(double beginPrice) {
            mBeginPrice = beginPrice;
        }

        public void setEndPrice(double endPrice) {
            mEndPrice = endPrice;
        }
    }
}
