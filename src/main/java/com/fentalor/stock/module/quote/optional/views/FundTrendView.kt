package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import app.finance.QuoteFormatter

import com.fentalor.stock.utils.DensityUtils
import com.yx.basic.model.privera.quote.FundTrendData

/**
 * Mini trend line of a fund row in the watchlist chart mode (optional_stock_item): the fund's
 * points spread over the width, scaled between their min and max, coloured by the sign of the
 * last point's change.
 */
class FundTrendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var data: FundTrendData? = null
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dp(1f).toFloat()
    }

    /**
     * A null trend or one with fewer than two points draws nothing.
     */
    fun setData(data: FundTrendData?) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val trend = data ?: return
        val points = trend.list ?: return
        if (points.size < 2) return
        val stepX = width.toFloat() / (points.size - 1)
        // A flat series (range 0) is drawn along the vertical middle.
        val range = trend.range
        path.reset()
        points.forEachIndexed { index, point ->
            val y = if (range == 0f) height / 2f else (trend.max - point.pointData) / range * height
            if (index == 0) path.moveTo(0f, y) else path.lineTo(stepX * index, y)
        }
        paint.color = QuoteFormatter.changeColorOf(trend.change.toDouble())
        canvas.drawPath(path, paint)
    }
}
