/*
 * Draws a quarterly finance chart: bars for series A, polylines for series B, label axes on the
 * left, right and bottom, a baseline, and an optional dashed zero line. It also shows a long-press
 * popup that lists every series' value for the touched quarter. setData stores the
 * SeriesAggregate, takes the bottom-axis labels (group index 300) as the quarter list, and fixes
 * the slot count at max(4, labels). onDraw then runs the axis, baseline, data, popup and zero-line
 * passes in order. Bars, line points, bottom labels and the touch hit test all divide the plot
 * width into the same slots, so a touch maps to the quarter drawn there.
 */
package com.fentalor.stock.module.quote.view.finance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;
import com.yx.basic.utils.Check;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One Paint, RectF and Path are reused by every drawing pass, so each pass sets its own color and
 * style before it draws.
 */
public class FinanceChartView extends View {
    /**
     * Measured in raw pixels, not dp, and used both to cancel a pending long press and to throttle
     * popup refreshes while dragging.
     */
    private static final int TOUCH_SLOP = 10;

    private int mTextColor;
    private int mLongClickTextColor;
    private int mLongClickKeyTextColor;

    private float mTextSize;

    //x左偏移
    private float mChartLeft;
    //x右偏移
    private float mChartRight;
    //顶部偏移
    private float mChartTop;
    //底部偏移
    private float mChartBottom;
    //柱形宽度
    private float mBarWidth;
    //线宽
    private float mLineWidth;
    //长按时背景遮罩的宽度
    private float mLongClickBgWidth;//长按时背景遮罩的宽度

    /**
     * Position of the last press. While the popup is shown it moves to each finger position that
     * passes the slop, so the quarter hit test follows the finger.
     */
    private int mPointDownX;
    private int mPointDownY;

    private boolean mIsMoved = false;//点击事件是否已改变为滑动事件
    private boolean mIsPointDown = false;//是否处于按住状态


    private TextPaint mTextPaint;
    private TextPaint mLongClickTextPaint;//长按显示数值的文本画笔
    private TextPaint mLongClickTextTitlePaint;//长按显示数值的文本画笔
    private Paint mPaint;
    private RectF mRect;
    private Path mLinePath;
    private int mWidth;
    private int mHeight;
    private float mChartWidth;
    private float mChartHeight;

    private SeriesAggregate mChartData;

    private float mLeftAxisWidth; //为了对齐刻度
    private float mRightAxisWidth;//为了对齐刻度

    private Typeface mTypeFace;

    private float mLongClickDataViewWidth;//长按浮层的宽度
    private float mLongClickDataViewHeight;//长按浮层的高度
    private float mLongClickDataViewPadding;//长按浮层边距

    /**
     * -1 means no slot is under the finger. Otherwise it is a slot index in [0, mLongClickSize)
     * and must also be a valid index into mBottomPointList before the popup is drawn.
     */
    private int mLongClickIndex = -1;//长按触摸的位置
    private int mLongClickSize = 0;//长按有多少项
    /**
     * Bottom-axis labels from the group with index 300. Their names title the popup and their
     * count sets mLongClickSize.
     */
    private List<NamedValue> mBottomPointList = new ArrayList<>();
    private PathEffect mPathEffect;
    /**
     * Suffix added to the quarter name in the popup title. It defaults to a string resource and
     * can be replaced through setQuarterName.
     */
    private String mQuarterName;
    /**
     * True while the long-press popup is shown. Only the delayed runnable sets it; up, cancel or a
     * new press clears it.
     */
    private boolean mIsLongClickViewEnable = false;


