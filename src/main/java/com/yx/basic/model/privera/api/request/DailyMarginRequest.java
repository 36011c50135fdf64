/*
 * Request body carrying one exchangeType, set only through the constructor, with no getter.
 */
package com.yx.basic.model.privera.api.request;

import androidx.annotation.Keep;

@Keep
public class DailyMarginRequest {
    int exchangeType;

    public DailyMarginRequest(int mType) {
        exchangeType = mType;
    }
}
