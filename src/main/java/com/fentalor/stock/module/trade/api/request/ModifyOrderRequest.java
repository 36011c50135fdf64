/*
 * Describes a change to an existing order, namely its id, new price, new quantity and a force
 * flag, all written through setters only.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class ModifyOrderRequest {

    private double entrustPrice;
    /**
     * The quantity is a double here, unlike the String entrustQty in EntrustOrderRequest, so
     * callers holding a String must parse it before setting it.
     */
    private double entrustQty;
    private boolean forceEntrustFlag;
    private String orderId;

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setEntrustQty(double entrustQty) {
        this.entrustQty = entrustQty;
    }

    public void setForceEntrustFlag(boolean forceEntrustFlag) {
        this.forceEntrustFlag = forceEntrustFlag;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
