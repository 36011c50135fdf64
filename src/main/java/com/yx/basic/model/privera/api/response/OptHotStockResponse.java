/*
 * Maps one page of hot-stock recommendations: an int offset read from next_offset and a list of
 * stocks, each with a market, symbol, name, recommendation reason and self-stock flag.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: OptHotStockResponse
 */
@Keep
public class OptHotStockResponse {
    /**
     * The JSON keys are snake_case and are mapped to these fields through @SerializedName; a missing
     * next_offset reads as 0.
     */
    @SerializedName("next_offset")
    private int mNextOffset;

    /**
     * Null when hot_stocks is absent, which is distinct from an empty list sent by the server.
     */
    @SerializedName("hot_stocks")
    private List<HotStocksBean> mHotStocks;

    public void setNextOffset(int nextOffset) {
        mNextOffset = nextOffset;
    }

    public int getNextOffset() {
        return mNextOffset;
    }

    public void setHotStocks(List<HotStocksBean> hotStocks) {
        mHotStocks = hotStocks;
    }

    public List<HotStocksBean> getHotStocks() {
        return mHotStocks;
    }

    @Keep
    public static class HotStocksBean {
        @SerializedName("market")
        private String mMarket;
        /**
         * A primitive boolean, so an absent is_self_stock reads as false; isIsSelfStock returns it
         * unchanged.
         */
        @SerializedName("is_self_stock")
        private boolean mIsSelfStock;
        @SerializedName("recommend_reason")
        private String mRecommendReason;
        @SerializedName("symbol")
        private String mSymbol;
        @SerializedName("name")
        private String mName;

        public void setMarket(String market) {
            mMarket = market;
        }

        public String getMarket() {
            return mMarket;
        }

        public void setIsSelfStock(boolean isSelfStock) {
            mIsSelfStock = isSelfStock;
        }

        public boolean isIsSelfStock() {
            return mIsSelfStock;
        }

        public void setRecommendReason(String recommendReason) {
            mRecommendReason = recommendReason;
        }

        public String getRecommendReason() {
            return mRecommendReason;
        }

        public void setSymbol(String symbol) {
            mSymbol = symbol;
        }

        public String getSymbol() {
            return mSymbol;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }

    }


}
