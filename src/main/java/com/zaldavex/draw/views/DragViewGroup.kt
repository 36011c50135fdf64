/*
 * Places its first child at a stored point and lets touches on any registered view drag that child
 * around. onSizeChanged seeds the point, onLayout positions the child from it, and the touch
 * listener shifts it by the finger offset, clamps it inside the group and requests a new layout.
 * The hasDrag flag keeps a later resize from resetting a position the user has chosen.
 */
package com.zaldavex.draw.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

class DragViewGroup : ViewGroup {
    private var hasDrag = false // 是否已移动过

    /**
     * dragLeft is the child's horizontal center and dragTop its top edge, both in this group's
     * pixels.
     */
    var dragLeft = 0
    var dragTop = 0

    private val marginBottom = 200

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before the first drag, the child starts centered horizontally with its bottom 200 px
        // above the group's bottom. After a drag, resizes keep the dragged position. At least one
        // child is required here and in onLayout.
        if (!hasDrag) {
            val child = getChildAt(0)
            dragLeft = width / 2
            dragTop = height - child.measuredHeight - marginBottom
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)
        child.layout(
            dragLeft - child.measuredWidth / 2,
            dragTop,
            dragLeft + child.measuredWidth / 2,
            dragTop + child.measuredHeight
        )
    }

    fun registerDragAction(v: View) {
        v.setOnTouchListener(touchListener)
    }

    private val touchListener = DragTouchListener()
    /** 拖动第一个子视图 */
    inner class DragTouchListener : OnTouchListener {
        private var lastTouchX = 0f
        private var lastTouchY = 0f
        private var hasMoved = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val child = getChildAt(0)
            when (event.action) {
                // Returning true on down is what lets the later move events reach this listener.
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.x
                    lastTouchY = event.y
                    hasMoved = false
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // The offset is taken from the down point, in the touched view's own
                    // coordinates.
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    // A move with no change on either axis is ignored; pure horizontal or
                    // vertical drags still move the child.
                    if (dx == 0f && dy == 0f) {
                        return false
                    }
                    dragLeft = (dragLeft + dx).toInt()
                    dragTop = (dragTop + dy).toInt()
                    // This keeps the child inside the group. With width 1000 and child width 100,
                    // dragLeft stays in 50..950, and dragTop stays between 0 and the height minus
                    // the child's height.
                    dragLeft = max(
                        child.width / 2,
                        min(dragLeft, width - child.width / 2)
                    )
                    dragTop = min(max(0, dragTop), height - child.height)
                    requestLayout()
                    hasDrag = true
                    return true
                }
                else -> return false
            }
        }
    }
}
