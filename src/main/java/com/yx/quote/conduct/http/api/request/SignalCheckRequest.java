/*
 * Wraps a single stock id string as a Gson body under the key stock_id. The constructor sets it,
 * but the field stays public.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SignalCheckRequest {
    @SerializedName("stock_id")
    public String stockId;

    public SignalCheckRequest(String stockId) {
        this.stockId = stockId;
    }
}
