/*
 * Spaces the items of a grid by giving each item outside the first column a left gap of marginW
 * and each item below the first row a top gap of marginH, so only the space between items grows
 * and the outer edges stay flush.
 */
package com.fentalor.stock.views.recycler

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class CommenDecoration(val marginH: Int, val marginW: Int) : ItemDecoration() {

    private fun getMargin(spanCount: Int, i: Int, margin: Int): Int {
        return when (margin) {
            Gravity.LEFT -> {
                if (i % spanCount != 0) marginW else 0
            }

            Gravity.TOP -> {
                if (i >= spanCount) marginH else 0
            }

            else -> {
                0
            }

        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Any other layout manager counts as one span, so no item gets a left gap and every item
        // after the first gets a top gap. With 3 spans, position 4 gets left marginW (4 % 3 = 1)
        // and top marginH (4 >= 3).
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val i = parent.getChildAdapterPosition(view)
        val left = getMargin(spanCount, i, Gravity.LEFT)
        val top = getMargin(spanCount, i, Gravity.TOP)
        outRect[left, top, 0] = 0
    }
}
