/*
 * Adds spacing around the cells of a grid list. Each cell gets a horizontal margin based on its
 * column and a vertical margin based on whether it sits in the first row.
 */
package com.fentalor.stock.module.quote.market

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yx.basic.utils.UIUtil

class RangeRankFragmentOnViewCreatedClosure4 : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without a layout manager, or with one that is not a GridLayoutManager, outRect keeps
        // whatever super set.
        val layoutManager = parent.layoutManager ?: return
        if (layoutManager is GridLayoutManager) {
            // This cast holds for children laid out by the GridLayoutManager checked above,
            // because they carry its LayoutParams.
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = params.spanIndex
            var left = 0
            var right = 0
            var top = 0
            var bottom = 0
            // outer columns get a 12dp edge margin, inner columns 10dp on both sides
            if (spanIndex % layoutManager.spanCount == 0) {
                // Only the first column gets a left margin and only the last gets a right one.
                // With spanCount 1 every cell takes this first branch, so it gets a left margin
                // only.
                left = UIUtil.dip2px(12f)
            } else if (spanIndex % layoutManager.spanCount == layoutManager.spanCount - 1) {
                right = UIUtil.dip2px(12f)
            } else {
                left = UIUtil.dip2px(10f)
                right = UIUtil.dip2px(10f)
            }
            val index = parent.getChildLayoutPosition(view)
            // The first row is found by integer division of the layout position. With 3 spans,
            // positions 0 to 2 get 14dp on top and 12dp below, and later rows get only 14dp below.
            if (index / layoutManager.spanCount == 0) {
                top = UIUtil.dip2px(14f)
                bottom = UIUtil.dip2px(12f)
            } else {
                bottom = UIUtil.dip2px(14f)
            }
            outRect.set(left, top, right, bottom)
        }
    }


}
