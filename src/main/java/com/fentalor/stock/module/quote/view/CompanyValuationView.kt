/*
 * Plots a history of valuation values as a line chart with a shaded one-sigma band, a dashed mean
 * line, and value and date labels. setValuationData stores the values in reversed order, their max
 * and min, the mean, the band edges and three dates, then requests a redraw. onSizeChanged derives
 * the chart box from the view size minus padding and fixed margins. onDraw maps every value
 * linearly so the max sits at the chart top and the min at its bottom. Colors and axis text size
 * come from XML attributes read once in init. One Paint serves every drawing step, so each step
 * sets the style, color, width or path effect it needs.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.api.response.ValuationResponse
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog

/**
 * 公司估值视图
 */
class CompanyValuationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * 坐标轴颜色
     */
    @ColorInt
    private var mAxisColor = 0

    /**
     * 坐标轴文字颜色
     */
    @ColorInt
    private var mAxisTextColor = 0

    /**
     * 坐标轴文字大小
     */
    private var mAxisTextSize = 0f

    /**
     * 折线颜色
     */
    @ColorInt
    private var mLineColor = 0

    /**
     * 折线1σ区域颜色
     */
    @ColorInt
    private var mStdColor = 0

    /**
     * 虚线颜色
     */
    @ColorInt
    private var mDashColor = 0

    /**
     * 估值数据集合
     */
    private val mValuationDatas = ArrayList<Double>()

    /**
     * 估值历史均值
     */
    private var mHistoryMean = 0.0

    /**
     * 最大日期
     */
    private var mMaxDate: Long = 0

    /**
     * 最小日期
     */
    private var mMinDate: Long = 0

    /**
     * 中位日期
     */
    private var mMediumDate: Long = 0

    /**
     * 坐标系 左侧留白
     */
    private var mChartStart = UIUtil.dip2px(12.0f).toFloat()

    /**
     * 坐标系 右侧留白
     */
    private var mChartEnd = UIUtil.dip2px(12.0f).toFloat()

    /**
     * 坐标系 顶部留白
     */
    private var mChartTop = UIUtil.dip2px(30.0f).toFloat()

    /**
     * 坐标系 底部留白
     */
    private var mChartBottom = UIUtil.dip2px(30.0f).toFloat()

    /**
     * 坐标系 宽度
     */
    private var mChartWidth = 0f

    /**
     * 坐标系 高度
     */
    private var mChartHeight = 0f

    /**
     * 列表最大值
     */
    private var mMaxValue = 0.0

    /**
     * 列表最小值
     */
    private var mMinValue = 0.0

    /**
     * 数据范围
     */
    private val range: Double get() = mMaxValue - mMinValue

    /**
     * 1σ上限
     */
    private var mStdUp = 0.0

    /**
     * 1σ下限
     */
    private var mStdDown = 0.0

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val mPath = Path()
    /**
     * Dash pattern of 8 px on and 8 px off, applied only to the mean line.
     */
    private val mDashPathEffect: DashPathEffect = DashPathEffect(floatArrayOf(8f, 8f, 8f, 8f), 0f)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setValuationData has stored at least one value; the mapping also
        // relies on the chart size set in onSizeChanged.
        if (mValuationDatas.isEmpty()) return

        //网格线
        mPaint.pathEffect = null
        // The pathEffect reset just above matters because the mean-line dash from the previous
        // frame is still on the shared paint.
        mPaint.color = mAxisColor
        mPaint.strokeWidth = 1f
        // Grid origin: the chart box starts after the padding plus the fixed left and top margins.
        var startX = paddingStart + mChartStart
        var startY = paddingTop + mChartTop

        //横线
        val verticalStep = mChartHeight / 2.toFloat()
        // Horizontal lines start at the chart top and step down by half the chart height, so the
        // first three fall at the top, middle and bottom of the box.
        for (i in 0..3) {
            canvas.drawLine(startX, startY, startX + mChartWidth, startY, mPaint)
            startY += verticalStep
        }

        //竖线
        val horizontalStep = mChartWidth / 2.toFloat()
        startY = paddingTop + mChartTop
        val vAxisStart = startY
        // Vertical lines span the chart height and step right by half the chart width, so the
        // first three fall at the left, center and right of the box.
        for (i in 0..3) {
            canvas.drawLine(startX, vAxisStart, startX, startY + mChartHeight, mPaint)
            startX += horizontalStep
        }

        //标准差区
        mPaint.color = mStdColor
        // The band is a filled rectangle across the full width between the stdUp and stdDown
        // levels.
        mPaint.style = Paint.Style.FILL
        startX = paddingStart + mChartStart
        // Maps a value to y with the max at the top: y offset = height * (max - value) / range.
        // With max 20, min 10 and a band top of 18, the band starts 20% down. A zero range puts
        // both band edges at mid height, like the line below.
        startY = paddingTop + mChartTop + if (range != 0.0) mChartHeight * ((mMaxValue - mStdUp) / range).toFloat() else mChartHeight / 2f
        val stopX = startX + mChartWidth
        val stopY =
            paddingTop + mChartTop + if (range != 0.0) mChartHeight * ((mMaxValue - mStdDown) / range).toFloat() else mChartHeight / 2f
        canvas.drawRect(startX, startY, stopX, stopY, mPaint)

        //折线
        mPaint.style = Paint.Style.STROKE
        // The style is set back to STROKE just above because the band left the shared paint in
        // FILL.
        startX = paddingStart + mChartStart
        startY = paddingTop + mChartTop
        mPaint.color = mLineColor
        mPaint.strokeWidth = UIUtil.dip2px(1.0f).toFloat()
        // A single value has no x spread, so it is drawn as one point at the top-left corner of
        // the chart box, whatever its value.
        if (mValuationDatas.size == 1) {
            canvas.drawPoint(startX, startY, mPaint)
        } else {
            // The path is reused across draws, so it is cleared before the new points are added.
            mPath.reset()
            // Values are spaced evenly from the left edge to the right: with width 300 and 4
            // values the step is 100, giving x offsets 0, 100, 200 and 300.
            val xStep = mChartWidth / (mValuationDatas.size - 1)
            for ((index, data) in mValuationDatas.withIndex()) {
                // Same mapping as the band: with max 20, min 10 and a value of 12, the point lands
                // 80% of the way down.
                val value = if (range != 0.0) {
                    mChartHeight * ((mMaxValue - data) / range).toFloat()
                } else {
                    mChartHeight / 2f
                }
                val y = value + (paddingTop + mChartTop)
                // The first point starts the path; every later one adds a segment from the
                // previous point.
                if (index == 0) {
                    mPath.moveTo(startX, y)
                } else {
                    mPath.lineTo(startX, y)
                }
                startX += xStep
            }
            canvas.drawPath(mPath, mPaint)
        }

        //均值虚线
        mPaint.pathEffect = mDashPathEffect
        mPaint.strokeWidth = UIUtil.dip2px(1.0f).toFloat()
        mPaint.color = mDashColor
        startX = paddingStart + mChartStart
        // Like the line above, this mean line and the band sit at mid height when the range is zero.
        startY =
            paddingTop + mChartTop + if (range != 0.0) mChartHeight * ((mMaxValue - mHistoryMean) / range).toFloat() else mChartHeight / 2f
        canvas.drawLine(startX, startY, startX + mChartWidth, startY, mPaint)

        //坐标轴文字
        mTextPaint.color = mAxisTextColor
        mTextPaint.textSize = mAxisTextSize
        // The text height places the date labels one text line below the chart bottom.
        val textHeight = KLineDrawUtils.getTextHeight(mTextPaint.fontMetrics)
        var textY: Float
        mTextPaint.textAlign = Paint.Align.LEFT
        // Value labels sit 2 dp inside the left edge, with baselines 5 dp above the top, middle
        // and bottom grid lines: max, then the midpoint of max and min, then min.
        startX = paddingStart + mChartStart + UIUtil.dip2px(2f)
        startY = paddingTop + mChartTop - UIUtil.dip2px(5f)
        canvas.drawText(Utils.reBuildNum(2, mMaxValue), startX, startY, mTextPaint)
        startY += mChartHeight / 2.toFloat()
        canvas.drawText(Utils.reBuildNum(2, (mMaxValue + mMinValue) / 2), startX, startY, mTextPaint)
        startY += mChartHeight / 2.toFloat()
        canvas.drawText(Utils.reBuildNum(2, mMinValue), startX, startY, mTextPaint)
        // Date baselines sit one text height plus 5 dp below the chart bottom; dates are Longs
        // whose digits are parsed as yyyyMMddHHmmssSSS and shown as yyyy/MM/dd.
        textY = paddingTop + mChartTop + mChartHeight + textHeight + UIUtil.dip2px(5f)
        canvas.drawText(
            DateUtil.changeDateFormat(mMinDate.toString(), "yyyyMMddHHmmssSSS", "yyyy/MM/dd"),
            startX,
            textY,
            mTextPaint
        )
        // The middle date is centered under the chart's center line.
        startX = paddingStart + mChartStart + mChartWidth / 2f
        mTextPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            DateUtil.changeDateFormat(mMediumDate.toString(), "yyyyMMddHHmmssSSS", "yyyy/MM/dd"),
            startX,
            textY,
            mTextPaint
        )
        // The last date is right-aligned 2 dp inside the right edge, mirroring the 2 dp inset of
        // the left labels.
        startX += mChartWidth / 2f - UIUtil.dip2px(2f)
        mTextPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            DateUtil.changeDateFormat(mMaxDate.toString(), "yyyyMMddHHmmssSSS", "yyyy/MM/dd"),
            startX,
            textY,
            mTextPaint
        )
    }

    /**
     * Reads the styled attributes, falling back to app color resources and a 10 sp axis text size;
     * the TypedArray is recycled once all values are read.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.CompanyValuationView
        )
        mAxisColor = array.getColor(
            R.styleable.CompanyValuationView_cv_axis_color,
            ResourceUtils.getColor(R.color.klineDividerColor)
        )
        mLineColor = array.getColor(
            R.styleable.CompanyValuationView_cv_line_color,
            ResourceUtils.getColor(R.color.colorAccent)
        )
        mStdColor = array.getColor(
            R.styleable.CompanyValuationView_cv_std_color,
            ResourceUtils.getColor(R.color.stall_buy_bg)
        )
        mDashColor = array.getColor(
            R.styleable.CompanyValuationView_cv_dash_color,
            ResourceUtils.getColor(R.color.dark_second_text_color)
        )
        mAxisTextColor = array.getColor(
            R.styleable.CompanyValuationView_cv_axis_text_color,
            ResourceUtils.getColor(R.color.dark_third_text_color)
        )
        mAxisTextSize = array.getDimensionPixelSize(
            R.styleable.CompanyValuationView_cv_axis_text_size,
            UIUtil.sp2px(10f)
        ).toFloat()
        array.recycle()
    }

    /**
     * The chart box is the view size minus padding, the 12 dp side margins and the 30 dp top and
     * bottom margins; with a 360 px width, no padding and 2 px per dp, the chart is 360 - 48 = 312
     * px wide.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        mChartWidth = w - paddingStart - paddingEnd - mChartStart - mChartEnd
        mChartHeight = h - paddingTop - paddingBottom - mChartTop - mChartBottom
    }

    /**
     * Only a non-null, non-empty bean list replaces the chart. The list is reversed in place, so
     * the caller's list stays reversed. After that, the first entry supplies mMinDate and the
     * history mean, and the last entry supplies mMaxDate.
     */
    fun setValuationData(data: ValuationResponse?) {
        val list = data?.beanList
        if (!list.isNullOrEmpty()) {
            mValuationDatas.clear()
            list.reverse()
            mHistoryMean = list.first().mean
            mMaxDate = list.last().date
            mMinDate = list.first().date
            // The middle date is the entry at index size / 2, which is 2 for both 4 and 5 entries.
            mMediumDate = if (list.size > 1) list[list.size / 2].date else list[0].date
            for (it in list) {
                mValuationDatas.add(it.value)
            }
            // Max and min drive the y mapping; equal values give a zero range, which onDraw places
            // at mid height.
            mMaxValue = mValuationDatas.max()
            mMinValue = mValuationDatas.min()
            YXLog.d("CompanyValuationView", "max=$mMaxValue min=$mMinValue mean=$mHistoryMean")
            // postInvalidate lets the redraw be requested from any thread.
            postInvalidate()
        }
        // The band edges come from the first entry after reversal; for null or empty input they
        // reset to zero.
        if (!list.isNullOrEmpty()) {
            val bean = list[0]
            mStdUp = bean.stdUp
            mStdDown = bean.stdDown
        } else {
            mStdUp = 0.0
            mStdDown = 0.0
        }
    }

    /**
     * Runs after the property initializers above, so the paints exist before their settings,
     * initAttrs and the layer type are applied.
     */
    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = UIUtil.dip2px(1.0f).toFloat()
        mTextPaint.textSize = UIUtil.sp2px(12f).toFloat()
        initAttrs(context, attrs)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
}
