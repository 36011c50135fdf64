/*
 * Extends KLineData so that each price, volume and change figure can be set from a string. Every
 * _str setter keeps the text and also writes the parsed double into the inherited numeric field
 * through DomainModelUtil.stringToDoubleWithZero. The string and numeric forms stay in step only
 * when values come in through these string setters. copy builds a fresh object from the time and
 * the nine strings.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.util.DomainModelUtil;

public class CryptosKLineData extends KLineData {
    /**
     * The nine _str fields are protected, so a subclass that writes them directly bypasses the
     * parsing done by the setters.
     */
    protected String open_str;
    protected String high_str;
    protected String low_str;
    protected String close_str;
    protected String pclose_str;
    protected String volume_str;
    protected String amount_str;
    protected String change_str;
    protected String roc_str;

    public CryptosKLineData() {
    }

    /**
     * Sets time first and then replays each string setter, so the copy's numeric fields are
     * re-parsed from the strings rather than copied; a numeric value set directly through an
     * inherited setter without its string does not carry over.
     */
    public CryptosKLineData copy() {
        CryptosKLineData data = new CryptosKLineData();
        data.setTime(getTime());
        data.setOpen_str(this.getOpen_str());
        data.setHigh_str(this.getHigh_str());
        data.setLow_str(this.getLow_str());
        data.setClose_str(this.getClose_str());
        data.setPclose_str(this.getPclose_str());
        data.setVolume_str(this.getVolume_str());
        data.setAmount_str(this.getAmount_str());
        data.setChange_str(this.getChange_str());
        data.setRoc_str(this.getRoc_str());
        return data;
    }

    public String getAmount_str() {
        return this.amount_str;
    }

    public String getChange_str() {
        return this.change_str;
    }

    public String getClose_str() {
        return this.close_str;
    }

    public String getHigh_str() {
        return this.high_str;
    }

    public String getLow_str() {
        return this.low_str;
    }

    public String getOpen_str() {
        return this.open_str;
    }

    public String getPclose_str() {
        return this.pclose_str;
    }

    public String getRoc_str() {
        return this.roc_str;
    }

    public String getVolume_str() {
        return this.volume_str;
    }

    /**
     * Every string setter follows this pattern: store the text, then parse it and pass the result
     * to the matching KLineData setter, so calling the inherited setter alone leaves the string
     * field stale.
     */
    public void setAmount_str(String amount_str) {
        this.amount_str = amount_str;
        this.setAmount(DomainModelUtil.stringToDoubleWithZero(amount_str));
    }

    public void setChange_str(String change_str) {
        this.change_str = change_str;
        this.setChange(DomainModelUtil.stringToDoubleWithZero(change_str));
    }

    public void setClose_str(String close_str) {
        this.close_str = close_str;
        this.setClose(DomainModelUtil.stringToDoubleWithZero(close_str));
    }

    public void setHigh_str(String high_str) {
        this.high_str = high_str;
        this.setHigh(DomainModelUtil.stringToDoubleWithZero(high_str));
    }

    public void setLow_str(String low_str) {
        this.low_str = low_str;
        this.setLow(DomainModelUtil.stringToDoubleWithZero(low_str));
    }

    public void setOpen_str(String open_str) {
        this.open_str = open_str;
        this.setOpen(DomainModelUtil.stringToDoubleWithZero(open_str));
    }

    public void setPclose_str(String pclose_str) {
        this.pclose_str = pclose_str;
        this.setPclose(DomainModelUtil.stringToDoubleWithZero(pclose_str));
    }

    public void setRoc_str(String roc_str) {
        this.roc_str = roc_str;
        this.setRoc(DomainModelUtil.stringToDoubleWithZero(roc_str));
    }

    public void setVolume_str(String volume_str) {
        this.volume_str = volume_str;
        this.setVolume(DomainModelUtil.stringToDoubleWithZero(volume_str));
    }
}
