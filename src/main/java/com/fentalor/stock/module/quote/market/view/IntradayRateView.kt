/*
 * Draws a green gradient bar anchored to the view's right edge, whose width is the current rate
 * times the view's width. setData records the new rate and code, then posts a task 50 ms later.
 * That task cancels any running animation and animates from the previous rate to the new one over
 * 300 ms. Each animation frame calls setRate, which resizes the drawable and invalidates, and
 * onDraw paints it.
 */
package com.fentalor.stock.module.quote.market.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

class IntradayRateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Starts at 0, so the first setData animates up from an empty bar.
     */
    private var oldRate: Float = 0f
    private val fullDuration: Long = 300
    private var fallDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            ResourceUtils.getColor(R.color.guess_green_dark),
            ResourceUtils.getColor(R.color.guess_green_light)
        )
    )
    private var animator: ValueAnimator? = null
    private var code: String? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawable has no bounds until setRate first runs, so nothing shows before the first
        // animation frame.
        fallDrawable.draw(canvas)
    }

    fun setData(oldRate: Float, code: String) {
        // A change of code alone still posts an animation, which then runs from the same rate to
        // itself.
        if (this.oldRate != oldRate || this.code != code) {
            this.code = code
            // The previous value is saved before it is overwritten, because the posted task runs
            // later and needs the starting point.
            val tempOldRate = this.oldRate
            this.oldRate = oldRate
            postDelayed({
                animator?.cancel()
                startChange(tempOldRate, oldRate)
            }, 50)
        }
    }

    /**
     * With a width of 200 and a rate of 0.25, the bounds run from 150 to 200. A rate of 1 fills
     * the whole width.
     */
    private fun setRate(rate: Float) {
        //右侧
        fallDrawable.setBounds(
            (width * (1f - rate)).toInt(),
            0,
            width,
            height
        )
        // A radius of half the height gives the bar rounded ends.
        fallDrawable.cornerRadius = height / 2f
        invalidate()
    }

    private fun startChange(oldRate: Float, newRate: Float) {
        ValueAnimator.ofFloat(oldRate, newRate).apply {
            addUpdateListener {
                setRate(it.animatedValue as Float)
            }
            duration = fullDuration
            // Kept so the next setData can cancel this animation before starting a new one.
            animator = this
            start()
        }
    }

}
