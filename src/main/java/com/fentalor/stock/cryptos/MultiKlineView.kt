/*
 * Plots several price series on one chart, each as percent change of its close from its own first
 * non-null close, with a percent y-axis, date x-axis, legend and a long-press crosshair.
 * setKLineNode stores the series and derives the shared value range and node count. onSizeChanged
 * turns the view size into chart width, height and node spacing, and onDraw draws dividers, lines,
 * axis labels, legend and crosshair in that order. Touch events drive two runnables that switch
 * the crosshair on and off. refreshCrossLine places the crosshair, reports the nodes under it to
 * the listener and redraws. mMultiNodes, mPaths and mStocks are index-aligned, and every draw step
 * reconfigures the shared mPaint and mTextPaint before use.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.ColorInt
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData
import kotlin.math.abs
import kotlin.math.roundToInt
import app.stock.StringUtil

class MultiKlineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Constants and line colours shared by every instance; LINE_COLOR is resolved once, when the
     * companion object is first initialised.
     */
    companion object{
        private const val TAG = "MultiKlineView"
        /**
         * Fallback node count, used before any data arrives and whenever the longest series has at
         * most one node, so the spacing divisor mMaxNodeCount - 1 stays above zero.
         */
        const val NODE_COUNT = 220
        /**
         * Milliseconds the crosshair stays visible after the finger lifts before
         * mHideCrossRunnable hides it.
         */
        const val CROSS_DELAY_TIME = 3000L
        /**
         * Movement in pixels, on either axis from the down position, that cancels a pending long
         * press.
         */
        const val TOUCH_SLOP = 20

        /**
         * Series colours, picked by series index modulo the array size, so a fourth series reuses
         * the first colour.
         */
        private val LINE_COLOR = arrayOf(
            ResourceUtils.getColor(R.color.chip_average),
            ResourceUtils.getColor(R.color.label_hk_bg),
            ResourceUtils.getColor(R.color.pie_color5)
        )
    }


// ========================= 点++个股类-保持数据 ================================================//
    data class KlineCrossData(
        val time: Long,
        val price: Double,
        val change: Double,
        val roc: Double
    )

    /**
     * One entry per series in the listener callback; data is null when that series has no node at
     * the crosshair index, and stockName is null when fewer stocks than series were supplied.
     */
    data class KlineStockCrossData(
        val stockName:String?,
        val data: KlineCrossData?
    )


// ========================= 交互类 ================================================//
    interface LongPressListener {
        /**
         * Called on every crosshair refresh, including with an empty list when the crosshair
         * hides. isRightShow is true when the crosshair index is past half the node count.
         */
        fun onLongPressing(
            data: List<KlineStockCrossData>,
            isRightShow: Boolean?
        )
    }

// ========================= 数据 ================================================//
    //k線節點
    private val mMultiNodes = ArrayList<List<KLineData?>?>()
// ========================= 数据 ================================================//

    //个股
    private val mStocks = ArrayList<Stock>()

// ========================= 坐标系 ================================================//

    //最大值
    private var mMaxValue = 0.0
    /**
     * Lower bound of the y-axis as a fraction (-0.1 means -10%). It starts at 0 and only moves
     * down, so the range always contains zero.
     */
    private var mMinValue = 0.0

    //最大时间和最小时间
    private var mMinTime: Long = 0
    /**
     * mMinTime and mMaxTime are filled by setKLineNode and only read by its log line.
     */
    private var mMaxTime: Long = 0

    //图表显示高度
    private var mChartHeight = 0f

    //图表显示宽度
    private var mChartWidth = 0f

// ========================= 绘制相关 ================================================//

    //轴线颜色
    @ColorInt
    private var mAxisColor = 0

    //文字颜色
    @ColorInt
    private var mAxisTextColor = 0

    //涨颜色
    @ColorInt
    private var mRiseTextColor = 0

    //跌颜色
    @ColorInt
    private var mFallTextColor = 0

    // 等于颜色
    @ColorInt
    private var mFlatTextColor = 0

    //十字线颜色
    @ColorInt
    private var mCrossLineColor = 0

    //十字框颜色
    @ColorInt
    private var mCrossRectColor = 0

    //X轴文字大小
    private var mAxisXTextSize = 0

    //Y轴文字大小
    private var mAxisYTextSize = 0
// ========================= 绘制相关 ================================================//

// ========================= 画笔 ================================================//
    //路径数组
    private val mPaths = ArrayList<Path>()

    //画笔
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //文字画笔
    private val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
// ========================= 画笔 ================================================//

// ========================= 坐标系设置 ================================================//

    //图表轴线左边间距
    private var mChartStart = UIUtil.dip2px(16f)

    //文案起始间距
    private var mChartPaddingStart = 0

    //图表轴线右边间距
    private var mChartEnd = UIUtil.dip2px(16f)

    //图表轴线上边间距
    private var mChartTop = UIUtil.dip2px(5f)

    //图表轴线下边间距
    private var mChartBottom = UIUtil.dip2px(50f)

    //轴线宽度
    private val mDividerWidth = UIUtil.dip2px(0.5f).toFloat()

    //折线宽度
    private val mLineWidth = UIUtil.dip2px(1f).toFloat()

// ========================= 坐标系设置 ================================================//

