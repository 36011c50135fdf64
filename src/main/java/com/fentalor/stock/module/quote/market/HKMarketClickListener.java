package com.fentalor.stock.module.quote.market;

import android.view.View;

import com.fentalor.stock.module.quote.api.bean.AbstractMarketFlowBean;

/**
 * Click handler that hands the view on to HKMarketFragment.onMonitorItemBridge, together with
 * the bean.
 */
public final class HKMarketClickListener implements View.OnClickListener {
    public final HKMarketFragment fragment;
    public final AbstractMarketFlowBean bean;

    /**
     * The bean argument is stored and passed on click.
     */
    public HKMarketClickListener(HKMarketFragment hKMarketFragment, AbstractMarketFlowBean abstractMarketFlowBean) {
        this.fragment = hKMarketFragment;
        this.bean = abstractMarketFlowBean;
    }

    @Override
    public final void onClick(View view) {
        HKMarketFragment.onMonitorItemBridge(this.fragment, this.bean, view);
    }
}
