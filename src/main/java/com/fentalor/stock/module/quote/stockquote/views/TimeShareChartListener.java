/*
 * Forwards chart events to other code. A single click calls TimeSharingViewHooks.onRelease, and a
 * double click returns TimeSharingViewHooks.isActive for this listener. A selected cross node
 * point goes, with the stored view, to TimeShareView.updateTimeShareInfo.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingViewHooks;

public final class TimeShareChartListener implements TimeSharingView.TimeSharingListener {

    public final TimeShareView timeShareView;

    public TimeShareChartListener(TimeShareView timeShareView) {
        this.timeShareView = timeShareView;
    }

    @Override
    public void onChartClick() {
        TimeSharingViewHooks.onRelease(this);
    }

    @Override
    public boolean onChartDoubleClick() {
        return TimeSharingViewHooks.isActive(this);
    }

    @Override
    public final void onCrossNodeSelected(TimeSharingPoint point) {
        TimeShareView.updateTimeShareInfo(timeShareView, point);
    }
}
