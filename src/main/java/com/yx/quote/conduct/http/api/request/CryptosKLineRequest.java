/*
 * Builds a Gson body for a K-line query on one security, sent as id, type, start and count. The id
 * goes through StockID, so it carries the grey flag taken from the config.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosKLineRequest {
    @SerializedName("id")
    private StockID id;
    @SerializedName("type")
    private int  klineType;
    @SerializedName("start")
    private long  startTime;
    @SerializedName("count")
    private int  count;

    public CryptosKLineRequest(String market, String code, int klineType, long startTime, int count) {
        id=new StockID(market,code);
        this.klineType=klineType;
        this.startTime=startTime;
        this.count=count;
    }
}
