/*
 * Draws a capital net-flow line chart from a CapNetLineData: a bottom time axis, a left value axis
 * with min, max and middle labels, the net-in polyline with an optional end dot and value label,
 * and, during a long press, a dashed vertical cross line with a ring on the nearest point. onDraw
 * must run drawBottomAxis first, because it computes mChartHeight, which the left axis, the line
 * and the cross line all use. drawLine sets mScaleWidth, which findPosition and drawCrossLine
 * read. onSizeChanged supplies mWidth, mHeight and mChartWidth before drawing. Touch handling
 * turns a held press into cross-line mode and tracks the finger's x in mMoveX until the gesture
 * ends.
 */
package com.fentalor.stock.module.quote.view.turnover;

import measure.TextMeasure;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;

import java.util.List;

/**
 * Description:
 * 资金线性折线图
 */
public class CapNetLineChart extends View {
    /**
     * Movement in pixels, on either axis, beyond which a pending long press is cancelled.
     */
    private static final int TOUCH_SLOP = 20;
    /**
     * Whether a long press may enter cross-line mode; it is set from the settings flag in the
     * constructor and by setSupportCrossLine.
     */
    private boolean mIsSupportCrossLine;
    /**
     * True while cross-line mode is active; only the long-press runnable sets it, and any touch
     * action other than down or move clears it.
     */
    private boolean mIsCrossLineEnable;
    /**
     * The x of the latest move in cross-line mode; findPosition maps it to a data index.
     */
    private int mMoveX;
    /**
     * True from a down event until the long press fires, the finger moves past TOUCH_SLOP, or the
     * gesture ends; the runnable only acts while it is still true.
     */
    private boolean mIsPointDown;
    private Runnable mLongPressRunnable;

    private int mLastMotionX;
    private int mLastMotionY;

    private int mWidth;
    private int mHeight;

