package com.fentalor.stock.module.quote.view.option

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse

/**
 * Profit and loss at expiry of one option leg (buy when tradingType is 0, else sell) against the
 * underlying price: the zero line, the payoff line (profit side in the rise colour, loss side in
 * the fall colour) and a dashed mark at the current stock price. callPutFlag 1 is a call, 2 a put (OptionType).
 */
class OptionAnalyzeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var data: OptionProfitLossResponse.ListBean? = null
    private var callPutFlag: Int = 1
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dp2px(1.5f).toFloat()
    }
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
        strokeWidth = 1f
    }

    fun setData(data: OptionProfitLossResponse.ListBean?, callPutFlag: Int?) {
        this.data = data
        this.callPutFlag = callPutFlag ?: 1
        invalidate()
    }

    // Payoff per share at expiry for underlying price x; the premium is the distance from the
    // strike to the break-even point.
    private fun payoff(bean: OptionProfitLossResponse.ListBean, x: Double): Double {
        val strike = bean.strikePrice
        val premium = Math.abs(bean.breakEvenPoint - strike)
        val intrinsic = if (callPutFlag == 2) Math.max(strike - x, 0.0) else Math.max(x - strike, 0.0)
        val buyer = intrinsic - premium
        return if (bean.tradingType == 0) buyer else -buyer
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bean = data ?: return
        if (width == 0 || height == 0) return
        val low = minOf(bean.strikePrice, bean.breakEvenPoint, bean.stockPrice) * 0.8
        val high = maxOf(bean.strikePrice, bean.breakEvenPoint, bean.stockPrice) * 1.2
        if (high <= low) return
        val steps = 100
        val xs = DoubleArray(steps + 1) { low + (high - low) * it / steps }
        val ys = xs.map { payoff(bean, it) }
        val maxAbs = ys.maxOf { Math.abs(it) }.takeIf { it > 0 } ?: 1.0
        val midY = height / 2f
        fun px(x: Double) = ((x - low) / (high - low) * width).toFloat()
        fun py(y: Double) = (midY - y / maxAbs * (midY - linePaint.strokeWidth)).toFloat()

        canvas.drawLine(0f, midY, width.toFloat(), midY, axisPaint)
        for (i in 1..steps) {
            linePaint.color = StockUiUtils.getPriceTextColor((ys[i - 1] + ys[i]) / 2)
            canvas.drawLine(px(xs[i - 1]), py(ys[i - 1]), px(xs[i]), py(ys[i]), linePaint)
        }
        val stockX = px(bean.stockPrice)
        val path = Path()
        var y = 0f
        while (y < height) {
            path.moveTo(stockX, y)
            path.lineTo(stockX, y + 6f)
            y += 12f
        }
        canvas.drawPath(path, axisPaint)
    }
}
