/*
 * Values for a signal's two data cells, parsed by Gson from a notification's describe JSON, whose
 * keys match these field names. All are strings shown as given, and any of them is null when the
 * JSON leaves it out.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;

@Keep
public class SignalData {

    private String price;
    private String lots;
    private String multiple;
    private String amplitude;
    private String tradePrice;

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public void setTradePrice(String tradePrice) {
        this.tradePrice = tradePrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public String getLots() {
        return lots;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getPrice() {
        return price;
    }

    public String getTradePrice() {
        return tradePrice;
    }
}
