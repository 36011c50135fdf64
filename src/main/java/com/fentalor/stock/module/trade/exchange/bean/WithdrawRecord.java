/*
 * A DepositRecord subtype that adds nothing; its constructor only delegates the field copy.
 */
package com.fentalor.stock.module.trade.exchange.bean;

import androidx.annotation.Keep;

/**
 * 取款记录
 */
@Keep
public class WithdrawRecord extends DepositRecord {

    public WithdrawRecord(HistoryRecord other) {
        super(other);
    }
}
