/*
 * Grid item decoration that puts spacing below every cell and to the left of each cell except
 * those in the first column.
 */
package com.fentalor.stock.views.itemdivider

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridDecoration : RecyclerView.ItemDecoration() {
    private var spacing = 0
    private var spanCount = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Guards the modulo below, which would divide by zero with no span count.
        if (spanCount == 0) return
        outRect.bottom = spacing
        outRect.left = spacing;
        val position = parent.getChildLayoutPosition(view)
        // Positions divisible by spanCount start a row; with spanCount 3 those are 0, 3, 6.
        if (position % spanCount == 0) {
            outRect.left = 0
        }

    }
}
