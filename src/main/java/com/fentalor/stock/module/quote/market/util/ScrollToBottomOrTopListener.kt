/*
 * Scroll listener that calls onScrolledToBottom when the last completely visible item is threshold
 * items before the end while scrolling down. It calls onScrolledToTop when the first completely
 * visible item sits at index threshold while scrolling up.
 */
package com.fentalor.stock.module.quote.market.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yx.basic.utils.log.YXLog

abstract class ScrollToBottomOrTopListener(private var threshold: Int = 0) : RecyclerView.OnScrollListener() {
    abstract fun onScrolledToBottom()
    fun onScrolledToTop() {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        YXLog.w("dy",dy.toString())
        // Throws if the RecyclerView is not using a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == threshold && dy < 0) {
            onScrolledToTop()
        }
        // Exact match fires on every scroll event at that point. With 20 items and threshold 2,
        // this happens at index 17.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 - threshold && dy > 0) {
            onScrolledToBottom()
        }
    }
}
