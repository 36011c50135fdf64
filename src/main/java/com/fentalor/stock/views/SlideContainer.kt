/*
 * A frame layout that passes the touches headed for its children through a gesture detector and
 * intercepts the stream when the detector reports handling them. The touch slop and minimum fling
 * velocity are read once from the system ViewConfiguration and exposed to the gesture listener,
 * which compares each fling against them.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class SlideContainer @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {


    // The listener is not stored; reading it always yields null
    var slideListener: SlideListener?
        get() = null
        set(value) {}

    /**
     * The listener and detector are built on first use; LazyThreadSafetyMode.NONE skips locking,
     * so first access must come from a single thread.
     */
    private val mGestureListener by lazy(LazyThreadSafetyMode.NONE) { SlideGestureListener(this) }

    private val mGestureDetector by lazy(LazyThreadSafetyMode.NONE) { GestureDetector(context, mGestureListener) }

    internal val touchSlop: Int

    internal val minimumFlingVelocity: Int

    init {
        val conf = ViewConfiguration.get(context)
        touchSlop = conf.scaledTouchSlop
        minimumFlingVelocity = conf.scaledMinimumFlingVelocity
    }

    interface SlideListener

    /**
     * Returns true only when the detector reports the event handled, such as a fling the listener
     * accepts; the container then takes the rest of the gesture from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mGestureDetector.onTouchEvent(ev)
    }
}
