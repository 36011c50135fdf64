package com.fentalor.stock.module.quote.view.kline_chart;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

/**
 * The default handling of the KLineView.OnKLineListener events that a listener takes no action
 * on, like com.fentalor.stock.cryptos.KLineListenerNotifier for the crypto chart: nothing is done,
 * and a double click is not consumed, so the chart's own handling goes on.
 */
public final class KLineViewHelper {

    private KLineViewHelper() {
    }

    public static void prepareView(KLineView.OnKLineListener listener, View view, Rect rect) {
    }

    public static void updateList(KLineView.OnKLineListener listener, List list, int crossIndex) {
    }

    public static boolean isReady(KLineView.OnKLineListener listener) {
        return false;
    }

    public static void setItemSelected(KLineView.OnKLineListener listener, int endIndex, boolean isBatchDate) {
    }
}
