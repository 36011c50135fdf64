/*
 * Holds a trade-login status integer, set only through the constructor.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public class TradeLoginStatusResponse {

    private int status;

    public TradeLoginStatusResponse(int status) {
        this.status = status;
    }
}
