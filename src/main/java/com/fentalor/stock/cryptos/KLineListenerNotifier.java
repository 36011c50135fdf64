/*
 * Static hooks that take a K-line listener plus event data: a node and index, a list, a state
 * flag, a range, a touch or cross view with a rect, text, or scale factors. Every void method here
 * has an empty body, so none of them reaches the listener.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public abstract class KLineListenerNotifier {
    public static void notifyKLineNode(KLineView.OnKLineListener onKLineListener, int i, KLineNode kLineNode) {
    }

    /**
     * Returns false for any listener, null included, so a caller that branches on a selection
     * always takes the no-selection path.
     */
    public static boolean hasKLineSelection(KLineView.OnKLineListener onKLineListener) {
        return false;
    }

    public static void notifyKLineList(KLineView.OnKLineListener onKLineListener, List list, int i) {
    }

    public static void notifyKLineState(KLineView.OnKLineListener onKLineListener, int i, boolean z) {
    }

    public static void notifyKLineRange(KLineView.OnKLineListener onKLineListener, int i, int i2, int i3, boolean z) {
    }

    public static void notifyKLineTouch(KLineView.OnKLineListener onKLineListener, View view, Rect rect) {
    }

    public static void notifyKLineText(KLineView.OnKLineListener onKLineListener, String str) {
    }

    public static void notifyKLineCleared(KLineView.OnKLineListener onKLineListener) {
    }

    public static void notifyKLineScale(KLineView.OnKLineListener onKLineListener, float f, float f2) {
    }

    public static void notifyKLineCross(KLineView.OnKLineListener onKLineListener, View view, Rect rect, int i, int i2) {
    }
}
