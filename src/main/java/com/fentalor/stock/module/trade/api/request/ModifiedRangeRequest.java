/*
 * Carries an order id and a price through setters only; a price that is never set stays at the
 * double default 0.0.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class ModifiedRangeRequest {

    private double entrustPrice;
    private String orderId;

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
