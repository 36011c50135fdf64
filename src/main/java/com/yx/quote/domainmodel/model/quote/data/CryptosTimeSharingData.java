/*
 * Extends TimeSharingData with a string form of seven figures. Each _str setter stores the text
 * and pushes the value parsed by DomainModelUtil.stringToDoubleWithZero into the matching
 * inherited setter. The two forms agree only when values arrive through these setters.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.util.DomainModelUtil;

public class CryptosTimeSharingData extends TimeSharingData {
    /**
     * These fields are protected; writing them directly skips the parse step and leaves the
     * inherited numbers unchanged.
     */
    protected String amount_str;
    protected String avg_str;
    protected String change_str;
    protected String pclose_str;
    protected String price_str;
    protected String roc_str;
    protected String volume_str;

    public CryptosTimeSharingData() {
    }

    public String getAmount_str() {
        return this.amount_str;
    }

    public String getAvg_str() {
        return this.avg_str;
    }

    public String getChange_str() {
        return this.change_str;
    }

    public String getPclose_str() {
        return this.pclose_str;
    }

    public String getPrice_str() {
        return this.price_str;
    }

    public String getRoc_str() {
        return this.roc_str;
    }

    public String getVolume_str() {
        return this.volume_str;
    }

    /**
     * For instance, setAmount_str stores the text and then calls setAmount with the parsed number,
     * so a single call sets both the string and the number, in that order.
     */
    public void setAmount_str(String amount_str) {
        this.amount_str = amount_str;
        this.setAmount(DomainModelUtil.stringToDoubleWithZero(amount_str));
    }

    public void setAvg_str(String avg_str) {
        this.avg_str = avg_str;
        this.setAvg(DomainModelUtil.stringToDoubleWithZero(avg_str));
    }

    public void setChange_str(String change_str) {
        this.change_str = change_str;
        this.setChange(DomainModelUtil.stringToDoubleWithZero(change_str));
    }

    public void setPclose_str(String pclose_str) {
        this.pclose_str = pclose_str;
        this.setPclose(DomainModelUtil.stringToDoubleWithZero(pclose_str));
    }

    /**
     * Unlike CryptosKLineData this class has no copy method, so duplicating an instance means
     * calling each string setter again.
     */
    public void setPrice_str(String price_str) {
        this.price_str = price_str;
        this.setPrice(DomainModelUtil.stringToDoubleWithZero(price_str));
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
