/*
 * A DepositRecord subtype that adds nothing; its constructor only delegates the field copy.
 */
package com.fentalor.stock.module.trade.exchange.bean;

import androidx.annotation.Keep;

/**
 * 兑换记录
 */
@Keep
public class ExchangeRecord extends DepositRecord {

    public ExchangeRecord(HistoryRecord other) {
        super(other);
    }
}
