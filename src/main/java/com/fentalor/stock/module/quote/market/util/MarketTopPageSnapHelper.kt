/*
 * Snaps a horizontal RecyclerView to pages of three items and reports the new page index through a
 * callback once a snap settles. On a fling, findTargetSnapPosition sets needsRecalculation and
 * returns the first position of the next or previous page, and the snap then measures the distance
 * to that target view. Without a fling, the helper rounds the estimated scroll offset to the
 * nearest viewport-wide page. Register the callback with attachWithCallback; vertical managers
 * never snap.
 */
package com.fentalor.stock.module.quote.market.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.basic.utils.log.YXLog
import kotlin.math.abs

/**
 * Description: snaphelper with callback
 */
class MarketTopPageSnapHelper : SnapHelper() {
    /**
     * Receives the page index passed to setCurrentPage.
     */
    private var scrollCallback: OnCommonCallback<Int>? = null
    /**
     * Starts at 0, so settling on page 0 first is never reported.
     */
    private var currentPage: Int = 0
    /**
     * True from a fling until a snap lands within one pixel; while true, computeSnapDistance
     * measures to the target view instead of rounding the scroll offset.
     */
    private var needsRecalculation = false

    private fun findNearestView(manager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (manager.childCount == 0) return null

        // The reference edge is the inner padding edge when clipToPadding is set, otherwise the
        // RecyclerView's left edge.
        val refValue = if (manager.clipToPadding) helper.startAfterPadding else 0
        var leastDiff = Integer.MAX_VALUE
        var result: View? = null

        // Strict less-than keeps the earlier child on ties.
        repeat(manager.childCount) { index ->
            val view = manager.getChildAt(index)
            val diff = abs(helper.getDecoratedStart(view) - refValue)
            if (diff < leastDiff) {
                leastDiff = diff
                result = view
            }
        }

        return result
    }

    private fun computeSnapDistance(manager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        // Offset of the target's start from the reference edge; scrolling by this amount aligns
        // the view with that edge.
        val pos = helper.getDecoratedStart(targetView) - (if (manager.clipToPadding) helper.startAfterPadding else 0)
        val distance = if (!needsRecalculation) {
            YXLog.d(TAG, "recalculate distance")
            computeScrollDistance(manager, helper)
        } else pos
        // Within one pixel counts as settled. The page is (firstVisible + 2) / 3: first visible 3
        // gives 1, 4 gives 2, 0 gives 0.
        if (abs(distance) <= 1) {
            needsRecalculation = false
            // Throws ClassCastException for managers that are not LinearLayoutManager.
            setCurrentPage(((manager as LinearLayoutManager).findFirstVisibleItemPosition() + 2) / 3)
        }
        return distance
    }

    private var horizontalHelper: OrientationHelper? = null
    private fun getHorizontalHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        // Rebuilt when the layout manager changes, so measurements never come from a stale
        // manager.
        if (horizontalHelper == null || horizontalHelper?.layoutManager != manager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(manager)
        }
        return horizontalHelper!!
    }

    private fun setCurrentPage(page: Int) {
        // A repeated page is not reported again; the callback runs before currentPage is updated.
        if (currentPage == page) return
        scrollCallback?.onCalled(page)
        currentPage = page
    }

    private fun findFirstChild(manager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (manager.childCount == 0) return null

        // Unlike findNearestView, this ignores padding and takes the child with the smallest
        // decorated start.
        var leastLeft = Integer.MAX_VALUE
        var leftChild: View? = null
        repeat(manager.childCount) { index ->
            val child = manager.getChildAt(index)
            val childLeft = helper.getDecoratedStart(child)
            if (childLeft < leastLeft) {
                leftChild = child
                leastLeft = childLeft
            }
        }

        return leftChild
    }

    /**
     * Recalculates the distance to the nearest whole page from the current scroll offset.
     *
     * @param manager LayoutManager
     * @param helper  OrientationHelper
     * @return snap distance
     */
    private fun computeScrollDistance(manager: RecyclerView.LayoutManager, helper: OrientationHelper): Int {
        val mm = manager as LinearLayoutManager
        val firstVisibleItemPosition = mm.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = mm.findLastVisibleItemPosition()
        val item = manager.getChildAt(0)!!
        // Estimates the total scroll offset by assuming every item is as wide as child 0. With
        // first visible 4, width 100 and start -30, scrollX is 400 + 30 = 430.
        val scrollX = firstVisibleItemPosition * (item.width) - helper.getDecoratedStart(item)
        val distance: Int
        // Once the last item is visible, the distance aligns the content's end with the
        // RecyclerView's right edge.
        if (lastVisibleItemPosition == mm.itemCount - 1) {
            // go to end
            distance = mm.itemCount * item.width - mm.width - scrollX
        } else {
            // Rounds to the nearest viewport-wide page. With width 300 and scrollX 430, the page
            // is (150 + 430) / 300 = 1 and the distance is 300 - 430 = -130.
            val pageTarget = (mm.width / 2 + scrollX) / mm.width
            YXLog.d(TAG, "current scrollx ：$scrollX ; target Page : $pageTarget")
            distance = (pageTarget) * mm.width - scrollX
        }
        return distance
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = intArrayOf(0, 0)
        // The vertical component always stays 0.
        if (layoutManager.canScrollHorizontally()) out[0] = computeSnapDistance(layoutManager, targetView, getHorizontalHelper(layoutManager))
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager.canScrollHorizontally()) findNearestView(layoutManager, getHorizontalHelper(layoutManager)) else null
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Set before any early return, so a NO_POSITION result still leaves the flag on.
        needsRecalculation = true
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION

        val currentView = if (layoutManager.canScrollHorizontally()) findFirstChild(layoutManager, getHorizontalHelper(layoutManager)) else null
        if (currentView == null) return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION

        // Page of the leftmost child; position 7 gives page 2.
        var currentPage = currentPosition / 3

        // Positive velocity counts as forward. Zero velocity keeps the current page.
        val forwardDirection = if (layoutManager.canScrollHorizontally()) velocityX > 0 else velocityY > 0
        var reverseLayout = false
        val smoothScroller = layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider
        if (smoothScroller) {
            val vectorProvider = layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider
            val vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1)
            if (vectorForEnd != null) {
                // An end vector pointing negative means a reversed layout, where a forward fling
                // moves back one page.
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0
            }
        }
        if (reverseLayout) {
            if (forwardDirection) {
                currentPage--
            }
        } else if (forwardDirection) {
            currentPage++
        }

        // First position of the chosen page; page 3 gives 9.
        return currentPage * 3    /* snap three item view */
    }

    fun attachWithCallback(view: RecyclerView?, callback: OnCommonCallback<Int>?) {
        super.attachToRecyclerView(view)
        // Stored after attaching, so only calls made through this method carry a callback.
        scrollCallback = callback
    }

    companion object {
        private const val TAG = "MarketTopPageSnapHelper"
    }
}
