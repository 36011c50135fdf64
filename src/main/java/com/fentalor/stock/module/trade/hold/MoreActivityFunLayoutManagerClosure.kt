/*
 * Grid span lookup where position 0 fills the whole row and every position above it takes one
 * cell.
 */
package com.fentalor.stock.module.trade.hold

import androidx.recyclerview.widget.GridLayoutManager

class MoreActivityFunLayoutManagerClosure internal constructor(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // With spanCount 4, position 0 gives 4 and position 5 gives 1.
        val spanSize = if (position > 0) {
            1
        } else {
            spanCount
        }
        return spanSize
    }
}
