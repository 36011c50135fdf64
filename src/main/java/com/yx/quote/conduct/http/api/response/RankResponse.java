/*
 * Gson fills level and data by serialized name; the page type T comes from the type token used
 * when parsing, and both fields have getters only.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 模块名：排行榜单页外壳，行情等级 level 加该页数据 data
 */
@Keep
public class RankResponse<T> {
    @SerializedName("level")
    private int mLevel;
    @SerializedName("data")
    private T mData;

    public int getLevel() {
        return mLevel;
    }

    public T getData() {
        return mData;
    }
}
