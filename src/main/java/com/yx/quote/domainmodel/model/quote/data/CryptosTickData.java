/*
 * Extends TickData so price and volume can be set from strings; each setter keeps the text and
 * writes its parsed double to the inherited field.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.util.DomainModelUtil;

public class CryptosTickData extends TickData {
    protected String price_str;
    protected String volume_str;

    public CryptosTickData() {
    }

    public String getPrice_str() {
        return this.price_str;
    }

    public String getVolume_str() {
        return this.volume_str;
    }

    /**
     * Calling the inherited setPrice directly leaves price_str unchanged.
     */
    public void setPrice_str(String price_str) {
        this.price_str = price_str;
        this.setPrice(DomainModelUtil.stringToDoubleWithZero(price_str));
    }

    public void setVolume_str(String volume_str) {
        this.volume_str = volume_str;
        this.setVolume(DomainModelUtil.stringToDoubleWithZero(volume_str));
    }
}
