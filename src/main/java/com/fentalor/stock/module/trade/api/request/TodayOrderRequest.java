/*
 * Requests today's orders for one market; the no-argument constructor leaves market null.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class TodayOrderRequest {

    public TodayOrderRequest() {
    }

    public TodayOrderRequest(String market) {
        this.market = market;
    }

    private String market;
}
