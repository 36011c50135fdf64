/*
 * Models a response holding a list of option profit and loss entries. The outer object carries
 * only that list. Each entry holds prices, a break-even point, market and code strings, two int
 * codes, and nested min/max ranges for profit and for loss. Gson fills the fields by reflection
 * from each @SerializedName key, and @Keep stops shrinking from removing or renaming these classes
 * and members. A missing key leaves a primitive at 0 or false, and leaves the list or a nested
 * object null.
 */
package com.yx.basic.model.http.api.option.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OptionProfitLossResponse {

    /**
     * The Java name differs from the key; only the annotation string decides what is parsed, and a
     * missing key leaves this null, not empty.
     */
    @SerializedName("list")
    private List<ListBean> mList;

    public List<ListBean> getList() {
        return mList;
    }

    public void setList(List<ListBean> mList) {
        this.mList = mList;
    }

    @Keep
    public static class ListBean {
        /**
         * Primitive doubles cannot show absence: a key the server omits reads back as 0.0, the
         * same as a sent zero.
         */
        @SerializedName("breakEvenPoint")
        private double mBreakEvenPoint;
        @SerializedName("code")
        private String mCode;
        @SerializedName("loss")
        private LossBean mLoss;
        @SerializedName("market")
        private String mMarket;
        @SerializedName("overlayStock")
        private boolean mOverlayStock;
        /**
         * Bound to the key pofit exactly as spelled. The field, accessor and class names play no
         * part in parsing, so only a change to this string alters what is read.
         */
        @SerializedName("pofit")
        private PofitBean mPorfit;
        /**
         * Both int codes pass through untouched; nothing here gives their values meaning, and an
         * absent key yields 0.
         */
        @SerializedName("priceType")
        private int mPriceType;
        @SerializedName("stockPrice")
        private double mStockPrice;
        @SerializedName("strikePrice")
        private double mStrikePrice;
        @SerializedName("tradingType")
        private int mTradingType;

        public double getBreakEvenPoint() {
            return mBreakEvenPoint;
        }

        public String getCode() {
            return mCode;
        }

        public LossBean getLoss() {
            return mLoss;
        }

        public String getMarket() {
            return mMarket;
        }

        public PofitBean getPorfit() {
            return mPorfit;
        }

        public int getPriceType() {
            return mPriceType;
        }

        public double getStockPrice() {
            return mStockPrice;
        }

        public double getStrikePrice() {
            return mStrikePrice;
        }

        public int getTradingType() {
            return mTradingType;
        }

        public boolean isOverlayStock() {
            return mOverlayStock;
        }

        public void setBreakEvenPoint(double mBreakEvenPoint) {
            this.mBreakEvenPoint = mBreakEvenPoint;
        }

        public void setCode(String mCode) {
            this.mCode = mCode;
        }

        public void setLoss(LossBean mLoss) {
            this.mLoss = mLoss;
        }

        public void setMarket(String mMarket) {
            this.mMarket = mMarket;
        }

        public void setOverlayStock(boolean mOverlayStock) {
            this.mOverlayStock = mOverlayStock;
        }

        public void setPorfit(PofitBean mPorfit) {
            this.mPorfit = mPorfit;
        }

        public void setPriceType(int mPriceType) {
            this.mPriceType = mPriceType;
        }

        public void setStockPrice(double mStockPrice) {
            this.mStockPrice = mStockPrice;
        }

        public void setStrikePrice(double mStrikePrice) {
            this.mStrikePrice = mStrikePrice;
        }

        public void setTradingType(int mTradingType) {
            this.mTradingType = mTradingType;
        }

        /**
         * Has the same two fields as LossBean but is a separate type, so a value of one cannot be
         * passed where the other is expected.
         */
        @Keep
        public static class PofitBean {
            @SerializedName("max")
            private double mMax;
            @SerializedName("min")
            private double mMin;

            public double getMax() {
                return mMax;
            }

            public double getMin() {
                return mMin;
            }

            public void setMax(double mMax) {
                this.mMax = mMax;
            }

            public void setMin(double mMin) {
                this.mMin = mMin;
            }
        }

        @Keep
        public static class LossBean {
            @SerializedName("max")
            private double mMax;
            @SerializedName("min")
            private double mMin;

            public double getMax() {
                return mMax;
            }

            public double getMin() {
                return mMin;
            }

            public void setMax(double mMax) {
                this.mMax = mMax;
            }

            public void setMin(double mMin) {
                this.mMin = mMin;
            }
        }
    }
}
