/*
 * Paints 0.5dp divider lines in the divider color across the full width of a RecyclerView: one at
 * its top edge and one under each visible child.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.utils.UIUtil

class TickItemDecoration : RecyclerView.ItemDecoration() {
    private val dividerHeight = UIUtil.dip2px(0.5f)
    private val dividerColor = ColorUtils2.getColor(R.color.dividerColor)
    private val paint = Paint()

    init {
        paint.setColor(dividerColor)
    }


    /**
     * The lines are drawn in onDraw, before the children, and no item offsets are set, so they
     * take up no layout space.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val size = parent.childCount
        val width = parent.width.toFloat()
        c.drawRect(0f, 0f, width, dividerHeight.toFloat(), paint)
        for (i in 0 until size) {
            val childView: View = parent.getChildAt(i)
            // Each line runs from the child's bottom edge down by the divider height in pixels.
            val dividerTop = childView.bottom.toFloat()
            val dividerBottom = dividerTop + dividerHeight
            c.drawRect(0f, dividerTop, width, dividerBottom, paint!!)
        }
    }


}
