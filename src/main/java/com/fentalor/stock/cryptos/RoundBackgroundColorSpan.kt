/*
 * A ReplacementSpan that draws labelText, not the spanned characters, as a rounded, colored badge.
 * getSize reserves the text width plus 4dp of padding on each side. draw fills a rounded rectangle
 * of that same width from x, spanning the line's top to bottom, then draws the text inset by the
 * padding on baseline y.
 */
package com.fentalor.stock.cryptos

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.yx.basic.utils.UIUtil

/**
 * 文字背景圆角span
 */
class RoundBackgroundColorSpan constructor(
    /**
     * 背景色
     */
    private val bgColor: Int,
    /**
     * 文字颜色
     */
    private val textColor: Int,
    /**
     * 文字
     */
    var labelText: String,
) : ReplacementSpan() {

    /**
     * 左右内边距
     */
    private val paddingHorizontal = UIUtil.dip2px(4f)

    /**
     * 圆角
     */
    private val corner = UIUtil.dip2px(2f)

    /**
     * 绘制圆角背景和文字
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The paint is shared with the surrounding text, so its color is restored at the end.
        val oldColor = paint.color
        paint.color = bgColor

        val startF = x
        // The width is truncated to Int exactly as in getSize, so the background matches the
        // reserved space; for example, 30.7px of text gives 30 + 2 × padding.
        val endF = paint.measureText(labelText, 0, labelText.length).toInt() + paddingHorizontal * 2 + startF
        canvas.drawRoundRect(RectF(startF, top.toFloat(), endF, bottom.toFloat()), corner.toFloat(), corner.toFloat(), paint)

        paint.color = textColor
        // The whole of labelText is drawn, matching the width measured above.
        canvas.drawText(labelText, 0, labelText.length, x + paddingHorizontal, y.toFloat(), paint)
        paint.color = oldColor
    }

    /**
     * 获取用span时占用宽度
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // fm is left untouched, so line height comes from the surrounding text; a new labelText
        // changes this width only when the text is laid out again.
        return paint.measureText(labelText, 0, labelText.length).toInt() + paddingHorizontal * 2
    }
}
