/*
 * Adapts a raw LiveData Observer for GoldValueView: each value arrives untyped and is cast before
 * it is handed over.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import androidx.lifecycle.Observer;

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse;

/**
 * Forwards every LiveData change to GoldValueView.parseData, as its goldValueObserver does.
 */
public final class GoldValueObserver implements Observer {
    public final GoldValueView goldValueView;

    public GoldValueObserver(GoldValueView goldValueView) {
        this.goldValueView = goldValueView;
    }

    @Override
    public final void onChanged(Object obj) {
        GoldValueView goldValueView = this.goldValueView;
        // The cast throws ClassCastException if the observed LiveData emits anything other than
        // StockPickBriefResponse; null passes through.
        goldValueView.parseData((StockPickBriefResponse) obj);
    }
}
