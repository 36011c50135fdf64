package com.fentalor.stock.module.quote.market;


import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;

/**
 * Row binder that hands the injector on to HSMarketFragment.bindPercentBar, passing null in place
 * of the item.
 */
public final class HSMarketRowInjector implements SlimInjector {
    public final HSMarketFragment fragment;

    public HSMarketRowInjector(HSMarketFragment hSMarketFragment) {
        this.fragment = hSMarketFragment;
    }

    @Override
    public final void onInject(Object data, IViewInjector injector) {
        HSMarketFragment hSMarketFragment = this.fragment;
        // The item itself is not used: null is passed on to the fragment.
        HSMarketFragment.bindPercentBar(hSMarketFragment, null, injector);
    }
}
