/*
 * Describes, for one market and symbol over a beginDate to EndDate span, a list of snapshots. Each
 * snapshot is stamped with latestTime and holds bought and sold lists of price and volume entries.
 * The classes only carry values read from the keys in their SerializedName annotations. Because
 * the outer class is marked deprecated, the compiler warns wherever it is used.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
@Keep
public class KlineOrderResponse {

    @Keep
    public static class ListBean {

        @Keep
        public static class OrderBean {

            /**
             * Price is a double while volume is a whole-number long, so one entry pairs a
             * fractional price with an integer quantity.
             */
            @SerializedName("price")
            private double mPrice;

            @SerializedName("volume")
            private long mVolume;

            public double getPrice() {
                return mPrice;
            }

            public long getVolume() {
                return mVolume;
            }

            public void setPrice(double price) {
                mPrice = price;
            }

            public void setVolume(long volume) {
                mVolume = volume;
            }
        }

        /**
         * Bought and sold are separate lists, and no length match is enforced, so an index in one
         * has no tie to the same index in the other.
         */
        @SerializedName("bought")
        private List<OrderBean> mBoughtBeans;

        @SerializedName("latestTime")
        private long mLatestTime;

        @SerializedName("sold")
        private List<OrderBean> mSoldBeans;

        public List<OrderBean> getBoughtBeans() {
            return mBoughtBeans;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        public List<OrderBean> getSoldBeans() {
            return mSoldBeans;
        }

        public void setBoughtBeans(List<OrderBean> boughtBeans) {
            mBoughtBeans = boughtBeans;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        public void setSoldBeans(List<OrderBean> soldBeans) {
            mSoldBeans = soldBeans;
        }
    }

    @SerializedName("beginDate")
    private long mBeginDate;

    /**
     * The key is "EndDate" with a capital E, unlike "beginDate". A payload must use this exact
     * spelling, or the field keeps its default of 0.
     */
    @SerializedName("EndDate")
    private long mEndDate;

    @SerializedName("list")
    private List<ListBean> mListBeans;

    @SerializedName("market")
    private String mMarket;

    @SerializedName("symbol")
    private String mSymbol;

    public long getBeginDate() {
        return mBeginDate;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public List<ListBean> getListBeans() {
        return mListBeans;
    }

    public String getMarket() {
        return mMarket;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setBeginDate(long beginDate) {
        mBeginDate = beginDate;
    }

    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }

    public void setListBeans(List<ListBean> listBeans) {
        mListBeans = listBeans;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }
}
