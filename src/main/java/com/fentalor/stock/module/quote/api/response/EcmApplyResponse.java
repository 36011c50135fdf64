/*
 * Response for an ECM application, holding an apply id string and an int status; it implements
 * Serializable so an instance can go through Java serialization.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EcmApplyResponse implements Serializable {
    private String applyId;
    /**
     * Reads as 0 when never set.
     */
    private int status;

    public String getApplyId() {
        return this.applyId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
