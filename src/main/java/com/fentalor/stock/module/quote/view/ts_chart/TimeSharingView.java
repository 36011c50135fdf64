/*
 * Draws an intraday price chart, with a volume chart below it and a time axis strip between the
 * two, plus grid lines, price and percent scales, an optional cost line and a touch-driven
 * crosshair. A chart exists only after `rebuildChart`, which needs a stock from `setStock`. It
 * builds a `TimeSharingChart` (or `FiveDayTimeSharingChart` when `mDays >= 5`) and a `VolumeChart`
 * that shares its data model. `addData` streams load into that model asynchronously and post a
 * redraw. `onMeasure` and `onSizeChanged` fill `mDisplayRect` and then split it into the
 * rectangles that every draw method and both charts read. The `dataConvert*` overrides map between
 * screen points and time/price pairs for the drawing layer inherited from `BaseDrawView`.
 */
package com.fentalor.stock.module.quote.view.ts_chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.chart.FiveDayTimeSharingChart;
import app.chart.TimeSharingChart;
import app.chart2.BaseChart;
import app.chart2.VolumeChart;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.drawLine.BaseDrawView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.zaldavex.draw.DrawEnvironment;
import com.zaldavex.draw.DrawPoint;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import quote.chart.TimeSharingFiveDayChart;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSharingView extends BaseDrawView {
    protected static final String TAG = "TimeSharingView";
    /**
     * Milliseconds the crosshair stays up after the finger lifts, used only when
     * `mAutoHideCrossLine` is set.
     */
    public static final int CROSS_DELAY_TIME = 3000;
    /**
     * Set on ACTION_DOWN. It is cleared by a move beyond `mTouchSlop`, by the lift, or by
     * `mCrossRunnable` itself. While it stays true, the pending long-press may still show the
     * crosshair and a lift may still count as a click.
     */
    protected boolean mIsPointDown;
    /**
     * Padded content area from `onMeasure`, trimmed by half a dp at the right and the top;
     * `initRect` splits it vertically.
     */
    private Rect mDisplayRect = new Rect();
    /**
     * Outer price area, including the top margin; the grid, the border, the cross labels and the
     * section shading span this rectangle.
     */
    private Rect mTsChartOutRect = new Rect();
    /**
     * Inner price plot, inset by `mChartMarginX` on both sides and by `mChartMarginY` at the top;
     * this is the rectangle handed to `mTSChart`.
     */
    private Rect mTsChartRect = new Rect();
    /**
     * The 18dp strip between the price area and the volume area, where time labels and the
     * crosshair time label are drawn.
     */
    private Rect mTimeTextRect = new Rect();
    /**
     * Outer volume area, from the bottom of the time strip to the bottom of `mDisplayRect`.
     */
    private Rect mTechChartOutRect = new Rect();
    /**
     * Inner volume plot passed to `mTechChart.setBounds`, one margin below the time strip and one
     * pixel above the outer bottom.
     */
    private Rect mTechChartRect = new Rect();
    private GestureDetector mGestureDetector;
    private Stock mStock; // 当前的股票
    /**
     * High and low are kept across updates and passed to a new chart in `rebuildChart` and to
     * `updateLimits`; `updateQuote` zeroes them when there is no quote or no previous close.
     */
    private double mHighestPrice;
    private double mLowestPrice;
    private boolean mIsCrossLineEnable; // 十字光标是否显示
    private boolean mAutoHideCrossLine = false; // 抬起后自动隐藏十字光标
    /**
     * Day column of the crosshair (0 for a single-day chart); `refreshCrossLine` sets it and
     * `onDraw` forwards it to both charts.
     */
    private int mCrossLineDayIndex;
    private int mCrossLineIndex = -1; // 当前十字光标的位置在Node数组的索引
    private float mCrossLineX; // 当前十字光标在图中的X坐标
    private float mCrossLineY; //当前十字光标在图中的Y坐标
    private float mCrossDotRadius = UIUtil.dip2px(3);
    private int mDays; // 多少日; >=5 为五日图
    private int mType; //分时类型
    /**
     * One quarter of the display height left after the time strip and the margins; the price area
     * takes three of these cells and the volume area gets the remainder.
     */
    private int mCellHeight; //每个格子的高度
    private int mChartMarginX = KLineDrawUtils.dip2px(2);
    private int mChartMarginY = KLineDrawUtils.dip2px(2);
    private TimeSharingChart mTSChart;
    private BaseChart mTechChart;

    /**
     * Label text size, shared by the scales, the time axis and the crosshair labels.
     */
    private int mFontSize = KLineDrawUtils.sp2px(11);
    private boolean mVolumeLabel = true;
    /**
     * A single paint reused by every draw method, so each method sets its own color, style, stroke
     * and path effect before drawing.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * -1 means no cost line; `drawCostLine` returns early on that value.
     */
    private double mCostPrice = -1;
    private boolean mIsShowCostLine;
    private boolean mIsShowPriceLine;//是否显示买卖点位金额位置
    private boolean mIsShowOrderTrade; //是否显示委托记录
    private boolean mAvgLineEnable = true;
    private boolean mPCloseLineEnable = true;
    /**
     * Previous close; it reaches a chart only through its constructor in `rebuildChart`.
     */
    private double mPClosePrice;
    /**
     * Number of decimal digits passed to `reBuildNum` for every price label; each incoming stream
     * overwrites it.
     */
    private int mPriceBase = 2;
    /**
     * Pixel distance, measured in raw screen coordinates against the down point, beyond which a
     * press no longer counts as a click or a long-press.
     */
    private int mTouchSlop = 10;
    private TimeSharingListener mOnTimeSharingListener;
    /**
     * Decoded once in the constructor; in the single-day axis they mark the end of the first
     * trading segment and the start of the last one.
     */
    private final Bitmap mUsPreBitmap;
    private final Bitmap mUsPostBitmap;
    private boolean mIsSupportCrossLine = true;

    /**
     * Posted 225 ms after ACTION_DOWN. If the finger is still down and has not moved past the
     * slop, it turns the crosshair on at the down point. It also clears `mIsPointDown`, so the
     * later lift is not reported as a click.
     */
    private Runnable mCrossRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsPointDown) return;
            mIsPointDown = false;
            mIsCrossLineEnable = true;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };

    /**
     * Posted `CROSS_DELAY_TIME` after a lift when auto-hide is on, and cancelled by the next
     * ACTION_DOWN. `refreshCrossLine` with the crosshair off resets the index to -1 and sends null
     * to the listener.
     */
    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };
    /**
     * Local coordinates position the crosshair when the long-press fires; raw screen coordinates
     * are used for every slop comparison.
     */
    private float mPointDownX, mPointDownY, mPointDownRawX, mPointDownRawY;

    public TimeSharingView(Context context) {
        this(context, null);
    }

    public TimeSharingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * `TimeSharingUtil.init` and `initDrawingView` run before any paint or gesture setup.
     * Framework long-clicks are turned off because the long-press crosshair comes from
     * `mCrossRunnable` instead.
     */
    public TimeSharingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TimeSharingUtil.init(context);
        initDrawingView();
        setLongClickable(false);

        mPaint.setTypeface(KLineDrawUtils.getTextTypeFace());
        // Only double-tap is overridden, and the listener's return value decides whether that tap
        // is consumed. Without a listener the default result is returned, which lets
        // `onTouchEvent` continue into its own switch.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {//添加点击事件监听
            @Override
            public boolean onDoubleTap(MotionEvent e) {//双击事件
                if (mOnTimeSharingListener != null)
                    return mOnTimeSharingListener.onChartDoubleClick();
                else
                    return super.onDoubleTap(e);
            }
        }, new Handler(Looper.getMainLooper()));
        
        // Both bitmaps are decoded once and kept for the life of the view.
        mUsPreBitmap = ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(context, R.drawable.ic_us_pre));
        mUsPostBitmap = ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(context, R.drawable.ic_us_post));
    }

    /**
     * Draws three horizontal grid lines at quarters of the plot height. For a plot with top 10 and
     * height 400, the step is 100 and the lines fall at y 110, 210 and 310. The previous-close
     * dashed line, when enabled, and the borders of both areas follow.
     */
    private void drawBackgroundLine(Canvas canvas) {
        mPaint.setColor(KLineDrawUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);

        int padding = KLineDrawUtils.dip2px(1);
        int left = mTsChartOutRect.left + padding;
        int right = mTsChartOutRect.right - padding;
        float startY;
        float centerCellHeight = ((float) mTsChartRect.height()) / 4;
        startY = mTsChartRect.top;
        boolean inChart = false;
        for (int i = 1; i < 4; i++) {
            startY += centerCellHeight;
            // Only the middle line (i == 2) is dashed, and only in symmetric mode; every other
            // line has its path effect cleared.
            if (i == 2 && mTSChart != null && mTSChart.isSymmetricMode()) {
                mPaint.setPathEffect(new DashPathEffect(new float[]{3 * padding, 2 * padding}, 0));
            } else {
                mPaint.setPathEffect(null);
            }
            KLineDrawUtils.drawLineWithPath(canvas, mPaint, left, startY, right, startY);
        }

        // The previous-close line is drawn only outside symmetric mode.
        if (mTSChart != null && !mTSChart.isSymmetricMode() && mPCloseLineEnable) {
            float priceY = mTSChart.getBasePriceY();
            // Despite its name, `inChart` being true means the line is skipped. That happens when
            // the base price lies on or beyond the plot edges, or when the loop below finds it
            // exactly equal (float equality) to one of the five grid positions, i from 0 to 4.
            inChart = priceY <= mTsChartRect.top || priceY >= mTsChartRect.bottom;
            for (int i = 0; i <= 4 && !inChart; i++) {
                if (priceY == mTsChartRect.top + i * centerCellHeight) {
                    inChart = true;
                }
            }
            if (!inChart) { // 价格线在图表范围内且不与网格线重合时,才绘制该水平线
                mPaint.setColor(KLineDrawUtils.getFlatColor());
                mPaint.setPathEffect(
                        new DashPathEffect(new float[]{8.0F, 8.0F, 8.0F, 8.0F}, 0));
                mPaint.setStrokeWidth(2.5f);
                KLineDrawUtils.drawLineWithPath(canvas, mPaint, left, priceY, right, priceY);
            }
        }
        mPaint.setPathEffect(null); //最后绘制的是虚线,需要设置回空
        mPaint.setColor(KLineDrawUtils.getDividerColor());
        // Both area borders are drawn last, in the divider color, with no dash.
        canvas.drawRect(mTsChartOutRect, mPaint); // 边框
        canvas.drawRect(mTechChartOutRect, mPaint);
    }

    /**
     * Draws the holding-cost dashed line across the plot width. It returns when the price is the
     * -1 sentinel, when the line is hidden, or when there is no chart. A price whose y falls
     * outside the plot is not drawn.
     */
    private void drawCostLine(Canvas canvas) {
        if (mCostPrice == -1 || !mIsShowCostLine || mTSChart == null) {
            return;
        }
        //持仓成本
        mPaint.setColor(KLineDrawUtils.getCostDashLineColor());
        mPaint.setStrokeWidth(2.5f);
        mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
        float costY = mTSChart.priceToY(mCostPrice);
        if (costY >= mTsChartRect.top && costY <= mTsChartRect.bottom) {
            canvas.drawLine(mTsChartRect.left, costY, mTsChartRect.right, costY, mPaint);
        }
        // Clears the dash so later uses of the shared paint are solid.
        mPaint.setPathEffect(null);
    }

    /**
     * Draws the crosshair only when `mCrossLineIndex` is at least 0 and the node it points to
     * exists. It draws a price label at the left edge and, when a base price exists, a percent
     * label at the right edge. Between them runs a horizontal line, and a vertical line crosses
     * both chart areas but skips the time strip. It ends with a time label and two dots marking
     * the node's price and average.
     */
    private void drawCrossLine(Canvas canvas) {
        if (mTSChart == null) {
            return;
        }
        quote.chart.TimeSharingChart data = mTSChart.getDataModel();
        if (mCrossLineIndex >= 0) {
            TimeSharingPoint currNode = data.nodes[mCrossLineDayIndex][mCrossLineIndex];
            if (currNode == null) {
                return;
            }

            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);

            String priceStr;
            String percentStr = null;
            int priceTextWidth;
            int percentTextWidth = 0;
            int textHeight = KLineDrawUtils.getTextHeight(mPaint.getFontMetrics());
            //左侧价格坐标
            double curPrice = mTSChart.getPriceAtY(mCrossLineY);
            priceStr = KLineDrawUtils.reBuildNum(mPriceBase, curPrice);
            priceTextWidth = KLineDrawUtils.getTextWidth(priceStr, mPaint) + mChartMarginX * 2; //选中的价格标签的宽度
            //右侧涨跌幅度
            if (!KLineDrawUtils.doubleEqualsZero(mTSChart.getBasePrice())) {
                double percentage = mTSChart.yToPercent(mCrossLineY);
                percentStr = KLineDrawUtils.reBuildNum(2, percentage) + "%";
                percentTextWidth = KLineDrawUtils.getTextWidth(percentStr, mPaint) + mChartMarginX * 2; //选中的百分比标签的宽度
            }
            //绘制当前价格的背景色块
            int right = mTsChartOutRect.left + priceTextWidth;
            // The label box is centered on the crosshair's y and then clamped inside the outer
            // rect. With text height 30, margin 4, crosshair y 5 and rect top 0, top is 5 - 15 - 4
            // = -14, so it becomes 0 and the bottom becomes 38.
            int top = (int) mCrossLineY - textHeight / 2 - mChartMarginY;
            int bottom = top + textHeight + mChartMarginY * 2;
            if (top < mTsChartOutRect.top) {
                top = mTsChartOutRect.top;
                bottom = top + textHeight + mChartMarginY * 2;
            } else if (bottom > mTsChartOutRect.bottom) {
                bottom = mTsChartOutRect.bottom;
                top = bottom - textHeight - mChartMarginY * 2;
            }

            // A gradient is used when a color array is supplied; otherwise the flat background
            // color is used. The shader is cleared right after each box so the text is not painted
            // with it.
            if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                LinearGradient linearGradient = new LinearGradient(mTsChartOutRect.left, top, right, bottom,
                        KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                mPaint.setShader(linearGradient);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            }
            // Forces the box opaque whatever alpha the chosen color carried.
            mPaint.setAlpha(255);
            canvas.drawRect(mTsChartOutRect.left, top, right, bottom, mPaint);

            mPaint.setShader(null);
            //绘制当前价格的文字色块
            mPaint.setColor(KLineDrawUtils.getCrossTextColor());
            KLineDrawUtils.drawText(canvas, mPaint, priceStr, mTsChartRect.left, top + textHeight / 2 + 2, 16);

            //横向辅助线的右端,有百分比标签时止于标签左侧
            int lineRight = mTsChartOutRect.right;
            //绘制百分比的背景色块
            if (percentStr != null) {
                // The horizontal line stops where the percent box begins.
                lineRight -= percentTextWidth;
                if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                    LinearGradient linearGradient = new LinearGradient(lineRight, top, mTsChartOutRect.right, bottom,
                            KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                    mPaint.setShader(linearGradient);
                } else {
                    mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
                }
                canvas.drawRect(lineRight, top, mTsChartOutRect.right, bottom, mPaint);

                mPaint.setShader(null);
                //绘制百分比的文字色块
                mPaint.setColor(KLineDrawUtils.getCrossTextColor());
                KLineDrawUtils.drawText(canvas, mPaint, percentStr, mTsChartRect.right, top + textHeight / 2 + 2, 18);
            }
            //绘制横向价格辅助线
            mPaint.setColor(KLineDrawUtils.getCrossLineColor());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1.2f);
            // Spans from the right edge of the price box to `lineRight`, so the line never crosses
            // either label.
            canvas.drawLine(right, mCrossLineY, lineRight, mCrossLineY, mPaint);
            //绘制竖向价格辅助线
            canvas.drawLine(mCrossLineX, mTsChartOutRect.top, mCrossLineX, mTsChartOutRect.bottom, mPaint);
            // Second vertical segment, from below the time strip to the bottom of the volume area,
            // leaving the time label uncovered.
            canvas.drawLine(mCrossLineX, mTimeTextRect.bottom, mCrossLineX, mTechChartOutRect.bottom, mPaint);
            //绘制时间标签
            String time = DateUtil.formatTimeSharingNodeTimeToMMDDHHmm(data.nodes[mCrossLineDayIndex][mCrossLineIndex].time);
            int timeTextWidth = (int) mPaint.measureText(time) + mChartMarginX * 2; //时间标签的宽度
            // The label is centered on the crosshair's x and clamped to the strip. With width 60,
            // x 20 and strip left 10, `timeLeft` is -10 and is raised to 10. If it then overruns
            // the right edge, it is pulled back so its right side meets the edge.
            int timeLeft = (int) (mCrossLineX - timeTextWidth / 2);
            if (timeLeft < mTimeTextRect.left) {
                timeLeft = mTimeTextRect.left;
            }
            if (timeLeft + timeTextWidth > mTimeTextRect.right) {
                timeLeft = mTimeTextRect.right - timeTextWidth;
            }

            if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                LinearGradient linearGradient = new LinearGradient(timeLeft, mTimeTextRect.top, timeLeft + timeTextWidth, mTimeTextRect.bottom,
                        KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                mPaint.setShader(linearGradient);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            }
            mPaint.setAlpha(255);
            mPaint.setTextSize(mFontSize);
            canvas.drawRect(timeLeft, mTimeTextRect.top, timeLeft + timeTextWidth, mTimeTextRect.bottom, mPaint);

            mPaint.setShader(null);
            mPaint.setColor(KLineDrawUtils.getCrossTextColor());

            KLineDrawUtils.drawText(canvas, mPaint, time, timeLeft + timeTextWidth / 2, mTimeTextRect.centerY(), 48);

            //当前选中点的价格点
            float yPrice = mTSChart.priceToY(currNode.price);
            mPaint.setColor(TimeSharingUtil.getPriceLineColor());
            canvas.drawCircle(mCrossLineX, yPrice, mCrossDotRadius, mPaint);
            mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            canvas.drawCircle(mCrossLineX, yPrice, mCrossDotRadius - 2, mPaint);
            //当前选中点的均价点
            float yAvg = mTSChart.priceToY(currNode.avg);
            mPaint.setColor(TimeSharingUtil.getAvgLineColor());
            canvas.drawCircle(mCrossLineX, yAvg, mCrossDotRadius, mPaint);
            mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            canvas.drawCircle(mCrossLineX, yAvg, mCrossDotRadius - 2, mPaint);
        }
    }

    /**
     * 绘制左侧价格刻度与右侧涨跌幅刻度
     */
    private void drawLimitPriceInfo(Canvas canvas) {
        if (mTSChart == null) return;
        mPaint.setTextSize(mFontSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
        // The five levels are the fractions 4/4, 3/4, 1/2, 1/4 and 0 of the plot height, from top
        // to bottom. Each label is colored by the sign of its value against the base through
        // `setPaintColor`.
        if (mTSChart.getDataModel().hasData) {
            setPaintColor(4, 4);
            KLineDrawUtils.drawText(canvas, mPaint, mTSChart.formatPercent(4, 4), mTsChartRect, 6);
            setPaintColor(3, 4);
            KLineDrawUtils.drawText(canvas, mPaint, mTSChart.formatPercent(3, 4), mTsChartRect, 262);
            setPaintColor(1, 2);
            KLineDrawUtils.drawText(canvas, mPaint, mTSChart.formatPercent(2, 4), mTsChartRect, 18);
            setPaintColor(1, 4);
            KLineDrawUtils.drawText(canvas, mPaint, mTSChart.formatPercent(1, 4), mTsChartRect, 266);
            setPaintColor(0, 4);
            KLineDrawUtils.drawText(canvas, mPaint, mTSChart.formatPercent(0, 4), mTsChartRect, 10);
        }
        // Both exits restore the regular typeface, because the medium typeface set above stays on
        // the shared paint otherwise.
        if (!mTSChart.getDataModel().hasData) {
            mPaint.setTypeface(KLineDrawUtils.getTextTypeFace());
            return;
        }

        setPaintColor(4, 4);
        // The top and bottom price labels come straight from the chart's max and min prices; the
        // three inner ones come from `pixelToPrice` at the same fractions as the percent labels.
        KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mTSChart.getMaxPrice()), mTsChartRect, 5);
        setPaintColor(3, 4);
        KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mTSChart.pixelToPrice(3, 4)), mTsChartRect, 260);
        setPaintColor(1, 2);
        KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mTSChart.pixelToPrice(1, 2)), mTsChartRect, 17);
        setPaintColor(1, 4);
        KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mTSChart.pixelToPrice(1, 4)), mTsChartRect, 264);
        setPaintColor(0, 4);
        KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mTSChart.getMinPrice()), mTsChartRect, 9);
        mPaint.setTypeface(KLineDrawUtils.getTextTypeFace());
    }

    /**
     * Chooses the rise color for a positive `pixelToValue` result, the fall color for a negative
     * one, and the flat color only for exactly zero.
     */
    private void setPaintColor(float top, float bottom) {
        double pixelToPrice = mTSChart.pixelToValue(top, bottom);
        if (pixelToPrice > 0) {
            mPaint.setColor(KLineDrawUtils.getRiseColor());
        } else if (pixelToPrice < 0) {
            mPaint.setColor(KLineDrawUtils.getFallColor());
        } else {
            mPaint.setColor(KLineDrawUtils.getFlatColor());
        }
    }

    /**
     * x与实际时间节点的关系
     *
     * @param x 屏幕x坐标
     * @return 所处的节点时间
     */
    private long getTimeFromX(int x) {
        // The day comes from `getPointIndex`, and the index within the day comes from the offset
        // past that day's left edge divided by the point spacing. The index is then clamped to the
        // trade-time table.
        if (mTSChart == null) return -1;
        int totalIndex = getIndexFromX(x);
        int dayIndex = mTSChart.getPointIndex(x);
        int index = (int) ((x - (mTSChart.getChartWidth() * dayIndex + mTsChartRect.left)) / mTSChart.getPointSpacing());
        YXLog.d(TAG, "getTimeFromX:" +
                "X= " + x +
                " totalIndex= " + totalIndex +
                " dayIndex= " + dayIndex +
                " length= " + mTSChart.getDataModel().tradeTimeNodes.length +
                " index= " + index
        );
        // The clamp keeps out-of-range x values at the first or last slot instead of indexing past
        // the table.
        index = Math.max(0, Math.min(index, mTSChart.getDataModel().tradeTimeNodes.length - 1));
        TimeSharingPoint[] nodes = mTSChart.getDataModel().nodes[dayIndex];
        if (nodes.length > index) {
            if (nodes[index] != null) return nodes[index].time;
        }

        // For an empty slot, the time is rebuilt from the day's first node. Its time, floored to a
        // multiple of 10000, plus the table offset for the slot: a first time of 5551234 gives
        // 5550000 + `tradeTimeNodes[index]`.
        long baseTime = nodes[0].time / 10000 * 10000;
        return baseTime + mTSChart.getDataModel().tradeTimeNodes[index];
    }

    /**
     * Searches every slot of every day for an exact time match and returns its x through
     * `getXFromIndex`. It returns -1 when nothing matches or there is no chart.
     */
    private float getXFromTime(long time) {
        if (mTSChart == null) {
            return -1;
        }
        int tradeTimeNodesSize = mTSChart.getDataModel().tradeTimeNodes.length;
        TimeSharingPoint[][] nodes = mTSChart.getDataModel().nodes;
        TimeSharingPoint node;
        long timeI = 0L;
        long baseTime, timeToAdd;
        int dayIndex = 0;
        for (TimeSharingPoint[] day : nodes) {
            int index = 0;
            for (TimeSharingPoint timeSharingPoint : day) {
                node = timeSharingPoint;
                // Empty slots get the same rebuilt time `getTimeFromX` uses (first node floored
                // plus table offset), so empty slots can still be matched. Days whose first slot
                // is empty only advance the index.
                if (node == null) {
                    if (day[0] == null) {
                        index++;
                        continue;
                    }
                    baseTime = day[0].time / 10000 * 10000;
                    timeToAdd = mTSChart.getDataModel().tradeTimeNodes[index % tradeTimeNodesSize];
                    timeI = baseTime + timeToAdd;
                } else {
                    timeI = node.time;
                }
                if (time == timeI) break;
                index++;
            }
            // `timeI` still holds the last value compared, so an equal value here means the inner
            // loop stopped on a match at `index`.
            if (time == timeI) return getXFromIndex(dayIndex, index);
            dayIndex++;
        }
        return -1;
    }

    private float getYFromPrice(double price) {
        if (mTSChart != null) {
            return mTSChart.priceToY(price);
        }
        return -1;
    }

    @Override
    public void invalidateBg() {
        if (getDrawingView().isNormal() || isDrawn()) {
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mIsCrossLineEnable) { // 已经显示了十字光标线
            getParent().requestDisallowInterceptTouchEvent(true);
        } else { //没有显示十字光标线
            if (event.getActionMasked() == MotionEvent.ACTION_UP) { //抬起点位为图表,检测是否选中画图单元
                drawingView.isSelected(event);
            }
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    public void drawShape(@NonNull Canvas canvas) {
        getDrawingView().drawShape(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YXLog.v(TAG, "onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        YXLog.v(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        mDisplayRect.left = getPaddingLeft();
        mDisplayRect.right = getPaddingLeft() + width - UIUtil.dip2px(0.5F);
        mDisplayRect.top = getPaddingTop() + UIUtil.dip2px(0.5F);
        mDisplayRect.bottom = getPaddingTop() + height;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout depends on `mDisplayRect`, which `onMeasure` has filled before the size change is
        // reported.
        initRect();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        KLineDrawUtils.logOut("TimeSharingView", "onTouchEvent：" + event.toString());
        if (getDrawingView().isDrawing() || getDrawingView().isActive()) {
            removeCallbacks(mCrossRunnable);
            mIsPointDown = false;
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // 双击监听
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        // `getAction` is compared unmasked, so pointer actions that carry an index fall to the
        // default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLineDrawUtils.logOut("TimeSharingView", "ACTION_DOWN");
                mPointDownX = x;
                mPointDownY = y;
                mPointDownRawX = event.getRawX();
                mPointDownRawY = event.getRawY();
                mIsPointDown = true;
                removeCallbacks(mHideCrossRunnable);
                // A tap while the crosshair is showing only hides it. `mIsPointDown` is cleared,
                // so the runnable posted just below does nothing and the lift is not reported as a
                // click.
                if (mIsCrossLineEnable) {
                    mIsCrossLineEnable = false;
                    mIsPointDown = false;
                    refreshCrossLine(x, y);
                }
                // The long-press runnable is posted only when cross lines are supported and that
                // bit of the edge flags is clear.
                if (mIsSupportCrossLine && (event.getEdgeFlags() & 0x8000000) == 0) {
                    postDelayed(mCrossRunnable, 225L);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                KLineDrawUtils.logOut("TimeSharingView", "ACTION_MOVE");
                // With the crosshair showing, every move repositions it and the event is consumed
                // here.
                if (mIsCrossLineEnable) {
                    refreshCrossLine(x, y);
                    super.onTouchEvent(event);
                    return true;
                } else if (mIsPointDown && (Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop
                        || Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {
                    // Moving past the slop cancels the press: the pending runnable returns early,
                    // and the lift is not a click.
                    mIsPointDown = false;
                }
                break;

            case 150994943:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                KLineDrawUtils.logOut("TimeSharingView", "ACTION_UP");
                // On lift with the crosshair showing, it stays visible and is hidden later only
                // under auto-hide. Otherwise a lift still within the slop of a live press is
                // reported as a single click.
                if (mIsCrossLineEnable) {
                    if (mAutoHideCrossLine) {
                        postDelayed(mHideCrossRunnable, CROSS_DELAY_TIME);
                    }
                } else {
                    if (mIsPointDown && !(Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop
                            || Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {

                        if (mOnTimeSharingListener != null) {
                            mOnTimeSharingListener.onChartClick();
                        }
                    }
                }
                // Every lift or cancel drops the pending long-press, so a short tap never shows
                // the crosshair.
                removeCallbacks(mCrossRunnable);
                mIsPointDown = false;
                invalidate();
                break;

            default:
                break;
        }
        // `super` still receives the event, and true is always returned so the view keeps getting
        // the rest of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Converts a touch point into a crosshair snapped to a data node. It finds the day from x,
     * computes the node index within that day and steps back over empty slots. It stores the
     * node's x and the clamped y, tells the listener which node is selected, and redraws.
     */
    private void refreshCrossLine(float x, float y) {
        if (mTSChart == null) return;
        TimeSharingPoint currNode = null;
        quote.chart.TimeSharingChart data = mTSChart.getDataModel();
        mCrossLineDayIndex = mTSChart.getPointIndex(x);
        while (mCrossLineDayIndex > 0 && data.nodes[mCrossLineDayIndex][0] == null) mCrossLineDayIndex--;
        // The walk above stops at day 0, so this only catches a negative day index returned by
        // `getPointIndex`.
        if (mCrossLineDayIndex < 0) mIsCrossLineEnable = false;

        float left, right;
        TimeSharingPoint[] nodes = null;
        if (mIsCrossLineEnable) {
            nodes = data.nodes[mCrossLineDayIndex];
            left = mTsChartRect.left + mCrossLineDayIndex * mTSChart.getChartWidth();
            right = left + mTSChart.getChartWidth();
            // Example: day left 10, spacing 2.5 and x 36 give index (36 - 10) / 2.5 = 10.4,
            // truncated to 10.
            mCrossLineIndex = (int) ((x - left) / mTSChart.getSpacingAt(mCrossLineDayIndex));

            KLineDrawUtils.logOut(TAG, "left = " + left + " right = " + right + " x = " + x + " mNodeWidth = " + mTSChart.getPointSpacing() + " mCrossLineIndex = " + mCrossLineIndex);

            if (mCrossLineIndex >= nodes.length) {
                mCrossLineIndex = nodes.length - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }

            // Steps back to the nearest earlier filled slot: if only slots 0 to 7 are filled,
            // index 10 becomes 7. If none are filled, it ends at -1 and `drawCrossLine` draws
            // nothing.
            while (mCrossLineIndex >= 0 && nodes[mCrossLineIndex] == null) { // 得到最后一个数据节点
                mCrossLineIndex--;
            }

            // Places x on the node, not the finger: index 7 with the numbers above gives 10 + 7 ×
            // 2.5 = 27.5. Index -1 gives 7.5, which the clamp raises back to the day's left edge.
            mCrossLineX = left + mCrossLineIndex * mTSChart.getSpacingAt(mCrossLineDayIndex);
            if (mCrossLineX < left) {
                mCrossLineX = left;
            } else if (mCrossLineX > right) {
                mCrossLineX = right;
            }

            // Unlike x, y follows the finger freely within the plot height, which lets the price
            // label read any level.
            mCrossLineY = y;
            if (y < mTsChartRect.top) {
                mCrossLineY = mTsChartRect.top;
            } else if (y > mTsChartRect.bottom) {
                mCrossLineY = mTsChartRect.bottom;
            }
        } else {
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }

        if (mOnTimeSharingListener != null) {
            // The listener gets null when the crosshair is off or no filled node was found.
            if (nodes != null && mCrossLineIndex >= 0) {
                currNode = nodes[mCrossLineIndex];
            }
            mOnTimeSharingListener.onCrossNodeSelected(currNode);
        }
        KLineDrawUtils.logOut(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX + " mCrossLineY = " + mCrossLineY);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundLine(canvas);
        if (mTSChart != null) {
            mTSChart.onDraw(canvas, mCrossLineDayIndex, mCrossLineIndex, mCrossLineX);
        }
        if (mTechChart != null) {
            mTechChart.draw(canvas, mCrossLineDayIndex, mCrossLineIndex, mCrossLineX);
        }
        drawLimitPriceInfo(canvas);
        drawTimeSection(canvas);
        if (mTSChart != null && getDrawingView().isNormal()) {
            getDrawingView().drawShape(canvas);
            setDrawn(true);
        } else {
            setDrawn(false);
        }

        drawCrossLine(canvas);
        drawCostLine(canvas);
    }

    protected void drawTimeSection(Canvas canvas) {
        if (mTSChart == null) {
            return;
        }

        quote.chart.TimeSharingChart data = mTSChart.getDataModel();
        // The five-day branch is taken by the data model's runtime type, not by `mDays`.
        if (data instanceof TimeSharingFiveDayChart) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(KLineDrawUtils.getDividerColor());
            mPaint.setStrokeWidth(1);
            //绘制五日分隔线
            float xStart = mTsChartRect.left + mTSChart.getChartWidth() + 1;
            for (int i = 0; i < 4; i++) {
                KLineDrawUtils.drawLineWithPath(canvas, mPaint, xStart, mTsChartOutRect.top, xStart, mTsChartOutRect.bottom);
                KLineDrawUtils.drawLineWithPath(canvas, mPaint, xStart, mTechChartOutRect.top, xStart, mTechChartOutRect.bottom);
                xStart += mTSChart.getChartWidth();
            }

            //绘制时间轴
            mPaint.setTextSize(mFontSize);
            mPaint.setStyle(Paint.Style.FILL);

            //绘制美股的分时段
            if (mType == 7) {
                for (int i = 0; i < data.nodes.length; i++) { //美股的分时段
                    int sectionSize = data.getSectionSize(mType, i);
                    int[][] tradeTimeSections = data.getTradeTimeSections(i); //当日的交易时段
                    float startX = mTimeTextRect.left + i * mTSChart.getChartWidth();
                    //第一段
                    String hhmmStart = tradeTimeSections[0][0] / 100 * 60 + tradeTimeSections[0][0] % 100 + "";
                    int lastNodeStartNum = -1;
                    TimeSharingPoint lastNode = data.getLastNodeAt(i);
                    if (lastNode != null) {
                        int lastTime = (int) (lastNode.time % 10000);
                        // The last node's time is reduced to its lowest four digits and read as
                        // hhmm; -1 is left when the day has no node, so both overlaps become 0.
                        lastNodeStartNum = lastTime / 100 * 60 + lastTime % 100; //换算成分钟数
                    }

                    String hhmmEnd = tradeTimeSections[0][1] / 100 * 60 + tradeTimeSections[0][1] % 100 + "";
                    int overlap = 0;
                    // The overlap counts minutes from the section start up to the last node or the
                    // section end, whichever comes first, inclusive of both ends. Start 240, end
                    // 570 and last node 300 give 300 - 240 + 1 = 61, so the shading is
                    // 61/`sectionSize` of the day width.
                    if (lastNodeStartNum < Integer.parseInt(hhmmStart)) { //最后一个点早于盘前开始位置, 说明盘前无数据
                        overlap = 0;
                    } else {
                        if (Integer.parseInt(hhmmEnd) > lastNodeStartNum) { //表示最后一个点大于盘前开始位置,小于盘前结束位置
                            overlap = lastNodeStartNum - Integer.parseInt(hhmmStart);
                        } else {
                            overlap = Integer.parseInt(hhmmEnd) - Integer.parseInt(hhmmStart);
                        }
                        overlap++;
                    }
                    float endX = startX + (mTSChart.getChartWidth() * overlap) / sectionSize;
                    mPaint.setColor(TimeSharingUtil.getUsLightColor());
                    mPaint.setPathEffect(null);
                    canvas.drawRect(startX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);

                    if (lastNodeStartNum >= Integer.parseInt(hhmmEnd)) { //表示数据大于盘前结束的位置
                        mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
                        mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
                        canvas.drawLine(endX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);
                    }
                    //第二段
                    int startNum = tradeTimeSections[tradeTimeSections.length - 1][0] / 100 * 60 + tradeTimeSections[tradeTimeSections.length - 1][0] % 100;
                    int endNum = tradeTimeSections[tradeTimeSections.length - 1][1] / 100 * 60 + tradeTimeSections[tradeTimeSections.length - 1][1] % 100;

                    if (lastNodeStartNum >= startNum) {
                        if (lastNodeStartNum < endNum) {
                            overlap = lastNodeStartNum - startNum;
                        } else {
                            overlap = endNum - startNum;
                        }
                        overlap++;
                    } else {
                        overlap = 0;
                    }

                    endX = startX + mTSChart.getChartWidth() - (endNum - startNum + 1) * mTSChart.getChartWidth() / sectionSize;
                    startX = endX;
                    endX = startX + (mTSChart.getChartWidth() * overlap) / sectionSize;

                    mPaint.setPathEffect(null);
                    mPaint.setColor(TimeSharingUtil.getUsLightColor());
                    canvas.drawRect(startX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);
                    if (lastNodeStartNum >= endNum) {
                        mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
                        mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
                        canvas.drawLine(startX, mTsChartOutRect.top, startX, mTsChartOutRect.bottom, mPaint);
                    }
                }
            }

            // One date label is drawn per day, read from that day's first filled node. The first
            // day is anchored with a different alignment flag from the rest, and the inner loop
            // breaks after the first filled node.
            mPaint.setColor(KLineDrawUtils.getTextColorDefault());//设置颜色
            mPaint.setPathEffect(null);
            // Today's `MM-dd` comes from the device clock in the default time zone. Drawing stops
            // after the label that equals it, so later day columns get no date.
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            String today = simpleDateFormat.format(date);
            float time_x = mTimeTextRect.left;
            for (int i = 0; i < data.nodes.length; i++) {
                for (int j = 0; j < data.nodes[i].length; j++) {
                    TimeSharingPoint node = data.nodes[i][j];
                    if (node == null) continue;//存在对象没有数据,不进行绘制
                    String time = TimeSharingUtil.getTimeMMDDStr(node.time);
                    KLineDrawUtils.drawText(canvas, mPaint, time, (int) time_x, mTimeTextRect.centerY(), i == 0 ? 16 : 48);
                    if (time.equals(today)) return;
                    break;
                }
                time_x += mTSChart.getChartWidth();
            }

        } else {
            // The single-day axis takes the trading segments for the stock and type, puts the
            // first segment's start time at the left and the last segment's end time at the right,
            // and spaces everything by `size` node slots.
            int[][] tradeTimeSegments = TimeSharingUtil.getTradeTimeSections(mStock, mType);
            int size = data.getTimeNodeCount(mType);
            //绘制时间轴
            mPaint.setTextSize(mFontSize);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(KLineDrawUtils.getTextColorDefault());
            KLineDrawUtils.drawText(canvas, mPaint, TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[0][0]), mTimeTextRect, 17);
            KLineDrawUtils.drawText(canvas, mPaint, TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[tradeTimeSegments.length - 1][1]), mTimeTextRect, 18);

            // Only these type and segment-count combinations get section shading, the two marker
            // bitmaps, and, with four segments, a label and divider at the end of the second
            // segment.
            if ((mType == 7 && tradeTimeSegments.length == 4) || (mType == 71 && tradeTimeSegments.length == 3)) { //美股节点时间段
                mPaint.setStyle(Paint.Style.FILL);
                int overlap = 0;

                String hhmmStart = tradeTimeSegments[0][0] / 100 * 60 + tradeTimeSegments[0][0] % 100 + "";
                int lastNodeStartNum = -1;
                TimeSharingPoint lastNode = data.getLastNode();
                if (lastNode != null) {
                    int lastTime = (int) (lastNode.time % 10000);
                    lastNodeStartNum = lastTime / 100 * 60 + lastTime % 100; //换算成分钟数
                }

                String hhmmEnd = tradeTimeSegments[0][1] / 100 * 60 + tradeTimeSegments[0][1] % 100 + "";
                if (lastNodeStartNum < Integer.parseInt(hhmmStart)) { //最后一个点早于盘前开始位置
                    overlap = 0;
                } else {
                    if (Integer.parseInt(hhmmEnd) > lastNodeStartNum) { //表示最后一个点大于盘前开始位置,小于盘前结束位置
                        overlap = lastNodeStartNum - Integer.parseInt(hhmmStart);
                    } else {
                        overlap = Integer.parseInt(hhmmEnd) - Integer.parseInt(hhmmStart);
                    }
                    overlap++;
                }

                int startX = mTimeTextRect.left;
                // Integer pixels: a strip 600 wide, overlap 61 and size 960 give 600 × 61 / 960 =
                // 38, since 36600 / 960 = 38.125 and the fraction is truncated.
                int endX = startX + (mTimeTextRect.width() * overlap) / size;
                mPaint.setColor(TimeSharingUtil.getUsLightColor());
                mPaint.setPathEffect(null);
                canvas.drawRect(startX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);

                // 绘制盘前图片
                int preX = mTimeTextRect.left + (mTimeTextRect.width() * (Integer.parseInt(hhmmEnd) - Integer.parseInt(hhmmStart) + 1)) / size;
                canvas.drawBitmap(mUsPreBitmap, preX - mUsPreBitmap.getWidth() / 2f,
                        mTimeTextRect.top + mTimeTextRect.height() / 2f - mUsPostBitmap.getHeight() / 2f, null);
                if (lastNodeStartNum >= Integer.parseInt(hhmmEnd)) {
                    mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
                    mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
                    canvas.drawLine(endX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);
                }

                //盘后
                int startNum = tradeTimeSegments[tradeTimeSegments.length - 1][0] / 100 * 60 + tradeTimeSegments[tradeTimeSegments.length - 1][0] % 100;
                int endNum = tradeTimeSegments[tradeTimeSegments.length - 1][1] / 100 * 60 + tradeTimeSegments[tradeTimeSegments.length - 1][1] % 100;

                if (lastNodeStartNum >= startNum) {
                    if (lastNodeStartNum < endNum) {
                        overlap = lastNodeStartNum - startNum;
                    } else {
                        overlap = endNum - startNum;
                    }
                    overlap++;
                } else {
                    overlap = 0;
                }

                // The last segment's start is measured back from the strip's right edge using its
                // full length, so its marker and shading begin there.
                startX = mTimeTextRect.right - ((endNum - startNum + 1) * mTimeTextRect.width()) / size;
                endX = startX + (mTimeTextRect.width() * overlap) / size;
                mPaint.setColor(TimeSharingUtil.getUsLightColor());
                mPaint.setPathEffect(null);
                canvas.drawRect(startX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);

                canvas.drawBitmap(mUsPostBitmap, startX - mUsPostBitmap.getWidth() / 2f,
                        mTimeTextRect.top + mTimeTextRect.height() / 2f - mUsPostBitmap.getHeight() / 2f, null);
                //绘制盘后数据结束处的虚线
                if (lastNodeStartNum >= endNum) {
                    mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
                    mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
                    canvas.drawLine(endX, mTsChartOutRect.top, endX, mTsChartOutRect.bottom, mPaint);
                }
                // Three segments need nothing more. For four segments the mid-session label and
                // divider go at the end of segment 1.
                if (tradeTimeSegments.length == 3) {
                    return;
                }
                // Minutes from the start of segment 0 to the end of segment 1, inclusive. The
                // label shows one time when segment 1 ends where segment 2 begins, and "end/start"
                // otherwise.
                int count = ((tradeTimeSegments[1][1] / 100 * 60 + tradeTimeSegments[1][1] % 100) - (tradeTimeSegments[0][0] / 100 * 60 + tradeTimeSegments[0][0] % 100)) + 1;
                int x = mTimeTextRect.left + (mTimeTextRect.width() * count) / size;
                mPaint.setColor(KLineDrawUtils.getTextColorDefault());//设置颜色
                mPaint.setPathEffect(null);
                if (tradeTimeSegments[1][1] == tradeTimeSegments[2][0]) {
                    KLineDrawUtils.drawText(canvas, mPaint, TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[1][1]), x, mTimeTextRect.centerY(), 48);

                } else {
                    KLineDrawUtils.drawText(canvas, mPaint,
                            TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[1][1]) + "/" +
                                    TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[2][0]), x, mTimeTextRect.centerY(), 48);
                }
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(KLineDrawUtils.getDividerColor());
                mPaint.setStrokeWidth(1);
                int leftOrRight = mTsChartOutRect.left + (mTsChartOutRect.width() * count) / size;
                KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTsChartOutRect.top, leftOrRight, mTsChartOutRect.bottom);
                KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTechChartOutRect.top, leftOrRight, mTechChartOutRect.bottom);
                return;
            } else if (tradeTimeSegments.length != 2) {
                return;
            }

            //第一段交易时长(分钟)
            int count = ((tradeTimeSegments[0][1] / 100 * 60 + tradeTimeSegments[0][1] % 100)
                    - (tradeTimeSegments[0][0] / 100 * 60 + tradeTimeSegments[0][0] % 100)) + 1;
            int halfCount = count / 2;
            int x = mTimeTextRect.left + (mTimeTextRect.width() * count) / size;
            if (tradeTimeSegments[0][1] == tradeTimeSegments[1][0]) {
                KLineDrawUtils.drawText(canvas, mPaint, TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[0][1]), x, mTimeTextRect.centerY(), 48);
            } else {
                KLineDrawUtils.drawText(canvas, mPaint,
                        TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[0][1]) + "/" +
                                TimeSharingUtil.getTimeHHmmStr(tradeTimeSegments[1][0]), x, mTimeTextRect.centerY(), 48);
            }

            // 绘制区间分隔线
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(KLineDrawUtils.getDividerColor());
            mPaint.setStrokeWidth(1);
            int leftOrRight = mTsChartOutRect.left + (mTsChartOutRect.width() * halfCount) / size;

            KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTsChartOutRect.top, leftOrRight, mTsChartOutRect.bottom);
            KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTechChartOutRect.top, leftOrRight, mTechChartOutRect.bottom);
            leftOrRight = mTsChartOutRect.left + (mTsChartOutRect.width() * count) / size;
            KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTsChartOutRect.top, leftOrRight, mTsChartOutRect.bottom);
            KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTechChartOutRect.top, leftOrRight, mTechChartOutRect.bottom);
            int secondHalf = ((tradeTimeSegments[1][1] / 100 * 60 + tradeTimeSegments[1][1] % 100)
                    - (tradeTimeSegments[1][0] / 100 * 60 + tradeTimeSegments[1][0] % 100) + 1) / 2;
            leftOrRight = mTsChartOutRect.left + (mTsChartOutRect.width() * (count + secondHalf)) / size;
            KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTsChartOutRect.top, leftOrRight, mTsChartOutRect.bottom);
            KLineDrawUtils.drawLineWithPath(canvas, mPaint, leftOrRight, mTechChartOutRect.top, leftOrRight, mTechChartOutRect.bottom);

        }

    }

    /**
     * Takes the previous close, high and low from the quote. A missing quote zeroes all three, and
     * a zero close zeroes high and low. A zero high or low from a valid quote leaves the previous
     * value in place. Only the high and low are pushed to a live chart; the close reaches a chart
     * only when it is rebuilt.
     */
    public void updateQuote(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            mHighestPrice = 0;
            mLowestPrice = 0;
            mPClosePrice = 0;
        } else {
            QuoteData quoteData = quoteInfo.getQuote_data();
            mPClosePrice = quoteData.getPclose();
            if (KLineDrawUtils.doubleEqualsZero(mPClosePrice)) { // 昨收为0时,最高最低置0
                mHighestPrice = 0;
                mLowestPrice = 0;
            } else {
                if (!KLineDrawUtils.doubleEqualsZero(quoteData.getHigh())) {//非0才认为是有效的高价
                    mHighestPrice = quoteData.getHigh();
                }
                if (!KLineDrawUtils.doubleEqualsZero(quoteData.getLow())) {//非0才认为是有效的低价
                    mLowestPrice = quoteData.getLow();
                }
            }
        }

        if (mTSChart != null)
            mTSChart.updateLimits(mHighestPrice, mLowestPrice);
    }

    /**
     * False whenever cross lines are unsupported, even if the flag was left on.
     */
    public boolean isCrossLineShowing() {
        return mIsSupportCrossLine && mIsCrossLineEnable;
    }

    /**
     * Compares the crosshair's x with half the measured width; the hidden value of -1 always gives
     * false.
     */
    public boolean isCrossLineXBeyondCenter() {
        return mCrossLineX >= getMeasuredWidth() / 2.0d;
    }

    /**
     * Splits the display rect top to bottom into price area, time strip and volume area. A height
     * of 418, an 18dp padding of 54 px and a margin of 6 give cells of (364 - 12) / 4 = 88. The
     * price area is then 3 × 88 + 6 = 270 tall, the strip 54, and the volume area takes what
     * remains.
     */
    protected void initRect() {
        int padding = KLineDrawUtils.dip2px(18);
        int height = mDisplayRect.height() - padding;

        mCellHeight = (height - mChartMarginY * 2) / 4;

        mTsChartOutRect.top = mDisplayRect.top;
        mTsChartOutRect.bottom = mDisplayRect.top + mCellHeight * 3 + mChartMarginY;
        mTsChartOutRect.left = mDisplayRect.left;
        mTsChartOutRect.right = mDisplayRect.right;

        mTsChartRect.top = mTsChartOutRect.top + mChartMarginY;
        mTsChartRect.bottom = mTsChartOutRect.bottom;
        mTsChartRect.left = mTsChartOutRect.left + mChartMarginX;
        mTsChartRect.right = mTsChartOutRect.right - mChartMarginX;

        mTimeTextRect.top = mTsChartOutRect.bottom;
        mTimeTextRect.bottom = mTsChartOutRect.bottom + padding;
        mTimeTextRect.left = mTsChartRect.left;
        mTimeTextRect.right = mTsChartRect.right;

        mTechChartOutRect.top = mTimeTextRect.bottom;
        mTechChartOutRect.bottom = mDisplayRect.bottom;
        mTechChartOutRect.left = mTsChartOutRect.left;
        mTechChartOutRect.right = mTsChartOutRect.right;

        mTechChartRect.top = mTimeTextRect.bottom + mChartMarginY;
        mTechChartRect.bottom = mTechChartOutRect.bottom - 1;
        mTechChartRect.left = mTsChartRect.left;
        mTechChartRect.right = mTsChartRect.right;

        // The volume chart gets the price chart's day width and point spacing so its bars line up
        // with the price nodes; it is only updated when a price chart exists.
        if (mTSChart != null) {
            mTSChart.setChartRect(mTsChartRect);
            if (mTechChart != null) {
                mTechChart.setBounds(mTechChartRect, mTSChart.getChartWidth(), mTSChart.getPointSpacing());
            }
        }
        // The drawing layer works in the price plot rectangle.
        updateDisplayRect(mTsChartRect);
    }

    /**
     * 根据日索引和节点索引计算x坐标
     * @param dayIndex 天数
     * @param index 当日内的节点索引
     * @return x坐标 ，图表为空时返回-1
     */
    private float getXFromIndex(int dayIndex, int index) {
        if (mTSChart != null) {
            //                 x     +               dayIndex*dayWidth       +   nodeIndex*nodeWidth;
            return mTsChartRect.left + (dayIndex*mTSChart.getChartWidth()) + (index*mTSChart.getPointSpacing());
        }
        return -1;
    }

    private int getIndexFromX(int x) {
        Log.d(TAG, "getIndexFromX: x= " + x
                + " left= " + mTsChartRect.left
                + " right=" + mTsChartRect.right
                + " nodeWidth= " + mTSChart.getPointSpacing()
                + " dayWidth= " +mTSChart.getChartWidth());

        if (mTSChart != null) {
            // Gives a global index across all days, using only the point spacing and ignoring day
            // boundaries; the magnet step splits it again with `getNodeFromIndex`.
            return (int) ((x - mTsChartRect.left) / mTSChart.getPointSpacing());
        }
        return -1;
    }

    private TimeSharingPoint getNodeFromIndex(int index) {
        // Splits a global index into day and slot using the table length minus one as the step.
        // For length 242 the step is 241, so index 500 maps to day 2, slot 18.
        int step = mTSChart.getDataModel().tradeTimeNodes.length - 1;
        int dayIndex = index / step;
        int nodeIndex = index % step;
        return mTSChart.getDataModel().nodes[dayIndex][nodeIndex];
    }

    @NonNull
    @Override
    public DrawPoint dataConvertXY(@NonNull DrawPoint point, boolean magnet) {
        // Drawing points carry the node time multiplied by 10000, so it is divided back before
        // lookup. X is -1 when no slot has that time.
        float xFromTime = getXFromTime(point.getTime() / 10000);
        point.setX(xFromTime);
        if (mTSChart != null) {
            point.setY(mTSChart.priceToY(point.getPrice()));
        } else {
            point.setY(-1f);
        }
        Log.d(TAG, "dataConvertXY: X = " +point.getX() + " Y= " + point.getY()
                + " time = " + point.getTime() + " price = " + point.getPrice());
        return point;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertValue(@NonNull DrawPoint point, boolean magnet) {
        // The reverse of `dataConvertXY`: the -1 "no chart" result is kept as is, and any real
        // time is scaled by 10000.
        long timeFromX = getTimeFromX((int) point.getX());
        if (timeFromX!=-1) {
            timeFromX = timeFromX * 10000;
        }
        if (mTSChart!=null) {
            point.setPrice(mTSChart.getPriceAtY(point.getY()));
        } else {
            point.setPrice(-1);
        }
        point.setTime(timeFromX);

        Log.d(TAG, "dataConvertValue: X = " +point.getX() + " Y= " + point.getY()
                + " time = " + point.getTime() + " price = " + point.getPrice());
        return point;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertMove(@NonNull DrawPoint dataPoint, float moveX, float moveY, boolean magnet) {
        YXLog.d("TimeSharingView", "dataConvertMove moveX = " + dataPoint.getMoveX() + "  moveY = " + dataPoint.getMoveY());
        YXLog.d("TimeSharingView", "dataConvertMove X = " + dataPoint.getX() + "  Y = " + dataPoint.getY());
        DrawPoint point;
        //X,Y 是最后一个转换坐标的位置, mover 是滑动后坐标
        if (dataPoint.getMoveX() != -1 && dataPoint.getMoveY() != -1) {
            point = new DrawPoint(dataPoint.getMoveX() + moveX, dataPoint.getMoveY() + moveY);
        } else {
            point = new DrawPoint(dataPoint.getX() + moveX, dataPoint.getY() + moveY);
        }

        // The x-to-time-to-x round trip gives the x of the slot under the point, and `diff` is the
        // horizontal gap to it.
        long timeFromX = getTimeFromX((int) point.getX());
        if (timeFromX != -1) {
            timeFromX = timeFromX * 10000;
        }
        point.setTime(timeFromX);
        if (mTSChart!=null){
            point.setPrice(mTSChart.getPriceAtY(point.getY()));
        } else {
            point.setPrice(-1);
        }
        float xFromTime = getXFromTime(point.getTime() / 10000);
        float diff = point.getX() - xFromTime;  //与分时节点的水平距离
        float offsetX = DrawEnvironment.Companion.getInstance().getConfig().getMagnetRangeX(); // 吸附的偏差量-像素
        boolean isNear = false;
        if (Math.abs(diff) < offsetX) {
            isNear = true;
        }
        // The unsnapped position is stored before snapping, so the next drag continues from where
        // the finger is rather than from the node.
        point.setMoveX(point.getX());
        point.setMoveY(point.getY());

        YXLog.d("TimeSharingView", "dataConvertMove Magnet = " + magnet + "  " + isNear + "   " + diff);
        // Snapping needs both conditions. The point must be within the configured x range of its
        // slot, and within the y range of that node's price. Only then are price, x and y
        // replaced; the time is already the slot's time.
        if (magnet && isNear) {
            int indexFromX = getIndexFromX((int) point.getX()); // 获取分时节点中的索引
            TimeSharingPoint node = getNodeFromIndex(indexFromX); // 拿到对应价格
            if (node!=null){ // 吸附到分时节点
                //位置吸附的转换
                YXLog.d("TimeSharingView", "dataConvertMove Magnet = " +   SingleManager.getGson().toJson(node));
                float yFromPrice = getYFromPrice(node.price);
                float offsetY = DrawEnvironment.Companion.getInstance().getConfig().getMagnetRangeY();
                float moveY2 = Math.abs(yFromPrice - point.getY()); // 分时价格 移动后距离
                if (moveY2 < offsetY) { // 与节点价格的距离小于吸附阈值
                    // 设置吸附的时间和价格
                    point.setPrice(node.price);
                    point.setY(yFromPrice);
                    point.setX(xFromTime);
                }
            }
        }
        return point;
    }

    /**
     * 清理所有资源(除了Drawing的)
     */
    public void clear() {
        mTSChart = null;
        mTechChart = null;
        postInvalidate();
        mPClosePrice = 0;
        mHighestPrice = 0;
        mLowestPrice = 0;
        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;
    }

    /**
     * 清理缓存的数据,保留绘图资源
     */
    public void clearData() {
        // Only the previous close, high and low are reset here. The charts stay.
        mPClosePrice = 0;
        mHighestPrice = 0;
        mLowestPrice = 0;
    }

    public void addData(TimeSharingProStream timeSharingStream) {
        // The stream type is mapped through `TimeSharingUtil`. A rebuild happens only for a
        // request-source stream whose type differs, so pushed updates keep the current chart and
        // its data.
        mPriceBase = timeSharingStream.getPrice_base();
        int type = TimeSharingUtil.getTimeSharingType(timeSharingStream);
        if (timeSharingStream.isRequestSource()&&mType!=type) {
            mType = type;
            rebuildChart();
        }

        if (mTSChart == null) {
            rebuildChart();
        }

        // Still null here means no stock is set, and the stream is dropped.
        if (mTSChart == null) {
            return;
        }
        // The volume chart is refreshed and a redraw posted only when loading reports true; errors
        // are only logged. `postInvalidate` works from any thread.
        mTSChart.loadProData(timeSharingStream).filter(aBoolean -> (boolean) aBoolean).subscribe(aBoolean -> {
            if (mTechChart != null) {
                mTechChart.updateData(mTSChart.getDataModel());
            }            
            postInvalidate();
        }, throwable -> YXLog.e(TAG, (Throwable) throwable));
    }

    public void addData(TimeSharingStream timeSharingStream) {
        mPriceBase = timeSharingStream.getPrice_base();
        // Same flow as the other `addData`, except that the type is read directly from the stream.
        if (timeSharingStream.isRequestSource()&&mType!=timeSharingStream.getType()) {
            mType = timeSharingStream.getType();
            rebuildChart();
        }

        if (mTSChart == null) {
            rebuildChart();
        }

        if (mTSChart == null) {
            return;
        }
        mTSChart.loadTimeSharingData(timeSharingStream).filter(aBoolean -> (boolean) aBoolean).subscribe(aBoolean -> {
            if (mTechChart != null) {
                mTechChart.updateData(mTSChart.getDataModel());
            }            
            postInvalidate();
        }, throwable -> YXLog.e(TAG, (Throwable) throwable));
    }

    /**
     * Empty or missing event lists are ignored, as are events that arrive before a chart exists;
     * they are not kept for later.
     */
    public void addOrder(QuoteEventsResponse eventsResponse) {
        if (eventsResponse == null || eventsResponse.getListBeans() == null || eventsResponse.getListBeans().isEmpty()) {
            return;
        }
        if (mTSChart == null) {
            return;
        }

        mTSChart.loadOrderEvents(eventsResponse).subscribe(aBoolean -> {
            postInvalidate();
        }, throwable -> YXLog.e(TAG, (Throwable) throwable));
    }
    /**
     * 初始化以及清空之前的数据
     */
    public void rebuildChart() {
        if (mStock == null) {
            return;
        }
        if (mDays >= 5) {
            mTSChart = new FiveDayTimeSharingChart(this, mStock, mType, mTsChartRect, mPClosePrice, mHighestPrice, mLowestPrice, mAvgLineEnable);
        } else {
            mTSChart = new TimeSharingChart(this, mStock, mType, mTsChartRect, mPClosePrice, mHighestPrice, mLowestPrice, mAvgLineEnable);
        }
        mTSChart.setShowPriceLine(mIsShowPriceLine);
        mTSChart.setOrderEventEnabled(mIsShowOrderTrade);
        if (mTSChart != null) {
            mTechChart = new VolumeChart(mTechChartRect, mTSChart.getDataModel(), mTSChart.getChartWidth(), mTSChart.getPointSpacing(), mVolumeLabel);
        }

        if (mDays >= 5) {
            updateKLineType(101);
        } else {
            updateKLineType(100);
        }
    }

    /** 展示几日的日内图,五日/分时 */
    public int getDays() {
        // Never rebuilds anything; it only returns the value set by `setDays`.
        return mDays;
    }

    public int getTradeTimeNodeCountOfDay() {
        if (mTSChart != null) {
            return mTSChart.getPointCount();
        }
        return 0;
    }

    /**
     * The same reference is ignored. A different stock id clears the view and rebuilds. The first
     * stock, or a new object with the same id, replaces the reference and keeps the current chart.
     * The drawing layer is then told the code and market.
     */
    public void setStock(Stock stock) {
        if (mStock == stock) { // 同一对象时不处理
            return;
        }

        if (mStock != null && stock != null && !mStock.equalsId(stock)) {
            mStock = stock;
            clear();
            rebuildChart();
        } else {
            mStock = stock;
        }
        if (mStock != null) {
            updateStockInfo(mStock.getCode(), mStock.getMarket(), stock.isUSStock());
        }
    }

    /**
     * Changing the day count hides the crosshair, discards both charts and rebuilds them empty, so
     * data must be loaded again.
     */
    public void setDays(int days) {
        if (mDays == days) {
            return;
        }
        mDays = days;
        mIsCrossLineEnable = false;
        mCrossLineIndex = -1;
        mCrossLineDayIndex = 0;
        mTSChart = null;
        mTechChart = null;
        rebuildChart();
        postInvalidate();
    }


    /**
     * This flag is read only by `drawBackgroundLine`.
     */
    public void setPCloseLineEnable(boolean enable) {
        mPCloseLineEnable = enable;
        invalidate();
    }

    /** 是否显示均价线 */
    public void setAvgLineEnable(boolean enable) {
        // Stored as well as applied, so a later `rebuildChart` passes the same setting to the new
        // chart.
        mAvgLineEnable = enable;
        if (mTSChart != null) {
            mTSChart.setShowAvgLine(enable);
        }
        invalidate();
    }

    /**
     * 是否支持十字线
     */
    public void setSupportCrossLine(boolean isSupportCrossLine) {
        // Turning this off stops new long-presses and makes `isCrossLineShowing` false, but it
        // does not clear a crosshair already shown.
        mIsSupportCrossLine = isSupportCrossLine;
    }

    /**
     * 手指抬起后是否延时自动隐藏十字光标
     */
    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        this.mAutoHideCrossLine = autoHideCrossLine;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 成交量图是否显示标签
     */
    public void setVolumeLabel(boolean volumeLabel) {
        // Read only when `rebuildChart` creates the next volume chart.
        this.mVolumeLabel = volumeLabel;
    }

    /**
     * 是否展示持仓线
     */
    public void setShowCostLine(boolean isShow) {
        // No redraw is requested here; the change shows on the next draw.
        if (mIsShowCostLine != isShow) {
            mIsShowCostLine = isShow;
        }
    }

    /**
     * 是否展示买卖点提示
     */
    public void setShowPriceLine(boolean isShow) {
        // Stored for later rebuilds and applied at once to an existing chart.
        if (mIsShowPriceLine != isShow) {
            mIsShowPriceLine = isShow;
            if (mTSChart != null) {
                mTSChart.setShowPriceLine(isShow);
            }
        }
    }

    /**
     * 是否展示委托量线
     */
    public void setShowOrderTrade(boolean isShow) {
        if (mIsShowOrderTrade != isShow) {
            mIsShowOrderTrade = isShow;
            if (mTSChart != null){
                mTSChart.setOrderEventEnabled(isShow);
            }
        }
    }

    /**
     * Passing -1 hides the line. A redraw is posted only when the view is shown, and a hidden view
     * picks up the change the next time it draws.
     */
    public void setHoldCostPrice(double price) {
        if (mCostPrice != price) {
            mCostPrice = price;
            if (isShown()) {
                postInvalidate();
            }
        }
    }

    public void setTimeSharingListener(TimeSharingListener onTimeSharingListener) {
        this.mOnTimeSharingListener = onTimeSharingListener;
    }

    /**
     * Callbacks from touch handling. A click fires on a lift with no long-press and no slop
     * exceeded. The double-click result decides whether the tap is consumed. Node selection fires
     * on every crosshair refresh.
     */
    public interface TimeSharingListener {

        void onChartClick(); // 单击画布

        boolean onChartDoubleClick(); // 双击画布

        void onCrossNodeSelected(TimeSharingPoint node); // 十字光标刷新时调用,无有效节点时为null
    }
}
