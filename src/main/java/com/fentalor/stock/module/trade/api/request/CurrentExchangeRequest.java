/*
 * Carries the four inputs of a currency exchange rate query as Strings, each with a plain getter
 * and setter: the fund account, the amount to convert, and the source and target currency types.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 *
 * 兑换汇率请求参数
 *
 */
@Keep
public class CurrentExchangeRequest {

    private String fundAccount;
    /**
     * The amount is held as a String, so the caller that sets it decides how the number is
     * formatted.
     */
    private String sourceAmount;
    private String sourceMoneyType;
    private String targetMoneyType;

    public String getFundAccount() {
        return fundAccount;
    }

    public String getSourceAmount() {
        return sourceAmount;
    }

    public String getSourceMoneyType() {
        return sourceMoneyType;
    }

    public String getTargetMoneyType() {
        return targetMoneyType;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setSourceAmount(String sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    public void setSourceMoneyType(String sourceMoneyType) {
        this.sourceMoneyType = sourceMoneyType;
    }

    public void setTargetMoneyType(String targetMoneyType) {
        this.targetMoneyType = targetMoneyType;
    }
}
