/*
 * Base for ranking fragments that rebuild their list when the app posts a DataChangeEvent. The bus
 * subscription is made in onCreate and ended at the fragment's DESTROY event. Events that arrive
 * while the fragment is not showing are dropped.
 */
package com.fentalor.stock.module.quote.market;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.common.SingleManager;

import io.reactivex.rxjava3.functions.Consumer;

import event.DataChangeEvent;

public abstract class RankFragment<T extends ViewBinding> extends BaseBindFragment<T> {
    /**
     * Called once for each DataChangeEvent that arrives while the fragment is showing.
     */
    public abstract void refreshRank();

    @Override
    protected boolean keepContentView() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to the fragment lifecycle through RxLifecycle, so events stop being delivered once
        // DESTROY fires.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, DataChangeEvent.class, FragmentEvent.DESTROY).subscribe(new Consumer<DataChangeEvent>() {
            @Override
            public final void accept(DataChangeEvent event) {
                if (RankFragment.this.isShowing()) {
                    RankFragment.this.refreshRank();
                }
            }
        });
    }
}
