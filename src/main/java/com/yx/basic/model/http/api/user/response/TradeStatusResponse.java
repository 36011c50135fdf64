package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * 交易登录状态: status 1 means trade-logged in.
 */
@Keep
public class TradeStatusResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
