/*
 * Draws a market depth chart and shows a crosshair when the user long-presses. setData copies the
 * entries and reads the split index and the price format base. It takes the largest size, and it
 * takes the price range from the first and last entries. onDraw then draws the axis labels and
 * dividers, then the bid and ask curves with their fills, and finally the crosshair. All three
 * steps use the same mapping: pixels per price unit along x, and pixels per size unit along y,
 * with maxSize at the top of the plot. onTouchEvent starts and cancels two delayed runnables.
 * These set the flags that decide whether drawCrossLine draws anything, and moveX decides which
 * entry it highlights.
 */
package com.fentalor.stock.module.quote.view.deep

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData
import app.finance.QuoteFormatter
import kotlin.math.abs

/**
 * 深度盘口
 */
class DepthChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, def: Int = 0) :
    View(context, attrs, def) {
    /**
     * 深度数据
     */
    private val depthDataList: ArrayList<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> = ArrayList()

    /**
     * 分割 索引
     */
    private var separatePosition = -1
    /**
     * Passed with every price to Utils.reBuildNum when labels are formatted; setData replaces the
     * default with the value carried by the data.
     */
    private var priceBase = 3

    /**
     * 最大价格
     */
    private var maxPrice = 0.0

    /**
     * 最小价格
     */
    private var minPrice = 0.0

    /**
     * 最大值
     */
    private var maxSize = 0.0

    /**
     * 最小值
     */
    private var minSize = 0.0

    /**
     * 长按手势touch长按事件
     * (1)手指一直触摸屏幕没有松开，持续触摸达到系统长按时长
     * (2)在滑动切换点位期间，手指没有松开，则一直维持十字交叉线显示
     * (3)手指松开、或滑动范围大于指定阈值，则取消长按
     */
    private val longPressRunnable = Runnable {
        // A move past the threshold or a finger lift clears isPointDown, so a runnable that still
        // fires after either of those does nothing.
        if (isPointDown) {
            isLongPress = true
            isCrossLineEnable = true
            isPointDown = false
            invalidate()
            // From here on the parent can no longer take over the gesture, so horizontal drags
            // keep moving the crosshair.
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * 取消十字横线
     */
    private val disMissCrossRunnable = Runnable {
        // ACTION_UP posts this after 3000 ms when a long press happened, and with no delay
        // otherwise. The next ACTION_DOWN removes it, so a new touch cancels a pending hide.
        isLongPress = false
        isCrossLineEnable = false
        invalidate()
    }

    /**
     * 当前手指是否按下
     */
    private var isPointDown = false

    /**
     * 是否是长按
     */
    private var isLongPress = false

    /**
     *  是否允许十字横线
     */
    private var isCrossLineEnable = false

    /**
     * Touch down 坐标
     */
    private var lastMotionX = 0
    /**
     * Used only to measure how far the finger has moved since ACTION_DOWN, which decides whether
     * the pending long press is cancelled.
     */
    private var lastMotionY = 0

    /**
     * 十字线手指当前坐标
     */
    private var moveX = 0

    /**
     * 分割的当前top
     */
    private var separateGapTop = 0f
    /**
     * Shared by the divider lines, curves, fills, circles and label boxes; each draw step sets its
     * own color and style before use.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for both sides of the chart; it is reset before each side's stroke is built, and the
     * fill extends that same path.
     */
    private val path = Path()

    /**
     * 深度的颜色
     */
    private var bidColor = ResourceUtils.getColor(R.color.depth_chart_color_bid)
    private var askColor = ResourceUtils.getColor(R.color.depth_chart_color_ask)
    private var bidPathColor = ResourceUtils.getColor(R.color.deep_bid_color)
    private var askPathColor = ResourceUtils.getColor(R.color.deep_ask_color)
    private var axisTextColor = ResourceUtils.getColor(R.color.dark_second_text_color)
    private var axisTextSize = UIUtil.sp2px(12f).toFloat()
    private var axisTextPadding = UIUtil.dip2px(10f).toFloat()
    private var dividerColor = ResourceUtils.getColor(R.color.dividerColor2)
    private var crossLineColor = ResourceUtils.getColor(R.color.depth_chart_cross_line_color)
    private var crossTextBgColor = ResourceUtils.getColor(R.color.toastBgColor)
    private var crossTextColor = ResourceUtils.getColor(R.color.dark_default_text_color)

    /**
     * top的gap
     */
    private var chartTop = UIUtil.dip2px(10f).toFloat()

    /**
     * bottom的gap
     */
    private var chartBottom = UIUtil.dip2px(28f).toFloat()

    /**
     * 分割的gap
     */
    private var separatePadding = UIUtil.dip2px(10f).toFloat()

    /**
     * cross line circle半径
     */
    private var circleRadius = UIUtil.dip2px(3f).toFloat()
    /**
     * Reused for the price box and the size box of the crosshair; it is reset with set() before
     * each drawRect.
     */
    private var rect = RectF()
    private var rectHeight = UIUtil.dip2px(18f).toFloat()
    private var rectPadding = UIUtil.dip2px(4f).toFloat()

    init {
        // Applies to every stroked line and to the FILL_AND_STROKE label boxes, making boxes about
        // 1 dp wider than their set bounds.
        paint.strokeWidth = UIUtil.dip2px(1f).toFloat()
    }

    private fun drawAxis(canvas: Canvas?) {
        if (depthDataList.isEmpty() || canvas == null) {
            return
        }
        // The outer price labels sit inside the padding, inset by axisTextPadding on both sides.
        val leftPosition = paddingStart + axisTextPadding.toFloat()
        val rightPosition =
            width - paddingEnd - axisTextPadding.toFloat()
        textPaint.color = axisTextColor
        textPaint.textSize = axisTextSize
        textPaint.typeface = ResourceUtils.getTypeface(R.font.roboto_regular)
        val axisTextHeight = KLineDrawUtils.getTextHeight(textPaint.fontMetrics)
        // Places the baseline in the middle of the bottom chartBottom strip, lowered by a quarter
        // of the text height. For example, height 300, no padding, chartBottom 28 and text height
        // 16 give 300 - 14 + 4 = 290.
        val bottomAxisY =
            height - paddingBottom.toFloat() -
                chartBottom / 2 + axisTextHeight / 4f
        //价格坐标轴 底部坐标
        textPaint.textAlign = Paint.Align.LEFT
        // The first and last entries are the lowest and highest prices, so these two labels mark
        // the left and right ends of the x range.
        canvas.drawText(
            Utils.reBuildNum(
                priceBase,
                depthDataList.first().price
            ),
            leftPosition,
            bottomAxisY,
            textPaint
        )
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            Utils.reBuildNum(
                priceBase,
                depthDataList.last().price
            ),
            rightPosition,
            bottomAxisY,
            textPaint
        )

        //买卖分割的左右坐标轴
        if (separatePosition > 0 && separatePosition < depthDataList.size) run {
            //因为分割线会超出坐标范围，所以验证一下，超出则不画坐标轴
            val bidHighest = depthDataList.getOrNull(separatePosition - 1)?.price ?: 0.0
            // The last bid is at separatePosition - 1 and the first ask is at separatePosition;
            // these two are the best prices on each side.
            val askLowest = depthDataList.getOrNull(separatePosition)?.price ?: 0.0
            // When the highest bid is above the lowest ask, the mid-axis labels are skipped
            // entirely. The divider lines and size labels that follow this block are still drawn.
            if (bidHighest > askLowest) {
                return@run
            }
            // Pixels per price unit. For example, 1000 px of content and a price span of 10.0 give
            // 100 px per unit.
            val pixelPercent =
                (width - paddingStart - paddingEnd) / (maxPrice - minPrice)
            //显示左侧坐标轴
            depthDataList.getOrNull(separatePosition - 1)?.let {
                textPaint.textAlign = Paint.Align.RIGHT
                val leftStartText =
                    Utils.reBuildNum(
                        priceBase,
                        depthDataList.first().price
                    )
                val leftStartTextWidth = KLineDrawUtils.getTextWidth(
                    leftStartText,
                    textPaint
                )
                // Uses the same x mapping as the curves, so the label lines up with the top of the
                // bid curve.
                val leftHighestX =
                    (paddingStart + (it.price - minPrice) * pixelPercent).toFloat()
                val leftHighestText =
                    Utils.reBuildNum(
                        priceBase,
                        it.price
                    )
                val leftHighestTextWidth =
                    KLineDrawUtils.getTextWidth(
                        leftHighestText,
                        textPaint
                    )
                // The label is right-aligned and ends at leftHighestX. It is drawn only if its
                // left edge clears the first-price label plus the left inset, and if leftHighestX
                // stays at least leftStartTextWidth before rightPosition. This keeps it from
                // overlapping the end labels.
                if (leftHighestX - leftHighestTextWidth > leftStartTextWidth + leftPosition && leftHighestX < rightPosition - leftStartTextWidth) {
                    canvas.drawText(
                        leftHighestText,
                        leftHighestX.toFloat(),
                        bottomAxisY,
                        textPaint
                    )
                }
            }
            //显示右侧坐标轴
            depthDataList.getOrNull(separatePosition)?.let {
                // Left alignment makes the ask label start exactly at the lowest ask's x.
                textPaint.textAlign = Paint.Align.LEFT
                val rightEndText =
                    Utils.reBuildNum(
                        priceBase,
                        depthDataList.last().price
                    )
                val rightEndTextWidth =
                    KLineDrawUtils.getTextWidth(
                        rightEndText,
                        textPaint
                    )
                val rightLowestX =
                    (paddingStart + (it.price - minPrice) * pixelPercent).toFloat()
                val rightLowestText =
                    Utils.reBuildNum(
                        priceBase,
                        it.price
                    )
                val rightLowestTextWidth =
                    KLineDrawUtils.getTextWidth(
                        rightLowestText,
                        textPaint
                    )
                // The label spans rightLowestX to rightLowestX + rightLowestTextWidth. It is drawn
                // only if that span ends before the last-price label's space and starts after
                // leftPosition plus that label's width.
                if (rightLowestX > leftPosition + rightEndTextWidth && rightLowestX + rightLowestTextWidth < rightPosition - rightEndTextWidth) {
                    canvas.drawText(
                        rightLowestText,
                        rightLowestX.toFloat(),
                        bottomAxisY,
                        textPaint
                    )
                }
            }
        }

        //数量坐标轴
        textPaint.textAlign = Paint.Align.LEFT
        // maxSize gives the top label, so its width is used as the width of the whole size column.
        // Divider lines start just after that column.
        val sizeAxisTextMaxWidth =
            KLineDrawUtils.getTextWidth(
                QuoteFormatter.formatVolumeShort(maxSize),
                textPaint
            ).toFloat()
        val dividerLineStart =
            paddingStart + axisTextPadding + sizeAxisTextMaxWidth + separatePadding
        val dividerLineEnd = width - paddingEnd - separatePadding
        var dividerLineY = paddingTop + chartTop
        // The plot height below chartTop is split into three bands. For example, height 300, no
        // padding, chartTop 10, chartBottom 28 and separateGapTop 0 give 262 / 3 ≈ 87.3, so the
        // lines fall at y 10, 97.3 and 184.7.
        val dividerLineGap =
            (height - paddingTop - paddingBottom - chartTop - chartBottom - separateGapTop) / 3
        paint.color = dividerColor
        // Labels read maxSize, 2/3 and 1/3 of it from top to bottom. The zero level at the plot
        // bottom gets no label or line.
        for (index in 3 downTo 1) {
            //Y轴坐标
            canvas.drawText(
                QuoteFormatter.formatVolumeShort(maxSize / 3 * index),
                paddingStart + axisTextPadding.toFloat(),
                dividerLineY + axisTextHeight / 4f,
                textPaint
            )
            //分割线
            canvas.drawLine(
                dividerLineStart,
                dividerLineY,
                dividerLineEnd,
                dividerLineY,
                paint
            )
            dividerLineY += dividerLineGap
        }
    }

    private fun drawCrossLine(canvas: Canvas?) {
        if (depthDataList.isEmpty() || canvas == null) return
        if (!isCrossLineEnable) return
        // findPosition returns -1 when the list is empty or the price span is zero; getOrNull then
        // yields null and nothing is drawn.
        val position = findPosition(moveX)
        val depthData = depthDataList.getOrNull(position) ?: return
        val pixelPercent =
            if (Utils.doubleEqualsZero(maxPrice - minPrice)) 0.0 else (width - paddingStart - paddingEnd) / (maxPrice - minPrice)// x坐标换成对应的像素百分比
        // Pixels per size unit over the plot height, so size maxSize maps to the plot top and size
        // 0 to the plot bottom.
        val deepPercent =
            if (!Utils.doubleEqualsZero(maxSize)) (height - chartTop - separateGapTop - chartBottom - paddingTop - paddingBottom) / maxSize else 0.0 //数量换算成对应的像素比例

        // The vertical line snaps to the nearest entry's price, not to the raw finger x.
        val crossX = (paddingStart + (depthData.price - minPrice) * pixelPercent).toFloat()
        paint.style = Paint.Style.STROKE
        paint.color = crossLineColor
        canvas.drawLine(
            crossX.toFloat(),
            paddingTop.toFloat(),
            crossX.toFloat(),
            height - paddingBottom.toFloat() - chartBottom,
            paint
        )
        //加上分割线的距离
        val crossY =
            (paddingTop + chartTop + separateGapTop + ((maxSize - depthData.size) * deepPercent)).toFloat()
        // The horizontal line sits at the entry's size, using the same y formula as the curves, so
        // it meets the curve point.
        canvas.drawLine(
            paddingStart.toFloat(),
            crossY.toFloat(),
            (width - paddingEnd).toFloat(),
            crossY.toFloat(),
            paint
        )

        // Entries before separatePosition belong to the bid side, and the rest to the ask side;
        // the dot takes that side's color.
        if (position < separatePosition) {
            paint.color = bidColor
        } else {
            paint.color = askColor
        }
        paint.style = Paint.Style.FILL
        canvas.drawCircle(crossX.toFloat(), crossY.toFloat(), circleRadius, paint)
        paint.color = crossTextBgColor
        // A smaller circle, 2 px less in radius and in the background color, is drawn on top, so
        // the marker appears as a colored ring.
        canvas.drawCircle(crossX.toFloat(), crossY.toFloat(), circleRadius - 2, paint)

        //显示价格
        textPaint.color = crossTextColor
        textPaint.textSize = axisTextSize
        val priceText =
            Utils.reBuildNum(priceBase, depthData.price)
        val textWidth = KLineDrawUtils.getTextWidth(
            priceText,
            textPaint
        )
        val textHeight =
            KLineDrawUtils.getTextHeight(textPaint.fontMetrics)
        // On the left half of the view, the box's left edge is clamped to paddingStart; on the
        // right half, its right edge is clamped to width - paddingEnd. This keeps the box inside
        // the view. For example, crossX 5, textWidth 40 and rectPadding 4 give rl = max(-19, 0) =
        // 0 and rr = 48.
        val (rl, rr) = if (crossX < width / 2) {
            val rl = (crossX - textWidth / 2 - rectPadding).coerceAtLeast(paddingStart.toFloat())
            val rr = rl + textWidth + 2 * rectPadding
            rl to rr
        } else {
            val rr = (crossX + textWidth / 2 + rectPadding).coerceAtMost(
                width - paddingEnd.toFloat()
            )
            val rl = rr - textWidth - 2 * rectPadding
            rl to rr
        }
        // The price box sits in the bottom strip, rectPadding below the plot bottom, where it
        // covers the axis labels.
        val rectTop = height.toFloat() - paddingBottom.toFloat() - chartBottom + rectPadding
        val rectBottom = rectTop + rectHeight
        rect.set(
            rl,
            rectTop,
            rr,
            rectBottom
        )
        paint.color = crossTextBgColor
        paint.style = Paint.Style.FILL_AND_STROKE
        // This typeface stays on textPaint until the next drawAxis sets the regular one again.
        textPaint.typeface = ResourceUtils.getTypeface(R.font.roboto_medium)
        canvas.drawRect(rect, paint)
        canvas.drawText(
            priceText,
            rect.centerX() - textWidth / 2,
            rect.centerY() + (textHeight / 4),
            textPaint
        )


        //显示数量
        val sizeTextWidth =
            KLineDrawUtils.getTextWidth(
                QuoteFormatter.formatVolumeShort(depthData.size),
                textPaint
            )
        // The size box is pinned to the left padding edge and centered vertically on crossY. Its
        // text is centered within the box's width of sizeTextWidth + rectPadding.
        val sizeTextRl = paddingStart.toFloat()
        val sizeTextRr = sizeTextRl + sizeTextWidth + rectPadding
        val sizeTextRt = crossY - rectHeight / 2
        val sizeTextRb = sizeTextRt + rectHeight
        rect.set(sizeTextRl, sizeTextRt, sizeTextRr, sizeTextRb)
        canvas.drawRect(rect, paint)
        canvas.drawText(
            QuoteFormatter.formatVolumeShort(depthData.size),
            rect.centerX() - sizeTextWidth / 2,
            rect.centerY() + textHeight / 4,
            textPaint
        )
    }

    private fun drawLine(canvas: Canvas?) {
        if (depthDataList.isEmpty() || canvas == null) {
            return
        }
        val pixelPercent =
            if (Utils.doubleEqualsZero(maxPrice - minPrice)) 0.0 else (width - paddingStart - paddingEnd) / (maxPrice - minPrice)
        val deepPercent =
            if (!Utils.doubleEqualsZero(maxSize)) (height - chartTop - separateGapTop - chartBottom - paddingTop - paddingBottom) / maxSize else 0.0

        // Curves are drawn only when the index splits the list into a non-empty bid part and a
        // non-empty ask part; otherwise only the axis is drawn.
        if (separatePosition > 0 && separatePosition < depthDataList.size) {
            var x = 0f
            var y = 0f

            //买方
            paint.color = bidColor
            paint.style = Paint.Style.STROKE
            path.reset()
            // Bids are connected point to point in list order, which gives ascending price from
            // left to right.
            for (i in 0 until separatePosition) {
                x = (paddingStart + (depthDataList[i].price - minPrice) * pixelPercent).toFloat()
                y =
                    (paddingTop + chartTop + separateGapTop + (maxSize - depthDataList[i].size) * deepPercent).toFloat()
                if (i == 0) {
                    path.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                }
            }
            canvas.drawPath(path, paint)

            //买方path
            paint.style = Paint.Style.FILL
            paint.color = bidPathColor
            // Extends the stroked path down to the plot bottom under the last bid and back to
            // paddingStart. close() returns to the first bid, which sits at paddingStart because
            // its price is minPrice.
            path.lineTo(x, (height - paddingBottom - chartBottom).toFloat())
            path.lineTo(
                paddingStart.toFloat(),
                (height - paddingBottom - chartBottom).toFloat()
            )
            path.close()
            canvas.drawPath(path, paint)

            //卖方
            paint.color = askColor
            paint.style = Paint.Style.STROKE
            path.reset()
            // Asks run from separatePosition to the last entry, which is at maxPrice and so at the
            // right content edge.
            for (index in separatePosition until depthDataList.size) {
                x =
                    (paddingStart + (depthDataList[index].price - minPrice) * pixelPercent).toFloat()
                y =
                    (paddingTop + chartTop + separateGapTop + (maxSize - depthDataList[index].size) * deepPercent).toFloat()
                if (index == separatePosition) {
                    path.moveTo(x, y)
                } else {
                    path.lineTo(x, y)
                }
            }
            canvas.drawPath(path, paint)

            //卖方path
            paint.style = Paint.Style.FILL
            paint.color = askPathColor
            // Closes the ask area along the plot bottom, from under the last ask back to under the
            // first ask.
            path.lineTo(x, (height - paddingBottom - chartBottom).toFloat())
            path.lineTo(
                (paddingStart + (depthDataList[separatePosition].price - minPrice) * pixelPercent).toFloat(),
                (height - paddingBottom - chartBottom).toFloat()
            )
            path.close()
            canvas.drawPath(path, paint)
        }
    }


    /**
     * Maps a touch x back to the nearest data index. The price is found by the inverse of the
     * drawing formula, after paddingStart is subtracted. With 1000 px and a 10.0 price
     * span, 100 px per unit, so x = 250 past paddingStart gives minPrice + 2.5.
     */
    private fun findPosition(x: Int): Int {
        if (depthDataList.isEmpty()) return -1
        val choosePixelPercent = if (Utils.doubleEqualsZero(maxPrice - minPrice)) {
            0.0
        } else {
            (width - paddingStart - paddingEnd) / (maxPrice - minPrice)
        }
        // With a zero price span, no x can be mapped back to a price, so no entry is chosen.
        if (Utils.doubleEqualsZero(choosePixelPercent)) {
            return -1
        }
        val price = (x - paddingStart) / choosePixelPercent + minPrice
        // Touches left of the first price select the first entry, and touches right of the last
        // price select the last entry.
        if (depthDataList.first().price > price) return 0
        if (depthDataList.last().price < price) {
            return depthDataList.lastIndex
        }
        // Linear scan for the two entries that bracket the price; the closer one wins, and on a
        // tie the higher index wins. For example, prices 10.0 and 10.5 with a touch price of 10.2
        // give distances 0.2 and 0.3, so the lower index is chosen.
        depthDataList.forEachIndexed { index, depthData ->
            if (depthData.price == price) {
                return index
            }
            if (index + 1 < depthDataList.size) {
                if (depthData.price < price && depthDataList[index + 1].price > price) {
                    return if (abs(depthData.price - price) < abs(depthDataList[index + 1].price - price)) {
                        index
                    } else {
                        index + 1
                    }
                }
            }
        }
        // Reached only when no adjacent pair brackets the price, for example if entries are not in
        // ascending price order.
        return -1
    }

    /**
     * Axis and dividers come first so the curves and fills paint over them; the crosshair comes
     * last so it stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (depthDataList.isEmpty()) {
            return
        }
        drawAxis(canvas)
        drawLine(canvas)
        drawCrossLine(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes to the default View handling.
        if (event == null) return super.onTouchEvent(event)
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            // Each new touch hides any crosshair, cancels a pending hide and schedules the long
            // press after the system timeout. Returning true is needed to receive the following
            // MOVE and UP events.
            MotionEvent.ACTION_DOWN -> {
                moveX = x
                lastMotionX = x
                lastMotionY = y
                isPointDown = true
                isLongPress = false
                isCrossLineEnable = false
                removeCallbacks(disMissCrossRunnable)
                postDelayed(
                    longPressRunnable,
                    ViewConfiguration.getLongPressTimeout().toLong()
                )
                //可响应事件
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Once the crosshair is showing, every move updates moveX and redraws, with no
                // distance limit.
                if (isCrossLineEnable) {
                    moveX = x
                    invalidate()
                    return true
                }
                if (isPointDown) {
                    //手指上下或者手指左右距离太大，则取消长按
                    if (abs(lastMotionX - x) > 20 || abs(lastMotionY - y) > 20) {
                        removeCallbacks(longPressRunnable)
                        isPointDown = false
                    }
                }
                return true
            }

            // The crosshair stays for 3 s after a long press. Without one, the hide is posted at
            // once and the crosshair flags are cleared.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(longPressRunnable)
                isPointDown = false
                postDelayed(
                    disMissCrossRunnable,
                    if (isLongPress) {
                        3000L
                    } else {
                        0L
                    }
                )
                return true
            }
        }
        // Any other action, such as a second pointer going down, cancels both runnables and hides
        // the crosshair immediately.
        removeCallbacks(disMissCrossRunnable)
        removeCallbacks(longPressRunnable)
        isCrossLineEnable = false
        isPointDown = false
        invalidate()
        return true
    }

    fun setData(data: DepthChartQuoteData?) {
        data?.let { quoteData ->
            if (quoteData.depthDataList.isNullOrEmpty())
                return
            depthDataList.clear()
            depthDataList.addAll(quoteData.depthDataList)
            separatePosition = quoteData.separatePosition
            priceBase = quoteData.priceBase
            // Largest size across all entries, or 0.0 for an empty list. This sets the top of the
            // y scale and the top size label.
            maxSize =
                depthDataList.let { list ->
                    val iterator = list.iterator()
                    if (!iterator.hasNext()) null else {
                        var max = iterator.next().size
                        while (iterator.hasNext()) max = Math.max(max, iterator.next().size)
                        max
                    }
                } ?: 0.0
            // Price range comes from the first and last entries, so the list must be in ascending
            // price order for the x mapping and findPosition to hold.
            minPrice = depthDataList.getOrNull(0)?.price ?: 0.0
            maxPrice = depthDataList.getOrNull(depthDataList.size - 1)?.price ?: 0.0
            // postInvalidate lets this be called from a thread other than the UI thread.
            postInvalidate()

        }
    }
}
