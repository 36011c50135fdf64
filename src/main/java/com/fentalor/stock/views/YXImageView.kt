/*
 * Image view that turns raw touches into a click or a long-press start and end, reported to the
 * assigned listener. A press schedules a delayed runnable; if release comes first, it is cancelled
 * and a click fires. If the runnable ran first, release or cancel ends the long press instead.
 * Long presses happen only when enabled.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.brirotix.support.skin.widget.SkinCompatImageView

class YXImageView : SkinCompatImageView {
    /**
     * Set by the delayed runnable and cleared when the long press ends; it decides whether release
     * means click or long-press end.
     */
    private var longClicked = false

    var clicker: ViewClickListener? = null

    var longClickEnable = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {}

    private val longRunnable = Runnable {
        longClicked = true
        //fire long click event
        clicker?.onLongPressChanged(this, true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (longClickEnable) {
                    //fire long click
                    postDelayed(longRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                }
                // Claims the gesture so the later UP or CANCEL events reach this view.
                return true
            }
            MotionEvent.ACTION_UP -> if (!longClicked) {
                removeCallbacks(longRunnable)
                //fire single touch event
                clicker?.onClick(this)
            } else {
                //finish long click event
                longClicked = false
                clicker?.onLongPressChanged(this, false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancel never fires a click; it only stops a pending long press or ends one
                // that already started.
                removeCallbacks(longRunnable)
                if (longClicked) {
                    longClicked = false
                    clicker?.onLongPressChanged(this, false)
                }
            }
        }

        return false
    }
}
