/*
 * Gson target for a warrant list reply: the JSON "list" array becomes StockWarrant objects, which
 * getWarrants() returns.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StockWarrantListResponse {

    @SerializedName("list")
    List<StockWarrant> warrants;

    public List getWarrants() {
        return warrants;
    }
}
