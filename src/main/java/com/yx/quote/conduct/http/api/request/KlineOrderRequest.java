/*
 * Holds market, code, a start and an end date and a type string for a K-line order query; unlike
 * its neighbours, it has no @Keep or Gson annotations. The Stock constructor and setStock copy
 * only the market and the code.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.domainmodel.model.Stock;

public class KlineOrderRequest {
    private String mMarket;
    private String mCode;
    private long mStartDate;
    private long mEndDate;
    private String mType;

    public KlineOrderRequest() {
    }

    public KlineOrderRequest(Stock stock) {
        setStock(stock);
    }

    public String getCode() {
        return mCode;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public String getMarket() {
        return mMarket;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public String getType() {
        return mType;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setStartDate(long startDate) {
        mStartDate = startDate;
    }

    /**
     * Calling this on an existing request overwrites market and code but keeps any dates and type
     * already set.
     */
    public void setStock(Stock stock) {
        mMarket = stock.getMarket();
        mCode = stock.getCode();
    }

    public void setType(String type) {
        mType = type;
    }
}
