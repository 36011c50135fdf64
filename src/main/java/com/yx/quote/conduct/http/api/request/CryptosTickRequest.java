package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import json.FieldAlias;

@Keep
public class CryptosTickRequest {
    @FieldAlias("id")
    private StockID id;
    @FieldAlias("start")
    private long startId;
    @FieldAlias("count")
    private int  count;

    public CryptosTickRequest(String market, String code, long startId, int count) {
        // Builds the id from the config in effect at construction time.
        id=new StockID(market,code);
        this.startId=startId;
        this.count=count;
    }
}
