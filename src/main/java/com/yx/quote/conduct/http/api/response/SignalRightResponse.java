/*
 * Wraps the single has_right flag Gson reads from JSON; the no-argument constructor leaves it
 * false when the key is missing.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SignalRightResponse {

    public SignalRightResponse() {
    }

    public SignalRightResponse(boolean hasRight) {
        this.hasRight = hasRight;
    }

    @SerializedName("has_right")
    public boolean hasRight;
}
