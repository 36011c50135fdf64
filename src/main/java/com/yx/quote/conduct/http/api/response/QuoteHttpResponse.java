/*
 * Gson fills the private fields by their serialized names; with no setters, the values come only
 * from parsing.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 模块名：行情HTTP响应外壳 {code, msg, data}，code 为 0 表示成功
 */
@Keep
public class QuoteHttpResponse<T> {
    @SerializedName("code")
    private int mCode;
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("data")
    private T mData;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public T getData() {
        return mData;
    }

    /**
     * A code missing from the JSON stays 0, so it also counts as success.
     */
    public boolean isSuccess() {
        return mCode == 0;
    }
}
