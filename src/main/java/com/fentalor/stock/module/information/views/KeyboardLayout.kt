/*
 * Tells whether the soft keyboard is showing by comparing a screen height with the bottom of the
 * window's visible frame on each global layout pass. The layout listener is added when the view
 * attaches and removed when it detaches. Each pass stores its result in the active flag and the
 * height field, which the two getters read. The screen height used depends on orientation and on
 * the navigation bar, with a cached value shared by the listener's helper methods.
 */
package com.fentalor.stock.module.information.views

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.yx.basic.utils.UIUtil
import kotlin.math.abs

class KeyboardLayout : ConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var mListener: OnKeyboardListener? = null
    private var mIsKeyboardActive = false
    /**
     * Holds the raw difference from the last pass without clamping, so it can be small or negative
     * while no keyboard is shown.
     */
    private var mKeyboardHeight = 0

    fun getKeyboardHeight(): Int {
        return mKeyboardHeight
    }

    fun isKeyboardActive(): Boolean {
        return mIsKeyboardActive
    }

    var keyboardListener: OnKeyboardListener?
        get() = null
        set(value) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private val windowVisibleRect = Rect()
        private var cachedHeight = 0

        override fun onGlobalLayout() {
            getWindowVisibleDisplayFrame(windowVisibleRect)
            val screenHeight = resolveScreenHeight()
            val heightDiff = screenHeight - windowVisibleRect.bottom
            // A gap above one fifth of the height counts as a keyboard: a height of 2000 gives a
            // threshold of 400, so a visible bottom of 1200 (gap 800) is active and 1950 (gap 50)
            // is not.
            val isActive = abs(heightDiff) > screenHeight / 5

            if (mIsKeyboardActive != isActive || mKeyboardHeight != heightDiff) {
                mListener?.let { }
            }

            // These are stored after the comparison above, so that check always sees the previous
            // pass's values.
            mIsKeyboardActive = isActive
            mKeyboardHeight = heightDiff
        }

        // 计算用于判断键盘状态的屏幕高度
        private fun resolveScreenHeight(): Int {
            val context: Context = getContext()
            val width = UIUtil.getWindowScreenWidth(context)
            val height = UIUtil.getWindowScreenHeight(context)
            // Landscape uses the real display height and clears the cache, so the next portrait
            // pass recomputes it.
            if (width > height) {
                cachedHeight = 0
                return getRealScreenHeight()
            } else {
                // 未启用虚拟导航栏时，使用实际的屏幕高度
                val navBarHeight: Int = UIUtil.getNavigationBarHeight(getContext() as Activity)
                cachedHeight = if (navBarHeight == 0) getRealScreenHeight() else getHeightExcludingNavBar()
            }
            return cachedHeight
        }

        // 获取 NavBar 之外的高度
        private fun getHeightExcludingNavBar(): Int {
            // Any positive cached height is returned unchanged, so a value from an earlier
            // portrait pass is reused until landscape resets it.
            if (cachedHeight > 0) return cachedHeight
            val context: Context = getContext()
            val screenHeight = UIUtil.getWindowScreenHeight(context)
            val navBarHeight: Int = UIUtil.getNavigationBarHeight(getContext() as Activity)
            cachedHeight = screenHeight - navBarHeight
            return cachedHeight
        }

        // 获取实际的屏幕高度
        private fun getRealScreenHeight(): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            return point.y
        }
    }

    interface OnKeyboardListener
}
