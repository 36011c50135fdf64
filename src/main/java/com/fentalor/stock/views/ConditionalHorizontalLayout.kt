/*
 * Lays out the visible children in one row and, when there are more than five, lets the row be
 * dragged sideways. onMeasure sizes each child, sets scrollEnabled and computes maxScrollX. The
 * touch handlers read both, so dragging only works after a measure pass. onInterceptTouchEvent and
 * onTouchEvent share downX, lastX and dragging to pass one gesture from the children to this view.
 * Background tinting is handed to BackgroundTintHelper so that applySkin can reapply it.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import tint.BackgroundTintHelper
import skin.Skinnable
import kotlin.math.max

class ConditionalHorizontalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), Skinnable {

    /**
     * Stays null in the layout editor, so applySkin and setBackgroundResource skip tinting there.
     */
    private var mBackgroundTintHelper: BackgroundTintHelper? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Written by every onMeasure; while false, both touch handlers let every event pass through
     * untouched.
     */
    private var scrollEnabled = false
    /**
     * Largest allowed scrollX; the drag code clamps to the range 0..maxScrollX.
     */
    private var maxScrollX = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    init {
        if (!isInEditMode) {
            mBackgroundTintHelper = BackgroundTintHelper(this)
            mBackgroundTintHelper?.loadFromAttributes(attrs, defStyleAttr)
        }
    }

    private fun visibleChildren(): List<View> {
        val out = ArrayList<View>(childCount)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) out.add(child)
        }
        return out
    }

    override fun applySkin() {
        mBackgroundTintHelper?.applySkin()
    }

    /**
     * Children must carry MarginLayoutParams, because onMeasure and onLayout cast every child's
     * params to that type.
     */
    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
    )

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled) return false
        // While scrolling is on, the parent is kept from stealing a gesture once it is claimed as a
        // horizontal drag.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = kotlin.math.abs(ev.x - downX)
                // Only the first move past touchSlop is claimed. Returning true sends the rest of
                // the gesture to onTouchEvent. lastX still holds the press position, so the first
                // handled move scrolls by the whole distance since the press.
                if (!dragging && dx > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        mBackgroundTintHelper?.setBackgroundResId(resId)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthPadding = paddingLeft + paddingRight
        val innerWidth = widthSize - widthPadding

        val visibleCount = visibleChildren().size
        // Five or fewer visible children share the width; a sixth one switches to fixed-width
        // scrolling.
        scrollEnabled = visibleCount > 5

        if (visibleCount == 0) {
            // With nothing visible, the height is 0 unless the parent fixed it exactly.
            setMeasuredDimension(widthSize, if (heightMode == MeasureSpec.EXACTLY) heightSize else 0)
            return
        }

        // compute child widths
        val childWidths = IntArray(childCount)
        if (!scrollEnabled) {
            // Integer division, so leftover pixels stay empty: an inner width of 1003 with 4
            // children gives 250 each and leaves 3 px unused. max guards against padding wider
            // than the view.
            val avg = max(0, innerWidth / visibleCount)
            var remaining = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                childWidths[i] = avg + remaining
                remaining = 0
            }
        } else {
            // Each child gets 2/9 of the inner width, so four and a half fit on screen. An inner
            // width of 900 gives 200 each.
            val w = innerWidth * 2 / 9
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == GONE) continue
                childWidths[i] = w
            }
        }

        // measure children and compute height
        val inMaxHeight = heightSize - paddingTop - paddingBottom
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val wSpec = MeasureSpec.makeMeasureSpec(childWidths[i], MeasureSpec.EXACTLY)
            val hSpec = when (heightMode) {
                // Margins are taken out of the space each child may use, and the result is floored
                // at 0.
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(Math.max(0, inMaxHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(Math.max(0, inMaxHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            child.measure(wSpec, hSpec)
            val childHeightWithMargins = child.measuredHeight + lp.topMargin + lp.bottomMargin
            maxChildHeight = max(maxChildHeight, childHeightWithMargins)
        }

        // Unless fixed exactly, the height is the tallest child plus its margins and the padding.
        val resolvedHeight = if (heightMode == MeasureSpec.EXACTLY) heightSize else paddingTop + paddingBottom + maxChildHeight

        // compute total width
        var totalWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            totalWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
        // Margins count toward the total. Seven children of 200 px in 900 px give 1400 − 900 =
        // 500. Below six children this may still be positive, but scrolling stays off.
        maxScrollX = Math.max(0, totalWidth - innerWidth)
        setMeasuredDimension(widthSize, resolvedHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are placed left to right from paddingLeft, top-aligned, ignoring scrollX.
        // Scrolling comes from scrollTo shifting the drawn content.
        var cursor = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val left = cursor + lp.leftMargin
            val top = paddingTop + lp.topMargin
            val right = left + child.measuredWidth
            val bottom = top + child.measuredHeight
            child.layout(left, top, right, bottom)
            cursor = right + lp.rightMargin
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollEnabled) return false
        when (event.actionMasked) {
            // Claims the gesture even when the press lands between children, and stops the parent
            // from intercepting it.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A move after UP or CANCEL but before a new DOWN is consumed without scrolling.
                if (!dragging) return true
                // A finger moving left gives a positive dx, which raises scrollX. For example,
                // lastX 300 and x 280 give 20; scrollX 490 becomes 510 and is clamped to a
                // maxScrollX of 500. toInt drops the fractions of each step.
                val dx = (lastX - event.x).toInt()
                var newScroll = scrollX + dx
                newScroll = Math.min(maxScrollX, Math.max(0, newScroll))
                if (newScroll != scrollX) {
                    scrollTo(newScroll, 0)
                }
                lastX = event.x
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
