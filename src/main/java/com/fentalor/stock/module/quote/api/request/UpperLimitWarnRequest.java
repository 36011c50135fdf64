/*
 * Request for upper-limit warnings: a market, an offset kept as a string, and a count.
 */
package com.fentalor.stock.module.quote.api.request;

import androidx.annotation.Keep;

@Keep
public class UpperLimitWarnRequest {

    public String market;
    public String offset;
    public int count;

    /**
     * The size argument is stored as count.
     */
    public UpperLimitWarnRequest(String market, String offset, int size){
        this.market = market;
        this.offset = offset;
        this.count = size;
    }
}
