/*
 * Decides whether a fling counts as a slide: the movement along one axis must exceed the
 * container's touch slop, and the speed on that axis must exceed its minimum fling velocity.
 */
package com.fentalor.stock.views

import android.view.GestureDetector
import android.view.MotionEvent

internal class SlideGestureListener(private val container: SlideContainer) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(me1: MotionEvent?, me2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val slop = container.touchSlop
        val minVel = container.minimumFlingVelocity
        // A missing start event is treated as starting at (0, 0).
        val x1 = me1?.x ?: 0f
        val x2 = me2.x
        val y1 = me1?.y ?: 0f
        val y2 = me2.y

        // The checks run left, right, up, down, in that order. With slop 8 and minimum velocity
        // 50, a move from x 100 to 80 at velocityX -300 matches the first. Returning true marks
        // the fling as consumed.
        return when {
            x1 - x2 > slop && Math.abs(velocityX) > minVel -> {
                container.slideListener
                true
            }
            x2 - x1 > slop && Math.abs(velocityX) > minVel -> {
                container.slideListener
                true
            }
            y1 - y2 > slop && Math.abs(velocityY) > minVel -> {
                container.slideListener
                true
            }
            y2 - y1 > slop && Math.abs(velocityY) > minVel -> {
                container.slideListener
                true
            }
            else -> false
        }

    }
}
