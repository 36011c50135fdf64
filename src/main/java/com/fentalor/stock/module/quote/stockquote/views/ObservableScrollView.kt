package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that reports its scroll offsets and its scroll state: 0 idle, 1 dragged by
 * touch, 2 settling after the finger is lifted.
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun onScrollStateChanged(scrollView: ObservableScrollView, scrollState: Int)

        fun onScrollChange(
            scrollView: ObservableScrollView,
            isTouchScroll: Boolean,
            x: Int,
            y: Int,
            oldx: Int,
            oldy: Int
        )
    }

    private var listener: OnScrollListener? = null
    private var touching = false
    private var scrollState = SCROLL_STATE_IDLE
    private var lastY = 0

    private val idleCheck = object : Runnable {
        override fun run() {
            if (scrollY == lastY) {
                setScrollState(SCROLL_STATE_IDLE)
            } else {
                lastY = scrollY
                postDelayed(this, IDLE_DELAY)
            }
        }
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                touching = true
                removeCallbacks(idleCheck)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    setScrollState(SCROLL_STATE_FLING)
                }
                lastY = scrollY
                postDelayed(idleCheck, IDLE_DELAY)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (touching) {
            setScrollState(SCROLL_STATE_TOUCH_SCROLL)
        }
        listener?.onScrollChange(this, touching, l, t, oldl, oldt)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(idleCheck)
        super.onDetachedFromWindow()
    }

    private fun setScrollState(state: Int) {
        if (scrollState != state) {
            scrollState = state
            listener?.onScrollStateChanged(this, state)
        }
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_TOUCH_SCROLL = 1
        const val SCROLL_STATE_FLING = 2
        private const val IDLE_DELAY = 50L
    }
}
