/*
 * A scroll listener that calls onPullDownTriggered when a list stops scrolling with its first item
 * fully visible, after an upward drag.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class TickViewPullDownListener : RecyclerView.OnScrollListener() {

    /**
     * True only when the latest scroll step was mostly vertical and toward the top: dy -12 with dx
     * 3 sets it, and dy -2 with dx 5 clears it.
     */
    private var scrolledUp = false
    /**
     * Subclasses that override this must call super, or the trigger never fires.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            layoutManager is LinearLayoutManager &&
            layoutManager.findFirstCompletelyVisibleItemPosition() == 0
            && scrolledUp
        ) {
            onPullDownTriggered()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledUp = abs(dy) > abs(dx) && dy < 0
    }

    abstract fun onPullDownTriggered()
}
