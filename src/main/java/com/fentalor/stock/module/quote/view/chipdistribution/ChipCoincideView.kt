/*
 * Draws a horizontal price-range bar. A grey track stands for the 90% chip range, with its start
 * and end labels below it. A gradient segment for the 70% range sits inside the track in
 * proportion to its prices, with its labels above. setData stores the data and requests a redraw,
 * onSizeChanged builds the gradient from the current width, and onDraw reads both. Nothing is
 * drawn when the view has no size, no data, no 90% range, or a 90% range whose begin and end
 * prices are equal.
 */
package com.fentalor.stock.module.quote.view.chipdistribution

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import stocktype.StockTypeUtil
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData

class ChipCoincideView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    val tag = "ChipCoincideView"
    private var chartData: ChipDistributionData.ListData? = null
    private val bgColor = ResourceUtils.getColor(R.color.colorForeground)
    private val barStartColor = ResourceUtils.getColor(R.color.stock_buy_start)
    private val barEndColor = ResourceUtils.getColor(R.color.stock_buy_end)
    private val barBgColor = ResourceUtils.getColor(R.color.klineDividerColor)
    private val textColor = ResourceUtils.getColor(R.color.dark_default_text_color)
    private val textSize = UIUtil.sp2px(12F)
    private val textMargin = UIUtil.sp2px(4F)
    private val barHeight = UIUtil.sp2px(10F)
    /**
     * Rebuilt on every non-zero size change to span the full view width. While it is still null,
     * the 70% segment is filled with plain bgColor.
     */
    private var linearGradient: LinearGradient? = null
    /**
     * One paint is shared by the track and the segment; its color and shader are switched between
     * the two rects.
     */
    val paint: Paint = Paint()
    private val textPaint: Paint = TextPaint()

    init {
        paint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        YXLog.d(tag, "onDraw")
        if (width == 0 || height == 0) {
            return
        }
        val data = chartData ?: return
        // Equal begin and end prices would make the scale below a division by zero.
        if (data.ninetyPer == null ||
            data.ninetyPer?.endPrice == data.ninetyPer?.beginPrice) {
            return
        }
        canvas.apply {
            drawColor(bgColor)
            paint.color = barBgColor
            val realWidth = this@ChipCoincideView.width - paddingLeft - paddingRight
            val left = paddingLeft.toFloat()
            // Centres the bar vertically. For example, a height of 100 and a barHeight of 30 give
            // top 35 and bottom 65.
            val top = (this@ChipCoincideView.height - barHeight) / 2f
            val right = left + realWidth
            val bottom = top + barHeight
            // fontMetrics.top is negative, so subtracting it puts the baseline a full ascent plus
            // textMargin below the bar, and the labels stay clear of it.
            val textLineY = bottom - textPaint.fontMetrics.top + textMargin
            drawRect(left, top, right, bottom, paint)
            drawText(StockTypeUtil.getRangeStartText(data), left, textLineY, textPaint)
            drawText(
                StockTypeUtil.getRangeEndText(data),
                right - textPaint.measureText(StockTypeUtil.getRangeEndText(data)),
                textLineY,
                textPaint
            )
            val seventyPer = data.seventyPer ?: return@apply
            paint.color = bgColor
            // The gradient runs from x 0 to the view width, so the segment's colors depend on
            // where it sits in the whole view, not on its own ends.
            paint.shader = linearGradient
            // Pixels per price unit. For example, a realWidth of 300 over a 90% range of 10.0 to
            // 16.0 gives 50, so a 70% range of 11.0 to 14.0 maps to paddingLeft+50 through
            // paddingLeft+200.
            val scale = realWidth / (data.ninetyPer!!.endPrice - data.ninetyPer!!.beginPrice)
            // Without 70% data only the 90% bar and its labels are drawn.
            val segmentStart =
                (paddingLeft + (seventyPer.beginPrice - data.ninetyPer!!.beginPrice) * scale).toFloat()
            val segmentEnd =
                (paddingLeft + (seventyPer.endPrice - data.ninetyPer!!.beginPrice) * scale).toFloat()
            drawRect(segmentStart, top, segmentEnd, bottom, paint)
            // Cleared so the next frame's track is drawn in flat barBgColor rather than through
            // the gradient.
            paint.shader = null
            // fontMetrics.bottom is positive, so this baseline sits above the bar by the descent
            // plus textMargin.
            val segmentStartLineY = top - textPaint.fontMetrics.bottom - textMargin
            drawText(
                StockTypeUtil.getSeventyStartText(data),
                segmentStart - textPaint.measureText(StockTypeUtil.getSeventyStartText(data)) / 2F,
                segmentStartLineY,
                textPaint
            )
            drawText(
                StockTypeUtil.getSeventyEndText(data),
                segmentEnd - textPaint.measureText(StockTypeUtil.getSeventyEndText(data)) / 2F,
                segmentStartLineY,
                textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) {
            return
        }
        linearGradient = LinearGradient(
            0F,
            0F,
            w.toFloat(),
            0F, intArrayOf(barStartColor, barEndColor), null, Shader.TileMode.CLAMP
        )
    }

    fun setData(listData: ChipDistributionData.ListData?) {
        chartData = listData
        // postInvalidate can be called from any thread. Passing null makes the next draw return
        // before painting anything.
        postInvalidate()
    }
}
