/*
 * Adds 12dp of space above the first label and below the last one, and leaves the items between
 * them unchanged.
 */
package com.fentalor.stock.cryptos

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yx.basic.utils.UIUtil

class StockDetailQuoteFragmentInitStockLabelsClosure1x2 : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == 0) {
            outRect.top = UIUtil.dip2px(12f)
        }
        val adapter = parent.adapter
        // A list with one item gets both offsets. If no adapter is attached, the null count never
        // equals the position, so no bottom space is added.
        if (adapter?.itemCount == childAdapterPosition + 1) {
            outRect.bottom = UIUtil.dip2px(12f)
        }
    }
}
