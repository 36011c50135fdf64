/*
 * Holds a quote mostly as strings. Price, change, volume and 52-week fields are kept exactly as
 * received and never parsed here, unlike the Cryptos data classes that mirror strings into
 * doubles. A QuoteBasic object from CryptosRealtimeResponse is carried along untouched, with time
 * as a long and trading_status as an int. Only toString does any work, joining a subset of the
 * fields into one debug string.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.conduct.http.api.response.CryptosRealtimeResponse;

public class CryptosQuoteData {
    /**
     * Because these fields are strings, any arithmetic or comparison must first parse them; an
     * empty or null value is passed through as is.
     */
    private String amount;

    private String avg;
    private String change;
    private String high;
    private String low;
    private String now;
    private String open;
    private String pclose;
    /**
     * Holds a reference to a type nested in the HTTP response class CryptosRealtimeResponse, so
     * this model depends on that class.
     */
    private CryptosRealtimeResponse.CryptosRealtimeBean.QuoteBasic quoteBasic;
    private String roc;
    private long time;
    /**
     * Stored as a raw int; the class defines no named values for it.
     */
    private int trading_status;
    private String volume;
    private String week52_high;
    private String week52_low;


    public String getAmount() {
        return amount;
    }

    public String getAvg() {
        return avg;
    }

    public String getChange() {
        return change;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getNow() {
        return now;
    }

    public String getOpen() {
        return open;
    }

    public String getPclose() {
        return pclose;
    }

    public CryptosRealtimeResponse.CryptosRealtimeBean.QuoteBasic getQuoteBasic() {
        return quoteBasic;
    }

    public String getRoc() {
        return roc;
    }

    public long getTime() {
        return time;
    }

    public int getTrading_status() {
        return trading_status;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeek52_high() {
        return week52_high;
    }

    public String getWeek52_low() {
        return week52_low;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setPclose(String pclose) {
        this.pclose = pclose;
    }

    public void setQuoteBasic(CryptosRealtimeResponse.CryptosRealtimeBean.QuoteBasic quoteBasic) {
        this.quoteBasic = quoteBasic;
    }

    public void setRoc(String roc) {
        this.roc = roc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTrading_status(int trading_status) {
        this.trading_status = trading_status;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWeek52_high(String week52_high) {
        this.week52_high = week52_high;
    }

    public void setWeek52_low(String week52_low) {
        this.week52_low = week52_low;
    }

    /**
     * Lists time, the prices, change, roc, avg, amount, volume and trading_status, but leaves out
     * quoteBasic, week52_high and week52_low, so those never appear in this method's output.
     */
    @Override
    public String toString() {
        return "QuoteData{" +
                ", time=" + time +
                ", pclose=" + pclose +
                ", open=" + open +
                ", now=" + now +
                ", high=" + high +
                ", low=" + low +
                ", change=" + change +
                ", roc=" + roc +
                ", avg=" + avg +
                ", amount=" + amount +
                ", volume=" + volume +
                ", trading_status=" + trading_status +
                '}';
    }
}
