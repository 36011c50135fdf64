/*
 * Gathers unrelated view helpers: deferred autosizing for TextViews, a fling-duration estimate
 * from a spline deceleration model, and a depth-first walk over leaf views. The fling constants
 * are fixed once, when the object initialises, from the application's display density and the
 * system scroll friction.
 */
package com.fentalor.stock.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.yx.basic.base.BaseApplication

object TextAutoSizeUtils {

    /**
     * Evaluates to about 2.358 and sets the curve shape in spline.
     */
    private val DECELERATION_RATE: Float = (Math.log(0.78) / Math.log(0.9)).toFloat()
    private val GRAVITY_EARTH = 386.0878f
    private val INFLEXION = 0.35f // Tension lines cross at (INFLEXION, 1)

    private val SCROLL_FRICTION: Float
    private val DECELERATION: Float

    /**
     * Runs on first use of the object, so BaseApplication must already be available then.
     */
    init {
        val ppi: Float = BaseApplication.get().resources.displayMetrics.density * 160.0f
        // At density 2.0, ppi is 320 and DECELERATION is about 320 × 386.0878 × 0.84 ≈ 103,780.
        DECELERATION = ppi * GRAVITY_EARTH * 0.84f
        SCROLL_FRICTION = ViewConfiguration.getScrollFriction()
    }

    /**
     * TextView autoSize格式
     */
    private fun TextView.autoSizePerForm(minSize:Int, maxSize:Int){
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        // Bounds are in pixels, matching the values read back in setAutoSizeText, and the step is
        // forced to at least 1.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, minSize, maxSize, Math.max(1, TextViewCompat.getAutoSizeStepGranularity(this)),
            TypedValue.COMPLEX_UNIT_PX
        )
    }

    /**
     * AutoSize Text
     * @param text String?
     */
    fun TextView.setAutoSizeText(text:String?){
        // Bounds are read before autosizing is switched off, so the configured range can be
        // reapplied.
        val autoSizeMinTextSize = TextViewCompat.getAutoSizeMinTextSize(this)
        val autoSizeMaxTextSize = TextViewCompat.getAutoSizeMaxTextSize(this)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        if (autoSizeMinTextSize <= 0 || autoSizeMaxTextSize <= 0) {
            setText(text)
            return
        }
        // The text is first laid out at the maximum size, and autosizing is re-enabled after a
        // post, so it shrinks from the maximum for the new text.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, autoSizeMaxTextSize.toFloat())
        setText(text)
        this.post { autoSizePerForm(autoSizeMinTextSize,autoSizeMaxTextSize) }
    }

    private fun spline(velocity: Double): Double {
        val decelerationRate = DECELERATION_RATE
        return (decelerationRate - 1.0) * Math.log(Math.abs(velocity) / (SCROLL_FRICTION * DECELERATION)) / decelerationRate
    }

    fun getFlingDuration(velocity: Double): Int {
        // A velocity of 0 makes the log tend to negative infinity and exp return 0, so the result
        // is 0.
        return Math.abs((Math.exp(spline(velocity)) * SCROLL_FRICTION * DECELERATION / INFLEXION).toInt())
    }

    /*** 遍历每个View, 如果是ViewGroup 递归调用此方法  */
    fun ViewGroup.forEachLeafView(eachChild: (View) -> Unit) {
        // Children are visited in index order, and nested groups are expanded recursively; only
        // non-group views reach the callback, so empty groups and the receiver itself are never
        // passed.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is ViewGroup) view.forEachLeafView(eachChild)
            else eachChild(view)
        }
    }

}
