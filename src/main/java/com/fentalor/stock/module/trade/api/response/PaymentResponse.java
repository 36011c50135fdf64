/*
 * Holds a boolean flag, false unless set, and a paymentNo string, null unless set; no method here
 * combines or checks them.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

@Keep
public class PaymentResponse {

    private boolean flag;
    private String paymentNo;

    public String getPaymentNo() {
        return paymentNo;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
