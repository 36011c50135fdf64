/*
 * Callback for a linked horizontal scroll view's scroll start, position changes and stop.
 */
package com.fentalor.stock.views.linkscroll;

public interface LinkScrollListener {
    void onScrollPositionChanged(LinkHorizontalScrollView scrollView, int scrollX);

    void onScrollStart(LinkHorizontalScrollView scrollView);

    void onScrollStop();
}
