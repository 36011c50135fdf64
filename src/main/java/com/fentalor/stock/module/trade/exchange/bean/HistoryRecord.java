/*
 * Holds one history entry as nine String fields, each with a plain getter and setter, so balances,
 * times and status all travel as text. The fields are protected so DepositRecord's constructor can
 * copy them directly. It is the base of the deposit, exchange and withdraw record types. Only
 * getStatusValue converts anything, parsing the status to an int on each call.
 */
package com.fentalor.stock.module.trade.exchange.bean;

import androidx.annotation.Keep;

@Keep
public class HistoryRecord {
    protected String applyTime;
    protected String businessId;
    protected String occurBalance;
    protected String postBalance;
    protected String reason;
    protected String statusDesc;
    protected String statusValue;
    protected String title;
    protected String type;

    public String getApplyTime() {
        return this.applyTime;
    }

    public void setApplyTime(String str) {
        this.applyTime = str;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(String str) {
        this.businessId = str;
    }

    public String getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public String getOccurBalance() {
        return this.occurBalance;
    }

    public void setOccurBalance(String str) {
        this.occurBalance = str;
    }

    public String getPostBalance() {
        return this.postBalance;
    }

    public void setPostBalance(String str) {
        this.postBalance = str;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String str) {
        this.reason = str;
    }

    public String getStatusDesc() {
        return this.statusDesc;
    }

    public void setStatusDesc(String str) {
        this.statusDesc = str;
    }

    /**
     * Parsed on every call. Null, blank, padded or non-integer text such as " 3" or "1.5" makes
     * parseInt throw and yields 0, so 0 also stands for an unreadable status, while "3" gives 3.
     */
    public int getStatusValue() {
        try {
            return Integer.parseInt(this.statusValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Stored unparsed; the text is only checked when getStatusValue reads it.
     */
    public void setStatusValue(String str) {
        this.statusValue = str;
    }


}
