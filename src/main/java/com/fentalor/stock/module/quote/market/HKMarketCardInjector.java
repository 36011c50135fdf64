package com.fentalor.stock.module.quote.market;


import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;

/**
 * Card binder that hands the injector on to HKMarketFragment.bindIpoBridge, passing null in place
 * of the item.
 */
public final class HKMarketCardInjector implements SlimInjector {
    public final HKMarketFragment fragment;

    public HKMarketCardInjector(HKMarketFragment hKMarketFragment) {
        this.fragment = hKMarketFragment;
    }

    @Override
    public final void onInject(Object data, IViewInjector injector) {
        HKMarketFragment hKMarketFragment = this.fragment;
        // The item itself is not used: null is passed on to the fragment.
        HKMarketFragment.bindIpoBridge(hKMarketFragment, null, injector);
    }
}