// ========================= y轴上的列数、行数设置 ================================================//

    //列、行数
    private var mColumnCount = 12
    /**
     * Horizontal grid lines and y labels are drawn mRowCount + 1 times, from mMaxValue at the top
     * down to mMinValue at the bottom.
     */
    private var mRowCount = 3

    /**
     * Y position of the legend divider line, and the band the single-line legend centres its marks
     * and text in when it is above 0.
     */
    private var mLegendHeight = 0
    /**
     * Chooses drawLegendMultiLine (name above change, stocks in equal columns) over
     * drawLegendSingleLine (everything on one row).
     */
    private var mLegendMultiLine = false

    //圆点半径
    private var mCircleRadius = UIUtil.dip2px(3f).toFloat()

    //十字框高度
    private var mCrossRectHeight = UIUtil.dip2px(18f).toFloat()

    //十字框圆角
    private var mCrossRectRadius = UIUtil.dip2px(2f).toFloat()

    //十字框状态左右上下内边距
    private var mCrossRectPadding = UIUtil.dip2px(5f).toFloat()

    //十字线移动到的位置下标
    private var mCrossLineIndex = -1
    /**
     * Pixel position of the crosshair; x is snapped to the node grid and y is clamped to the
     * chart. Both are -1 while hidden.
     */
    private var mCrossLineX = -1
    private var mCrossLineY = -1

    //每个屏幕可以显示的节点数
    private var mMaxNodeCount = NODE_COUNT

    //间距
    private var mScaleWidth = 0f

    //十字线是否可见
    private var mIsCrossLineEnable = false
    /**
     * Dash effect applied to mPaint only while drawCrossLine draws its two lines, then cleared.
     */
    private val mDashPathEffect = KLineDrawUtils.getDashPathEffect()

// ========================= y轴上的列数、行数设置 ================================================//

// ========================= 点击相关设置 ================================================//

    //点击事件上一次记录
    private var mLastMotionX = 0
    /**
     * Down position of the current gesture; moves are compared against it for TOUCH_SLOP, and the
     * long-press runnable opens the crosshair there.
     */
    private var mLastMotionY = 0

    //是否按下状态，连续两次按下时间小于3秒，则取消长按事件
    private var mIsPointDown = false

    /**
     * Optional receiver of crosshair data; longPressCallBack does nothing when it is null.
     */
    private var mLongPressListener: LongPressListener? = null

