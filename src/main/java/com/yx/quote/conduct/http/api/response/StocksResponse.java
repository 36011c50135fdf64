/*
 * Gson holder for a reply that lists several securities, reusing StockResponse.StockBean. It has
 * no conversion of its own; each bean's toStock does that.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StocksResponse {

    @SerializedName("list")
    List<StockResponse.StockBean> list;

    public List<StockResponse.StockBean> getList() {
        return list;
    }

    public void setList(List<StockResponse.StockBean> list) {
        this.list = list;
    }
}
