/*
 * Click handler that passes the view to HSMarketFragment.handleMonitorClick. The bean given to the
 * constructor is not kept, and null is passed in its place.
 */
package com.fentalor.stock.module.quote.market;

import android.view.View;

import com.fentalor.stock.module.quote.api.bean.AbstractMarketFlowBean;

public final class HSMarketClickListener implements View.OnClickListener {
    public final HSMarketFragment fragment;

    public HSMarketClickListener(HSMarketFragment hSMarketFragment, AbstractMarketFlowBean abstractMarketFlowBean) {
        this.fragment = hSMarketFragment;
    }

    @Override
    public final void onClick(View view) {
        HSMarketFragment.handleMonitorClick(this.fragment, null, view);
    }
}
