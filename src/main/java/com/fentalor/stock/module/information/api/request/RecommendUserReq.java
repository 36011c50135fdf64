/*
 * Gson-mapped request with a limit and a query_token. They start as 0 and null and change only
 * through the setters.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RecommendUserReq {

    @SerializedName("limit")
    private int limit;

    @SerializedName("query_token")
    private String queryToken;

    public int getLimit() {
        return limit;
    }

    public String getQueryToken() {
        return queryToken;
    }

    public void setLimit(int value) {
        limit = value;
    }

    public void setQueryToken(String token) {
        queryToken = token;
    }
}
