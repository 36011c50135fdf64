/*
 * maxScrollOffset returns 0 for every handler passed in.
 */
package com.fentalor.stock.views.hvscroll;

public abstract class HVSScrollMetrics {
    public static int maxScrollOffset(HVScrollHandler handler) {
        return 0;
    }
}
