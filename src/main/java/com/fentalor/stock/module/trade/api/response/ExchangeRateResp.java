package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

/**
 * One currency pair the account may exchange, source to target.
 */
@Keep
public class ExchangeRateResp {

    private String sourceCurrency;
    private String targetCurrency;

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }
}
