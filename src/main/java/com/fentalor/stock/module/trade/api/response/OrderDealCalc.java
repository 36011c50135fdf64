/*
 * Holds three amount strings, totalAmount, todayPL and netAmount, each behind final accessors that
 * return or store them unchanged; all are null until set and nothing here parses them.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public final class OrderDealCalc {
    private String totalAmount;
    private String todayPL;
    private String netAmount;

    public final String getTotalAmount() {
        return totalAmount;
    }
    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    public final String getTodayPL() {
        return todayPL;
    }

    public final void setTodayPL(String todayPL) {
        this.todayPL = todayPL;
    }

    public final String getNetAmount() {
        return netAmount;
    }

    public final void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

}
