/*
 * Request body for the profit-and-loss query sent by
 * OptionAnalyzeHttpLoader.queryOptionProfitLoss. The SerializedName annotations map the list of
 * per-option RequestBean entries to the JSON key params and each entry's fields to the keys named
 * on them.
 */
package com.yx.basic.model.http.api.option.request;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 期权的盈亏请求
 *
 */
@Keep
public class OptionProfitLossRequest {

    @SerializedName("params")
    private List<RequestBean> mRequestBeans;

    public List<RequestBean> getRequestBeans() {
        return mRequestBeans;
    }

    public void setRequestBean(RequestBean mRequestBean) {
        // Replaces any existing list with an immutable one-element list, so a later add or remove
        // on getRequestBeans() throws UnsupportedOperationException.
        this.mRequestBeans = Collections.singletonList(mRequestBean);
    }

    public void setRequestBeans(List<RequestBean> mRequestBeans) {
        // Stores the caller's list as is, so later changes to that list show up in this request.
        this.mRequestBeans = mRequestBeans;
    }

    @Keep
    public static class RequestBean {
        @SerializedName("market")
        private String mMarket;
        @SerializedName("code")
        private String mCode;
        /**
         * The int and boolean fields are primitives and are always written, as 0 or false when
         * never set.
         */
        @SerializedName("priceType")
        private int mPriceType;
        @SerializedName("tradingType")
        private int mTradingType;
        @SerializedName("overlayStock")
        private boolean mOverlayStock;

        public String getCode() {
            return mCode;
        }

        public String getMarket() {
            return mMarket;
        }

        public int getPriceType() {
            return mPriceType;
        }

        public int getTradingType() {
            return mTradingType;
        }

        public boolean isOverlayStock() {
            return mOverlayStock;
        }

        public void setCode(String code) {
            this.mCode = code;
        }

        public void setMarket(String market) {
            this.mMarket = market;
        }

        public void setOverlayStock(boolean overlayStock) {
            this.mOverlayStock = overlayStock;
        }

        public void setPriceType(int priceType) {
            this.mPriceType = priceType;
        }

        public void setTradingType(int tradingType) {
            this.mTradingType = tradingType;
        }
    }
}
