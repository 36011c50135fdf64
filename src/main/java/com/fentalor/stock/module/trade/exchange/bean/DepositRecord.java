/*
 * Copies all nine fields of another HistoryRecord one by one into a new record, so a field added
 * to HistoryRecord stays null here unless it is also copied.
 */
package com.fentalor.stock.module.trade.exchange.bean;

import androidx.annotation.Keep;

@Keep
public class DepositRecord extends HistoryRecord {
    public DepositRecord(HistoryRecord other) {
        this.businessId = other.businessId;
        this.type = other.type;
        this.title = other.title;
        this.occurBalance = other.occurBalance;
        this.postBalance = other.postBalance;
        this.statusDesc = other.statusDesc;
        this.statusValue = other.statusValue;
        this.applyTime = other.applyTime;
        this.reason = other.reason;
    }

}
