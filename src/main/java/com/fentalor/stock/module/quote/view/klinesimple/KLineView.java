/*
 * Draws a simple candlestick chart from a KLineStats snapshot: a price grid with labels on the
 * right, time labels below it, one body-and-wick bar per entry, a dashed baseline and a volume
 * band at the bottom. onSizeChanged splits the view into chart, time-axis and volume areas. Every
 * draw step places bar i in a slot of width mChartWidth / visibleCount. Touch handling shares
 * isLongPress, mDelay and the down and move coordinates: a held press shows a crosshair with price
 * and time labels, and lifting the finger hides it after three seconds.
 */
package com.fentalor.stock.module.quote.view.klinesimple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.linesimple.TimeAxisFormatter;
import com.fentalor.stock.utils.DensityUtils;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : K线
 */
@Deprecated
public class KLineView extends View {
    private static final String TAG = "KLineView";

    private static final int DEFAULT_VOLUME_GAP = 1;
    /**
     * In pixels, not dp: moving further than this from the down point before the long-press
     * timeout cancels the long press.
     */
    private static final int TOUCH_SLOP = 20; //长按时移动容错

    private KLineStats mData;

    /**
     * Shared by every draw step; each step resets or reconfigures it, so the call order in onDraw
     * decides which settings carry into the next step.
     */
    private Paint mPaint;
    private Path mDashPath;
    private DashPathEffect mDashPathEffect;
    private TextPaint mTextPaint;
    private final RectF mRect;

    private boolean isLongPress;
    private boolean mDelay;//是否点击，移动时不能触发长按事件了。

    private int mDownX;
    private int mDownY;
    private int mMoveX;
    private int mMoveY;

    private int mWidth;
    private int mHeight;
    private int mChartWidth;
    private int mChartHeight;
    /**
     * Chart height minus the bottom padding; the price-to-y mapping uses this height, so the
     * lowest price lands mChartPaddingBottom above the time-axis band.
     */
    private float mAvailableChartHeight;


    private Stock mStock;
    private int mColor;
    private int mLineColor;

    private float mLineWidth;
    private int mAxisYWidth;
    private int mVolumeHeight;
    private int mAxisXHeight;
    /**
     * Horizontal inset on each side of a candle body; drawKline caps it at gapX.
     */
    private int mDefaultKLineGap = KLineDrawUtils.dip2px(DEFAULT_VOLUME_GAP);
    private int mChartPaddingBottom = KLineDrawUtils.dip2px(20);

    private LongPressListener mLongPressListener;
    private int mChartType;

    public interface LongPressListener { }

    public KLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // initAttrs must run before initPaint, which reads the mLineWidth set there.
        initAttrs(context, attrs);
        initPaint();
        mDashPath = new Path();
        mRect = new RectF();

