/*
 * Horizontal scroll view that reports touch start, touch end and every scroll offset to a
 * LinkScrollListener so other views can follow it. It can jump once to its right end on layout,
 * remembering that in shared preferences under a key built from the flag attribute. It reaches the
 * framework's private scroller by reflection so a running fling can be aborted when another linked
 * view is touched. flingBack schedules a single delayed fling back toward the start.
 */
package com.fentalor.stock.views.linkscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.OverScroller

import com.fentalor.stock.R
import com.fentalor.stock.utils.TextAutoSizeUtils
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.log.YXLog

class LinkHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read from the init_direction attribute; any non-zero value enables the jump to the right end
     * in onLayout.
     */
    private val direction: Int
    /**
     * Stays null if reflection fails, which makes onStopScroll a no-op.
     */
    private var scroller: OverScroller? = null
    /**
     * Set once flingBack has scheduled its fling, so later calls do nothing.
     */
    private var animationEnd: Boolean = false
    /**
     * Suffix of the preference key marking that the initial jump already happened; null disables
     * persistence.
     */
    private val flag: String?
    var callback: LinkScrollListener? = null

    /**
     * Child width plus horizontal padding minus own width: a 800px child with no padding in a
     * 300px view gives 500; zero or negative when content fits, 0 with no child.
     */
    private fun getScrollRange(): Int {
        var mChildWidth = 0
        val child = getChildAt(0)
        if (child != null)
            mChildWidth =
                child.width +
                        paddingLeft +
                        paddingRight -
                        getWidth()
        return mChildWidth
    }

    init {
        setHorizontalFadingEdgeEnabled(false)
        overScrollMode = View.OVER_SCROLL_NEVER
        initScroller()
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.LinkHorizontalScrollView
        )
        direction = array.getInt(R.styleable.LinkHorizontalScrollView_init_direction, 0)
        flag = array.getString(R.styleable.LinkHorizontalScrollView_flag)
        array.recycle()
    }

    private fun hasRecord(): Boolean {
        return if (flag != null) {
            SharedPrefsUtils.getTools().getBoolean("LinkHorizontalScrollView_$flag")
        } else false
    }

    private fun initScroller() {
        try {
            // Reads the superclass field by name; any failure is logged and leaves scroller null.
            val fieldMScroller = HorizontalScrollView::class.java.getDeclaredField("mScroller")
            fieldMScroller.isAccessible = true
            val localObject = fieldMScroller[this]
            if (localObject is OverScroller) {
                scroller = localObject
            }
        } catch (e: Throwable) {
            YXLog.e(TAG, e)
        }
    }

    /**
     * Returns null without writing anything when no flag is set.
     */
    private fun record(): Unit? {
        return flag?.let {
            SharedPrefsUtils.getTools().saveBoolean("LinkHorizontalScrollView_$it", true)
            Unit
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val scrollRange = getScrollRange()
        if (direction != 0) {
            // Without a flag hasRecord stays false and record writes nothing, so the jump to the
            // end repeats on every layout.
            if (scrollRange > 0 && !hasRecord()) {
                scrollTo(scrollRange, 0)
                record()
            }
        }
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        callback?.onScrollPositionChanged(this, x)
    }

    /**
     * The superclass handles the event first; listeners only hear about down, up and cancel, not
     * moves.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> callback?.onScrollStart(this)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> callback?.onScrollStop()
        }
        return result
    }

    fun setScrollCallBack(linkScrollListener: LinkScrollListener) {
        callback = linkScrollListener
    }

    /**
     * After 500 ms flings with the negated value that TextAutoSizeUtils.getFlingDuration returns
     * for the current scrollX, so the motion heads toward the left edge.
     */
    fun flingBack() {
        if (!animationEnd) {
            postDelayed({
                // 初始滑动速度
                fling(
                    -TextAutoSizeUtils.getFlingDuration(
                        scrollX.toDouble()
                    )
                )
            }, 500)
            animationEnd = true
        }
    }

    companion object {
        private const val TAG = "LinkHorizontalScrollView"
    }

    /**
     * Stops a fling in progress so this view no longer drifts while another linked view is
     * dragged.
     */
    fun onStopScroll() {
        scroller?.abortAnimation()
    }
}
