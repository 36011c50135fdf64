/*
 * Static helper whose consumeHVSEvent returns false for any listener and position.
 */
package com.fentalor.stock.views.hvscroll;

public abstract class HVSListenerUtil {

    public static boolean consumeHVSEvent(HVSItemListener listener, int position) {
        return false;
    }
}