        if (isInEditMode()) {
            mockData();
        }
    }

    /**
     * Posted three seconds after a finger lift to hide the crosshair; a new down removes it before
     * it can run.
     */
    private Runnable mCancelLongPressRunnable = ()-> {
            isLongPress = false;
            YXLog.d(TAG, "取消长按");
            invalidate();
            longPressCallBack(false, null, 0);
        };
    /**
     * Posted on down after the system long-press timeout. It stops the parent from intercepting,
     * so a scrolling container cannot take the gesture, and it starts the crosshair at the down
     * point.
     */
    private Runnable mLongPressRunnable = ()->{
            YXLog.d(TAG, "触发长按");
            getParent().requestDisallowInterceptTouchEvent(true);
            isLongPress = true;
            mDelay = false;
            mMoveX = mDownX;
            mMoveY = mDownY;
            invalidate();
        };

    private void drawAxisX(Canvas canvas, List<KLineData> dataList) {
        if (dataList == null) {
            return;
        }

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.stock_chart_grid));
        mPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.dark_second_text_color));

        boolean hkVideoLayout = mStock != null && mStock.isHKStock();
        int visibleCount = mData.getVisibleCount();
        // The first term equals mChartHeight, so labels sit in the time-axis band one text height
        // plus 10dp below the chart area.
        float baseline = (mHeight - mVolumeHeight - mAxisXHeight) + (mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent) + DensityUtils.dip2px(getContext(), 10);


        // The precision sets the most labels drawn (display) and makes only every gap-th distinct
        // label a candidate; e.g. precision 2 draws up to 5 labels taken from every 5th distinct
        // label.
        int display = 6;
        int gap = 1;

        final int precision = mData.getPrecision();
        switch (precision) {
            case 0:
                if (hkVideoLayout) {
                    display = 5;
                }
                break;

            case 1:
                display = 5;
                break;

            case 2:
                display = 5;
                gap = 5;
                break;

            case 4:
                display = 4;
                gap = 4;
                break;
            case 5:
                display = 5;
                break;
            default:
                break;
        }

        // gapX is a third of one bar slot, so 3 * gapX equals mChartWidth / visibleCount; with a
        // 300px width and 100 visible bars each slot is 3px, and label i is centered at 3i + 1.5.
        float gapX = (mChartWidth + 0.0F) / (visibleCount * DEFAULT_VOLUME_GAP * 3);
        float lastX = 0; // 记录上一个字符的右边界位置。
        String lastStr = "";
        int number = 0;
        int count = 0;
        for (int i = 0; i < dataList.size() && number < display; i++) {
            float currentX = i * DEFAULT_VOLUME_GAP * 3 * gapX + gapX * 3 * 0.5F;

            final KLineData bar = dataList.get(i);
            final String axisXTime = TimeAxisFormatter.formatAxisLabel(getContext(), precision, bar.getTime());
            final float currentLength = mTextPaint.measureText(axisXTime);//当前字符宽度


            //如果是最后的位置，可能会看不全，直接break
            if (currentX > mChartWidth - currentLength) {
                break;
            }

            //获取的数据有重复的，则不绘制
            if (axisXTime.equals(lastStr)) {
                continue;
            }
            ++count;

            lastStr = axisXTime;

            // count advances only on a new distinct label, so repeats do not affect gap skipping.
            // A label is also skipped if its center is closer than half its width to the previous
            // label's right edge.
            if (count % gap != 0) {
                continue;
            }
            if (currentX - lastX < currentLength * 0.5F) {
                continue;
            }
            // Text is centered on currentX, so this stores the drawn label's right edge.
            lastX = currentX + currentLength * 0.5F;
            ++number;
            canvas.drawLine(currentX, 0, currentX, mChartHeight, mPaint);
            canvas.drawText(axisXTime, currentX, baseline, mTextPaint);
        }

    }

    /**
     * 绘制坐标轴Y
     * <p/>
     */
    private void drawAxisY(Canvas canvas) {
        // Draws count + 1 grid lines from the bottom of the usable height to the top, labeled
        // upward from getMinLow in steps of a quarter of the price range; e.g. min 100 and range
        // 20 give 100, 105, 110, 115 and 120.
        int count = 4;
        float interval = mAvailableChartHeight / count;

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.stock_chart_grid));
        mPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.dark_second_text_color));

        double difference = mData.getPriceRange() / count;
        // Values above 10000 are shown with no decimals, all others with three.
        int precision = mData.getMaxHigh() > 10000? 0 : 3;
        float baselineOffset = -mTextPaint.getFontMetrics().ascent;
        double baseline = mData.getMinLow();

        // With a flat range, difference would be zero, so a single middle line labeled with the
        // high is drawn; drawKline also puts every bar at this mid-height.
        if (mData.getPriceRange() == 0) {
            canvas.drawLine(0, mAvailableChartHeight * 0.5F, mChartWidth, mAvailableChartHeight * 0.5F, mPaint);
            canvas.drawText(Utils.reBuildNum(precision, mData.getMaxHigh()), mChartWidth + (mAxisYWidth * 0.5F), mAvailableChartHeight * 0.5F + baselineOffset, mTextPaint);
            return;
        }

        for (int i = 0; i < count + 1; i++) {
            float lineY = (count - i) * interval;
            double axisValue = i * difference + baseline;
            // Labels are centered in the right-hand axis strip and sit just below their grid line,
            // because the baseline is offset by the font ascent.
            canvas.drawText(Utils.reBuildNum(precision, axisValue), mChartWidth + (mAxisYWidth * 0.5F), lineY + baselineOffset, mTextPaint);
            canvas.drawLine(0, lineY, mChartWidth, lineY, mPaint);
        }

    }

    /**
     * Relies on onDraw setting STROKE style just before, since drawKline leaves FILL. It traces
     * the bottom edge of the chart area built by initDashPath, then clears the path effect so
     * later strokes are solid.
     */
    private void drawDashLine(Canvas canvas) {
        mPaint.setColor(getResources().getColor(R.color.rise));
        mPaint.setPathEffect(mDashPathEffect);
        canvas.drawPath(mDashPath, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawKline(Canvas canvas, List<KLineData> dataList) {

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLineColor);

        final int visibleCount = mData.getVisibleCount();

        double defaultMaxHigh = mData.getMaxHigh();

        float gapX = (mChartWidth + 0.0F) / (visibleCount * DEFAULT_VOLUME_GAP * 3);

        // The inset never exceeds gapX, so a body always keeps at least a third of its slot width.
        final float displayGap = Math.min(mDefaultKLineGap, gapX);
        for (int i = 0; i < dataList.size(); i++) {
            KLineData data = dataList.get(i);
            if (data == null) {
                continue;
            }

            double maxOpenClose = Math.max(data.getOpen(), data.getClose());
            double minOpenClose = Math.min(data.getOpen(), data.getClose());

            if (!isInEditMode()) {
                mPaint.setColor(TimeAxisFormatter.barColor(getContext(), data));
            }
            float left = i * DEFAULT_VOLUME_GAP * 3 * gapX + displayGap;
            // With a zero range, every bar is a 1px line at mid-height, which also avoids dividing
            // by the range below.
            if (mData.getPriceRange() == 0) {
                float verticalCenter = mAvailableChartHeight * 0.5F;
                mRect.set(left, verticalCenter, left + gapX, verticalCenter + 1);
                canvas.drawRect(mRect, mPaint);
            } else {
                // Maps a price to y as (maxHigh - price) * mAvailableChartHeight / range, so
                // maxHigh sits at y 0; e.g. maxHigh 110, range 20 and height 200 put a price of
                // 100 at y 100.
                float top = (float) ((defaultMaxHigh - maxOpenClose) * mAvailableChartHeight / mData.getPriceRange());
                // Keeps the body at least 1px tall when open equals close.
                float bottom = Math.max(top + 1, (float) (((defaultMaxHigh - minOpenClose) * mAvailableChartHeight / mData.getPriceRange())));
                float right = (i + 1) * DEFAULT_VOLUME_GAP * 3 * gapX - displayGap;
                mRect.set(left, top, right, bottom);
                canvas.drawRect(mRect, mPaint);

                mPaint.setColor(TimeAxisFormatter.barColor(getContext(), data));
                //画最高值
                float top2 = (float) ((defaultMaxHigh - data.getHigh()) * mAvailableChartHeight / mData.getPriceRange());
                // The upper wick runs from the body top to the high and the lower wick from the
                // body bottom to the low, both through the body's center.
                canvas.drawLine(mRect.centerX(), top, mRect.centerX(), top2, mPaint);
                float bottom2 = (float) ((defaultMaxHigh - data.getLow()) * mAvailableChartHeight / mData.getPriceRange());
                canvas.drawLine(mRect.centerX(), bottom, mRect.centerX(), bottom2, mPaint);
            }
        }
    }

    private void drawLongPress(Canvas canvas, List<KLineData> dataList) {

        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);

        // Maps the finger's x to a bar index; a negative result means there are no bars to mark.
        int position = findPosition(mMoveX);
        YXLog.d(TAG, "按下的index=" + position);
        if (position < 0) {
            return;
        }
        KLineData data = dataList.get(position);
        if (data == null) {
            return;
        }


        //十字线
        int visibleCount = mData.getVisibleCount();
        float gapX = (mChartWidth + 0.0F) / (visibleCount * DEFAULT_VOLUME_GAP * 3);
        // The vertical line snaps to the center of the chosen bar's slot, while the horizontal
        // line follows the finger, held within 0..mAvailableChartHeight.
        float startX = position * DEFAULT_VOLUME_GAP * 3 * gapX + gapX * 3 * 0.5F;
        float startY = Math.max(Math.min(mMoveY, mAvailableChartHeight), 0);

        canvas.drawLine(startX, 0, startX, mChartHeight, mPaint); //垂直线
        canvas.drawLine(0, startY, mChartWidth, startY, mPaint);  //水平线

        //纵轴坐标
        double text0 = mData.getMaxHigh() - startY * mData.getPriceRange() / mAvailableChartHeight;
        // text0 inverts drawKline's price mapping, so the label shows the price under the
        // horizontal line; e.g. maxHigh 110, range 20, height 200 and y 50 give 105.
        String content0 = Utils.reBuildNum(3, text0);
        Rect textBound = new Rect();
        mTextPaint.getTextBounds(content0, 0, content0.length(), textBound);
        int height = textBound.height() + DensityUtils.dip2px(getContext(), 6);
        // Clamps the label box so it stays inside the usable chart height; the lines are already
        // drawn, so startY now moves only the label.
        startY = Math.max(height * 0.5F, Math.min(mAvailableChartHeight - height * 0.5F, startY));
        float top = startY - height * 0.5F;
        float right = textBound.width() + DensityUtils.dip2px(getContext(), 10);
        float bottom = startY + height * 0.5F;

        // The price label box starts at the chart's left edge and spans the text width plus 10dp,
        // filled with a horizontal gradient.
        Shader shader = new LinearGradient(0, 0, right, 0,
                getResources().getColor(R.color.stock_buy_start), getResources().getColor(R.color.stock_buy_end), Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        canvas.drawRect(0, top, right, bottom, mPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.white));
        // Halving top + bottom - fm.top - fm.bottom places the baseline so the text is vertically
        // centered in the box.
        canvas.drawText(content0, (right + 0) * 0.5F, (top + bottom + -mTextPaint.getFontMetrics().top - mTextPaint.getFontMetrics().bottom) * 0.5F, mTextPaint);

        //时间轴坐标
        String content1 = DateUtil.changeDateFormat(String.valueOf(data.getTime()), "yyyyMMddHHmm", "yyyy-MM-dd");
        // Chart types 0 and 1 show both date and time; any other type, including the -1 set by
        // resetData, shows only the date. The bar time is read as a yyyyMMddHHmm number.
        if (mChartType == 0 || mChartType == 1) {
            content1 = DateUtil.changeDateFormat(String.valueOf(data.getTime()), "yyyyMMddHHmm", "yyyy-MM-dd HH:mm:ss");
        }
        mTextPaint.getTextBounds(content1, 0, content1.length(), textBound);
        height = textBound.height() + DensityUtils.dip2px(getContext(), 6);
        int width = textBound.width() + DensityUtils.dip2px(getContext(), 10);
        // The time label is centered under the vertical line in the time-axis band, and its left
        // edge is clamped at 0.
        float left = Math.max(0, startX - width / 2.F);
        top = mChartHeight;
        right = left + width;
        bottom = top + height;
        shader = new LinearGradient(left, 0, right, 0,
                getResources().getColor(R.color.stock_buy_start), getResources().getColor(R.color.stock_buy_end), Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        canvas.drawRect(left, top, right, bottom, mPaint);
        canvas.drawText(content1, (left + right) * 0.5F, (top + bottom + -mTextPaint.getFontMetrics().top - mTextPaint.getFontMetrics().bottom) * 0.5F, mTextPaint);


        // Reports the chosen bar and the total point count on every crosshair redraw.
        longPressCallBack(true, data, mData.getPointCount());

    }

    private void drawVolume(Canvas canvas, List<KLineData> dataList) {
        // This reset also drops the gradient shader that drawLongPress, which runs just before,
        // leaves on mPaint.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        int visibleCount = mData.getVisibleCount();
        // Same slot width as the candle steps (3 * gapX there), computed directly here.
        float gapX = mChartWidth / (float) visibleCount;
        // Leaves a gap of at most one pixel between bars, or 30% of the slot if that is smaller;
        // e.g. a 3px slot gives min(1, 0.9) = 0.9 and a 2.1px line.
        float strokeWidth = gapX - Math.min(DEFAULT_VOLUME_GAP, gapX * 0.3F);
        mPaint.setStrokeWidth(strokeWidth);
        double maxVolume = mData.getMaxValue(mStock);

        for (int i = 0; i < dataList.size(); i++) {
            KLineData data = dataList.get(i);
                mPaint.setColor(TimeAxisFormatter.barColor(getContext(), data));
            float x = i * gapX + gapX * 0.5F;
            double value = mData.barValue(mStock, data);
            float startY = mHeight;
            // Each line rises from the view bottom by value / maxVolume of mVolumeHeight, so the
            // largest value fills the band and half of it reaches half height.
            float stopY = (float) ((float) mHeight - (value / maxVolume) * mVolumeHeight);
            canvas.drawLine(x, startY, x, stopY, mPaint);
        }
    }

    private int findPosition(int x) {
        if (mData == null) {
            return -1;
        }
        List<KLineData> dataList = mData.getBars();
        if (dataList == null || dataList.isEmpty()) {
            return -1;
        }

        float gapX = mChartWidth / (float) mData.getVisibleCount();
        // Rounds x to the nearest slot center and clamps it to the list; e.g. with 3px slots, x 10
        // gives round(8.5 / 3) = 3, and any x left of the first center gives 0.
        return Math.min(Math.max(0, Math.round((x - gapX / 2) / gapX)), dataList.size() - 1);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        mColor = mTypedArray.getColor(R.styleable.LineView_lineview_color, getResources().getColor(R.color.line_color));
        mLineColor = mTypedArray.getColor(R.styleable.LineView_lineview_color, getResources().getColor(R.color.dividerFocusColor));

        // Fixed at 1dp; it sets the initial paint stroke and scales the dash pattern.
        mLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mAxisYWidth = mTypedArray.getColor(R.styleable.LineView_lineview_axisy_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        mVolumeHeight = mTypedArray.getColor(R.styleable.LineView_lineview_volume_height, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));
        mAxisXHeight = mTypedArray.getColor(R.styleable.LineView_lineview_axisx_height, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()));
        mTypedArray.recycle();
    }

    private void initDashPath() {
        mDashPath.reset();
        mDashPath.moveTo(0, mChartHeight);
        mDashPath.lineTo(mChartWidth, mChartHeight);
        // Dashes of 2 line widths separated by gaps of 6 line widths.
        mDashPathEffect = new DashPathEffect(new float[]{2 * mLineWidth, 3 * 2 * mLineWidth}, 0);

    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.textColorHint));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private void initPath() {

        // Before the first layout the sizes are zero, so the dash path stays empty until
        // onSizeChanged supplies real dimensions.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        initDashPath();
    }

    private void longPressCallBack(boolean longPress, KLineData data, int totalBars) {
    }

    /**
     * Builds 100 random bars for the layout editor preview, each with a high not below its low and
     * with open and close between 0 and the high.
     */
    private void mockData() {
        mData = new KLineStats();
        mData.setVisibleCount(100);
        List<KLineData> dataList = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            int high = new SecureRandom().nextInt(500);
            float lowRatio = new SecureRandom().nextFloat();
            KLineData data = new KLineData();
            data.setHigh((int) (high * (1 + lowRatio)));
            data.setLow((int) (high * lowRatio));
            data.setOpen((int) (high * (1 + lowRatio) * new SecureRandom().nextFloat()));
            data.setClose((int) (high * (1 + lowRatio) * new SecureRandom().nextFloat()));
            dataList.add(data);
        }
        mData.setBars(dataList);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mData == null) {
            return;
        }
        List<KLineData> dataList = mData.getBars();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The call order sets the layering: grid and labels first, then candles, the dashed
        // baseline and the crosshair on top, and the volume band last in its own area.
        drawAxisY(canvas);
        drawAxisX(canvas, dataList);
        drawKline(canvas, dataList);
        mPaint.setStyle(Paint.Style.STROKE);
        drawDashLine(canvas);
        if (isLongPress) {
            drawLongPress(canvas, dataList);
        }
        drawVolume(canvas, dataList);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
        // Splits the height top to bottom into chart, time-axis band and volume band; e.g. h 400
        // with a 50px volume band and a 70px axis gives mChartHeight 280, and 40px padding leaves
        // 240 for prices.
        mChartHeight = mHeight - mVolumeHeight - mAxisXHeight;
        mAvailableChartHeight = mChartHeight - mChartPaddingBottom;
        mChartWidth = w - mAxisYWidth;

        initPath();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                YXLog.d(TAG, "ACTION_DOWN");

                // A new down hides any crosshair, drops a pending delayed hide and schedules the
                // long press; mDelay marks the wait before it fires.
                mDownX = x;
                mDownY = y;
                isLongPress = false;
                invalidate();
                removeCallbacks(mCancelLongPressRunnable);
                longPressCallBack(false, null, 0);
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                mDelay = true;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            // Every action other than down and move lands here: it ends the wait for a long press
            // and hides a shown crosshair after three seconds.
            default: {
                YXLog.d(TAG, "ACTION_UP/ACTION_CANCEL");

                mDelay = false;
                //长按事件取消
                removeCallbacks(mLongPressRunnable);
                postDelayed(mCancelLongPressRunnable, 3000);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                YXLog.d(TAG, "ACTION_MOVE");

                mMoveX = x;
                mMoveY = y;
                // Once the long press is active, moves only redraw the crosshair; before that, a
                // move beyond TOUCH_SLOP on either axis cancels the pending long press.
                if (isLongPress) {
                    invalidate();
                } else if (mDelay && (Math.abs(mDownX - x) > TOUCH_SLOP || Math.abs(mDownY - y) > TOUCH_SLOP)) {
                    removeCallbacks(mLongPressRunnable);
                    mDelay = false;
                }
                break;
            }
        }
        // Consumes every event, so this view keeps receiving the later move and up events of the
        // gesture.
        return true;
    }

    /**
     * Clearing mData makes onDraw draw nothing; postInvalidate lets this be called from a non-UI
     * thread.
     */
    public void resetData() {
        isLongPress = false; //长按取消
        mStock = null;
        mData = null;
        mChartType = -1;
        postInvalidate();
    }

    /**
     * The chart type only changes the time label format in the long-press view.
     */
    public void setData(Stock stock, KLineStats data, int chartType) {
        mStock = stock;
        mData = data;
        mChartType = chartType;
        postInvalidate();
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        mLongPressListener = longPressListener;
    }
}
