/*
 * Mutable holder for a list of GuessStockBean entries. The list is stored and returned by
 * reference, with no copy.
 */
package com.yx.basic.model.http.api.stock.guess;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class GuessStockDto {
    private List<GuessStockBean> list;

    public final List<GuessStockBean> getList() {
        return this.list;
    }

    public final void setList(List<GuessStockBean> list) {
        this.list = list;
    }
}
