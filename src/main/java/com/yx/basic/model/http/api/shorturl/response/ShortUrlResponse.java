/*
 * Gson reads the server's "url" field into this holder, and getPath returns it.
 */
package com.yx.basic.model.http.api.shorturl.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ShortUrlResponse {
    @SerializedName("url")
    private String path;

    public String getPath() {
        return path;
    }
}
