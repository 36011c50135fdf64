/*
 * Holds the reply to an IPO subscription request: the request number the server assigned and an
 * integer subscription status, each set and read through plain accessors.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

/**
 * 申请IPO返回结果
 */
@Keep
public class ApplyIpoResult {
    /**
     * 申请单号
     */
    private String applyId;
    /**
     * 认购状态
     */
    private int status;

    public String getApplyId() {
        return applyId;
    }

    /**
     * Returns 0 when the reply carried no status, since 0 is the int default.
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