    public FinanceChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint();
    }

    /**
     * Reads layout dimensions, colors and font from XML, with dp and sp defaults. The remaining
     * popup metrics come from fixed dp values.
     */
    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceChartView);
        mChartLeft = typedArray.getDimension(R.styleable.FinanceChartView_financeChartLeft, DensityUtils.dp(context, 30f));
        mChartRight = typedArray.getDimension(R.styleable.FinanceChartView_financeChartRight, DensityUtils.dp(context, 30f));
        mChartTop = typedArray.getDimension(R.styleable.FinanceChartView_financeChartTop, DensityUtils.dp(context, 30f));
        mChartBottom = typedArray.getDimension(R.styleable.FinanceChartView_financeChartBottom, DensityUtils.dp(context, 28f));

        mBarWidth = typedArray.getDimension(R.styleable.FinanceChartView_financeBarWidth, DensityUtils.dp(context, 12f));
        mLineWidth = typedArray.getDimension(R.styleable.FinanceChartView_financeLineWidth, DensityUtils.dp(context, 1f));

        mTextSize = typedArray.getDimension(R.styleable.FinanceChartView_financeTextSize, DensityUtils.sp(context, 12));
        mTextColor = typedArray.getColor(R.styleable.FinanceChartView_financeTextColor, getContext().getResources().getColor(R.color.textColorHint));


        int fontId = typedArray.getResourceId(R.styleable.FinanceChartView_financeFont, R.font.roboto_regular);
        mTypeFace = ResourcesCompat.getFont(getContext(), fontId);

        mLongClickBgWidth = DensityUtils.dp(50f);
        // The popup is 140dp wide when the app language type is 3 and 120dp otherwise. The height,
        // 66dp, is overwritten with a computed value each time the popup is drawn.
        if (Global.getAppLangType() == 3) {
            mLongClickDataViewWidth = DensityUtils.dp(140f);
        } else {
            mLongClickDataViewWidth = DensityUtils.dp(120f);
        }
        mLongClickDataViewHeight = DensityUtils.dp(66f);
        mLongClickDataViewPadding = DensityUtils.dp(4f);

        mLongClickKeyTextColor = ResourceUtils.getColorInt(getContext(), R.color.colorPrimaryDark);
        mLongClickTextColor = ResourceUtils.getColorInt(getContext(), R.color.dark_default_text_color);

        typedArray.recycle();
        mQuarterName = ResourceUtils.getString(R.string.financial_report_quarter_4);

        // Dashes 8 pixels on and 8 off, starting at phase 0. Only the zero line applies this
        // effect.
        mPathEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
        // The view starts on a software layer, which the popup's shadow layer depends on.
        // drawLongClickDataView sets the same layer again before it draws.
        setHardwareAccelerationEnabled(false);
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Must run after initAttrs, because the text paint reads mTextSize, mTextColor and mTypeFace
     * from it.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(mTextSize);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTypeface(mTypeFace);

        mLongClickTextPaint = new TextPaint();
        mLongClickTextPaint.setAntiAlias(true);
        mLongClickTextPaint.setTextSize(DensityUtils.sp(10f));
        mLongClickTextPaint.setColor(mLongClickTextColor);

        mLongClickTextTitlePaint = new TextPaint();
        mLongClickTextTitlePaint.setAntiAlias(true);
        mLongClickTextTitlePaint.setTextSize(DensityUtils.sp(12f));
        mLongClickTextTitlePaint.setColor(mLongClickTextColor);
        mLongClickTextTitlePaint.setTextAlign(Paint.Align.LEFT);
        mLongClickTextTitlePaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChartData == null) {
            return;
        }

        // The axis pass comes first because it grows mLeftAxisWidth and mRightAxisWidth, which the
        // baseline and zero line use for their end points. Nothing is drawn until setData supplies
        // data.
        drawAxis(canvas);
        drawBaseLine(canvas);
        drawData(canvas);
        drawLongClickDataView(canvas);
        drawZeroLine(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;

        // The plot area is the view minus the four margins. For example, a 600px-wide view with
        // 30px margins on each side gives mChartWidth = 540, and every slot calculation divides
        // this width.
        mChartWidth = w - mChartLeft - mChartRight;
        mChartHeight = h - mChartTop - mChartBottom;
    }

    /**
     * Each PointSeries group is routed by its index code: 200 draws the right axis, 300 the bottom
     * axis and 400 the left axis. Groups with any other code are ignored.
     */
    private void drawAxis(Canvas c) {
        List<PointSeries> list = mChartData.getGroups();
        if (Check.isEmpty(list)) {
            return;
        }

        for (PointSeries series : list) {
            int axisPosition = series.getIndex();
            switch (axisPosition) {
                case 200:
                    drawRightAxis(c, series);
                    break;
                case 300:
                    drawBottomAxis(c, series);
                    break;
                case 400:
                    drawLeftAxis(c, series);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 如果有请量数据，先画柱状图
     * 绘制线形图
     */
    private void drawData(Canvas c) {
        //绘制柱状图
        List<PriceRange> rangesA = mChartData.getSeriesA();
        // Every PriceRange in series A is drawn as one bar per value. Its position in the list
        // picks its offset within the group of bars that share a slot.
        int barCount = rangesA == null ? 0 : rangesA.size();

        for (int i = 0; i < barCount; i++) {
            drawBarChart(c, rangesA.get(i), barCount, i);
        }

        //绘制线路图
        List<PriceRange> rangesB = mChartData.getSeriesB();

        int lineCount = rangesB == null ? 0 : rangesB.size();
        for (int i = 0; i < lineCount; i++) {
            drawLineChart(c, rangesB.get(i), rangesB, i);
        }
    }

    /**
     * 画bar图表
     *
     * @param count  总共bar个数
     * @param index  当前bar位置
     */
    private void drawBarChart(Canvas c, PriceRange range, int count, int index) {
        mPaint.setColor(range.getMode());
        mPaint.setStyle(Paint.Style.FILL);

        // Bar heights are scaled to the span highA - lowA. A zero span would divide by zero, so
        // nothing is drawn in that case.
        double top = mChartData.getHighA() - mChartData.getLowA();

        if (top == 0d) {
            return;
        }
        float height;
        double currentValue;

        List<Double> values = range.getValues();
        if (mRect == null) {
            mRect = new RectF();
        }

        // At least four slots are used, so a short series is not stretched across the whole width.
        // The width is split into slots + 1 gaps, which leaves half-gap margins at both ends.
        int lineAvgCount = Math.max(4, values.size());

        float lineInterVal = mChartWidth / (lineAvgCount + 1);
        // The bar baseline sits |lowA| scaled pixels above the plot bottom. For example, with lowA
        // = -20, highA = 80 and mChartHeight = 200, top = 100 and the baseline is 40px above the
        // bottom. A value of 50 then spans 100px upward and -10 spans 20px downward.
        float baseLineY = (float) (mHeight - mChartBottom - Math.abs(mChartData.getLowA()) * mChartHeight / top);

        for (int i = 0; i < values.size(); i++) {
            currentValue = values.get(i);

            //高度占比 乘以y轴有多少像素
            height = (float) (Math.abs(currentValue) * mChartHeight / top);
            // The bars of one slot are centered on the slot as a group. For example, with count =
            // 2 and mBarWidth = 12, bar 0 covers center-12 to center and bar 1 covers center to
            // center+12.
            mRect.left = mChartLeft + (i + 1) * lineInterVal - count * mBarWidth / 2 + index * mBarWidth;
            mRect.right = mRect.left + mBarWidth;

            // Positive values grow up from the baseline. Zero and negative values grow down from
            // it, so a zero value gives an empty rectangle.
            if (currentValue > 0) {
                mRect.bottom = baseLineY;
                mRect.top = baseLineY - height;
            } else {
                mRect.top = baseLineY;
                mRect.bottom = baseLineY + height;
            }

            //绘制柱形
            c.drawRect(mRect, mPaint);
        }
    }

    private void drawLineChart(Canvas c, PriceRange range, List<PriceRange> ranges, int index) {
        mPaint.setColor(range.getMode());
        mPaint.setStyle(Paint.Style.STROKE);

        // Line points are scaled so that lowB sits at the plot bottom and highB at the plot top. A
        // zero span is skipped to avoid dividing by zero.
        double barHeight = mChartData.getHighB() - mChartData.getLowB();
        double lowB = mChartData.getLowB();
        if (barHeight == 0d) {
            return;
        }
        float height;
        double currentValue;
        float startX, startY;


        List<Double> values = range.getValues();
        // The single Path is reset for each series, so every series is drawn as its own polyline.
        if (mLinePath == null) {
            mLinePath = new Path();
        }else{
            mLinePath.reset();
        }

        int lineAvgCount = Math.max(4, values.size());
        float yMarkValue = mHeight - mChartBottom;

        float interVal = mChartWidth / (lineAvgCount + 1);

        for (int i = 0; i < values.size(); i++) {
            currentValue = values.get(i);
            //高度占比 乘以y轴有多少像素
            height = (float) (Math.abs(currentValue - lowB) * mChartHeight / barHeight);
            // Points use the same slot centers as the bars and the bottom labels. For example,
            // with lowB = -10, highB = 30 and mChartHeight = 200, a value of 10 is drawn 100px
            // above the bottom.
            startX = mChartLeft + (i + 1) * interVal;
            startY = yMarkValue - height;
            if (i == 0) {
                mLinePath.moveTo(startX, startY);
            } else {
                mLinePath.lineTo(startX, startY);
            }
        }

        //绘制曲线
        c.drawPath(mLinePath, mPaint);
    }

    private void drawBottomAxis(Canvas c, PointSeries series) {
        List<NamedValue> list = series.getPoints();
        String text;

        // The slot count matches the bars and lines, max(n, 4) + 1 gaps, so each label sits under
        // its own bar group.
        double totalValue = Math.max(list.size(), 4) + 1;

        double interval = (mChartWidth + 0f) / totalValue;

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < list.size(); i++) {
            text = list.get(i).getName();
            // Labels are centered on the slot, with their text baseline at the very bottom edge of
            // the view.
            double startX = mChartLeft + (i + 1) * interval;
            float startY = mHeight;
            c.drawText(text, (float) startX, startY, mTextPaint);
        }
    }

    private void drawLeftAxis(Canvas c, PointSeries series) {
        List<NamedValue> values = series.getPoints();

        double step = series.getRange();

        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // A zero range can't be scaled, so only a "0" is drawn at the plot bottom.
        if (step == 0) {
            float startY = mHeight - mChartBottom;
            c.drawText("0", 0, startY, mTextPaint);
            return;
        } else {
            //每个y轴需要占多少px
            float startX;
            float startY = 0;
            // Pixels per value unit. A label is placed at (value - minValue) * unitStep above the
            // plot bottom.
            double unitStep = (mChartHeight + 0f) / step;

            Paint.FontMetrics fontMetric = mTextPaint.getFontMetrics();

            //快速获取字体的高度
            float textWidth = fontMetric.bottom - fontMetric.top;
            // Font height / 2 - bottom is the baseline offset that puts the text's vertical center
            // on the tick position.
            float extra = textWidth / 2 - fontMetric.bottom;

            NamedValue point;

            for (int index = 0; index < values.size(); index++) {
                point = values.get(index);

                float pointY = (float) (mHeight - mChartBottom - (point.getValue() - series.getMinValue()) * unitStep + extra);

                //与上一个刻度至少相隔一行文字的高度，避免重叠
                if (startY == 0) {
                    startY = pointY;
                } else if (pointY > startY) {
                    // startY == 0 marks that no label has been placed yet. A label below the
                    // previous one is pushed down to at least one text height past it, and a label
                    // above is pulled up to at least one text height before it. With a 16px text
                    // height, a previous label at 300 and a new tick at 290, the new label goes to
                    // 284.
                    startY = Math.max(pointY, startY + textWidth);
                } else {
                    startY = Math.min(pointY, startY - textWidth);
                }

                startX = 0;

                String text = point.getName();

                //设置左侧坐标轴的宽度
                mLeftAxisWidth = Math.max(mLeftAxisWidth, mTextPaint.measureText(text));

                c.drawText(text, startX, startY, mTextPaint);
            }
        }
    }

    private void drawRightAxis(Canvas c, PointSeries series) {
        mTextPaint.setTextAlign(Paint.Align.RIGHT);

        List<NamedValue> values = series.getPoints();

        String text;
        double step = series.getRange();

        NamedValue point;

        // For a zero range, "0%" is right-aligned at the plot bottom, and no scaling is done.
        if (step == 0d) {
            float startY = mHeight - mChartBottom;
            c.drawText("0%", mWidth, startY, mTextPaint);
            return;
        } else {
            float startX, startY = 0;
            //每个y轴需要占多少px
            double unitStep = (mChartHeight + 0f) / step;

            Paint.FontMetrics fontMetric = mTextPaint.getFontMetrics();

            //快速获取字体的高度
            float textWidth = fontMetric.bottom - fontMetric.top;
            float extra = textWidth / 2 - fontMetric.bottom;

            for (int index = 0; index < values.size(); index++) {

                point = values.get(index);

                float pointY = (float) (mHeight - mChartBottom - (point.getValue() - series.getMinValue()) * unitStep + extra);

                //与上一个刻度至少相隔一行文字的高度，避免重叠
                if (startY == 0) {
                    startY = pointY;
                } else {
                    // Unlike the left axis, each later label is only ever moved upward, to at
                    // least one text height above the previous label.
                    startY = Math.min(pointY, startY - textWidth);
                }

                startX = mWidth;

                text = point.getName();

                mRightAxisWidth = Math.max(mRightAxisWidth, mTextPaint.measureText(text));

                c.drawText(text, startX, startY, mTextPaint);
            }
        }
    }

    /**
     * 绘制中间的分界线
     */
    private void drawBaseLine(Canvas c) {
        mPaint.setColor(getResources().getColor(R.color.finance_axis_color));
        mPaint.setStrokeWidth(mLineWidth);
        // The line spans the plot width, but each end is pulled inward as far as the widest axis
        // label requires.
        float startX = Math.max(mChartLeft, mLeftAxisWidth);
        float endX = mWidth - Math.max(mChartRight, mRightAxisWidth);
        float y = mHeight - mChartBottom;
        c.drawLine(startX, y, endX, y, mPaint);
    }

    /**
     * 画零线
     */
    private void drawZeroLine(Canvas c) {
        List<PriceRange> rangesB = mChartData.getSeriesB();
        // Only drawn when series B has entries and the aggregate's flag is set.
        if (rangesB == null || rangesB.isEmpty() || !mChartData.isFlagged()) {
            return;
        }

        double barHeight = mChartData.getHighB() - mChartData.getLowB();
        double lowB = mChartData.getLowB();
        if (barHeight == 0d) {
            return;
        }

        // This uses the same scaling as the line points. For example, with lowB = -10, highB = 30
        // and mChartHeight = 200, the line lies 50px above the plot bottom, where a value of 0
        // would fall.
        float zeroLineY = (float) (mHeight - mChartBottom - (Math.abs(lowB) * mChartHeight * 1d / barHeight));

        float startX = Math.max(mChartLeft, mLeftAxisWidth);
        float endX = mWidth - Math.max(mChartRight, mRightAxisWidth);

        mPaint.setPathEffect(mPathEffect);
        mPaint.setColor(getResources().getColor(R.color.finance_axis_color));
        mPaint.setStrokeWidth(mLineWidth);
        c.drawLine(startX, zeroLineY, endX, zeroLineY, mPaint);
        // The dash effect is cleared so that bars, lines and the popup drawn on the next frame
        // come out solid.
        mPaint.setPathEffect(null);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();
        // Implements a manual long press. Down schedules the popup runnable after the system
        // long-press timeout. Moving past the slop before it fires cancels it. Up or cancel
        // removes it and hides any popup.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPointDownX = x;
                mPointDownY = y;
                mIsMoved = false;
                mIsPointDown = true;

                // A press that arrives while the popup flag is still set only clears the flag. No
                // new long press is scheduled for that gesture.
                if (mIsLongClickViewEnable) {
                    mIsLongClickViewEnable = false;
                } else {
                    postDelayed(mShowDataViewRunnable, ViewConfiguration.getLongPressTimeout());
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // While the popup is shown, horizontal drags of more than TOUCH_SLOP move the
                // anchor and recompute the quarter. Vertical movement alone is ignored.
                if (mIsLongClickViewEnable) {
                    if (Math.abs(mPointDownX - x) > TOUCH_SLOP) {
                        mPointDownX = x;
                        mPointDownY = y;
                        refreshLongClickView();
                    }
                } else {
                    // This first large move marks the gesture as a drag. From then on the runnable
                    // can't show the popup, even if its removal came too late.
                    if (!mIsMoved && (Math.abs(mPointDownX - x) > TOUCH_SLOP || Math.abs(mPointDownY - y) > TOUCH_SLOP)) {
                        mIsMoved = true;
                        removeCallbacks(mShowDataViewRunnable);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsLongClickViewEnable) {
                    hideDataView();
                }
                mIsPointDown = false;
                removeCallbacks(mShowDataViewRunnable);
            default:
                break;
        }

        // Every event is consumed, so the view receives the whole gesture stream it needs to track
        // the long press.
        return true;
    }

    //显示 长按数据框
    private Runnable mShowDataViewRunnable = new Runnable() {
        @Override
        public void run() {
            // The popup is shown only if the finger is still down and has not dragged. The touched
            // slot must also map to a bottom label.
            if (!mIsMoved && mIsPointDown) {
                refreshLongClickIndex();//更新长按的位置
                if (mLongClickIndex >= 0 && mLongClickSize != 0 && mBottomPointList != null && mBottomPointList.size() > mLongClickIndex) {
                    // Stops a scrolling parent from taking the following move events, so dragging
                    // moves the popup instead of scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    mIsLongClickViewEnable = true;
                    invalidate();
                }

            }

        }
    };

    /**
     * The slot count, max(4, bottom labels), mirrors the layout in drawBarChart, drawLineChart and
     * drawBottomAxis, so the hit test lines up with the drawn slots. A null list gives 4.
     */
    private void getLongClickSize() {
        if (mBottomPointList == null) {
            mLongClickSize = 4;
        } else {
            mLongClickSize = Math.max(4, mBottomPointList.size());
        }
    }

    /**
     * 隐藏长按的浮层
     */
    private void hideDataView() {
        mIsLongClickViewEnable = false;
        invalidate();
    }

    /**
     * 绘制长按时的背景遮罩
     */
    private void drawLongClickBg(Canvas c) {
        // Shades a column mLongClickBgWidth wide, centered on the touched slot and running from
        // the top margin down to the plot bottom.
        if (!mIsLongClickViewEnable || mLongClickIndex < 0 || mLongClickSize == 0 || mBottomPointList == null || mBottomPointList.size() <= mLongClickIndex) {
            return;
        }

        mPaint.setColor(ResourceUtils.getColorInt(getContext(), R.color.klineTextColorDefault));
        mPaint.setStyle(Paint.Style.FILL);
        if (mRect == null) {
            mRect = new RectF();
        }

        float itemWidth = mChartWidth / (mLongClickSize + 1);
        float centerX = mChartLeft + (mLongClickIndex + 1) * itemWidth;

        mRect.left = centerX - mLongClickBgWidth / 2;
        mRect.right = centerX + mLongClickBgWidth / 2;
        mRect.top = mChartTop;
        mRect.bottom = mHeight - mChartBottom;

        c.drawRect(mRect, mPaint);
    }

    /**
     * 绘制长按的浮层
     */
    private void drawLongClickDataView(Canvas c) {
        if (!mIsLongClickViewEnable || mLongClickIndex < 0 || mLongClickSize == 0 || mBottomPointList == null || mBottomPointList.size() <= mLongClickIndex) {
            return;
        }

        // Forces a software layer, which the shadow layer below depends on.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setColor(ResourceUtils.getColorInt(getContext(), R.color.backgroundSecond));
        mPaint.setStyle(Paint.Style.FILL);

        // A 10dp blur shadow is set only for the popup background rectangle and then cleared, so
        // the text drawn after it has no shadow.
        mPaint.setShadowLayer(DensityUtils.dp(10f),0f,0f,ResourceUtils.getColor(R.color.klineDividerColor));

        Paint.FontMetrics titleFontMetrics = mLongClickTextTitlePaint.getFontMetrics();
        float titleTextHeight = titleFontMetrics.bottom - titleFontMetrics.top;

        Paint.FontMetrics textKeyFontMetrics = mLongClickTextPaint.getFontMetrics();
        float dataTextHeight = textKeyFontMetrics.bottom - textKeyFontMetrics.top;
        if (mRect == null) {
            mRect = new RectF();
        }
        List<PriceRange> dataList = mChartData.getSeriesA();
        final int dataCount = dataList == null ? 0 : dataList.size();

        List<PriceRange> rateList = mChartData.getSeriesB();
        final int rateCount = rateList == null ? 0 : rateList.size();

        // The same slot width that refreshLongClickIndex uses, so the popup anchors on the slot
        // center that was hit.
        float singleInterVal = mChartWidth / (mLongClickSize + 1);//each item do not append the padding,the dataViewPadding is show just in height
        float startX = mChartLeft + (mLongClickIndex + 1) * singleInterVal;

        // Slots in the left half open the popup to their right, and the others open it to their
        // left. It is offset past half the bar group plus 10dp. For example, with mLongClickSize =
        // 4, indices 0 and 1 open right and 2 and 3 open left.
        if (mLongClickIndex < mLongClickSize / 2) {
            //显示长按框显示在 右边
            mRect.left = startX + mBarWidth * dataCount / 2 + DensityUtils.dp(10f);
            mRect.right = mRect.left + mLongClickDataViewWidth;
        } else {
            //显示在左边
            mRect.right = startX - mBarWidth * dataCount / 2 - DensityUtils.dp(10f);
            mRect.left = mRect.right - mLongClickDataViewWidth;
        }

        mRect.top = mChartTop;
        // The height fits a title line plus one row per series-A and series-B entry, with padding
        // added once.
        mRect.bottom = mRect.top + mLongClickDataViewPadding + titleTextHeight + dataTextHeight * (dataCount + rateCount);

        c.drawRect(mRect, mPaint);

        //关闭阴影和重影
        mPaint.setShadowLayer(0f,0f,0f,ResourceUtils.getColor(R.color.klineDividerColor));

        //绘制标题
        String title = mBottomPointList.get(mLongClickIndex).getName() + mQuarterName;

        c.drawText(title,
                mRect.left + mLongClickDataViewPadding,
                mRect.top + titleTextHeight,
                mLongClickTextTitlePaint);

        //绘制文字
        PriceRange range;
        // The first pass draws row labels left-aligned in the key color. Series-A rows come first
        // and series-B rows follow them, continuing the row index at dataCount.
        mLongClickTextPaint.setColor(mLongClickKeyTextColor);
        mLongClickTextPaint.setTextAlign(Paint.Align.LEFT);
        mLongClickTextPaint.setTextSize(DensityUtils.sp(10f));
        for (int i = 0; i < dataCount; i++) {
            range = dataList.get(i);
            if (range == null) {
                continue;
            }

            //左侧字段
            String name = range.getLabel();
            c.drawText(name,
                    mRect.left + mLongClickDataViewPadding,
                    mRect.top + (i + 1) * dataTextHeight + titleTextHeight,
                    mLongClickTextPaint);
        }

        for (int i = 0; i < rateCount; i++) {
            range = rateList.get(i);
            if (range == null) {
                continue;
            }
            //左侧字段
            String name = range.getLabel();

            c.drawText(name, mRect.left + mLongClickDataViewPadding,
                    mRect.top + (i + 1 + dataCount) * dataTextHeight + titleTextHeight, mLongClickTextPaint);
        }


        // The second pass draws values right-aligned at the same row heights. Each value is the
        // tag at the touched index, and a series whose value list is too short for that index is
        // skipped.
        mLongClickTextPaint.setColor(mLongClickTextColor);
        mLongClickTextPaint.setTextAlign(Paint.Align.RIGHT);
        mLongClickTextPaint.setTextSize(DensityUtils.sp(10f));
        for (int i = 0; i < dataCount; i++) {
            range = dataList.get(i);
            if (range == null || range.getValues() == null || range.getValues().size() <= mLongClickIndex) {
                continue;
            }
            //右侧数值
            String value = (String) range.getTags().get(mLongClickIndex);

            c.drawText(value,
                    mRect.right - mLongClickDataViewPadding,
                    mRect.top + (i + 1) * dataTextHeight + titleTextHeight,
                    mLongClickTextPaint);
        }

        for (int i = 0; i < rateCount; i++) {
            range = rateList.get(i);
            if (range == null || range.getValues() == null || range.getValues().size() <= mLongClickIndex) {
                continue;
            }
            //右侧数值
            String value = (String) range.getTags().get(mLongClickIndex);
            c.drawText(value, mRect.right - mLongClickDataViewPadding,
                    mRect.top + (i + 1 + dataCount) * dataTextHeight + titleTextHeight, mLongClickTextPaint);
        }


    }

    private void refreshLongClickView() {
        refreshLongClickIndex();
        invalidate();
    }

    private void refreshLongClickIndex() {
        // Hit test: the first slot whose center is within mLongClickBgWidth / 2 of the press wins.
        // For example, with a slot width of 100 and a 50px band, a press 30px from every center
        // matches nothing and gives -1.
        float itemWidth = mChartWidth / (mLongClickSize + 1);
        for (int i = 0; i < mLongClickSize; i++) {
            //X坐标位置轴
            float xValue = mChartLeft + (i + 1) * itemWidth;
            if (mPointDownX < (xValue + mLongClickBgWidth / 2) && mPointDownX > (xValue - mLongClickBgWidth / 2)) {
                mLongClickIndex = i;
                return;
            }
        }

        mLongClickIndex = -1;
    }

    /**
     * Replaces the chart data and redraws through postInvalidate. If the new data has no group
     * with index 300, the earlier bottom-label list is kept.
     */
    public void setData(SeriesAggregate data) {
        mChartData = data;
        if (data != null) {
            List<PointSeries> list = data.getGroups();
            if (list != null) {
                for (PointSeries series : list) {
                    if (series.getIndex() == 300) {
                        mBottomPointList = series.getPoints();
                        break;
                    }
                }
            }
        }
        // Must follow the label lookup, because the slot count is derived from mBottomPointList.
        getLongClickSize();
        postInvalidate();
    }

    /**
     * Only changes the stored suffix. No redraw is requested, so the new name appears the next
     * time the popup is drawn.
     */
    public void setQuarterName(String quarterName) {
        this.mQuarterName = quarterName;
    }
}
