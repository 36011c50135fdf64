/*
 * Holds a payment number, receipt data and a payment type for a payment call, each with a plain
 * getter and setter.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class PaymentRequest {

    /**
     * Starts at 4 on every new instance, so callers only need setPaymentType when they want a
     * different type.
     */
    private int paymentType = 4;
    private String paymentNo;
    private String receiptData;

    public String getPaymentNo() {
        return paymentNo;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getReceiptData() {
        return receiptData;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiptData(String receiptData) {
        this.receiptData = receiptData;
    }
}
