package com.fentalor.stock.module.quote.market;


import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;

/**
 * Row binder that hands the injector on to HKMarketFragment.bindAnalyseBridge, passing null in
 * place of the item.
 */
public final class HKMarketItemInjector implements SlimInjector {
    public final HKMarketFragment fragment;

    public HKMarketItemInjector(HKMarketFragment hKMarketFragment) {
        this.fragment = hKMarketFragment;
    }

    @Override
    public final void onInject(Object data, IViewInjector injector) {
        HKMarketFragment hKMarketFragment = this.fragment;
        // The item itself is not used: null is passed on to the fragment.
        HKMarketFragment.bindAnalyseBridge(hKMarketFragment, null, injector);
    }
}
