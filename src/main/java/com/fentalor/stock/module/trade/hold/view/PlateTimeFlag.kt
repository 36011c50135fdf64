/*
 * Draws a small rounded-rectangle tag with a line of text centered in it, with a default size of
 * 24 by 12 dp. onBoundsChange stores the background rectangle and the text baseline, and draw uses
 * both. One Paint draws both parts, so alpha and color filter changes affect the fill and the text
 * together.
 */
package com.fentalor.stock.module.trade.hold.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil

class PlateTimeFlag @JvmOverloads constructor(

    @Px
    var mTextSize: Int = UIUtil.sp2px(14f),
    @ColorInt
    var textColor: Int = ResourceUtils.getColor(R.color.dark_third_text_color),
    @ColorInt
    var bgColor: Int = ResourceUtils.getColor(R.color.delay_flag_bg),
    @Px
    var radius: Int,
    var content: String
) : Drawable() {

    /**
     * The text size is read once here, so later changes to mTextSize do not resize the drawn text.
     */
    val mPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = this@PlateTimeFlag.mTextSize.toFloat()
    }

    var bgRectF: RectF = RectF()

    var baseLineY = 0f

    override fun draw(canvas: Canvas) {
        // Skips drawing when the bounds are empty.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return
        }
        mPaint.color = bgColor
        canvas.drawRoundRect(bgRectF, radius.toFloat(), radius.toFloat(), mPaint)
        mPaint.color = textColor
        canvas.drawText(content, bgRectF.centerX(), baseLineY, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the rounded corners leave transparent pixels.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicHeight(): Int = UIUtil.dip2px(12f)

    override fun getIntrinsicWidth(): Int = UIUtil.dip2px(24f)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        bgRectF.set(bounds)
        val fontMetrics = mPaint.fontMetrics
        // Centers the text box on the middle of the rectangle: with ascent -11, descent 3 and
        // centerY 6, the baseline is 6 + 7 - 3 = 10.
        baseLineY = bgRectF.centerY() + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
    }
}
