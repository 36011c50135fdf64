/*
 * Draws the IvIndicator values as a single-line sub-chart over the visible candle range.
 * recalcRange stores the visible indexes, finds the minimum and maximum value and sets
 * pixelsPerUnit from the display height; draw clips to dispRect and adds one point per candle
 * centre to a single path; getTopTextItems shows a title and the value at endIx.
 */
package app.kline.tech

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import app.indicator.technical.BaseIndicator
import app.indicator.technical.IvIndicator
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.Stock
import kotlin.math.max
import kotlin.math.min

//region隐含波动率
class IvChart(
    stock: Stock,
    list: List<KLineSnapshot?>,
    dispRect: Rect,
    topTextRect: Rect,
    tabBarTextSize: Int,
    scale: Int,
    IsFqRight: Int
) : TechChartBase(
    stock,
    list,
    dispRect,
    topTextRect,
    tabBarTextSize,
    scale,
    IsFqRight
) {
    /**
     * Built once from the snapshot list and read by the same indexes the chart receives, so it
     * must cover index endIx.
     */
    private val values =
        IvIndicator(list)

    override fun getTopTextItems(startIx: Int, endIx: Int, ix: Int): Array<TopTextItem> {
        val items: MutableList<TopTextItem> = ArrayList()
        items.add(
            TopTextItem(
                ResourceUtils.getString(R.string.iv_tech), KLineDrawUtils.getTextColorTitle()
            )
        )
        // Shows the value at endIx, the last visible candle, rounded to decimalPlaces.
        items.add(
            TopTextItem(
                ResourceUtils.getFormattedString(
                    R.string.iv_tech_data, KLineDrawUtils.reBuildNum(
                        decimalPlaces, values.getValues()
                            .get(endIx).toDouble()
                    )
                ), KLineDrawUtils.getLineColor(0)
            )
        )
        return items.toTypedArray()
    }


    override fun recalcRange(startIx: Int, endIx: Int) {
        this.startIndex = startIx
        this.endIndex = endIx
        // Both bounds start at the first visible value; e.g. values 2, 5, 3 give minValue 2 and
        // maxValue 5.
        maxValue = values.getValues().get(startIx).toDouble()
        minValue = values.getValues().get(startIx).toDouble()
        for (i in startIx + 1..endIx) {
            val v = values.getValues().get(i).toDouble()
            maxValue = max(maxValue, v)
            minValue = min(minValue, v)
        }
        // A flat range leaves pixelsPerUnit unchanged instead of dividing by zero; e.g. height 300
        // over range 2..5 gives 100 px per unit.
        if (maxValue - minValue != 0.0) {
            pixelsPerUnit = dispRect.height() / (maxValue - minValue)
        }
    }


    override fun draw(
        canvas: Canvas?,
        candleRealLeftPx: Int,
        startIx: Int,
        endIx: Int,
        candleRealWidth: Int,
        gap: Int,
        lineWidth: Int,
        borderWidth: Int
    ) {
        super.draw(
            canvas,
            candleRealLeftPx,
            startIx,
            endIx,
            candleRealWidth,
            gap,
            lineWidth,
            borderWidth
        )
        // Clip keeps the line inside dispRect; restore below undoes it.
        canvas?.save()
        canvas?.clipRect(dispRect)
        var aLinePos: Float
        var leftPx: Int = dispRect.left + candleRealLeftPx
        val zeroYPixels = dispRect.bottom.toFloat()
        // One-slot holder so addLinePoint keeps path 0 across loop iterations before drawLines
        // renders it.
        val pathRef = arrayOfNulls<Path>(1)
        for (i in startIx..endIx) {
            aLinePos = leftPx + candleRealWidth / 2.0f
            addLinePoint(
                pathRef,
                0,
                values.getValues().toDoubleArray(),
                i,
                aLinePos,
                zeroYPixels
            )
            leftPx += candleRealWidth + gap
        }
        drawLines(canvas, pathRef)
        canvas?.restore()
    }

    override fun getIndicator(): BaseIndicator {
        return values
    }

}
//endregion
