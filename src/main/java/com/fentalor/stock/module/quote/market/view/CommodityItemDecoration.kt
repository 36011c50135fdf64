/*
 * Adds gaps between grid cells of the commodity list and paints them in the market background
 * colour. getItemOffsets sizes each gap from the type of the data element at the view's position.
 * onDraw then reads those gaps back from the GridLayoutManager and fills them with rectangles.
 */
package com.fentalor.stock.module.quote.market.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.CommodityFragment
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.model.privera.api.response.CommodityResponse
import com.yx.basic.utils.UIUtil

/**
 * The data is indexed by layout position, so it must line up with the adapter's items.
 */
class CommodityItemDecoration(private var data: List<*>) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = ColorUtils2.getColor(R.color.market_background)
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildLayoutPosition(view)
        val layoutParam = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParam.spanIndex
        if (data[pos] is CommodityResponse.CommodityCategory) {
            // Category headers get 10dp above them, except at position 0, plus 1dp below.
            outRect.top = if (pos == 0) 0 else UIUtil.dip2px(10f)
            outRect.bottom = UIUtil.dip2px(1f)
        } else {
            if (data[pos] is CommodityResponse.CommodityStock) {
                // Stock cells in span 0 or 1 get a 1dp right gap; any other span index gets none.
                if (spanIndex == 0 || spanIndex == 1) outRect.right = UIUtil.dip2px(1f)
                outRect.bottom = UIUtil.dip2px(1f)
            } else if (data[pos] is CommodityFragment.PlaceHolder) {
                // Any other element type keeps the default zero offsets.
                outRect.bottom = UIUtil.dip2px(1f)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        paint.color = ColorUtils2.getColor(R.color.market_background)
        val manager = parent.layoutManager as GridLayoutManager
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val top = manager.getTopDecorationHeight(child)
            // Despite its name, this holds the right gap width.
            val start = manager.getRightDecorationWidth(child)
            val bottom = manager.getBottomDecorationHeight(child)
            if (start > 0) {
                // Right gap strip, running the full height of the child.
                c.drawRect(Rect(child.right, child.top, child.right + start, child.bottom), paint)
            }
            if (top > 0) {
                c.drawRect(Rect(child.left, child.top - top, child.right, child.top), paint)
            }
            if (bottom > 0) {
                // The bottom strip is widened by the right gap so the corner where both gaps meet
                // is also filled.
                c.drawRect(Rect(child.left, child.bottom, child.right + start, child.bottom + bottom), paint)
            }
        }
    }
}
