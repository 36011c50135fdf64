/*
 * Static hooks that take a land-layout shape listener, for the start of a selection and for a
 * change carrying a flag. Both bodies are empty.
 */
package com.fentalor.stock.cryptos;

public abstract class SelectShapeListenerNotifier {
    public static void notifySelectShapeStart(ChartsLandLayout.OnSelectShapeListener onSelectShapeListener) {
    }

    public static void notifySelectShapeChanged(ChartsLandLayout.OnSelectShapeListener onSelectShapeListener, boolean z) {
    }
}
