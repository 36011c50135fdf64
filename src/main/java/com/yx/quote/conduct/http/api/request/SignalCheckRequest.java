package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import json.FieldAlias;

@Keep
public class SignalCheckRequest {
    /**
     * Sent as stock_id; the value is passed on without any parsing.
     */
    @FieldAlias("stock_id")
    public String stockId;

    public SignalCheckRequest(String stockId) {
        this.stockId = stockId;
    }
}
