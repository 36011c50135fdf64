/*
 * Gathers the stock, agreement and risk-tip details plus an autograph string for a signing
 * request, as six independent string fields with matching getters and setters.
 */
package com.yx.basic.model.http.api.user.request;

import androidx.annotation.Keep;

@Keep
public class SigntureRequest {
    /**
     * No field has a default, so each stays null until its setter runs.
     */
    private String stockId;
    private String stockName;
    private String agreementName;
    /**
     * Kept as a plain string; the setter does not parse or check it as a URL.
     */
    private String agreementUrl;
    private String riskTips;
    private String autograph;

    public String getStockId () {
        return stockId;
    }

    public void setStockId (String stockId) {
        this.stockId = stockId;
    }

    public String getStockName () {
        return stockName;
    }

    public void setStockName (String stockName) {
        this.stockName = stockName;
    }

    public String getAgreementName () {
        return agreementName;
    }

    public void setAgreementName (String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementUrl () {
        return agreementUrl;
    }

    public void setAgreementUrl (String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getRiskTips () {
        return riskTips;
    }

    public void setRiskTips (String riskTips) {
        this.riskTips = riskTips;
    }

    public String getAutograph () {
        return autograph;
    }

    public void setAutograph (String autograph) {
        this.autograph = autograph;
    }


}
