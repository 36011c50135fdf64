/*
 * Holds a market type and a select type for a quote coupon request.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class QuoteCouponRequestBody {

    private int marketType;
    /**
     * Starts at 1 until setSelectType changes it.
     */
    private int selectType = 1;

    /**
     * The only constructor, so each instance needs a market type.
     */
    public QuoteCouponRequestBody(int marketType) {
        this.marketType = marketType;
    }

    public int getMarketType() {
        return marketType;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

}
