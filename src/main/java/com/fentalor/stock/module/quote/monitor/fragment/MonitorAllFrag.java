/*
 * Sub-tab for signal type 0. It hides the push switch and restarts polling each time it becomes
 * visible.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;

public class MonitorAllFrag extends MonitorSubBaseFrag {

    @Override
    public int getSignalType() {
        return 0;
    }

    @Override
    protected void initChildViews() {
        switchView.setVisibility(View.GONE);
    }

    @Override
    public void onBecomeVisible() {
        startPolling();
    }
}
