/*
 * Adds spacing around RecyclerView rows based on the type of the item at the same index in the
 * shared list: keyed and rate items get even padding, and section items get more space above.
 */
package com.fentalor.stock.module.quote.optional.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.module.quote.api.bean.BaseItem
import com.fentalor.stock.module.quote.api.bean.KeyedItem
import com.fentalor.stock.module.quote.api.bean.RateItem
import com.fentalor.stock.module.quote.api.bean.SectionItem
import com.yx.basic.utils.UIUtil

class HotStockDecoration(private val mDatas: MutableList<BaseItem>): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This is NO_POSITION (-1) while a view is being removed; such a view gets no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // mDatas must match the adapter's contents, or this index throws
        // IndexOutOfBoundsException.
        val data = mDatas[position]
        // With 7 dp on every side, two neighbouring items end up 14 dp apart.
        if (data is KeyedItem || data is RateItem) {
            outRect.set(UIUtil.dip2px(7F), UIUtil.dip2px(7F), UIUtil.dip2px(7F), UIUtil.dip2px(7F))
        }else if (data is SectionItem) {
            // 17 dp on top and 3 dp below set a section off from the rows above it. Other types
            // keep the zero offsets from super.
            outRect.set(UIUtil.dip2px(7F), UIUtil.dip2px(17F), UIUtil.dip2px(7F), UIUtil.dip2px(3F))
        }
    }
}
