/*
 * A bar with a "latest" tap target and a refresh icon, each of which reports a QuoteAction through
 * callback. Tapping refresh also starts a spin animation that disables the icon. The icon keeps
 * turning until setData marks the data as arrived, then stops at the end of the current turn.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.utils.UIUtil

/**
 *  最新、刷新 按钮布局
 */
class KeyboardBmpQuoteView constructor(context: Context, val callback: (QuoteAction) -> Unit) : ConstraintLayout(context) {

    private val latestTv by lazy { findViewById<TextView>(R.id.latest_tv) }
    private val refreshIv by lazy { findViewById<ImageView>(R.id.refresh_iv) }

    /**
     * Reset at animation start, set by setData, and checked on each repeat.
     */
    private var isDataRefreshDone: Boolean = false

    enum class QuoteAction {
        Last, Refresh, Quotes
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.keyboard_bmp_quote, this, true)

        val padding = UIUtil.dip2px(12f)
        setPadding(padding, padding, padding, padding)
        background = ResourceUtils.getDrawable(R.color.colorForeground_light)

        findViewById<View>(R.id.latest_click).setSafeClickListener {
            this.callback(QuoteAction.Last)
        }
        refreshIv.setSafeClickListener {
            callback(QuoteAction.Refresh)
            startRefreshAnimation()
        }
    }

    /**
     * 开始刷新动画
     */
    private fun startRefreshAnimation() {
        isDataRefreshDone = false
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // 设置线性插值器用于旋转
        animation.interpolator = LinearInterpolator()
        animation.duration = 500 // 动画持续时间
        // 30 repeats of 500 ms give at most 31 turns, about 15.5 s, if setData is never called.
        animation.repeatCount = 30 // 重复 30 次
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Disabling the icon blocks repeated refresh taps while it spins.
                refreshIv.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Turns the icon back on whether the spin finished all its repeats or was
                // cancelled.
                refreshIv.isEnabled = true
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // The flag is checked only between turns, so after setData the icon finishes its
                // current turn first, up to 500 ms later.
                if (isDataRefreshDone) {
                    animation?.cancel()
                }
            }

        })
        refreshIv.startAnimation(animation)
    }

    fun setData(lastStr: String?, text: String?) {
        latestTv.text = lastStr
        // Lets a running refresh animation stop at its next repeat.
        isDataRefreshDone = true
    }
}
