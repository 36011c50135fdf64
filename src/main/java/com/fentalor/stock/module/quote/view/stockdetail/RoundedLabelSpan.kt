/*
 * Draws labelText as a rounded label with its own background and text colours, in place of the
 * characters the span covers. getSize reserves the label's measured width plus horizontalPadding
 * on each side, and draw fills exactly that width.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.yx.basic.utils.UIUtil

/**
 *  圆角文字的背景ReplacementSpan
 */
class RoundedLabelSpan(private val backgroundColor: Int,
                                private val textColor: Int,
                                var labelText: String) : ReplacementSpan() {

    private val horizontalPadding = UIUtil.dip2px(4f)
    private val verticalPadding = UIUtil.dip2px(2f)


    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val originalPaintColor = paint.color

        paint.color = backgroundColor
        // The background runs from x across the label width plus both paddings and from top to
        // bottom of the line; verticalPadding is used only as the corner radius.
        canvas.drawRoundRect(RectF(x,top.toFloat(),paint.measureText(labelText, 0, labelText.length).toInt()+horizontalPadding*2+x,bottom.toFloat()),verticalPadding.toFloat(),verticalPadding.toFloat(),paint)

        paint.color = textColor
        // Draws the whole labelText; the span's start and end index the host text, not the
        // label.
        canvas.drawText(labelText, 0, labelText.length, x + horizontalPadding, y.toFloat(), paint)


        // Restoring the incoming Paint's colour keeps any text drawn after the span in its own
        // colour.
        paint.color = originalPaintColor
    }

    /**
     * The width depends on labelText only, not on the spanned characters, and fm is not changed.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {

        return paint.measureText(labelText, 0, labelText.length).toInt() + horizontalPadding * 2
    }
}
