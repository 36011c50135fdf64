/*
 * Spaces RecyclerView items and can paint the gaps. In a grid, marginW is split into halves on the
 * two sides of each column boundary, and rows after the first get marginH on top. In a linear
 * list, each item after the first gets a leading gap along the list's orientation. When a colour
 * resource is given, init builds a fill paint, and onDraw fills every child's decoration area in a
 * grid with that colour.
 */
package com.fentalor.stock.views.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

open class CommenDecoration2 @JvmOverloads constructor(
    private val marginH: Int,
    //左右间隔
    private val marginW: Int,
    @ColorRes val colorRes: Int = 0
) : ItemDecoration() {

    /**
     * Stays null when colorRes is 0, and onDraw then paints nothing.
     */
    var mPaint: Paint? = null

    init {
        if (colorRes != 0) {
            mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // The colour is resolved from the resource in onDraw, where a context is available.
            mPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            mPaint!!.style = Paint.Style.FILL
        }
    }

    /**
     * Two facing halves add up to one full marginW between columns. With 3 spans and marginW 20,
     * position 3 gets left 0 and right 10, position 4 gets left 10 and right 10, and position 5
     * gets left 10 and right 0.
     */
    private fun getMargin(spanCount: Int, i: Int, margin: Int): Int {
        return when (margin) {
            Gravity.LEFT -> {
                if (i % spanCount != 0) marginW / 2 else 0
            }

            Gravity.RIGHT -> {
                if (i % spanCount != spanCount - 1) marginW / 2 else 0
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
        if (parent.layoutManager is GridLayoutManager) {
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val i = parent.getChildAdapterPosition(view)
            val left = getMargin(spanCount, i, Gravity.LEFT)
            val top = getMargin(spanCount, i, Gravity.TOP)
            val right = getMargin(spanCount, i, Gravity.RIGHT)
            outRect[left, top, right] = 0
        } else if (parent.layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                // Only items after the first get the leading gap, so position 0 sits flush with
                // the start of the list.
                outRect[if (position > 0) marginW else 0, 0, 0] = 0
            } else {
                outRect[0, if (position > 0) marginH else 0, 0] = 0
            }
        }
    }

    /**
     * onDraw paints beneath the item views, so only the decoration gaps show the colour. Linear
     * lists are skipped, and their gaps stay unpainted.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        mPaint?.apply {
            val layoutManager = (parent.layoutManager as? GridLayoutManager) ?: return@apply
            // The colour is resolved on every draw from the RecyclerView's own context.
            color = ContextCompat.getColor(parent.context, colorRes)
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // These read the total insets of every decoration attached to the RecyclerView,
                // not only this one, so gaps added by other decorations get filled as well.
                val offsetLeft = layoutManager.getLeftDecorationWidth(child)
                val offsetTop = layoutManager.getTopDecorationHeight(child)
                val offsetRight = layoutManager.getRightDecorationWidth(child)
                val offsetBottom = layoutManager.getBottomDecorationHeight(child)
                // The side strips reach over the top and bottom offsets, and the top and bottom
                // strips reach over the side offsets, so the corners are covered.
                if (offsetLeft > 0) {
                    val rectLeft = Rect(child.left - offsetLeft, child.top - offsetTop, child.left, child.bottom + offsetBottom)
                    c.drawRect(rectLeft, this)
                }
                if (offsetRight > 0) {
                    val rectRight = Rect(child.right, child.top - offsetTop, child.right + offsetRight, child.bottom + offsetBottom)
                    c.drawRect(rectRight, this)
                }
                if (offsetTop > 0) {
                    val rectTop = Rect(child.left - offsetLeft, child.top - offsetTop, child.right + offsetRight, child.top)
                    c.drawRect(rectTop, this)
                }
                if (offsetBottom > 0) {
                    val rectBottom =
                        Rect(child.left - offsetLeft, child.bottom, child.right + offsetRight, child.bottom + offsetBottom)
                    c.drawRect(rectBottom, this)
                }
            }
        }

    }

}
