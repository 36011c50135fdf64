/*
 * Draws row dividers for an option chain RecyclerView backed by a SortedList of OptionChainPair
 * items. Outside compact mode, a taller band labelled with the current price is placed where
 * strike prices cross the quote's current price. getItemOffsets reserves the space and onDraw
 * paints into it, and both use isPriceLinePosition and getCurrentPrice. getCurrentPrice reads
 * quoteInfo, and the result falls back to 0.0 when no quote is set.
 */
package com.fentalor.stock.module.option

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import stocktype.StockTypeUtil
import com.fentalor.stock.module.option.OptionChainPair

class OptionAllDecoration(
    private val dataList: SortedList<*>,
) : RecyclerView.ItemDecoration() {
    private val tempBounds = Rect()
    private val dividerColor = ResourceUtils.getColor(R.color.dividerColor)
    private val priceLineColor = ResourceUtils.getColor(R.color.dark_fourth_text_color)

    private val dividerHeight = UIUtil.dip2px(1.0f)
    private val priceLineHeight = UIUtil.dip2px(20.0f)

    private val dividerPaint = Paint()
    private val labelPaint = TextPaint()

    /**
     * When true, every row gets only the thin divider and no price band.
     */
    private var compactMode: Boolean = false

    init {
        dividerPaint.color = ResourceUtils.getColor(R.color.popupBackground)

        labelPaint.color = ResourceUtils.getColor(R.color.white)
        labelPaint.textSize = UIUtil.sp2px(10.0f).toFloat()
        // Centre alignment makes the x passed to drawText the label's horizontal midpoint.
        labelPaint.setTextAlign(Paint.Align.CENTER)
        labelPaint.setTypeface(ResourcesCompat.getFont(BaseApplication.get(), R.font.roboto_medium))
    }

    // 判断是否在当前 position 绘制价格线
    private fun isPriceLinePosition(currentPosition: Int): Boolean {
        if (currentPosition < 0 || currentPosition >= dataList.size()) return false
        // 处理第一个item，execPrice 大于 currentPrice 时，在第一个位置显示价格线
        if (currentPosition == 0 && ((dataList[currentPosition] as OptionChainPair).execPrice() > getCurrentPrice())) return true
        // 处理最后一个item，execPrice小于currentPrice 时，在最后一个位置显示价格线
        if (currentPosition == dataList.size() - 1 && ((dataList[currentPosition] as OptionChainPair).execPrice() < getCurrentPrice())) return true
        val currentExecPrice: Double = (dataList[currentPosition] as OptionChainPair).execPrice()
        val nextExecPrice: Double = if (currentPosition >= dataList.size() - 1) {
            // For the last row, a next price just above the current price reduces the test below
            // to execPrice <= current.
            getCurrentPrice() + 1
        } else (dataList[currentPosition + 1] as OptionChainPair).execPrice()
        // Example with strikes [10, 12, 14]: at current 13, position 1 matches (12 <= 13 < 14). At
        // 9, position 0 matches by the first-row rule, and at 15, position 2 matches by the
        // last-row rule.
        return currentExecPrice <= getCurrentPrice() && nextExecPrice > getCurrentPrice()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The canvas is saved here and restored after the loop.
        c.save()

        val right = parent.width
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)

            val currentPos = parent.getChildAdapterPosition(child)
            // Children without a valid adapter position, such as views being removed, are skipped.
            if (currentPos < 0 || currentPos >= dataList.size()) continue

            // 分割线 区域
            parent.getDecoratedBoundsWithMargins(child, tempBounds)
            if (compactMode) {
                dividerPaint.color = dividerColor
                val dividerBottom = tempBounds.bottom
                val dividerTop = dividerBottom - dividerHeight
                c.drawRect(0f, dividerTop.toFloat(), right.toFloat(), dividerBottom.toFloat(), dividerPaint)
            } else {
                val dividerBottom =
                    (if (currentPos == 0 && ((dataList[currentPos] as OptionChainPair).execPrice() > getCurrentPrice())) tempBounds.top + priceLineHeight else tempBounds.bottom).toInt()
                val isPriceLine = isPriceLinePosition(currentPos)
                // isPriceLinePosition also returns true for that first-row case, so the band
                // height is used there.
                val actualHeight: Int = (if (isPriceLine) priceLineHeight else dividerHeight).toInt()
                val lineColor = if (isPriceLine) priceLineColor else dividerColor
                dividerPaint.color = lineColor
                val dividerTop = dividerBottom - actualHeight
                c.drawRect(0f, dividerTop.toFloat(), right.toFloat(), dividerBottom.toFloat(), dividerPaint)

                if (isPriceLine) {
                    // 绘制当价位置文字
                    val textY = (dividerTop + dividerBottom) / 2.0f - labelPaint.fontMetrics.top / 2f - labelPaint.fontMetrics.bottom / 2f
                    val textX = (0 + right) / 2.0f
                    val priceText = StockTypeUtil.formatCurrentPrice(quoteInfo)
                    c.drawText(priceText, textX, textY, labelPaint)
                }
            }
        }
        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val currentPos = parent.getChildAdapterPosition(view)
        // isPriceLinePosition returns false for out-of-range positions, so calling it before the
        // range check does not change the result.
        val isPriceLine = isPriceLinePosition(currentPos)

        if (currentPos < 0 || currentPos >= dataList.size()) return
        if (compactMode) {
            outRect.bottom = dividerHeight
        } else {
            // In this case space is reserved above the first row instead of below it, and
            // outRect.bottom keeps the value set by super.
            if (currentPos == 0 && ((dataList[currentPos] as OptionChainPair).execPrice() > getCurrentPrice())) outRect.top = priceLineHeight
            else {
                if (isPriceLine) {
                    outRect.bottom = priceLineHeight
                } else {
                    outRect.bottom = dividerHeight
                }
            }
        }
    }

    /**
     * Supplies both the current price and the band label, and is read on every offset and draw
     * pass.
     */
    var quoteInfo: QuoteInfo? = null

    /**
     * The result is 0.0 when there is no quote or no now value. With positive ascending strikes,
     * no row then passes the price-line tests, so only thin dividers appear.
     */
    fun getCurrentPrice(): Double = if (quoteInfo != null) {
        quoteInfo!!.quote_data?.now ?: 0.0
    } else {
        0.0
    }
}
