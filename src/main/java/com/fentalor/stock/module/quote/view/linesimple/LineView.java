/*
 * Draws a time-sharing price chart: a price line with a gradient fill and a dashed baseline, a
 * price axis on the right, time labels under the chart, volume bars at the bottom, and a crosshair
 * during a long press. setData stores a TimeSharingStats. initPath turns its points into Paths
 * only once both data and a non-zero size are known, so it runs from both setData and
 * onSizeChanged. onDraw then strokes and fills those paths and draws the axes and bars, each step
 * resetting the one shared mPaint first. Touch events drive the long-press state through two
 * posted runnables.
 */
package com.fentalor.stock.module.quote.view.linesimple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.res.ResourcesCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.DensityUtils;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.security.SecureRandom;
import java.util.List;

/**
 * @deprecated 已弃用   分时图
 */
@Deprecated
public class LineView extends View {
    private static final String TAG = "LineView";
    private int mWidth, mHeight;
    private Paint mPaint;
    private TextPaint mTextPaint;

    /**
     * 纵坐标宽
     */
    private int mAxisYWidth;
    /**
     * 横坐标高
     */
    private int mAxisXHeight;
    /**
     * 量图高
     */
    private int mVolumeHeight;
    /**
     * 折线图宽
     */
    private int mChartWidth;
    /**
     * 折线图高
     */
    private int mChartHeight;

    private float mLineWidth;
    private int mColor, mColorStart, mColorEnd, mDashColor;

    /**
     * Down is where the finger landed; move is its latest position, which places the crosshair.
     */
    private float mDownX, mDownY, mMoveX, mMoveY;

    private DashPathEffect mDashPathEffect;

    /**
     * isLongPress is true while the crosshair is shown; mDelay is true while a long press is
     * scheduled but not yet fired, so a large enough move can still cancel it.
     */
    private boolean isLongPress;
    private boolean mDelay;
    /**
     * Pixels of movement allowed on either axis before a pending long press is cancelled.
     */
    private static final int TOUCH_SLOP = 20;

    /**
     * Rebuilt by initPath: the price line, the dashed baseline, the filled area under the line,
     * and the dot at the last point.
     */
    private Path mTrendPath;
    private Path mDashPath;
    private Path mFillPath;
    private Path mCirclePath;
    private LinearGradient mLinearGradient;
    private Stock mStock;

    /**
     * Points and price and volume statistics to plot; while null, onDraw draws nothing.
     */
    private TimeSharingStats mData;

    private static final int DEFAULT_VOLUME_GAP = 1;
    private LongPressListener mLongPressListener;

    /**
     * Runs after the system long-press timeout unless a move cancelled it. Starting the crosshair
     * at the down position shows it under the finger before any move arrives.
     */
    private Runnable mLongPressRunnable = () -> {
        YXLog.d(TAG, "触发长按");
        // 长按时禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        isLongPress = true;
        mDelay = false;
        mMoveX = mDownX;
        mMoveY = mDownY;
        invalidate();
    };

    /**
     * Posted 3000 ms after the finger lifts, so the crosshair stays visible that long; the next
     * down removes it before it runs.
     */
    private Runnable mCancelLongPressRunnable = () -> {
        YXLog.d(TAG, "取消长按");
        isLongPress = false;
        invalidate();
        longPressCallBack(false, null);
    };

    private void longPressCallBack(boolean show, TimeSharingData data) {
    }

    public void setLongPressListener(LongPressListener longPressListener) {
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint();
        mTrendPath = new Path();
        mDashPath = new Path();
        mFillPath = new Path();
        mCirclePath = new Path();
        // In the layout editor, 100 random points are loaded so the preview shows a line.
        if (isInEditMode()) {
            mockData();
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        mColor = ta.getColor(R.styleable.LineView_lineview_color, getResources().getColor(R.color.line_color));
        mColorStart = ta.getColor(R.styleable.LineView_lineview_color, getResources().getColor(R.color.line_start_color));
        mColorEnd = ta.getColor(R.styleable.LineView_lineview_color, getResources().getColor(R.color.line_end_color));
        mAxisYWidth = ta.getColor(R.styleable.LineView_lineview_axisy_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        mVolumeHeight = ta.getColor(R.styleable.LineView_lineview_volume_height, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));
        mAxisXHeight = ta.getColor(R.styleable.LineView_lineview_axisx_height, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()));
        mDashColor = getResources().getColor(R.color.line_dash_color);
        mLineWidth = 1.0f;
        ta.recycle();
    }

