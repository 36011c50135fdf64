package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import json.FieldAlias;

/**
 * Both fields are unset by default: limit is 0 and queryToken is null until set.
 */
@Keep
public class RecommendUserReq {

    @FieldAlias("limit")
    private int limit;

    @FieldAlias("query_token")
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
