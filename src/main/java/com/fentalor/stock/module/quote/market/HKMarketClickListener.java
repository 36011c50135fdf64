package com.fentalor.stock.module.quote.market;

import android.view.View;

import com.fentalor.stock.module.quote.api.bean.AbstractMarketFlowBean;

/**
 * Click handler that hands the view on to HKMarketFragment.onMonitorItemBridge, passing null in
 * place of the bean.
 */
public final class HKMarketClickListener implements View.OnClickListener {
    public final HKMarketFragment fragment;

    /**
     * The bean argument is accepted but not stored.
     */
    public HKMarketClickListener(HKMarketFragment hKMarketFragment, AbstractMarketFlowBean abstractMarketFlowBean) {
        this.fragment = hKMarketFragment;
    }

    @Override
    public final void onClick(View view) {
        HKMarketFragment.onMonitorItemBridge(this.fragment, null, view);
    }
}
