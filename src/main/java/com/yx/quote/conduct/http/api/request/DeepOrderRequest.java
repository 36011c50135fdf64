/*
 * Describes an order-book query for one security as a Gson body with the keys market, symbol, type
 * and merge. The code field is sent under symbol, and bookType is sent under type.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DeepOrderRequest {
    @SerializedName("market")
    String market;
    @SerializedName("symbol")
    String code;
    @SerializedName("type")
    int    bookType;
    @SerializedName("merge")
    boolean priceMerge;//价格档位合并

    /**
     * Leaves both strings null, bookType at 0 and priceMerge false until the setters fill them in.
     */
    public DeepOrderRequest() {}

    public DeepOrderRequest(String market, String code, int bookType, boolean priceMerge) {
        this.market = market;
        this.code = code;
        this.bookType = bookType;
        this.priceMerge = priceMerge;
    }

    public int getBookType() {
        return bookType;
    }

    public String getCode() {
        return code;
    }

    public String getMarket() {
        return market;
    }

    public boolean isPriceMerge() {
        return priceMerge;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPriceMerge(boolean priceMerge) {
        this.priceMerge = priceMerge;
    }
}
