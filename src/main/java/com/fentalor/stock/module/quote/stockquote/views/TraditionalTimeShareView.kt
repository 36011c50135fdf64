/*
 * Draws an intraday time-sharing price chart inside a bordered grid, with session time labels, max
 * and min price boxes and a dashed base-price line. Callers supply a stock through setStock, quote
 * limits through updateQuote and stream data through addData. The chart object is built lazily
 * from the stored stock, previous close and high/low values, and clear drops it whenever the stock
 * id changes. onSizeChanged sets the shared chart rectangle to the band from 5dp to height minus
 * 25dp, and the grid, ticks and price boxes in onDraw line up with that band. Data loads report
 * back asynchronously, and only a true result triggers a redraw.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import app.chart.TimeSharingChart

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.views.ErrorConsumer
import com.fentalor.stock.module.quote.stockquote.views.TruthyPredicate
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.TimeSharingStream

import io.reactivex.rxjava3.functions.Consumer

class TraditionalTimeShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Each entry is read as a [start, end] pair in HHmm form; onDraw indexes the first two
     * entries, so the table must hold at least two sessions.
     */
    private val timeSelection = TimeSharingUtil.HK_SECTIONS
    private val nodeCounts = TimeSharingUtil.getTradeTimeNodeCount(timeSelection)

    private var tsChat: TimeSharingChart? = null
    private var stock: Stock? = null
    private var pClosePrice = 0.0
    private var highestPrice = 0.0
    private var lowestPrice = 0.0

    /**
     * Decimal setting passed to reBuildNum when formatting prices; addData overwrites it with each
     * stream's price_base.
     */
    private var priceBase = 2
    private val tsChartRect = Rect()
    private val textRect = Rect()
    /**
     * Equal 8px dashes and gaps, shared by the session divider and the base-price line.
     */
    private val dashPathEffect = DashPathEffect(floatArrayOf(8f, 8f, 8f, 8f), 0f)

    private val mediumFont = ResourceUtils.getTypeface(R.font.roboto_medium)
    private val regularFont = ResourceUtils.getTypeface(R.font.roboto_regular)

    init {
        TimeSharingUtil.init(context)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Paint state carries over between steps and between frames, so these first assignments undo
     * whatever width, style and dash the previous frame left behind.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.strokeWidth = DensityUtils.dp(0.5f).toFloat()
        paint.color = ResourceUtils.getColor(R.color.color_stroke_traditional)
        paint.style = Paint.Style.STROKE
        paint.pathEffect = null

        // border
        canvas.drawRect(
                0F,
                DensityUtils.dp(1f).toFloat(),
                (width - DensityUtils.dp(1f)).toFloat(),
                (height - DensityUtils.dp(1f)).toFloat(),
                paint
        )

        // grid
        val gridTopMargin = DensityUtils.dp(5f).toFloat()
        // The grid starts 5dp down and spans height minus 30dp, so its bottom lands at height
        // minus 25dp, matching the chart band set in initRect.
        val gridHeight = (height - DensityUtils.dp(30f)).toFloat()
        val itemHeight = gridHeight / 5

        val startX = DensityUtils.dp(2f).toFloat()
        val topY = gridTopMargin
        val endX = (width - DensityUtils.dp(2f)).toFloat()

        var newTopY = topY
        paint.color = ResourceUtils.getColor(R.color.color_stroke_traditional)
        // Four lines, one to four row heights below the top, split the grid into five equal rows;
        // no line is drawn at the grid's own top or bottom.
        repeat(4) {
            newTopY += itemHeight
            canvas.drawLine(startX, newTopY, endX, newTopY, paint)
        }

        val timeSelections = timeSelection
        val firstTimeSelection: IntArray = timeSelections[0]
        // Converts both HHmm ends of the first session to minutes since midnight and counts them
        // inclusively; a sample session [930, 1200] gives 720 - 570 + 1 = 151.
        val selectMinutes: Float = (firstTimeSelection[1] / 100 * 60 + firstTimeSelection[1] % 100 -
                (firstTimeSelection[0] / 100 * 60 + firstTimeSelection[0] % 100) + 1).toFloat()
        // Scales that count against all trade nodes to place the session boundary; with width 300
        // and 302 nodes, 151 minutes give x = 150.
        val x: Float = ((width.toFloat()) * selectMinutes) / nodeCounts
        val firstLineStartY: Float = DensityUtils.dp(3f).toFloat()
        val leastLineEndY: Float = height - DensityUtils.dp(25f).toFloat()

        //// draw dash line
        paint.pathEffect = dashPathEffect
        // The divider runs from 3dp to the bottom of the chart band; pathEffect is cleared right
        // after so the later lines stay solid.
        canvas.drawLine(x, firstLineStartY, x, leastLineEndY, paint)
        paint.pathEffect = null

        // draw trend
        tsChat?.onDraw(canvas, 0, -1, -1f)

        // bottom base X Axis line & time
        val baseLineStartX = DensityUtils.dp(2f).toFloat()
        // The axis sits at height minus 20dp, the ticks rise 5dp above it from height minus 25dp,
        // and the time labels have their baseline at height minus 10dp.
        val baseLineY = height - DensityUtils.dp(20f).toFloat()
        val baseLineEndX = (width - DensityUtils.dp(2f)).toFloat()
        paint.color = ResourceUtils.getColor(R.color.dark_second_text_color)
        canvas.drawLine(baseLineStartX, baseLineY, baseLineEndX, baseLineY, paint)

        //// tick
        paint.strokeWidth = DensityUtils.dp(1f).toFloat()
        // FILL_AND_STROKE stays set into the price block below, which is why its background
        // rectangles come out filled.
        paint.style = Paint.Style.FILL_AND_STROKE

        val startTickX: Float = DensityUtils.dp(5f).toFloat()
        val startTickStartY: Float = height - DensityUtils.dp(25f).toFloat()
        val startTickEndY: Float = height - DensityUtils.dp(20f).toFloat()
        val endTickX: Float = (width - DensityUtils.dp(5f)).toFloat()
        val endTickStartY: Float = height - DensityUtils.dp(25f).toFloat()
        val endTickEndY: Float = height - DensityUtils.dp(20f).toFloat()
        canvas.drawLine(startTickX, startTickStartY, startTickX, startTickEndY, paint)

        //// start time line
        textPaint.typeface = regularFont
        textPaint.color = ResourceUtils.getColor(R.color.dark_second_text_color)
        textPaint.textSize = DensityUtils.sp(6f)

        val startTimeLineStartX: Float = DensityUtils.dp(4f).toFloat()
        val startTimeLineEndY: Float = height - DensityUtils.dp(10f).toFloat()
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(
            TimeSharingUtil.getTimeHHmmStr(timeSelection[0][0].toLong()),
            startTimeLineStartX,
            startTimeLineEndY,
            textPaint
        )

        //// center tick line
        val centerTickX: Float = x
        val centerTickStartY: Float = height - DensityUtils.dp(25f).toFloat()
        val centerTickEndY: Float = height - DensityUtils.dp(20f).toFloat()
        canvas.drawLine(centerTickX, centerTickStartY, centerTickX, centerTickEndY, paint)

        //// center time line
        textPaint.textAlign = Paint.Align.CENTER
        val centerTimeLineStartY: Float = height - DensityUtils.dp(10f).toFloat()
        canvas.drawText(
            TimeSharingUtil.getTimeHHmmStr(timeSelection[0][1].toLong()),
            x,
            centerTimeLineStartY,
            textPaint
        )

        //// end tick line
        canvas.drawLine(endTickX, endTickStartY, endTickX, endTickEndY, paint)

        //// end time line
        textPaint.textAlign = Paint.Align.RIGHT
        val endTimeLineStartX: Float = (width - DensityUtils.dp(5f)).toFloat()
        val endTimeLineStartY: Float = height - DensityUtils.dp(10f).toFloat()
        // The right-hand label is the end of the second session, so the axis reads first-session
        // start, first-session end at x, and second-session end.
        val endTimeLineEndSelection = timeSelection[1]
        canvas.drawText(
            TimeSharingUtil.getTimeHHmmStr(endTimeLineEndSelection[1].toLong()),
            endTimeLineStartX,
            endTimeLineStartY,
            textPaint
        )

        //// top left, max price and bottom left, min price.
        tsChat?.let {
            //// text
            val topRightMaxPrice: String
            val bottomRightMinPrice: String
            textPaint.color = Color.WHITE
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = DensityUtils.sp(10f).toFloat()
            textPaint.typeface = mediumFont
            topRightMaxPrice = KLineDrawUtils.reBuildNum(priceBase, it.maxPrice)
            val topTextWidth = KLineDrawUtils.getTextWidth(topRightMaxPrice, textPaint)
            textRect.left = 0
            textRect.top = DensityUtils.dp(5f)
            textRect.bottom = textRect.top + DensityUtils.dp(15f)
            textRect.right = textRect.left + topTextWidth + DensityUtils.dp(10f)
            paint.color = ResourceUtils.getColor(R.color.colorPrimary)
            canvas.drawRect(textRect, paint)
            // Moving left to 5dp only after the background is drawn insets the text, leaving 5dp
            // padding on each side of a background 10dp wider than the text.
            textRect.left = DensityUtils.dp(5f)
            KLineDrawUtils.drawText(
                    canvas,
                    textPaint,
                    topRightMaxPrice,
                    textRect,
                    Gravity.CENTER_VERTICAL
            )
            bottomRightMinPrice = KLineDrawUtils.reBuildNum(priceBase, it.minPrice)
            val bottomTextWidth = KLineDrawUtils.getTextWidth(bottomRightMinPrice, textPaint)
            textRect.left = 0
            textRect.bottom = height - DensityUtils.dp(25f)
            textRect.top = textRect.bottom - DensityUtils.dp(15f)
            textRect.right = textRect.left + bottomTextWidth + DensityUtils.dp(10f)
            paint.color = ResourceUtils.getColor(R.color.colorPrimary)
            canvas.drawRect(textRect, paint)
            textRect.left = DensityUtils.dp(5f)
            KLineDrawUtils.drawText(
                    canvas,
                    textPaint,
                    bottomRightMinPrice,
                    textRect,
                    Gravity.CENTER_VERTICAL
            )

            //// base price dash line, labelled on the right
            val basePriceY = it.basePriceY
            // The line and its label are drawn only when basePriceY lies strictly inside the chart
            // band, so a base price outside the band leaves neither.
            if (basePriceY > DensityUtils.dp(5f)
                    && basePriceY < height - DensityUtils.dp(25f)
            ) {
                paint.color = ResourceUtils.getColor(R.color.color_dashline_traditional)
                paint.style = Paint.Style.STROKE
                paint.pathEffect = dashPathEffect

                val basePriceStr = KLineDrawUtils.reBuildNum(priceBase, it.basePrice)

                textPaint.textSize = DensityUtils.sp(8f)
                textPaint.typeface = regularFont
                textPaint.textAlign = Paint.Align.RIGHT
                val textWidth = KLineDrawUtils.getTextWidth(basePriceStr, textPaint)
                // The dashed line stops where the label begins, 10dp plus the text width in from
                // the right edge; the label is then drawn left-aligned from there to the edge, in
                // a 10dp box centred on the line.
                val textStartX = width - DensityUtils.dp(10f) - textWidth.toFloat()

                canvas.drawLine(0f, basePriceY, textStartX.toFloat(), basePriceY, paint)

                textPaint.textAlign = Paint.Align.LEFT
                textRect.left = textStartX.toInt()
                textRect.right = width
                textRect.top = basePriceY.toInt() - DensityUtils.dp(5f)
                textRect.bottom = textRect.top + DensityUtils.dp(10f)
                textPaint.color = ResourceUtils.getColor(R.color.color_dashline_traditional)
                KLineDrawUtils.drawText(
                    canvas,
                    textPaint,
                    basePriceStr,
                    textRect,
                    Gravity.TOP
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initRect()
    }

    /**
     * Hands the band to an existing chart; a chart built later gets the same Rect through
     * rebuildChart.
     */
    private fun initRect() {
        tsChartRect.top = DensityUtils.dp(5f)
        tsChartRect.bottom = height - DensityUtils.dp(25f)
        tsChartRect.left = 0
        tsChartRect.right = width
        tsChat?.setChartRect(tsChartRect)
        YXLog.d("TraditionalTimeShareView", tsChartRect.toShortString())
    }

    /**
     * Only a switch between two non-null stocks with different ids drops and rebuilds the chart; a
     * first stock, a null, or another object with the same id is just stored, and addData builds
     * the chart on demand.
     */
    fun setStock(stock: Stock?) {
        if (this.stock === stock) {
            return
        }

        if (this.stock != null &&
                stock != null &&
                !this.stock!!.equalsId(stock)
        ) {
            this.stock = stock
            // clear zeroes the previous close, high and low before rebuildChart, so the new chart
            // starts with zero limits until updateQuote supplies them.
            clear()
            rebuildChart()
            return
        }

        this.stock = stock
    }

    /**
     * Without a stock no chart is created, and onDraw then skips the trend and the price labels.
     */
    private fun rebuildChart() {
        val stock = stock ?: return
        tsChat = TimeSharingChart(
            this, stock,
            0,
            tsChartRect,
            pClosePrice,
            highestPrice,
            lowestPrice,
            false
        )
    }

    /**
     * If no stock is set, the chart cannot be built and the stream data is dropped.
     */
    fun addData(tsStream: TimeSharingStream) {
        priceBase = tsStream.price_base
        if (tsChat == null) {
            rebuildChart()
        }
        // Only true results pass the filter and schedule a redraw through postInvalidate, which is
        // allowed off the UI thread; errors go to ErrorConsumer.
        tsChat?.loadTimeSharingData(tsStream)
            ?.filter(TruthyPredicate)
            ?.subscribe(object : Consumer<Boolean> {
                override fun accept(t: Boolean) {
                    postInvalidate()
                }
            }, ErrorConsumer)
    }

    fun clear() {
        tsChat = null
        postInvalidate()
        highestPrice = 0.0
        lowestPrice = 0.0
        pClosePrice = 0.0
    }

    /**
     * A missing quote or a zero previous close zeroes all limits; otherwise high and low are
     * replaced only by non-zero values, so a high of 12.5 followed by a quote with high 0 keeps
     * 12.5.
     */
    fun updateQuote(info: QuoteInfo?) {
        if (info == null || info.quote_data == null) {
            highestPrice = 0.0
            lowestPrice = 0.0
            pClosePrice = 0.0
        } else {
            val quoteData = info.quote_data
            pClosePrice = quoteData.pclose
            if (KLineDrawUtils.doubleEqualsZero(pClosePrice)) {
                highestPrice = 0.0
                lowestPrice = 0.0
            } else {
                if (!KLineDrawUtils.doubleEqualsZero(quoteData.high)) {
                    highestPrice = quoteData.high
                }
                if (!KLineDrawUtils.doubleEqualsZero(quoteData.low)) {
                    lowestPrice = quoteData.low
                }
            }
        }
        // Only an existing chart receives the new limits; a chart built later reads them from
        // these fields.
        tsChat?.updateLimits(highestPrice, lowestPrice)
    }
}
