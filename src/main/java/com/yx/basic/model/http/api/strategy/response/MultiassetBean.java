/*
 * Gson model of one multi-asset column: an id, a heading, a subheading and a list of blocks. Each
 * block carries a weight, an icon and its top stock's id, market, name, price and rate. The class
 * does not extend BaseStrategy but keeps its own transient price base with the same default of 4.
 * Field types decide what an absent key yields: ints and the primitive block weight become 0, and
 * strings and boxed Doubles become null.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class MultiassetBean {
    @SerializedName("blocks")
    private List<BlocksBean> mBlocks;
    /**
     * Column id read from the clomun_id key; 0 when absent.
     */
    @SerializedName("clomun_id")
    private int mClomunId;
    @SerializedName("column_heading")
    private String mColumnHeading;
    @SerializedName("column_subhead")
    private String mColumnSubhead;
    /**
     * Transient, so Gson never sets it. It stays 0 after parsing until setPriceBase is called.
     */
    protected transient int mPriceBase;

    public List<BlocksBean> getBlocks() {
        return mBlocks;
    }

    public int getClomunId() {
        return mClomunId;
    }

    public String getColumnHeading() {
        return mColumnHeading;
    }

    public String getColumnSubhead() {
        return mColumnSubhead;
    }

    /**
     * Returns 4 while the stored value is 0 or below. For example, setPriceBase(3) then gives 3,
     * and setPriceBase(0) gives 4 again.
     */
    public int getPriceBase() {
        if (mPriceBase <= 0) {
            return 4;
        }
        return mPriceBase;
    }

    public void setBlocks(List<BlocksBean> blocks) {
        mBlocks = blocks;
    }

    public void setClomunId(int clomunId) {
        mClomunId = clomunId;
    }

    public void setColumnHeading(String columnHeading) {
        mColumnHeading = columnHeading;
    }

    public void setColumnSubhead(String columnSubhead) {
        mColumnSubhead = columnSubhead;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    /**
     * One block of the column: heading, subheading, id, weight, icon and its top stock.
     */
    @Keep
    public static class BlocksBean {
        @SerializedName("block_heading")
        private String mBlockHeading;
        @SerializedName("block_id")
        private int mBlockId;
        @SerializedName("block_subhead")
        private String mBlockSubhead;
        /**
         * Primitive double, so a missing block_weight reads as 0.0 rather than null.
         */
        @SerializedName("block_weight")
        private double mBlockWeight;
        @SerializedName("icon")
        private String mIcon;
        @SerializedName("top_stock_id")
        private String mTopStockId;
        @SerializedName("top_stock_market")
        private String mTopStockMarket;
        @SerializedName("top_stock_name")
        private String mTopStockName;
        /**
         * Boxed Double, so an absent price or rate gives null. Unboxing the getter's result
         * without a null check throws NullPointerException.
         */
        @SerializedName("top_stock_price")
        private Double mTopStockPrice;
        @SerializedName("top_stock_rate")
        private Double mTopStockRate;

        public String getBlockHeading() {
            return mBlockHeading;
        }

        public int getBlockId() {
            return mBlockId;
        }

        public String getBlockSubhead() {
            return mBlockSubhead;
        }

        public double getBlockWeight() {
            return mBlockWeight;
        }

        public String getIcon() {
            return mIcon;
        }

        public String getTopStockId() {
            return mTopStockId;
        }

        public String getTopStockMarket() {
            return mTopStockMarket;
        }

        public String getTopStockName() {
            return mTopStockName;
        }

        public Double getTopStockPrice() {
            return mTopStockPrice;
        }

        public Double getTopStockRate() {
            return mTopStockRate;
        }

        public void setBlockHeading(String blockHeading) {
            mBlockHeading = blockHeading;
        }

        public void setBlockId(int blockId) {
            mBlockId = blockId;
        }

        public void setBlockSubhead(String blockSubhead) {
            mBlockSubhead = blockSubhead;
        }

        public void setBlockWeight(double blockWeight) {
            mBlockWeight = blockWeight;
        }

        public void setIcon(String icon) {
            mIcon = icon;
        }

        public void setTopStockId(String topStockId) {
            mTopStockId = topStockId;
        }

        public void setTopStockMarket(String topStockMarket) {
            mTopStockMarket = topStockMarket;
        }

        public void setTopStockName(String topStockName) {
            mTopStockName = topStockName;
        }

        public void setTopStockPrice(Double topStockPrice) {
            mTopStockPrice = topStockPrice;
        }

        public void setTopStockRate(Double topStockRate) {
            mTopStockRate = topStockRate;
        }
    }
}
