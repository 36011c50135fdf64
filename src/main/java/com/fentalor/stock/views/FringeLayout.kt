/*
 * Dismisses this layout with a horizontal swipe. When a gesture ends, it compares the x coordinate
 * with the x of the press. A distance of effectLen or more removes the layout from its parent.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.fentalor.stock.utils.DensityUtils

class FringeLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), View.OnTouchListener {
    //手指按下的x坐标
    var mX = 0f

    /**
     * Swipe threshold, taken from DensityUtils.dp(50f).
     */
    val effectLen = DensityUtils.dp(50f)

    init {
        setOnTouchListener(this)

    }
    private fun removeSelf(){
        // The parent must be a non-null ViewGroup, or the cast throws.
        val parent = parent as ViewGroup
        parent.removeView(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                mX = event.x
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
              // Only horizontal travel counts, in either direction. A cancelled gesture that went
              // far enough also dismisses.
              val distance =  Math.abs(event.x - mX)
                if(distance >= effectLen) {
                    removeSelf()
                    return true
                }
            }
        }
        return false
    }
}
