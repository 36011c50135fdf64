/*
 * A static hook that takes a draw-status listener and a string. Its body is empty.
 */
package com.fentalor.stock.cryptos;

public abstract class DrawStatusNotifier {

    public static void notifyDrawStatus(KLineView.OnDrawStatusChangeListener onDrawStatusChangeListener, String str) {
    }
}
