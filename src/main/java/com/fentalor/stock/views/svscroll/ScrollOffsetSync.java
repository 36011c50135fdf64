/*
 * Contract for setting and reading per-column horizontal offsets and their limits.
 */
package com.fentalor.stock.views.svscroll;

public interface ScrollOffsetSync {

    void setScrollXOffset(int[] offset);

    int[] getScrollXOffset();

    int[] getScrollXOffsetMax();
}
