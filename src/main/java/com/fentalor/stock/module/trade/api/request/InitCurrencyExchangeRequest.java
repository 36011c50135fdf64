/*
 * Names a fund account and the source and target currencies for fetching currency exchange
 * records, each as a String with a plain getter and setter.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 * 获取币种兑换记录请求参数
 */
@Keep
public class InitCurrencyExchangeRequest {

    private String fundAccount;
    /**
     * These fields are named sourceCurrency and targetCurrency, while CurrentExchangeRequest uses
     * sourceMoneyType and targetMoneyType, so the two classes do not match field for field.
     */
    private String  sourceCurrency;
    private String  targetCurrency;

    public String getFundAccount() {
        return fundAccount;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }
}