    /**
     * Each price is a random integer below 500. pointCount equals the number of points added, so
     * the line spans the full width.
     */
    private void mockData() {
        mData = new TimeSharingStats();
        mData.setPointCount(100);

        for (int i = 0; i < 100; i++) {
            SecureRandom random = new SecureRandom();
            int price = random.nextInt(500);
            TimeSharingData data = new TimeSharingData();
            data.setPrice(price);
            data.setTime(System.currentTimeMillis());
            mData.addPoint(data);
        }
    }

    private void initPaint() {
        mPaint = new Paint();
        mTextPaint = new TextPaint();
        // In the editor the font lookup is skipped and the text paint keeps its defaults.
        if (isInEditMode()) {
            return;
        }
        Typeface roboto_regular = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
        mTextPaint.setTypeface(roboto_regular);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DensityUtils.toPixels(getContext(), 12));
    }

    /**
     * 绘制右面Y轴上的内容
     */
    private void drawAxisY(Canvas canvas) {
        float gap = mChartHeight / 4.0f; //表格Y轴横线的间距
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.stock_chart_grid));
        mPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.dark_second_text_color));
        // reBuildNum gets precision 0 when the maximum price exceeds 10000, otherwise 3.
        int preci = this.mData.getMaxPrice() > 10000 ? 0 : 3;
        double distance = mData.getPriceRange() / 4D;
        float baseline = -mTextPaint.getFontMetrics().ascent;
        double price = mData.getMinPrice();
        // When every price is equal, a single grid line and label at mid-height replace the
        // five-step scale, which would only repeat one value.
        if (mData.getPriceRange() == 0) { //  平线
            canvas.drawLine(0, mChartHeight * 0.5f, mChartWidth, mChartHeight * 0.5f, mPaint);
            canvas.drawText(Utils.reBuildNum(preci, mData.getMaxPrice()), mChartWidth + mAxisYWidth * 0.5f, mChartHeight * 0.5f + baseline, mTextPaint);
        } else {
            // Five labels run from bottom to top: i = 0 sits at y = mChartHeight with the minimum
            // price, and i = 4 sits at y = 0 with the maximum. For min 10 and max 14, distance is
            // 1 and the labels read 10 to 14. No grid line is drawn at i = 0, the chart bottom,
            // where the dashed baseline runs.
            for (int i = 0; i < 5; i++) {
                float y = (4 - i) * gap;
                double v = i * distance + price;
                // Labels are centred in the axis column right of the chart. Adding the negated
                // ascent puts the top of the text at the grid line.
                canvas.drawText(Utils.reBuildNum(preci, v), mChartWidth + mAxisYWidth * 0.5f, y + baseline, mTextPaint);
                if (i != 0) {
                    canvas.drawLine(0, y, mChartWidth, y, mPaint);
                }
            }
        }
    }

    /**
     * 绘制X轴时间刻度和竖线
     */
    private void drawAxisX(Canvas canvas, List<TimeSharingData> point) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.stock_chart_grid));
        mPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.dark_second_text_color));

        final boolean isHK = mStock != null && mStock.isHKStock();
        int len = 0;
        final int xLen = mData.getPointCount();
        //横轴文字基线
        float baseline = mHeight - mVolumeHeight - mAxisXHeight + mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent + DensityUtils.dpToPx(getContext(), 10);
        int precision = mData.getPrecision();
        // len caps how many labels are drawn. Only at precision 0 does the market matter: 5 for
        // Hong Kong stocks, 6 otherwise.
        switch (precision) {
            case 0:
                len = isHK ? 5 : 6;
                break;
            case 1:
            case 2:
                len = 5;
                break;
            case 3:
                len = 6;
                break;
            case 4:
                len = 4;
                break;
            case 5:
                len = 5;
                break;
            default:
                len = 6;
                break;
        }
        // Only every unit-th distinct label is kept: every 5th at precision 2, every 4th at
        // precision 4, and every one otherwise.
        int unit = precision == 2 ? 5 : (precision == 4 ? 4 : 1);
        float lastText = 0f;
        int lineNum = 0;
        int drawnNum = 0;

        String lastStr = "";
        for (int i = 0; i < point.size() && drawnNum < len; i++) {
            // 间隔均分

            float x = (mChartWidth + 0.0f) * i / xLen;
            TimeSharingData data = point.get(i);
            String s = TimeAxisFormatter.formatAxisLabel(getContext(), precision, data.getTime());
            float width = mTextPaint.measureText(s);
            // 文本超出右边界时停止
            if (x > mChartWidth - width) {
                break;
            }

            // 文本内容相同，不显示和绘制线
            if (s.equals(lastStr)) {
                continue;
            }
            lineNum++;
            // lineNum counts distinct labels only. lastStr is still updated on a skip, so later
            // repeats of a skipped label are skipped too.
            if (lineNum % unit != 0) {
                // 不显示和不绘制中间多余线
                lastStr = s;
                continue;
            }
            // 文本内容与前一个重叠,跳过
            if (x - lastText < width * 0.5f) {
                lastStr = s;
                continue;
            }


            //坐标轴
            drawnNum++;
            canvas.drawLine(x, 0, x, mChartHeight, mPaint);
            canvas.drawText(s, x, baseline, mTextPaint);
            lastText = x + width * 0.5f;
            lastStr = s;
        }
    }


    /**
     * 长按画线
     */
    private void drawLongPress(Canvas canvas, List<TimeSharingData> data) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
        // findPosition returns -1 only when there are no points; otherwise it gives a valid index.
        final int index = findPosition(mMoveX);
        YXLog.d(TAG, "按下的index=" + index);
        if (index < 0) {
            return;
        }
        TimeSharingData timeSharingData = data.get(index);
        if (timeSharingData == null) {
            return;
        }
        //left 从0开始画
        float left = (index * mChartWidth + 0.0f) / mData.getPointCount();
        // The finger may leave the chart; clamping keeps the horizontal line within 0 to
        // mChartHeight.
        float newMoveY = Math.max(Math.min(mMoveY, mChartHeight), 0);
        canvas.drawLine(left, 0, left, mChartHeight, mPaint);
        canvas.drawLine(0, newMoveY, mChartWidth, newMoveY, mPaint);
        // Inverts the line's y mapping to get the price under the finger. With mChartHeight 200, y
        // 50, max 14 and range 4, the label reads 14 - 0.25 * 4 = 13.
        double volume = mData.getMaxPrice() - newMoveY / mChartHeight * mData.getPriceRange();
        String volStr = Utils.reBuildNum(3, volume);

        Rect r = new Rect();
        mTextPaint.getTextBounds(volStr, 0, volStr.length(), r);
        int bound = r.height() + DensityUtils.dpToPx(getContext(), 6);
        float bottom = mChartHeight;
        // Centres the label box on the horizontal line, but clamps it so the box, bound pixels
        // tall, stays inside the chart vertically.
        float texty = Math.max(bound * 0.5f, Math.min(bottom - bound * 0.5f, newMoveY));
        float timeTop = texty - bound * 0.5f;
        float timeWidth = r.width() + DensityUtils.dpToPx(getContext(), 10);
        float timeBot = texty + bound * 0.5f;

        LinearGradient lg = new LinearGradient(0, 0, timeWidth, 0, getResources().getColor(R.color.stock_buy_start), getResources().getColor(R.color.stock_buy_end), Shader.TileMode.CLAMP);
        mPaint.setShader(lg);
        canvas.drawRect(0, timeTop, timeWidth, timeBot, mPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.white));
        // Adding the box edges, subtracting the font's top and bottom, then halving puts the
        // text's vertical centre at the box centre.
        canvas.drawText(volStr, (0.0f + timeWidth) * 0.5f, (timeTop + timeBot - mTextPaint.getFontMetrics().top - mTextPaint.getFontMetrics().bottom) * 0.5f,
                mTextPaint);


        longPressCallBack(true, timeSharingData);
    }


    /**
     * 绘制量图
     */
    private void drawVolume(Canvas canvas, List<TimeSharingData> points) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        int xLen = mData.getPointCount();
        float offset = 0.5f;
        // Example: mChartWidth 399.5 and 100 points give barWidth 4, sideGap 1 and a 2-pixel
        // stroke, leaving 1 pixel clear on each side. sideGap is at most 1 pixel, and only a
        // quarter of the bar when bars are narrower than 4 pixels.
        float barWidth = (mChartWidth + offset) / xLen;
        float sideGap = Math.min(1, barWidth * 0.25f);
        mPaint.setStrokeWidth(barWidth - sideGap * 2);//线宽
        // Heights are scaled against the sum over all points, not the tallest bar, so each bar
        // shows its share of the total within mVolumeHeight.
        double totalVolume = mData.getTurnover(mStock);
        for (int i = 0; i < points.size(); i++) {
            TimeSharingData timeSharingData = points.get(i);
            // The first bar is coloured by its price against getPclose; each later bar by its
            // price against the previous point's price.
            if (i == 0) {
                mPaint.setColor(StockUiUtils.getPriceTextColor(timeSharingData.getPrice() - timeSharingData.getPclose()));

            } else {
                mPaint.setColor(StockUiUtils.getPriceTextColor(timeSharingData.getPrice() - points.get(i - 1).getPrice()));
            }
            // Bars rise from the bottom edge of the view, each centred half a slot into its slot.
            float startX = (i + 0.5f) * barWidth;
            double value = mData.valueOf(mStock, timeSharingData);
            canvas.drawLine(startX, mHeight, startX,
                    (float) (mHeight - value / totalVolume * mVolumeHeight), mPaint);
        }
    }

    /**
     * 绘制分时线
     */
    private void drawTimeLine(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        canvas.drawPath(mTrendPath, mPaint);
        // 末尾端点
        if (!mCirclePath.isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mCirclePath, mPaint);
        }
    }

    /**
     * 绘制图表底部虚线
     */
    private void drawDashLine(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mDashColor);
        mPaint.setStyle(Paint.Style.STROKE);
        // mDashPathEffect is created in initDashPath along with the path itself.
        mPaint.setPathEffect(mDashPathEffect);
        canvas.drawPath(mDashPath, mPaint);
    }

    /**
     * 绘制渐变
     */
    private void drawGradient(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // 渐变
        mPaint.setShader(mLinearGradient);
        canvas.drawPath(mFillPath, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }

        List points = mData.getPoints();
        if (points == null || points.isEmpty()) {
            return;
        }
        drawAxisY(canvas);
        drawAxisX(canvas, points);
        // The paths were already built by initPath; drawing here only strokes and fills them.
        drawTimeLine(canvas);
        drawDashLine(canvas);
        drawGradient(canvas);
        if (isLongPress) {
            drawLongPress(canvas, points);
        }
        drawVolume(canvas, points);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // The price axis column takes the right edge, and the time label band and volume area
        // stack below the chart, so the chart gets what remains.
        mChartWidth = w - mAxisYWidth;
        mHeight = h;
        mChartHeight = h - mVolumeHeight - mAxisXHeight;
        // The gradient runs from mColorStart at the chart bottom to mColorEnd at the top. It
        // depends on the chart height, so it is recreated on every size change.
        mLinearGradient = new LinearGradient(0f, mChartHeight, 0f, 0f, mColorStart, mColorEnd, Shader.TileMode.CLAMP);
        // Paths hold pixel coordinates, so they are rebuilt for the new size.
        initPath();
    }


    /**
     * 查找x坐标在横轴的位置
     */
    private int findPosition(float moveX) {
        if (this.mData == null) {
            return -1;
        }
        List<TimeSharingData> prices = mData.getPoints();
        if (prices == null || prices.isEmpty()) {
            return -1;
        }
        // Rounds to the nearest slot: with mChartWidth 400 and 100 points each slot is 4 px, so
        // moveX 10 gives 2.5, rounded to 3. Clamping then maps touches left of the chart to 0 and
        // touches past the last point to the last index.
        int index = Math.round(moveX / ((mChartWidth + 0.0f) / mData.getPointCount()));
        index = Math.min(Math.max(0, index), prices.size() - 1);
        return index;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        YXLog.d(TAG, "action=" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                YXLog.d(TAG, "ACTION_DOWN");
                mDownX = x;
                mDownY = y;
                // A new touch hides any crosshair, drops the pending hide and schedules a long
                // press.
                isLongPress = false;
                invalidate();
                removeCallbacks(mCancelLongPressRunnable);
                longPressCallBack(false, null);
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                mDelay = true;
                break;
            case MotionEvent.ACTION_MOVE:
                YXLog.d(TAG, "ACTION_MOVE");
                mMoveX = x;
                mMoveY = y;
                // Once the long press has fired, every move redraws the crosshair. Before that,
                // leaving the slop cancels the pending long press, so scrolls and taps never
                // trigger it.
                if (isLongPress) {
                    invalidate();
                } else if (mDelay) {
                    if (Math.abs(mDownX - x) > TOUCH_SLOP || Math.abs(mDownY - y) > TOUCH_SLOP) {
                        removeCallbacks(mLongPressRunnable);
                        mDelay = false;
                    }
                }
                break;
            // Every other action lands here, not only up and cancel: the pending long press is
            // dropped and the crosshair is hidden 3 seconds later.
            default:
                YXLog.d(TAG, "ACTION_UP/ACTION_CANCEL");
                mDelay = false;
                removeCallbacks(mLongPressRunnable);
                postDelayed(mCancelLongPressRunnable, 3000);
                break;

        }
        // Consuming every event keeps the later moves and the up coming to this view.
        return true;
    }

    public void resetData() {
        // Clearing the data leaves initPath only emptying the paths. postInvalidate allows this to
        // be called off the UI thread.
        isLongPress = false;
        mStock = null;
        mData = null;
        initPath();
        postInvalidate();
    }

    public void setData(Stock stock, TimeSharingStats data) {
        mStock = stock;
        mData = data;
        initPath();
        postInvalidate();
    }

    private void initPath() {
        reset();
        // Paths need both data and a measured size; whichever of setData and onSizeChanged comes
        // last builds them.
        if (mData != null && mWidth != 0 && mHeight != 0) {
            List points = mData.getPoints();
            if (points != null && !points.isEmpty()) {
                initDashPath();
                initTrendPath();
            }
        }
    }

    /**
     * 底部虚线路径
     */
    private void initDashPath() {
        mDashPath.moveTo(0, mChartHeight);
        mDashPath.lineTo(mChartWidth, mChartHeight);
        // The dash pattern scales with the line width: 2 px on and 6 px off for width 1.
        mDashPathEffect = new DashPathEffect(new float[]{mLineWidth * 2, mLineWidth * 6}, 0);
    }

    private void reset() {
        mTrendPath.reset();
        mFillPath.reset();
        mDashPath.reset();
        mCirclePath.reset();
    }

    private void initTrendPath() {
        // The fill outline starts at the bottom-left, follows the line, then drops to the bottom
        // under the last point; filling closes it back to the start.
        mFillPath.moveTo(0, mChartHeight);
        List<TimeSharingData> points = mData.getPoints();
        float x = 0;
        for (int i = 0; i < points.size(); i++) {
            final int xLen = mData.getPointCount();
            // Dividing by getPointCount rather than the list size means that, with fewer points
            // present than that count, the line covers only the left part of the chart.
            x = (mChartWidth * i + 0f) / xLen;  // 从0开始画
            TimeSharingData data = points.get(i);
            float y = 0; // 垂线高
            // 是否是平斜线（最高价=最低价）
            if (mData.getPriceRange() == 0) {
                y = mChartHeight / 2.0f;
            } else {
                // The highest price maps to y 0 and the lowest to mChartHeight. With max 14, range
                // 4, price 12 and height 200, y is 100.
                y = (float) ((mData.getMaxPrice() - data.getPrice()) / mData.getPriceRange() * mChartHeight);
            }
            // 线
            if (i == 0) {
                mTrendPath.moveTo(x, y);
            } else {
                mTrendPath.lineTo(x, y);
            }
            // 最后一个
            if (i == points.size() - 1) {
                // Only the last point can get a dot, and only at precision 0 when isInTrade is
                // true for its time.
                if (mData.getPrecision() == 0 && isInTrade(data.getTime())) {
                    mCirclePath.addCircle(x, y, DensityUtils.toPixels(getContext(), 3), Path.Direction.CCW);
                } else {
                    mCirclePath.reset();
                }

            }
            // 填充
            mFillPath.lineTo(x, y);
        }
        mFillPath.lineTo(x, mChartHeight);

    }

    /**
     * Accepts only a value with exactly 12 digits and parses its last four. A value ending in 1459
     * gives true; one ending in 1600 gives false. A tail that fails to parse gives false.
     */
    public boolean isInTrade(long time) {
        String str = String.valueOf(time);
        if (str.length() != 12) {
            return false;
        }
        // 取最后4位
        String s = str.substring(8);
        try {
            long hms = Long.parseLong(s);
            if (hms < 1600L) {
                return true;
            }
        } catch (NumberFormatException e) {

        }
        return false;
    }

    public interface LongPressListener {
    }
}
