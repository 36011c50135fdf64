/*
 * Holds the reply to a cancel request for an IPO application: the application number and an
 * integer result code, set and read through plain accessors.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

/**
 * 撤销IPO返回结果
 */
@Keep
public class CancelEcmResult {
    /**
     * 申请单号
     */
    private String applyId;
    /**
     * 撤销结果
     */
    private int status;

    public String getApplyId() {
        return applyId;
    }

    /**
     * Returns 0 when the reply carried no result code.
     */
    public int getStatus() {
        return status;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
