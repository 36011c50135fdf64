/*
 * Matches KlineOrderRequest field for field: market, code, start and end dates and a type string.
 * As there, setStock copies only the market and the code from a Stock.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.domainmodel.model.Stock;

public class KlineOrderRequestV2 {

    private String mMarket;
    private String mCode;
    private long mStartDate;
    private long mEndDate;
    private String mType;

    public KlineOrderRequestV2() {
    }

    /**
     * Starts from the given stock's market and code. The dates stay 0 and the type stays null
     * until their setters run.
     */
    public KlineOrderRequestV2(Stock stock) {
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

    public void setStock(Stock stock) {
        mMarket = stock.getMarket();
        mCode = stock.getCode();
    }

    public void setType(String type) {
        mType = type;
    }
}