    /**
     * Left inset in px of the first data point and the first time label.
     */
    private int mChartStart;
    /**
     * Right inset reserved after the last point; onSizeChanged uses the larger of this and the
     * circle radius.
     */
    private int mChartEnd;
    /**
     * The y of the top of the plot; the maximum value maps here.
     */
    private int mChartTop;
    /**
     * Gap between the bottom axis and the time labels below it.
     */
    private int mChartBottom;
    /**
     * Horizontal px per trade-time node, recomputed in drawLine on every draw.
     */
    private float mScaleWidth;
    private float mChartWidth;
    /**
     * Despite the name, this is the y coordinate of the bottom axis, set in drawBottomAxis; the
     * minimum value maps here.
     */
    private float mChartHeight;
    private int mTextColor;
    private int mAxisColor;
    private int mLineColor;
    private float mLineWidth;
    private float mTextSize;
    private float mCircleRadius;
    private boolean mCircleEnable;
    private boolean mLabelEnable;
    /**
     * 10 dp converted to px with the device density.
     */
    private final float DEFAULT_AXISY_MARGIN_END = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
            getResources().getDisplayMetrics());
    private Paint mPaint;
    private TextPaint mTextPaint;
    private Path mLinePath;
    private Path mCirclePath;
    private DashPathEffect mDashPathEffect;
    private CapNetLineData mLineData;

    public CapNetLineChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapNetLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CapNetLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mIsSupportCrossLine = SettingsPrefs.getSettingsPrefs().getBoolean("key_capflow_trend");
        // Runs after the long-press timeout and switches on cross-line mode only if the finger is
        // still down and has not moved past the slop.
        this.mLongPressRunnable = () -> {
            if (!mIsPointDown) {
                return;
            }
            mIsCrossLineEnable = true;
            mIsPointDown = false;
            // Stops a scrolling parent from taking the following move events, so the finger can
            // drag the cross line.
            getParent().requestDisallowInterceptTouchEvent(true);
        };

        initAttrs(context, attrs);
        initPaint();
    }

    /**
     * Reads the styleable attributes, falling back to the dp/sp defaults given here when an
     * attribute is absent.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CapNetLineChart);
        try {
            // Axis colors are given as resource ids and resolved through ColorUtils2, while the
            // line color below is read as a color value.
            mAxisColor = ColorUtils2.getColor(typedArray.getResourceId(
                    R.styleable.CapNetLineChart_trendAxisColor,
                    R.color.dividerColor2));
            mTextColor = ColorUtils2.getColor(typedArray.getResourceId(
                    R.styleable.CapNetLineChart_trendAxisTextColor,
                    R.color.textColorHint));
            mLineColor = typedArray.getColor(R.styleable.CapNetLineChart_trendLineColor,
                    getResources().getColor(R.color.finance_legend_1));
            mLineWidth = typedArray.getDimension(R.styleable.CapNetLineChart_trendLineWidth,
                    UIUtil.dip2px(1F));

            mTextSize = typedArray.getDimension(R.styleable.CapNetLineChart_trendTextSize,
                    UIUtil.sp2px(9f));

            mChartStart = typedArray.getDimensionPixelSize(R.styleable.CapNetLineChart_trendStart,
                    UIUtil.dip2px(30f));
            mChartEnd = typedArray.getDimensionPixelSize(R.styleable.CapNetLineChart_trendEnd,
                    UIUtil.dip2px(30f));
            mChartTop = typedArray.getDimensionPixelSize(R.styleable.CapNetLineChart_trendTop,
                    UIUtil.dip2px(3f));

            mChartBottom = typedArray.getDimensionPixelSize(R.styleable.CapNetLineChart_trendBottom,
                    UIUtil.dip2px(5f));
            mCircleRadius = typedArray.getDimension(R.styleable.CapNetLineChart_trendCircleRadius,
                    UIUtil.dip2px(3f));
            mCircleEnable = typedArray.getBoolean(R.styleable.CapNetLineChart_trendCircleEnable,
                    true);
            mLabelEnable = typedArray.getBoolean(R.styleable.CapNetLineChart_trendLabelEnable,
                    true);
        } catch (Exception ignorable) {
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws.
            typedArray.recycle();
        }
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        // 折线的path。
        mLinePath = new Path();
        // 折线圆点的path。
        mCirclePath = new Path();

        // Dash pattern of 8 px drawn and 8 px gap, used only by the cross line.
        mDashPathEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
    }

    public void setData(CapNetLineData lineData) {
        this.mLineData = lineData;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData supplies data, not even the axes.
        if (mLineData == null) {
            return;
        }
        //画 x轴
        drawBottomAxis(canvas);

        //画 y轴
        drawLeftAxis(canvas);

        // Must follow drawBottomAxis so that mChartHeight is current, and must come before
        // drawCrossLine, which uses the mScaleWidth set here.
        drawLine(canvas);

        if (mIsCrossLineEnable) {
            drawCrossLine(canvas);
        }

    }

    private void drawLeftAxis(Canvas canvas) {
        mPaint.setColor(mAxisColor);
        // The axis runs from mChartTop down to the bottom axis at mChartHeight.
        canvas.drawLine(mLineWidth / 2, mChartTop, 0, mChartHeight, mPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        double range = mLineData.getRange();
        //获取文本高度
        int textHeight = TextMeasure.getTextHeight(mTextPaint, "0.00");
        // A zero range happens only when max and min are both 0 after clamping, so a single 0.00
        // label is placed just above the bottom axis.
        if (range == 0) {
            canvas.drawText("0.00", mLineWidth, mChartHeight - textHeight / 2f, mTextPaint);
        } else {
            canvas.drawText(mLineData.getMinText(), mLineWidth, mChartHeight -
                            mTextPaint.descent(),
                    mTextPaint);
            canvas.drawText(mLineData.getMaxText(), mLineWidth, mChartTop + textHeight,
                    mTextPaint);
            String middleText = mLineData.getMiddleText();
            // A nonzero middle means the data do not cross zero, so the middle label goes halfway
            // between top and bottom; otherwise it is placed at the y where the value 0 falls.
            if (mLineData.getMiddle() != 0) {
                canvas.drawText(middleText, mLineWidth, (mChartHeight + mChartTop - textHeight) / 2f,
                        mTextPaint);
            } else {
                // This is zero's y. For max 100, min -50 (range 150), top 3 and bottom axis 203: y
                // = 203 - 200 * 50 / 150 ≈ 136.3, which matches drawLine's mapping of 0.
                float y = (float) (mChartHeight - (mChartHeight - mChartTop) * Math.abs(mLineData.getMin()) / range);
                // Skips the zero label when it would collide with the max label (within 1.5 text
                // heights of the top) or the min label (within 2 text heights of the bottom); 3 /
                // 2 here is integer arithmetic.
                if (!(Math.abs(mChartTop - y) < textHeight * 3 / 2 || Math.abs(mChartHeight - y) < 2 * textHeight)) {
                    canvas.drawText(middleText, mLineWidth, y + textHeight / 2f, mTextPaint);
                }
            }

        }
    }

    /**
     * Draws the cross line at the data point nearest mMoveX; it leaves mPaint with the dash effect
     * and FILL style, which drawBottomAxis and drawLine reset on the next draw.
     */
    private void drawCrossLine(Canvas canvas) {
        int position = findPosition(mMoveX);
        if (position < 0) {
            return;
        }
        List datas = mLineData.getDatas();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        CapNetData capNetData = (CapNetData) datas.get(position);
        // 绘制一条竖线
        mPaint.setColor(Color.WHITE);
        mPaint.setPathEffect(mDashPathEffect);
        // Uses the same x mapping as drawLine, so the line sits exactly on a plotted point.
        float linePointX = mChartStart + position * mScaleWidth;
        canvas.drawLine(linePointX, mChartTop,
                linePointX, mChartHeight, mPaint);
        // 绘制一个点的圆圈
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.FILL);
        // Same y mapping as drawLine; a zero range puts the point at half of mChartHeight.
        float linePointY = mLineData.getRange() == 0 ? mChartHeight / 2 :
                mChartTop + (float) ((mChartHeight - mChartTop) * (mLineData.getMax() - capNetData.getNetin()) / mLineData.getRange());
        // A filled circle in the line color, with a white one 2 px smaller drawn on top, leaves a
        // 2 px colored ring.
        canvas.drawCircle(linePointX, linePointY, mCircleRadius, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(linePointX,
                linePointY,
                mCircleRadius - 2f,
                mPaint);
        longPressCallBack(capNetData);
    }

    private void longPressCallBack(CapNetData capNetData) {

    }

    /**
     * Draws the time axis and its three time labels; it also sets mChartHeight, so it must run
     * before the other drawing steps each frame.
     */
    private void drawBottomAxis(Canvas canvas) {
        mPaint.setColor(mAxisColor);
        // Clears the dash effect the cross line may have left on the shared paint.
        mPaint.setPathEffect(null);
        int[][] sections;
        // Each row of sections is read as a start/end pair: the first row's start gives the left
        // label and the last row's end gives the right label.
        if (mLineData.getStock().isStmStock()) {
            sections = TimeSharingUtil.DEFAULT_SECTIONS;
        } else {
            sections = TimeSharingUtil.getTradeTimeSections(mLineData.getStock());
        }
        // 横轴
        mChartHeight = mHeight - TextMeasure.getTextHeight(mTextPaint,
                TimeSharingUtil.getTimeHHmmStr(sections[0][0])) - mChartBottom;
        canvas.drawLine(0, mChartHeight, mWidth, mChartHeight, mPaint);
        // Baseline chosen so the lowest glyph edge touches the bottom of the drawing area.
        float baseLine = mHeight - mTextPaint.getFontMetrics().bottom;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(TimeSharingUtil.getTimeHHmmStr(sections[0][0]),
                mChartStart,
                baseLine,
                mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(TimeSharingUtil.getTimeHHmmStr(sections[sections.length - 1][1]),
                mWidth - mChartEnd,
                baseLine,
                mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // Reads sections[1], so at least two rows are expected. When the first section ends where
        // the second begins, one time is shown at the chart's horizontal center; otherwise both
        // times are joined with a slash.
        if (sections[0][1] == sections[1][0]) {
            canvas.drawText(TimeSharingUtil.getTimeHHmmStr(sections[0][1]),
                    mChartWidth / 2 + mChartStart,
                    baseLine,
                    mTextPaint);
        } else {
            canvas.drawText(TimeSharingUtil.getTimeHHmmStr(sections[0][1]) + "/" +
                            TimeSharingUtil.getTimeHHmmStr(sections[1][0]),
                    mChartWidth / 2 + mChartStart,
                    baseLine,
                    mTextPaint);
        }

    }

    /**
     * Builds the net-in polyline with one point per element of datas, then strokes it and fills
     * the optional end dot.
     */
    private void drawLine(Canvas canvas) {
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mLinePath.reset();
        mCirclePath.reset();

        List datas = mLineData.getDatas();
        if (datas != null) {
            // total point count
            float chartWidth = mChartWidth;
            int point;
            if (mLineData.getStock().isStmStock()) {
                point = TimeSharingUtil.getTradeTimeNodeCount(TimeSharingUtil.DEFAULT_SECTIONS);
            } else {
                point = TimeSharingUtil.getTradeTimeNodeCount(mLineData.getStock(), 0);
            }
            // Spacing is set by the full trade-time node count, not by the number of data points,
            // so a partial series covers only part of the width; for example, mChartWidth 820 over
            // 410 nodes gives 2 px per point.
            mScaleWidth =
                    chartWidth / point;

            for (int i = 0; i < datas.size(); i++) {
                CapNetData capNetData = (CapNetData) datas.get(i);

                // calculate x
                float x = mChartStart + i * mScaleWidth;
                // calculate y
                float y;
                if (mLineData.getRange() == 0) {
                    y = mChartHeight / 2;
                } else {
                    // Maps max to mChartTop and min to mChartHeight linearly; with max 100, min
                    // -50, top 3 and axis 203, a net-in of 0 lands at 3 + 200 * 100 / 150 ≈ 136.3.
                    y = (float) ((mChartHeight - mChartTop) * (mLineData.getMax() - capNetData.getNetin()) / mLineData.getRange()) + mChartTop;
                }
                if (i == 0) {
                    mLinePath.moveTo(x, y);
                } else {
                    mLinePath.lineTo(x, y);
                }

                // Only the last point gets the dot and the value label.
                if (i == datas.size() - 1) {
                    if (isInTrade(capNetData.getTime()) && mCircleEnable) {
                        mCirclePath.addCircle(x, y, mCircleRadius,
                                Path.Direction.CCW);
                    }
                    if (mLabelEnable) {
                        mTextPaint.setTextAlign(Paint.Align.LEFT);
                        String value = QuoteFormatter.formatAmount(capNetData.getNetin()/mLineData.getScale());
                        int textHeight = TextMeasure.getTextHeight(mTextPaint, value);
                        int textWidth = TextMeasure.getTextWidth(mTextPaint, value);

                        float labelPointX;
                        float labelPointY;

                        // The label baseline sits half a text height below the point unless that
                        // would cross the bottom axis, in which case it sits half a text height
                        // above; textHeight / 2 here is integer division.
                        if (y + textHeight / 2 > mChartHeight) {
                            labelPointY = y - textHeight / 2f;
                        } else {
                            labelPointY = y + textHeight / 2f;
                        }
                        labelPointX = x + UIUtil.dip2px(5f);

                        // When the label would overflow the right edge, it is pinned there and
                        // moved a text height plus 2 dp away from the point: above it in the lower
                        // half of the chart, below it in the upper half.
                        if ( labelPointX + textWidth > mWidth) {
                            labelPointX = mWidth - textWidth;
                            if (y > mChartHeight / 2) {
                                labelPointY = y - textHeight - UIUtil.dip2px(2f);
                            } else {
                                labelPointY = y + textHeight + UIUtil.dip2px(2f);
                            }
                        }

                        canvas.drawText(value, labelPointX, labelPointY, mTextPaint);
                    }
                }
            }
        }
        // Strokes the line before the shared paint is switched to FILL for the dot.
        canvas.drawPath(mLinePath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (!mCirclePath.isEmpty()) {
            canvas.drawPath(mCirclePath, mPaint);
        }

    }

    // 是否是交易中
    public boolean isInTrade(long time) {
        // Only a 12-digit time qualifies; its last four digits are compared with 1600, so trailing
        // digits 1530 give true and 1600 give false.
        String s = String.valueOf(time);
        if (s.length() != 12) {
            return false;
        } else {
            s = s.substring(8);
            try {
                return Long.parseLong(s) < 1600;
            } catch (NumberFormatException e) {
                return false;
            }

        }
    }

    /**
     * Returns the data index nearest x, clamped to the valid range, or -1 when there is no data.
     * It uses the mScaleWidth from the last drawLine; for example, mChartStart 90, mScaleWidth 2.5
     * and x 101 give round(4.4) = 4.
     */
    private int findPosition(int x) {
        CapNetLineData mLineData1 = mLineData;
        if (mLineData1 == null) {
            return -1;
        }
        List datas = mLineData1.getDatas();
        if (datas == null || datas.isEmpty()) {
            return -1;
        }
        int i = Math.round((x - mChartStart) / mScaleWidth);
        return Math.min(Math.max(0, i), datas.size() - 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted to get the usable size.
        mWidth = w - getPaddingStart() - getPaddingEnd();
        mHeight = h - getPaddingTop() - getPaddingBottom();
        // Reserves room on the right for at least the end dot; for example, width 1000, start 90,
        // end 90 and radius 9 give 820.
        mChartWidth = mWidth - mChartStart - Math.max(mChartEnd, mCircleRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                mIsPointDown = true;
                if (mIsSupportCrossLine) {
                    // The runnable fires after the system long-press timeout unless a move past
                    // TOUCH_SLOP or the end of the gesture removes it first.
                    postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsCrossLineEnable) {
                    mMoveX = x;
                    invalidate();
                } else if (mIsPointDown && (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP)) {
                    removeCallbacks(mLongPressRunnable);
                    mIsPointDown = false;
                }
                break;
            // Up, cancel and any other action end the gesture: cross-line mode is cleared and the
            // view is redrawn without it.
            default:
                removeCallbacks(mLongPressRunnable);
                mIsCrossLineEnable = false;
                mIsPointDown = false;
                invalidate();
                longPressCallBack(null);
                break;
        }
        // Consuming every event keeps the whole down, move and up sequence coming to this view.
        return true;
    }

    public void setSupportCrossLine(boolean supportCrossLine) {
        mIsSupportCrossLine = supportCrossLine;
    }

    public void setLongPressListener(OnLongPressListener listener) {

    }

    public interface OnLongPressListener {

    }
}
