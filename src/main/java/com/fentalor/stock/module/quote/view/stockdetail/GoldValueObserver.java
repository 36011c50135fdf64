package com.fentalor.stock.module.quote.view.stockdetail;

import android.support.v4.media.smu_2;

import androidx.lifecycle.Observer;

/**
 * Forwards every LiveData change to GoldValueView.onGoldValueChanged with null. The value itself
 * is only passed to smu_2.smu.
 */
public final class GoldValueObserver implements Observer {
    public final GoldValueView goldValueView;

    public GoldValueObserver(GoldValueView goldValueView) {
        this.goldValueView = goldValueView;
    }

    @Override
    public final void onChanged(Object obj) {
        GoldValueView goldValueView = this.goldValueView;
        smu_2.smu(obj);
        GoldValueView.onGoldValueChanged(goldValueView, null);
    }
}
