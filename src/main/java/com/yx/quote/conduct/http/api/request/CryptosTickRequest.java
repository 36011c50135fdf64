/*
 * Builds a Gson body for a tick query on one security, with startId sent under the key start and
 * count under count. The id goes through StockID, so it gets the grey flag taken from the config.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosTickRequest {
    @SerializedName("id")
    private StockID id;
    @SerializedName("start")
    private long startId;
    @SerializedName("count")
    private int  count;

    public CryptosTickRequest(String market, String code, long startId, int count) {
        id=new StockID(market,code);
        this.startId=startId;
        this.count=count;
    }
}