// ========================= 点击相关设置 ================================================//

    init {
        // drawLine and drawDivider rely on STROKE style; drawCrossLine switches to FILL and
        // restores STROKE when it ends.
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mLineWidth
        mPaint.strokeJoin = Paint.Join.ROUND

        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = UIUtil.sp2px(12f).toFloat()

        //禁用硬件加速功能
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Attribute values replace the defaults set on the fields above, so initAttrs must run
        // after the paints and fields are initialised.
        initAttrs(context, attrs)
    }

    /**
     * Posted CROSS_DELAY_TIME after the finger lifts. Disabling first makes refreshCrossLine reset
     * the position to -1 and report an empty list.
     */
    private val mHideCrossRunnable = Runnable {
        mIsCrossLineEnable = false
        refreshCrossLine(mLastMotionX, mLastMotionY)
    }

    /**
     * Runs after the system long-press timeout. It returns early when the finger has lifted, moved
     * past TOUCH_SLOP or tapped to dismiss the crosshair, since each of those clears mIsPointDown.
     * Otherwise it turns the crosshair on and stops the parent from intercepting the following
     * moves.
     */
    private val mLongPressRunnable = Runnable {
        if (!mIsPointDown) return@Runnable
        mIsCrossLineEnable = true
        mIsPointDown = false
        parent.requestDisallowInterceptTouchEvent(true)
        refreshCrossLine(mLastMotionX, mLastMotionY)
    }

    /**
     * Reads the MultiKlineView styleable; each missing attribute falls back to the default given
     * in its call.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiKlineView)
        this.mAxisColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_axis_color,
            ResourceUtils.getColor(R.color.msgDividerColor)
        )
        this.mAxisTextColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_text_color,
            ResourceUtils.getColor(R.color.dark_third_text_color)
        )
        this.mRiseTextColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_rise_text_color,
            StockUiUtils.getPriceColorDefault()
        )
        this.mFallTextColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_fall_text_color,
            StockUiUtils.getFallRiseColor()
        )
        this.mFlatTextColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_flat_text_color,
            ResourceUtils.getColor(R.color.flat)
        )
        this.mCrossLineColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_cross_line_color,
            ResourceUtils.getColor(R.color.third_text_color)
        )
        this.mCrossRectColor = typedArray.getColor(
            R.styleable.MultiKlineView_kc_cross_rect_color,
            ResourceUtils.getColor(R.color.klineCrossTextColorBg)
        )
        this.mAxisXTextSize = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_x_axis_text_size,
            UIUtil.sp2px(10f)
        )
        this.mAxisYTextSize = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_y_axis_text_size,
            UIUtil.sp2px(10f)
        )
        this.mChartStart = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_axis_padding_start,
            UIUtil.dip2px(16f)
        )
        this.mChartPaddingStart = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_padding_start,
            UIUtil.dip2px(16f)
        )
        this.mChartTop = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_axis_padding_top,
            UIUtil.dip2px(5f)
        )
        this.mChartEnd = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_axis_padding_end,
            UIUtil.dip2px(16f)
        )
        // This fallback of 30dp replaces the field's 50dp initial value whenever the attribute is
        // absent.
        this.mChartBottom = typedArray.getDimensionPixelSize(
            R.styleable.MultiKlineView_kc_axis_padding_bottom,
            UIUtil.dip2px(30f)
        )
        // Neither count is checked; mRowCount is used as a divisor in drawAxis and drawDivider.
        this.mColumnCount = typedArray.getInt(R.styleable.MultiKlineView_kc_column_count, 12)
        this.mRowCount = typedArray.getInt(R.styleable.MultiKlineView_kc_row_count, 3)
        this.mLegendMultiLine = typedArray.getBoolean(R.styleable.MultiKlineView_kc_legend_multiline, false)
        this.mLegendHeight = typedArray.getDimensionPixelSize(R.styleable.MultiKlineView_kc_legend_height, 0)

        // Recycled once all values are copied into fields; the TypedArray is not used afterwards.
        typedArray.recycle()
    }

    /**
     * Span of the y-axis as a fraction. Because the bounds start at 0, it is 0 only when every
     * series is flat or skipped.
     */
    private fun getValueRange() = mMaxValue - mMinValue

    /**
     * Draws the percent labels to the left of the chart and five date labels under it. It needs
     * onSizeChanged and setKLineNode to have set mChartHeight, mChartWidth, mScaleWidth and the
     * value bounds.
     */
    private fun drawAxis(canvas: Canvas?) {
        // 绘制坐标轴的刻度值
        mTextPaint.color = mAxisTextColor
        mTextPaint.typeface = Typeface.DEFAULT

        // Labels step down by range/mRowCount from mMaxValue. With max 0.2, min -0.1 and 3 rows
        // they read +20%, +10%, 0% and -10%.
        if (mRowCount > 0) {
            var dataVolume = mMaxValue
            mTextPaint.textSize = mAxisYTextSize.toFloat()
            mTextPaint.textAlign = Paint.Align.RIGHT
            // Labels are right-aligned so they end 5dp left of the chart axis. halfTextHeight is
            // the closeness within which a row label counts as colliding with the zero label.
            val halfTextHeight = KLineDrawUtils.getTextHeight(mTextPaint.fontMetrics) + UIUtil.dip2px(2f)
            val textX = (paddingStart + mChartStart).toFloat() - UIUtil.dip2px(5f)
            var offsetY = mChartTop.toFloat()

            val volumeSpace = getValueRange() / mRowCount
            val offsetYSpace = mChartHeight * 1.0f / mRowCount
            // Y of the zero line: zero sits mMaxValue/range of the way down. With max 0.2 and
            // range 0.3 that is two thirds down the chart.
            val thresholdY = (offsetY + mMaxValue / getValueRange() * mChartHeight).toFloat()

            // Index of the last row label closer to the zero line than halfTextHeight; -1 means
            // none collides.
            var repeatIndex = -1
            for (i in 0..mRowCount) {
                if (abs(offsetY - thresholdY) < halfTextHeight) {
                    repeatIndex = i
                }
                // The drawn value is the fraction times 100 with a sign and 2 decimals; the 4.5dp
                // shift roughly centres the text on its grid line.
                canvas?.drawText(
                    "${Utils.reBuildNumWidthSign(2, dataVolume * 100)}%",
                    textX, offsetY + UIUtil.dip2px(4.5f), mTextPaint
                )
                offsetY += offsetYSpace

                dataVolume -= volumeSpace
            }

            val lastRowY: Float
            // Index 0 (the top label) is never treated as a collision. Otherwise the extra 0%
            // label is nudged off the colliding row: below it by halfTextHeight when the zero line
            // lies lower, else up by half that.
            if (repeatIndex > 0) {
                lastRowY = mChartTop + repeatIndex * offsetYSpace
                val finalY =
                    if (thresholdY > lastRowY) {
                        lastRowY + halfTextHeight
                    } else {
                        lastRowY - halfTextHeight/2
                    }
                canvas?.drawText("${Utils.reBuildNum(2, 0.0)}%", textX, finalY, mTextPaint)
            } else {
                // No row label is near zero, so the 0% label sits on the zero line itself.
                lastRowY = thresholdY + UIUtil.dip2px(4.5f)
                canvas?.drawText("${Utils.reBuildNum(2, 0.0)}%", textX, lastRowY, mTextPaint)
            }

        }

        // 绘制X轴的刻度值
        var offsetX = (mChartStart + paddingStart).toFloat()
        // Five date labels at quarter steps from the chart's left edge to its right edge.
        val xAxisOffset = mChartWidth / 4

        mTextPaint.textSize = mAxisXTextSize.toFloat()

        for (i in 0..4) {
            // Converts the label's x to a node index and then to the time of the first series that
            // has a node there.
            val valueTime = DateUtil.formatQuoteTimeToYYYYMMDD(getDateTimeOfX(offsetX.toInt()))

            // The end labels are aligned inward so they stay within the chart width.
            when (i) {
                0 -> {
                    mTextPaint.textAlign = Paint.Align.LEFT
                }
                4 -> {
                    mTextPaint.textAlign = Paint.Align.RIGHT
                }
                else -> {
                    mTextPaint.textAlign = Paint.Align.CENTER
                }
            }

            // Dates sit 15dp below the chart's bottom edge, inside the mChartBottom band.
            val y = height - paddingBottom - mChartBottom.toFloat() + UIUtil.dip2px(15f)
            canvas?.drawText(valueTime, offsetX, y, mTextPaint)

            offsetX += xAxisOffset
        }
    }

    /**
     * Lays out one row: colour mark, name, then change from first to last close, with each stock
     * placed after the previous one's measured width.
     */
    private fun drawLegendSingleLine(canvas: Canvas?) {
        val width = UIUtil.dip2px(12f)
        val height = UIUtil.dip2px(2f)
        mTextPaint.textSize = UIUtil.sp2px(14f).toFloat()
        mTextPaint.textAlign = Paint.Align.LEFT
        val textHeight = KLineDrawUtils.getTextHeight(mTextPaint.fontMetrics)

        // The legend starts at mChartPaddingStart rather than mChartStart, so it is not tied to
        // the axis offset.
        var offsetX = (paddingStart + mChartPaddingStart).toFloat()

        for (i in mStocks.indices) {
            // LINE_COLOR has three entries and is indexed with a modulo, as in drawLine.
            mTextPaint.color = LINE_COLOR[i % LINE_COLOR.size]
            mTextPaint.typeface = Typeface.DEFAULT
            // With a legend height the 2dp mark is centred in that band; otherwise it is centred
            // on the text line below paddingTop.
            val top = if (mLegendHeight>0) {
                (mLegendHeight - height)/2f
            } else {
                (paddingTop + (textHeight - height)/2).toFloat()
            }
            canvas?.drawRect(offsetX, top, offsetX+width, top+height, mTextPaint)

            offsetX += width

            val stock = mStocks[i]
            mTextPaint.color = ResourceUtils.getColor(R.color.dark_default_text_color)
            mTextPaint.textSize = UIUtil.sp2px(16f).toFloat()
            // The name is shortened by StringUtil.truncateByWidth before it is measured for the
            // advance below.
            val name = StringUtil.truncateByWidth(stock.name, 16, true)
            val textOffsetY = if (mLegendHeight>0) {
                mLegendHeight/2f + textHeight/4f
            } else {
                (paddingTop + textHeight*3/4).toFloat()
            }
            canvas?.drawText(name, offsetX+UIUtil.dip2px(4f), textOffsetY, mTextPaint)
            offsetX += KLineDrawUtils.getTextWidth(name, mTextPaint) + UIUtil.dip2px(4f)

            // Flat colour is the default for the dash shown when a change can't be computed.
            mTextPaint.color = getTextColor(0.0)

            // A missing, all-null or zero-based series keeps the "——" placeholder.
            val nodes = mMultiNodes.getOrNull(i)
            var rateValue = "——"
            if (nodes != null) {
                val listK = nodes.filterNotNull()
                if (listK.isNotEmpty()) {
                    val first = listK.first()
                    val last = listK.last()

                    // A zero first close leaves the dash, as in the multi-line legend.
                    if (first.close != 0.0) {
                        // Change over the whole series: first close 10 and last close 11 give 0.1,
                        // shown as +10.00% in the rise colour.
                        val percent = (last.close - first.close) / first.close
                        mTextPaint.color = getTextColor(percent)
                        rateValue = "${Utils.reBuildNumWidthSign(2, (percent * 100))}%"
                    }
                }
            }

            // 右边涨跌幅
            mTextPaint.textSize = UIUtil.sp2px(14f).toFloat()
            // Same vertical placement as the name, so both share one baseline.
            val rateOffsetY = if (mLegendHeight>0) {
                mLegendHeight/2f + textHeight/4f
            } else {
                (paddingTop + textHeight*3/4).toFloat()
            }
            canvas?.drawText(rateValue, offsetX + UIUtil.dip2px(8f), rateOffsetY, mTextPaint)
            // A 40dp gap separates one stock's change from the next stock's mark.
            offsetX += KLineDrawUtils.getTextWidth(rateValue, mTextPaint) + UIUtil.dip2px(40f)

        }
    }

    /**
     * Gives each stock an equal column, with the name on the first text line and the change on the
     * second.
     */
    private fun drawLegendMultiLine(canvas: Canvas?) {
        if (mStocks.isEmpty()) return

        val width = UIUtil.dip2px(10f)
        val leftRightPadding = UIUtil.dip2px(6f)
        val height = UIUtil.dip2px(2f)
        mTextPaint.textSize = UIUtil.sp2px(16f).toFloat()
        // Axis labels leave the paint right-aligned or centred; names start after their marks.
        mTextPaint.textAlign = Paint.Align.LEFT
        val textHeight = KLineDrawUtils.getTextHeight(mTextPaint.fontMetrics)

        var offsetX = (paddingStart + mChartPaddingStart).toFloat()
        val top = (paddingTop + (textHeight - height)/2).toFloat()
        // Width left for a name in its column: the chart span split by stock count, minus the mark
        // and 6dp on each side. A 920 px span over 2 stocks with a 20 px mark and 12 px padding
        // gives 460 - 20 - 24 = 416 px.
        val textWidth = (this.width - mChartStart - mChartEnd)/mStocks.size - width - UIUtil.dip2px(6f)*2

        for (i in mStocks.indices) {
            mTextPaint.color = LINE_COLOR[i % LINE_COLOR.size]
            mTextPaint.typeface = Typeface.DEFAULT
            canvas?.drawRect(offsetX, top, offsetX+width, top+height, mTextPaint)

            offsetX += width

            val stock = mStocks[i]
            mTextPaint.color = ResourceUtils.getColor(R.color.dark_default_text_color)
            mTextPaint.textSize = UIUtil.sp2px(16f).toFloat()
            // Names sit on a first baseline at three quarters of the 16sp text height below
            // paddingTop; the change goes one text height lower.
            val textOffsetY = (paddingTop + textHeight*3/4).toFloat()
            // TextUtils.ellipsize cuts the name with a trailing ellipsis so it fits the column
            // width computed above.
            val name = TextUtils.ellipsize(stock.name, mTextPaint, textWidth.toFloat(), TextUtils.TruncateAt.END).toString()
            canvas?.drawText(name, offsetX+leftRightPadding, textOffsetY, mTextPaint)

            // Default colour for the "——" cases below; a computed change overrides it with its
            // sign colour.
            mTextPaint.color = getTextColor(0.0)

            val nodes = mMultiNodes.getOrNull(i)
            val value: String
            if (nodes==null) {
                value = "——"
            } else {
                val listK = nodes.filterNotNull()
                if (listK.isNotEmpty()) {
                    val first = listK.first()
                    val last = listK.last()

                    if (first.close == 0.0) {
                        value = "——"
                    } else {
                        val percent = (last.close - first.close)/first.close
                        mTextPaint.color = getTextColor(percent)
                        value = "${Utils.reBuildNumWidthSign(2, (percent * 100))}%"
                    }
                } else {
                    value = "——"
                }
            }

            mTextPaint.textSize = UIUtil.sp2px(14f).toFloat()
            // The change is drawn at 14sp, but its baseline is spaced using the 16sp textHeight
            // measured above.
            canvas?.drawText(value, offsetX+leftRightPadding, (paddingTop + textHeight*7/4).toFloat(), mTextPaint)
            // Moves to the next column start, measured from after this stock's mark.
            offsetX += (textWidth + leftRightPadding)
        }
    }

    /**
     * Maps a change's sign to the rise, fall or flat colour; exactly 0.0 is flat.
     */
    private fun getTextColor(percent: Double): Int {
        return when {
            percent > 0 -> {
                mRiseTextColor
            }

            percent < 0 -> {
                mFallTextColor
            }

            else -> {
                mFlatTextColor
            }
        }

    }

    /**
     * Pixel x to node index (findPosition) to node time; null when no series has a node at that
     * index.
     */
    private fun getDateTimeOfX(x: Int) = getDateTimeOfIndex(findPosition(x))

    // Series are drawn right-aligned, so a shorter series' node for a crosshair index sits
    // mMaxNodeCount - size places earlier.
    private fun nodeAt(nodes: List<KLineData?>, index: Int) = nodes.getOrNull(index - (mMaxNodeCount - nodes.size))

    /**
     * Scans series in order and keeps the first node found at the index. With 220 nodes in total,
     * a 200-node series is shifted by 20, so index 20 maps to its node 0 and index 19 finds
     * nothing.
     */
    private fun getDateTimeOfIndex(index: Int): Long? {
        var node: KLineData? = null

        // Once a node is found, later series are skipped by carrying the found node forward.
        for (nodes in mMultiNodes) {
            node = if (node == null && nodes != null) {
                nodeAt(nodes, index)
            } else {
                node
            }
        }

        return node?.time
    }

    /**
     * Draws vertical column lines, the legend divider, horizontal row lines and the zero line, all
     * with the thin divider stroke.
     */
    private fun drawDivider(canvas: Canvas?) {
        mPaint.color = mAxisColor
        mPaint.strokeWidth = mDividerWidth

        var startX = (paddingStart + mChartStart).toFloat()
        var startY = mChartTop.toFloat()
        val stopY = mChartTop + mChartHeight

        // mColumnCount + 1 vertical lines, so both chart edges get one.
        if (mColumnCount > 0) {
            val columnSpace = mChartWidth / mColumnCount
            for (i in 0..mColumnCount) {
                canvas?.drawLine(startX, startY, startX, stopY, mPaint)

                startX += columnSpace
            }
        }

        // 图例分割线
        val dividerStartX = (paddingStart + mChartPaddingStart).toFloat()
        // The legend divider spans from the legend's start to the view's end padding, outside the
        // chart's end margin.
        val dividerStartY = mLegendHeight.toFloat()
        val dividerStopX = (width - paddingEnd).toFloat()
        val dividerStopY = mLegendHeight.toFloat()
        // drawLine later restores the thicker line stroke this method replaces.
        if (mLegendHeight>=0) canvas?.drawLine(dividerStartX, dividerStartY, dividerStopX, dividerStopY, mPaint)

        // 轴线间隔
        val offsetY = mChartHeight / mRowCount
        // Row lines run across the chart only, stopping mChartEnd before the right padding.
        startX = (paddingStart + mChartStart).toFloat()
        val stopX = (width - mChartEnd - paddingEnd).toFloat()
        startY = mChartTop.toFloat()
        for (i in 0..mRowCount) {
            canvas?.drawLine(startX, startY, stopX, startY, mPaint)

            startY += offsetY
        }

        // Extra line at the zero level, using the same position formula as drawAxis's zero label.
        val zeroLineY = (mChartTop+mMaxValue/getValueRange()*mChartHeight).toFloat()
        canvas?.drawLine(startX, zeroLineY, stopX, zeroLineY, mPaint)
    }


    /**
     * Pixel x to node index: the offset from the chart's left edge divided by node spacing,
     * rounded to the nearest node and clamped to 0..mMaxNodeCount-1. With 1.5 px spacing, x 100 px
     * past the edge gives 66.67, so index 67.
     */
    private fun findPosition(x: Int): Int {
        if (mMultiNodes.isEmpty()) return -1

        // Because of the clamp, a touch left or right of the chart still picks the first or last
        // index.
        return 0.coerceAtLeast(((x - mChartStart - paddingStart) / mScaleWidth).roundToInt()).coerceAtMost(mMaxNodeCount - 1)
    }

    /**
     * Draws the crosshair only while mCrossLineIndex >= 0, then leaves mPaint in STROKE style for
     * the other steps.
     */
    private fun drawCrossLine(canvas: Canvas?) {
        when {
            // The value box, the date box, the dashed lines and one ring per series are drawn in
            // that order.
            mCrossLineIndex >= 0 -> {
                val y = mCrossLineY.toFloat()
                val halfRectHeight = mCrossRectHeight / 2
                val top = y - halfRectHeight
                val bottom = y + halfRectHeight
                // Converts the crosshair y back to a percent. With max 0.2, range 0.3 and height
                // 300, y 100 px below the top gives 0.2 - 0.1 = 0.1, shown as +10.00%.
                val value = "${Utils.reBuildNumWidthSign(2, (mMaxValue - (mCrossLineY.toFloat()-mChartTop)*getValueRange()/mChartHeight)*100)}%"
                mTextPaint.textSize = UIUtil.sp2px(10f).toFloat()
                val valueWidth = KLineDrawUtils.getTextWidth(value, mTextPaint) + mCrossRectPadding*2
                val textHeight = KLineDrawUtils.getTextHeight(mTextPaint.fontMetrics)

                // The value box ends 5dp left of the chart axis and grows leftward by the text
                // width plus padding, covering the y labels.
                val left = (paddingStart + mChartStart).toFloat() - UIUtil.dip2px(5f)
                val right = left - valueWidth

                mPaint.color = mCrossRectColor
                mPaint.style = Paint.Style.FILL
                canvas?.drawRoundRect(right, top, left, bottom, mCrossRectRadius, mCrossRectRadius, mPaint)

                mTextPaint.color = Color.WHITE
                mTextPaint.textAlign = Paint.Align.CENTER
                canvas?.drawText(value, right+valueWidth/2, mCrossLineY.toFloat()+textHeight/4, mTextPaint)

                // The date box reuses the value box's fill colour and 10sp white text.
                val transDate = DateUtil.formatQuoteTimeToYYYYMMDD(getDateTimeOfIndex(mCrossLineIndex))
                val transWidth = KLineDrawUtils.getTextWidth(transDate, mTextPaint) + mCrossRectPadding*2
                // Centred on the crosshair x; only the right edge is pulled back to the chart end.
                var transLeft = mCrossLineX.toFloat() - transWidth/2
                var transRight = transLeft+transWidth
                if (transRight>=width-paddingEnd-mChartEnd) {
                    transRight = (width-paddingEnd-mChartEnd).toFloat()
                    transLeft = transRight-transWidth
                }
                // Placed 2dp below the chart bottom, over the x-axis date labels.
                val transTop = height-paddingBottom-mChartBottom + UIUtil.dip2px(2f)
                val transBottom = transTop+mCrossRectHeight
                canvas?.drawRoundRect(transLeft, transTop.toFloat(), transRight, transBottom, mCrossRectRadius, mCrossRectRadius, mPaint)
                canvas?.drawText(transDate, transLeft+transWidth/2, transBottom-mCrossRectHeight/2+textHeight/4, mTextPaint)

                val startX = (paddingStart+mChartStart).toFloat()
                val stopX = (width-paddingEnd-mChartEnd).toFloat()
                val lineStartY = mChartTop.toFloat()
                val lineStopY = (mChartTop+mChartHeight).toFloat()

                // Dashed horizontal line across the chart width and dashed vertical line over the
                // chart height.
                mPaint.color = mCrossLineColor
                mPaint.style = Paint.Style.STROKE
                mPaint.pathEffect = mDashPathEffect
                canvas?.drawLine(startX, mCrossLineY.toFloat(), stopX, mCrossLineY.toFloat(), mPaint)
                canvas?.drawLine(mCrossLineX.toFloat(), lineStartY, mCrossLineX.toFloat(), lineStopY, mPaint)
                // The dash effect is cleared so later strokes on the shared paint are solid; FILL
                // is set for the circles.
                mPaint.pathEffect = null
                mPaint.style = Paint.Style.FILL

                // Marks each series' node under the crosshair at the same y that drawLine gives
                // it.
                for (i in mMultiNodes.indices) {
                    val nodes = mMultiNodes[i]
                    val data = if (nodes==null) {
                        null
                    } else {
                        nodeAt(nodes, mCrossLineIndex)
                    }
                    // Series that are null, or too short to reach this index after right
                    // alignment, get no marker.
                    data ?: continue

                    val kLine = data.close
                    // 取第一个非空节点作为涨跌幅基准
                    val first = nodes?.firstOrNull { it != null }
                    // The base is the series' own first non-null close, matching drawLine and
                    // setKLineNode.
                    first ?: continue

                    val yy = (kLine - first.close) / first.close
                    // A zero range draws the mark at mid-height, as drawLine does.
                    val offsetY = (if (getValueRange() == 0.0) mChartHeight / 2 else (mChartHeight*(mMaxValue-yy)/getValueRange()).toFloat()) + mChartTop

                    mPaint.color = LINE_COLOR[i % LINE_COLOR.size]
                    // A filled circle in the series colour, then a white one 2 px smaller on top,
                    // leaves a coloured ring.
                    canvas?.drawCircle(mCrossLineX.toFloat(), offsetY, mCircleRadius, mPaint)

                    mPaint.color = Color.WHITE
                    canvas?.drawCircle(mCrossLineX.toFloat(), offsetY, mCircleRadius-2, mPaint)
                }

            }
        }

        // Restores the stroke style drawLine and drawDivider expect, whether or not the crosshair
        // was drawn.
        mPaint.style = Paint.Style.STROKE
    }

    /**
     * Always returns true so the view keeps receiving the whole gesture; the crosshair is managed
     * only through the two runnables and refreshCrossLine.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val evX = event.x.toInt()
        val evY = event.y.toInt()
        when (event.action) {
            // A new touch cancels any pending hide, so the crosshair doesn't vanish under a finger
            // that came back within CROSS_DELAY_TIME.
            MotionEvent.ACTION_DOWN -> {
                mLastMotionX = evX
                mLastMotionY = evY

                mIsPointDown = true

                removeCallbacks(mHideCrossRunnable)

                // A tap while the crosshair shows dismisses it. Clearing mIsPointDown makes the
                // long press posted below return without reopening it in this gesture.
                if (mIsCrossLineEnable) {
                    mIsCrossLineEnable = false
                    mIsPointDown = false
                    refreshCrossLine(evX, evY)
                }
                // The crosshair opens only if the finger stays within TOUCH_SLOP for the system
                // long-press timeout.
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_MOVE -> {
                // While the crosshair is on, every move updates it and the parent may not
                // intercept (set in mLongPressRunnable).
                if (mIsCrossLineEnable) {
                    refreshCrossLine(evX, evY)
                    super.onTouchEvent(event)
                    return true
                }

                // Compared with the down position, not the previous move, so slow drifts also
                // cancel once they total more than 20 px.
                if (mIsPointDown
                        && (Math.abs(mLastMotionX - evX) > TOUCH_SLOP || Math.abs(mLastMotionY - evY) > TOUCH_SLOP)) {
                    removeCallbacks(mLongPressRunnable)
                    mIsPointDown = false
                }
            }
            // On lift the crosshair stays visible and is hidden after CROSS_DELAY_TIME; any long
            // press not yet fired is cancelled.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (mIsCrossLineEnable) postDelayed(mHideCrossRunnable, CROSS_DELAY_TIME)
                removeCallbacks(mLongPressRunnable)
                mIsPointDown = false
            }
        }
        super.onTouchEvent(event)
        return true
    }

    /**
     * Recomputes crosshair position from a touch point (or clears it when disabled), reports the
     * nodes under it and schedules a redraw.
     */
    private fun refreshCrossLine(evX: Int, evY: Int) {
        if (mIsCrossLineEnable) {
            mCrossLineIndex = findPosition(evX)
            // Snaps x to the chosen node's grid position, so the vertical line always passes
            // through a node column.
            mCrossLineX = ((paddingStart + mChartStart) + mCrossLineIndex*mScaleWidth).toInt()
            // Clamps y to the chart area, e.g. a touch above mChartTop puts the line on the top
            // edge.
            mCrossLineY = evY.coerceAtLeast(mChartTop).coerceAtMost((mChartTop+mChartHeight).toInt())
        } else {
            mCrossLineIndex = -1
            mCrossLineX = -1
            mCrossLineY = -1
        }

        // One entry per series, in mMultiNodes order, using the same right-aligned lookup as
        // drawing.
        if (mCrossLineIndex >= 0) {
            val mutableListOf = mutableListOf<KLineData?>()

            mMultiNodes.forEach { nodes ->
                mutableListOf.add(
                    if (nodes == null) {
                        null
                    } else {
                        nodeAt(nodes, mCrossLineIndex)
                    }
                )
            }

            longPressCallBack(mutableListOf)
        } else {
            // A hidden crosshair still notifies the listener, with an empty list and isRightShow
            // false.
            longPressCallBack(null)
        }

        // invalidate needs the UI thread, which holds for touch events and posted runnables.
        invalidate()
    }

    /**
     * Copies each node's time, close, change and roc into KlineCrossData and pairs it with the
     * stock name at the same index.
     */
    private fun longPressCallBack(data: List<KLineData?>?) {
        val list = mutableListOf<KlineStockCrossData>()
        // Null input produces an empty list rather than skipping the callback.
        if (data !== null) {
            data.forEachIndexed { index, kLineData ->
                list.add(
                    KlineStockCrossData(
                        mStocks.getOrNull(index)?.name,
                        if (kLineData == null) {
                            null
                        } else {
                            KlineCrossData(
                                kLineData.time,
                                kLineData.close,
                                kLineData.change,
                                kLineData.roc
                            )
                        },
                    )
                )
            }
        }

        if (mLongPressListener != null) {
            // Tells the listener whether the crosshair is in the right half: with 220 nodes,
            // indices above 110 give true.
            mLongPressListener!!.onLongPressing(list, mCrossLineIndex > mMaxNodeCount / 2)
        }
    }

    /**
     * Draw order matters: the lines overlay the grid, and the crosshair's boxes cover the axis
     * labels beneath them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing, not even the grid or legend, is drawn until setKLineNode has supplied at least
        // one series.
        if (mMultiNodes.isEmpty()) return

        // 轴线
        drawDivider(canvas)
        // 点、线
        drawLine(canvas)
        // 坐标系刻度
        drawAxis(canvas)
        // 图例
        if (mLegendMultiLine) {
            drawLegendMultiLine(canvas)
        } else {
            drawLegendSingleLine(canvas)
        }
        // 十字线
        drawCrossLine(canvas)
    }

    /**
     * Draws each series as a polyline of percent change from its first non-null close,
     * right-aligned so every series' last node sits on the chart's right edge.
     */
    private fun drawLine(canvas: Canvas?) {
        mPaint.strokeWidth = mLineWidth

        // Paths are rebuilt on every draw; mPaths only saves allocating a Path per series each
        // time.
        mPaths.forEachIndexed { index, path ->
            val color = LINE_COLOR[index%LINE_COLOR.size]
            mPaint.color = color

            val nodes = mMultiNodes[index]
            // A null series draws its Path as it is, which stays empty because setKLineNode added
            // it fresh.
            if (nodes==null) {
                canvas?.drawPath(path, mPaint)
                return@forEachIndexed
            }

            // Cleared before rebuilding so segments from an earlier draw are not kept.
            path.reset()

            var offsetY = 0f
            // Walks from the newest node backward, so x can be measured leftward from the right
            // edge.
            var i = nodes.size - 1
            while (i >= 0) {

                // Node i sits (size - 1 - i) spacings left of the chart's right edge; the last
                // node is exactly on the edge.
                val offsetX =
                    width.toFloat() - paddingEnd - mChartEnd.toFloat() -
                            (nodes.size.toFloat() - 1 - i) * mScaleWidth


                // The crosshair index is counted from the left edge; nodeAt shifts it by the
                // series' shortfall, so it lines up with every series.
                val kDataIndex = nodes[i]
                if (kDataIndex != null) {
                    // Y is the share of the range between mMaxValue and the change. With max 0.2
                    // and range 0.3, a 0 change lands two thirds down and +0.2 lands at the top.
                    offsetY = if (getValueRange() == 0.0) {
                        (mChartHeight / 2).toFloat()
                    } else {
                        val firstList = nodes.firstOrNull { it != null }
                        if (firstList==null) {
                            mChartHeight.toFloat()
                        } else {
                            val yy = (kDataIndex.close-firstList.close)/firstList.close
                            (mChartHeight*(mMaxValue-yy)/getValueRange()).toFloat()
                        }
                    }
                    // Shifts from chart coordinates into view coordinates.
                    offsetY += mChartTop

                    // The first point of each run starts a subpath; later points extend it.
                    if (path.isEmpty) {
                        path.moveTo(offsetX, offsetY)
                    } else {
                        path.lineTo(offsetX, offsetY)
                    }
                } else if (!path.isEmpty) {
                    // 空节点处断开折线
                    canvas?.drawPath(path, mPaint)
                    // Resetting after drawing the finished run lets the next non-null node start a
                    // new, unconnected run.
                    path.reset()
                }
                i--
            }

            // Draws the run that reaches the series' first node; an empty path draws nothing.
            canvas?.drawPath(path, mPaint)
        }
    }

    /**
     * Chart area is the view minus padding and axis margins. The bottom margin leaves room for the
     * date labels, and the spacing fits mMaxNodeCount nodes across the width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mChartWidth = (w - paddingStart - paddingEnd - mChartStart - mChartEnd).toFloat()
        mChartHeight = (h - mChartTop - mChartBottom - paddingBottom).toFloat()

        // With 220 nodes and a 657 px chart, nodes are 3 px apart.
        mScaleWidth = mChartWidth/(mMaxNodeCount-1)
    }

    /**
     * 更新折线图数据
     *
     * @param list            K线数据
     */
    fun setKLineNode(list: List<List<KLineData?>?>?, stocks:List<Stock>?) {
        // Null or empty input leaves the current chart and stocks unchanged and triggers no
        // redraw.
        if (list.isNullOrEmpty()) {
            return
        }

        // Stocks are replaced only when given, so a null list keeps the names from the previous
        // call for the legend and callbacks.
        if (stocks !== null) {
            mStocks.clear()
            mStocks.addAll(stocks)
        }

        // All derived state is reset before recomputing; the bounds restart at 0 so the axis
        // always includes 0%.
        mMaxNodeCount = 0
        mMultiNodes.clear()
        mPaths.clear()
        mMaxValue = 0.0
        mMinValue = 0.0
        mMaxTime = 0
        mMinTime = 0

        // Each series contributes its length to the node count and its extreme changes to the
        // value bounds.
        for (index in list.indices) {
            val nodes = list[index]

            if (nodes != null) {
                // Length counts null entries, so gaps still take up x positions.
                mMaxNodeCount = nodes.size.coerceAtLeast(mMaxNodeCount)
            }
            // Null series are kept too, so indices in mMultiNodes line up with mStocks.
            mMultiNodes.add(nodes)
            // One Path per series, kept at the same index as the series.
            mPaths.add(Path())

            // Null series, empty series and series whose first non-null close is 0 don't affect
            // the bounds or times.
            nodes ?: continue

            val listK = nodes.filterNotNull()
            if (listK.isEmpty() || listK.first().close == 0.0) continue

            val first = listK.first()
            val last = listK.last()

            // The null-free list is non-empty here, so the 0.0 fallbacks are never used.
            val maxK = listK.maxByOrNull { it.close }?.close ?: 0.0
            val minK = listK.minByOrNull { it.close }?.close ?: 0.0

            // Extremes as fractions of the first close: first 10, max 12 and min 9 give 0.2 and
            // -0.1.
            val maxYY = (maxK-first.close) / first.close
            val minYY = (minK-first.close) / first.close
            // maxXX holds the first node's time and minXX the last node's time, the reverse of
            // what the names suggest.
            var maxXX = first.time
            val minXX = last.time

            // The bounds widen across series: max 0.2 and min -0.1 from one series plus max 0.1
            // and min -0.3 from another give 0.2 and -0.3.
            mMaxValue = mMaxValue.coerceAtLeast(maxYY)
            mMinValue = mMinValue.coerceAtMost(minYY)
            // mMaxTime ends as the latest last time; mMinTime ends as the earliest first time,
            // with 0 meaning not yet set.
            mMaxTime = mMaxTime.coerceAtLeast(minXX)
            mMinTime = if (mMinTime == 0L) maxXX else mMinTime.coerceAtMost(maxXX)
        }

        // Guards against a zero or negative spacing divisor when every series is null or has a
        // single node.
        if (mMaxNodeCount <= 1) mMaxNodeCount = NODE_COUNT
        // Spacing is only recomputed once a size is known; before that, onSizeChanged computes it
        // from the new node count.
        if (mChartWidth>0) mScaleWidth = mChartWidth/(mMaxNodeCount-1)

        YXLog.d(
            TAG, "最大涨幅：" + mMaxValue + " 最大跌幅：" + mMinValue
                    + " 最小时间：" + mMinTime + "  最大时间：" + mMaxTime
        )

        // postInvalidate lets this be called off the UI thread; the actual drawing happens in
        // onDraw.
        postInvalidate()
    }

    /**
     * 设置长按监听
     */
    fun setLongPressListener(listener: LongPressListener) {
        // Replaces any earlier listener; the next crosshair refresh reports to this one.
        mLongPressListener = listener
    }

}
