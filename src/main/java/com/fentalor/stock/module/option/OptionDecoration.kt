/*
 * Draws the dividers between option chain rows and a highlighted band, labelled with a price
 * string, where the current price falls among the strike prices. Rows come from the SortedList
 * passed in and are cast to OptionChainData; the price comes from the QuoteInfo given to
 * setQuoteInfo, and is 0.0 while none is set. getItemOffsets reserves space and onDraw paints into
 * that space, both deciding band rows through isSectionHeader, so the two must agree. In
 * bottom-only mode every row gets a plain 1dp divider and no band.
 */
package com.fentalor.stock.module.option

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.SortedList
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import stocktype.StockTypeUtil

class OptionDecoration(private val list: SortedList<*>) : ItemDecoration() {

    private val bounds = Rect()
    private val dividerColor = ResourceUtils.getColor(R.color.dividerColor)
    private val highlightColor = ResourceUtils.getColor(R.color.dark_fourth_text_color)
    private val dividerHeight = UIUtil.dip2px(1f)
    private val sectionHeight = UIUtil.dip2px(20f)
    private val backgroundPaint = Paint()
    private val textPaint = TextPaint()
    /**
     * When true, each row gets only a bottom divider and no price band.
     */
    private var bottomOnly = false
    private var quoteInfo: QuoteInfo? = null

    init {
        backgroundPaint.color = ResourceUtils.getColor(R.color.popupBackground)
        textPaint.color = ResourceUtils.getColor(R.color.white)
        textPaint.textSize = UIUtil.sp2px(10f).toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = ResourcesCompat.getFont(BaseApplication.get(), R.font.roboto_medium)
    }

    fun setBottomOnly(bottomOnly: Boolean) {
        this.bottomOnly = bottomOnly
    }

    fun isBottomOnly(): Boolean {
        return bottomOnly
    }

    fun getQuoteInfoValue(): QuoteInfo? {
        return quoteInfo
    }

    fun setQuoteInfo(quoteInfo: QuoteInfo?) {
        this.quoteInfo = quoteInfo
    }

    fun getNowPrice(): Double {
        return quoteInfo?.quote_data?.now ?: 0.0
    }

    //判断是否是tab分组(判断价格)
    private fun isSectionHeader(position: Int): Boolean {
        // A row is a band row if it is the first row with strike above the price, the last row
        // with strike below it, or a row at or below the price whose next row is above it.
        // Example: strikes 10, 20, 30 with price 25 mark row 1; price 5 marks row 0; price 35
        // marks row 2. The last row also counts when its strike equals the price, because its
        // "next" strike is taken as price + 1. These neighbour checks find a single crossing only
        // if rows ascend by strike.
        return if (position < 0 || position >= list.size()) false else if (position == 0 && (list[position] as OptionChainData).strikePrice.toDouble() > getNowPrice()) true else if (position == list.size() - 1 && (list[position] as OptionChainData).strikePrice.toDouble() < getNowPrice()) true else {
            val strikePrice = (list[position] as OptionChainData).strikePrice.toDouble()
            val nextStrikePrice =
                if (position >= list.size() - 1) getNowPrice() + 1 else (list[position + 1] as OptionChainData).strikePrice.toDouble()
            strikePrice <= getNowPrice() && nextStrikePrice > getNowPrice()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val isFirstItem = position == 0
        val isSectionHeader = isSectionHeader(position)
        // Positions outside the list, such as the NO_POSITION given for a view being removed, get
        // no offset.
        if (position < 0 || position >= list.size()) {
            return
        }
        if (bottomOnly) {
            outRect.bottom = dividerHeight
            return
        }
        // 增加头部的偏移
        // 公布价格小于期权链第一行应行权价格时，公布价格上方需要增加tab副标题
        if (isFirstItem && (list[position] as OptionChainData).strikePrice.toDouble() > getNowPrice()) {
            outRect.top = sectionHeight
            return
        }
        if (isSectionHeader) {
            // The band goes below the row that crosses the price; every other row gets a 1dp
            // divider.
            outRect.bottom = sectionHeight
        } else {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
        super.onDraw(canvas, parent, state)
        canvas.save()
        val width = parent.width
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(childView)
            if (position < 0 || position >= list.size()) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(childView, bounds)
            if (bottomOnly) {
                // backgroundPaint's colour is reassigned on every row because both modes share the
                // same paint.
                backgroundPaint.color = dividerColor
                canvas.drawRect(
                    0f,
                    (bounds.bottom - dividerHeight).toFloat(),
                    width.toFloat(),
                    bounds.bottom.toFloat(),
                    backgroundPaint
                )
                continue
            }
            val bottom: Int
            // For the first row with strike above the price, the band's bottom is moved to the top
            // offset space that getItemOffsets reserved above the row.
            bottom = if (position == 0 && (list[position] as OptionChainData).strikePrice.toDouble() > getNowPrice()) {
                bounds.top + sectionHeight
            } else {
                bounds.bottom
            }
            val isSectionHeader = isSectionHeader(position)
            val height = if (isSectionHeader) sectionHeight else dividerHeight
            backgroundPaint.color = if (isSectionHeader) highlightColor else dividerColor
            canvas.drawRect(
                0f,
                (bottom - height).toFloat(),
                width.toFloat(),
                bottom.toFloat(),
                backgroundPaint
            )
            if (isSectionHeader) {
                val top = bottom - height
                // Centres the text in the band: half the band plus half of the negative font top,
                // minus half of the bottom, gives the baseline.
                val textBaseline =
                    top + (bottom - top) / 2f - textPaint.fontMetrics.top / 2f - textPaint.fontMetrics.bottom / 2f
                canvas.drawText(
                    StockTypeUtil.formatPriceLabel(quoteInfo),
                    (0 + width) / 2f,
                    textBaseline,
                    textPaint
                )
            }
        }
        canvas.restore()
    }

}
