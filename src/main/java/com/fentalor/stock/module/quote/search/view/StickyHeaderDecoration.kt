/*
 * Draws a pinned section title over the top of a RecyclerView that uses a LinearLayoutManager. The
 * title is the stickTitle of the item at the first visible position in dataList. One header view
 * is inflated, measured and laid out once by layoutHeader, then redrawn onto the canvas each frame
 * with the current title. When the next item starts a new section, the header is shifted up so
 * that the incoming section pushes it off.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.yx.basic.utils.UIUtil
import searchitem.SearchItem

open class StickyHeaderDecoration(
    private val context: Context,
    private val dataList: List<SearchItem>
) : RecyclerView.ItemDecoration() {
    private var headerView: View? = null
    private var titleView: TextView? = null

    /**
     * Always true, so the early return in onDrawOver always applies.
     */
    private fun isStickyEnabled(): Boolean {
        return true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (parent.layoutManager !is LinearLayoutManager) {
            return
        }
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager?
        val position = linearLayoutManager!!.findFirstVisibleItemPosition()
        if (position < 0 || position >= dataList.size) {
            return
        }
        val title = dataList[position].stickTitle
        val view: View = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return
        // No header is drawn while the first visible item still starts below the top edge, for
        // example at the very top of the list.
        if (isStickyEnabled() && view.y > 0) return

        //b.判断是否位于两个标签之间，且距离屏幕上方header的距离<tagHeight
        var isMove = false
        if (position + 1 < dataList.size) {
            val currentTag = title
            val nextTag = dataList[position + 1].stickTitle
            if (currentTag != nextTag) {
                // The item's bottom edge is view.top plus its height. With a 138 px header, a top
                // of -100 and a height of 150, the bottom is at 50, so the canvas moves up by 88
                // and the header's bottom meets the item's bottom.
                if (view.height + view.top < getHeaderHeight()) {
                    c.save()
                    isMove = true
                    c.translate(0f, (view.height + view.top - getHeaderHeight()).toFloat())
                }
            }
        }
        layoutHeader(parent)
        titleView?.text = title
        headerView?.draw(c)
        // save runs only when the canvas was translated, so restore is paired with that same flag.
        if (isMove)
            c.restore()
    }

    private fun getHeaderHeight(): Int {
        return UIUtil.dip2px(46f)
    }

    /**
     * Does work only on the first call. The size comes from the RecyclerView's width and height at
     * that moment and is not measured again later.
     */
    fun layoutHeader(recyclerView: RecyclerView) {
        if (null == headerView) {
            //a.创建header view
            headerView = LayoutInflater.from(context).inflate(R.layout.search_item_title, recyclerView, false)
            titleView = headerView?.findViewById(R.id.tv_title) ?: null
            var layoutParams = headerView?.layoutParams
            if (null == layoutParams) {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                headerView?.layoutParams = layoutParams
            }
            headerView?.layoutParams = layoutParams

            //measure and layout before onDraw()
            val widthSpec: Int
            val heightSpec: Int
            widthSpec = when (layoutParams.width) {
                RecyclerView.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                    recyclerView.width,
                    View.MeasureSpec.AT_MOST
                )

                RecyclerView.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                    recyclerView.width,
                    View.MeasureSpec.EXACTLY
                )

                else -> View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY)
            }
            // A fixed height from the layout is not used as is. It is replaced by the 46 dp header
            // height, which is the same value the push-up offset in onDrawOver uses.
            heightSpec = when (layoutParams.height) {
                RecyclerView.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(
                    recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom,
                    View.MeasureSpec.AT_MOST
                )

                RecyclerView.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                    recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom,
                    View.MeasureSpec.EXACTLY
                )

                else -> View.MeasureSpec.makeMeasureSpec(getHeaderHeight(), View.MeasureSpec.EXACTLY)
            }
            headerView?.measure(widthSpec, heightSpec)
            headerView?.layout(
                recyclerView.paddingLeft, recyclerView.paddingTop,
                recyclerView.paddingLeft + (headerView?.measuredWidth ?: 0),
                recyclerView.paddingTop + (headerView?.measuredHeight ?: 0)
            )
        }
    }
}
