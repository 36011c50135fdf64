/*
 * Names a trader by id and the status to switch it to.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SwitchTraderStatusRequestBody {
    /**
     * Offered values for traderStatus; setTraderStatus stores any int without checking it against
     * them.
     */
    public static final int TRADER_STATUS_DISABLE = 0;
    public static final int TRADER_STATUS_ENABLE = 1;
    private int traderId;
    private int traderStatus;

    public int getTraderId() {
        return traderId;
    }

    public void setTraderId(int traderId) {
        this.traderId = traderId;
    }

    public int getTraderStatus() {
        return traderStatus;
    }

    public void setTraderStatus(int traderStatus) {
        this.traderStatus = traderStatus;
    }
}
