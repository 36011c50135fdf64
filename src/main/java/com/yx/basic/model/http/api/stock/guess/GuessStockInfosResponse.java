/*
 * Mutable holder for the StockGuessInfo list returned by a lookup. The list is kept and handed
 * back by reference.
 */
package com.yx.basic.model.http.api.stock.guess;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class GuessStockInfosResponse {
    private ArrayList<StockGuessInfo> list;

    public final ArrayList<StockGuessInfo> getList() {
        return this.list;
    }

    public final void setList(ArrayList<StockGuessInfo> list) {
        this.list = list;
    }
}
