/*
 * Draws a pair of rise and fall buttons from an inflated layout, reached through view binding, and
 * shows which one the user has picked. Six lazy properties choose the icons, backgrounds and text
 * colors by isGreen. All six are first read during init, so the user setting is fixed at
 * construction. guessStateChanged turns a selection index into label texts, icon tints and left
 * icons, and the two setters forward taps on each button area to a caller's listener.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutGuessButtonsBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.common.SingleManager

class GuessButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each of the six lazy values calls isGreen once, on first read. The init block reads all six,
     * so a later change to the user's setting does not affect an existing instance.
     */
    private val mRiseIconDrawable: Drawable by lazy {
        if (isGreen()) ResourceUtils.getDrawable(R.drawable.ic_pick_rise_green)
        else ResourceUtils.getDrawable(R.drawable.ic_guess_rise_red)
    }

    private val mFallIconDrawable: Drawable by lazy {
        if (isGreen()) ResourceUtils.getDrawable(R.drawable.ic_guess_fall_green)
        else ResourceUtils.getDrawable(R.drawable.ic_guess_fall_green)
    }

    private val mRiseBgDrawable: Drawable by lazy {
        if (isGreen()) ResourceUtils.getDrawable(
            R.drawable.bg_vote_left_green
        ) else ResourceUtils.getDrawable(R.drawable.bg_vote_left_red)
    }

    private val mFallBgDrawable: Drawable by lazy {
        if (isGreen()) ResourceUtils.getDrawable(
            R.drawable.bg_vote_right_red
        ) else ResourceUtils.getDrawable(R.drawable.bg_vote_right_green)
    }

    private val mTextRiseColor by lazy {
        if (isGreen()) ResourceUtils.getColor(
            R.color.danmaku_pick_rise_color
        ) else ResourceUtils.getColor(R.color.danmaku_pick_fall_color)
    }

    private val mTextFallColor by lazy {
        if (isGreen()) ResourceUtils.getColor(
            R.color.danmaku_pick_fall_color
        ) else ResourceUtils.getColor(R.color.danmaku_pick_rise_color)
    }

    val mViewBinding: LayoutGuessButtonsBinding

    init {
        View.inflate(context, R.layout.layout_guess_buttons, this)
        // bind(this) can find the child views because inflate has already attached the layout to
        // this view.
        mViewBinding = LayoutGuessButtonsBinding.bind(this)
        mViewBinding.pickRiseLayout.background = mRiseBgDrawable
        mViewBinding.pickFallLayout.background = mFallBgDrawable
        // Starts in the neutral state, with both labels unchecked and both icons shown.
        guessStateChanged(null)
    }

    /**
     * Reads the current user's lineColorHk on each call. Only the lazy initializers call it.
     */
    private fun isGreen() =
        SingleManager.getUserInfo().lineColorHk == 2

    /**
     * Accepts 1 for rise chosen, 0 for fall chosen, and null or any other value for no choice.
     * Every call resets all labels and icons, so calls can come in any order.
     */
    fun guessStateChanged(stateGuessIndex: Int?) {
        mViewBinding.pickRiseText.setTextColor(mTextRiseColor)
        mViewBinding.pickFallText.setTextColor(mTextFallColor)
        // Tints come from StockUiUtils rather than isGreen and are set again on every call.
        mRiseIconDrawable.setTint(StockUiUtils.getPriceColorDefault())
        mFallIconDrawable.setTint(StockUiUtils.getFallRiseColor())

        when (stateGuessIndex) {
            // 已选择看涨
            1 -> {
                mViewBinding.pickRiseText.text = ResourceUtils.getString(R.string.guess_rise_checked)
                mViewBinding.pickFallText.text = ResourceUtils.getString(R.string.guess_fall)
                // A null drawable with size 0 removes the icon from the chosen side; the other
                // side keeps a 12dp icon.
                ResourceUtils.setLeftDrawable(context,
                    mViewBinding.pickRiseText,
                    null,
                    DensityUtils.dp(0f),
                    DensityUtils.dp(0f))
                ResourceUtils.setLeftDrawable(context,
                    mViewBinding.pickFallText,
                    mFallIconDrawable,
                    DensityUtils.dp(12f),
                    DensityUtils.dp(12f))

            }
            // 已选择看跌
            0 -> {
                mViewBinding.pickRiseText.text = ResourceUtils.getString(R.string.guess_rise)
                mViewBinding.pickFallText.text = ResourceUtils.getString(R.string.guess_fall_checked)
                ResourceUtils.setLeftDrawable(context,
                    mViewBinding.pickRiseText,
                    mRiseIconDrawable,
                    DensityUtils.dp(12f),
                    DensityUtils.dp(12f))
                ResourceUtils.setLeftDrawable(context,
                    mViewBinding.pickFallText,
                    null,
                    DensityUtils.dp(0f),
                    DensityUtils.dp(0f))

            }
            else -> {
                // No choice yet: both labels show their unchecked text, and both sides show 12dp
                // icons.
                mViewBinding.pickRiseText.text = ResourceUtils.getString(R.string.guess_rise)
                mViewBinding.pickFallText.text = ResourceUtils.getString(R.string.guess_fall)
                ResourceUtils.setLeftDrawable(context,
                    mViewBinding.pickRiseText,
                    mRiseIconDrawable,
                    DensityUtils.dp(12f),
                    DensityUtils.dp(12f))
                ResourceUtils.setLeftDrawable(context,
                    mViewBinding.pickFallText,
                    mFallIconDrawable,
                    DensityUtils.dp(12f),
                    DensityUtils.dp(12f))
            }
        }
    }

    fun setFallOnClickListener(onClickListener: OnClickListener) {
        // Each call replaces the previous listener. The click is reported with the layout view as
        // its argument.
        mViewBinding.pickFallLayout.setOnClickListener {
            onClickListener.onClick(it)
        }
    }

    fun setRiseOnClickListener(onClickListener: OnClickListener) {
        // Works the same way as setFallOnClickListener, for the rise area.
        mViewBinding.pickRiseLayout.setOnClickListener {
            onClickListener.onClick(it)
        }
    }
}
