package com.fentalor.stock.module.quote.market;


import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;

/**
 * Row binder that hands the injector on to HKMarketFragment.bindMonitorEntry, passing null in
 * place of the item.
 */
public final class HKMarketRowInjector implements SlimInjector {
    public final HKMarketFragment fragment;

    public HKMarketRowInjector(HKMarketFragment hKMarketFragment) {
        this.fragment = hKMarketFragment;
    }

    @Override
    public final void onInject(Object data, IViewInjector injector) {
        HKMarketFragment hKMarketFragment = this.fragment;
        // The item itself is not used: null is passed on to the fragment.
        HKMarketFragment.bindMonitorEntry(hKMarketFragment, null, injector);
    }
}
