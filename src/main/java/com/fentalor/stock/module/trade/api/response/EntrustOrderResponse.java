/*
 * Holds the entrustId string and a Short status returned for an entrust; status stays null unless
 * set, and no method here interprets its values.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public class EntrustOrderResponse {

    private String entrustId;

    private Short status;

    public String getEntrustId() {
        return entrustId;
    }

    public Short getStatus() {
        return status;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    public void setStatus(Short status) {
        this.status = status;
    }
}
