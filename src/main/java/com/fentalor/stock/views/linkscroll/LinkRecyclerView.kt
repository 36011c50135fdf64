/*
 * RecyclerView that keeps the horizontal scroll views of its visible rows, plus one optional
 * outside scroll view, at the same offset. Rows report through LinkRecyclerAdapter: onScrollStart
 * stops every other fling, synScroll copies the moving view's offset to the others, onScrollEnd
 * clears the touch state. refreshEnable goes false while a touched row scrolls horizontally and
 * back to true on stop or a vertical drag. A gesture detector turns taps and long presses into
 * row-position callbacks.
 */
package com.fentalor.stock.views.linkscroll

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yx.basic.utils.log.YXLog

class LinkRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Scroll view outside the rows that is moved and stopped together with them; may be null.
     */
    private var linkScrollview: LinkHorizontalScrollView? = null
    /**
     * True from a row's ACTION_DOWN until onScrollEnd.
     */
    private var touched: Boolean = false
    var refreshEnable: Boolean = true
        private set

    fun linkScrollView(linkScrollview: LinkHorizontalScrollView?) {
        this.linkScrollview = linkScrollview
    }

    /**
     * Only visible rows are moved here; others align through the adapter's draw listener.
     */
    fun synScroll(current: LinkHorizontalScrollView?, x: Int) {
        if (touched) {
            YXLog.d("linkRecyclerView", "synScroll")
            refreshEnable = false
        }
        // The source view is skipped; scrolling a target fires its own callback and re-enters
        // synScroll with the same x, which ends because scrollTo to the current offset reports no
        // change.
        if (current != linkScrollview) {
            linkScrollview?.scrollTo(x, 0)
        }
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // Covers the visible adapter positions; rows without a holder for a position are
            // skipped.
            for (i in firstPosition..lastPosition) {
                val viewH = findViewHolderForAdapterPosition(i)
                if (viewH is LinkRecyclerAdapter.LinkViewHolder) {
                    viewH.getScrollView()?.run {
                        if (current != this) {
                            scrollTo(x, 0)
                        }
                    }
                }
            }
        }
    }

    fun onScrollEnd() {
        YXLog.d("linkRecyclerView", "onScrollEnd")
        refreshEnable = true
        touched = false
    }

    /**
     * Aborts flings on every linked view except the one just touched, so a lingering fling does
     * not fight the drag.
     */
    fun onScrollStart(current: LinkHorizontalScrollView?) {
        touched = true
        if (current != linkScrollview) {
            linkScrollview?.onStopScroll()
        }
        val layoutManager = layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            for (i in firstPosition..lastPosition) {
                val viewH = findViewHolderForAdapterPosition(i)
                if (viewH is LinkRecyclerAdapter.LinkViewHolder) {
                    viewH.getScrollView()?.run {
                        if (current != this) {
                            onStopScroll()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any vertical drag on the list re-enables refresh, even mid horizontal gesture.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
            refreshEnable = true
        }
        return super.onTouchEvent(e)
    }

    private var mClickCallBack: ((Int) -> Unit)? = null
    private var mLongClickCallBack: ((Int) -> Unit)? = null
    /**
     * Maps a tap or long press to the layout position of the child under the finger; nothing is
     * reported over empty space.
     */
    private var mGestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                val view = findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val position = getChildLayoutPosition(view)
                    mLongClickCallBack?.invoke(position)
                }
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val view = findChildViewUnder(e.x, e.y)
                // Returning true marks the tap handled, which makes the item touch listener
                // intercept that event away from the row's own views.
                return if (view != null) {
                    val position = getChildLayoutPosition(view)
                    mClickCallBack?.invoke(position)
                    true
                } else {
                    false
                }
            }
        })

    init {
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Intercepts only events the detector handles, which with these overrides is a
                // single tap over a child.
                return mGestureDetector.onTouchEvent(e)
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    fun setOnClickCallBack(mClickCallBack: ((Int) -> Unit)?) {
        this.mClickCallBack = mClickCallBack
    }

    fun setOnLongClickCallBack(mLongClickCallBack: ((Int) -> Unit)?) {
        this.mLongClickCallBack = mLongClickCallBack
    }
}
