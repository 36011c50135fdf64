/*
 * Draws a horizontally scrollable chart of economic entries: a main chart and a sub chart share
 * one x axis of fixed-width nodes, with date labels underneath and an optional crosshair.
 * onMeasure calls calculateDisplayRect to lay out the rectangles, and calculatedDisplayPosition
 * then turns the data length and the scroll position mStartX into a start index, end index and
 * pixel offset through calculateDisplaySection; onDraw hands these to both chart objects. A touch
 * either drags the chart (mMoveX is folded into mStartX on release), flings it through the inner
 * EconomicScroller driven by computeScroll, or after a 300 ms hold switches to crosshair mode. In
 * crosshair mode refreshCrossLine maps the finger to a node and reports it to the listener.
 */
package com.fentalor.stock.module.quote.view.economic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import app.finance.QuoteFormatter;
import economic.chart.CandleChart2;
import economic.chart.ChartIndicator;
import economic.chart.StackedVolumeChart;

import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class UsSellingEconomicView extends View {
    public static final String TAG = "EconomicView";
    public int mPriceBase = 2;
    /**
     * Both clear and clearData empty this map while holding its own monitor.
     */
    public final TreeMap<String, EconomicEntry> mNodeMap = new TreeMap<>();// 原始数据集合

    private Stock mStock; // 股票数据
    private EconomicScroller mEconomicScroller;//滚动计算
    private CandleChart2 mMainChart;//主图
    private ChartIndicator mTechChart;// 副图
    private OnEconomicListener mOnEconomicListener;
    private int mCrossLineX;//纵向十字线x坐标
    private int mCrossLineY;//横向十字线y坐标
    private boolean mIsMoving;//是否在滑动状态
    private boolean mIsPointDown;//是否按下状态
    private int mNodeWidth;
    private int mNodeGap;
    private int mTextHeight; //时间刻度文字区域高度
    private int mFontSize;//字体大小
    private boolean mIsCrossLineEnable;//十字线是否显示
    /**
     * Valid range after a drag or fling is 0 to mMaxWidth minus the inner chart width; both ends
     * are clamped on release and when a fling finishes.
     */
    private int mStartX;//k线左边距离最大长度的位置，值越大越靠右
    /**
     * Equals entries × (node width + gap) − gap. A value of 0 means "not computed yet", which
     * makes calculatedDisplayPosition re-anchor the window at the right end.
     */
    private int mMaxWidth;//所有k线数据总长度
    private float mPointDownRawX;
    private float mPointDownRawY;
    private Rect mChartOutLineRect = new Rect();  //绘制画布的大小（外框）
    private Rect mChartRect = new Rect();         //绘制画布内框大小
    private Rect mTechChartOutLineRect = new Rect();//技术线画布大小
    private Rect mTechChartRect = new Rect();       //技术线画布大小
    private int mTechTextHeight; //技术指标文字高度
    private int mTechMinWidth;   //技术指标文字最小宽度
    private Rect mTechChartTopTextRect = new Rect();//技术指标文字区域
    private Rect mTimeTextRect = new Rect();//时间刻度文字区域

    private Rect mSubTechRect = new Rect(); //副图指标文字区域

    /**
     * Both indices stay -1 until a position is computed; onDraw draws no data while the start
     * index is negative or the end index is below it.
     */
    private int mChartStartIndex = -1;       //开始绘制的下标
    private int mChartEndIndex = -1;         //结束绘制的下标
    private int mChartOffsetX = 0;           //绘制偏移量
    private Paint mPaint;
    private int mPointDownX;
    private int mPointDownY;
    /**
     * Pending drag or fling displacement from the down point, not yet added to mStartX; positive
     * values move the window toward higher indices.
     */
    private int mMoveX = 0;
    /**
     * Set back to -1 whenever the crosshair is switched off.
     */
    private int mCrossLineIndex = -1;//十字线焦点所在实体K线位置

    private List<EconomicEntry> mNodeList;//所有节点数据
    private int mChartMarginX;
    private int mChartTextMarginX;
    private int mChartMarginY;
    private float mCrossDotRadius;// 十字线光标点的半径


    /**
     * The position runnable keeps deferring itself until this becomes true.
     */
    private boolean mIsAreaInitiated = false;//是否已经计算了绘制区域

    /**
     * 十字线是否在点击后自动隐藏，默认不隐藏
     */
    private boolean mAutoHideCrossLine = false;

    /**
     * Index computation needs laid-out rectangles and runs on the main thread only. It is called
     * directly from refreshData and calculateDisplayRect; when either condition fails, it re-posts
     * itself every 100 ms until both hold.
     */
    private Runnable mCalculateDisplayPositionRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAreaInitiated && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                UsSellingEconomicView.this.calculatedDisplayPosition();//初始化计算下标
                postInvalidate();
            } else {
                postDelayed(mCalculateDisplayPositionRunnable, 100);
            }
        }
    };
    /**
     * Posted 3 s after release when auto-hide is on; refreshCrossLine with the flag cleared resets
     * the crosshair fields to -1, notifies the listener and redraws.
     */
    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };
    /**
     * Long-press handler posted 300 ms after a down inside a chart area. It acts only if
     * mIsPointDown survived that time: a move over 10 px, a second finger, a release or a down
     * that dismissed the crosshair all clear it.
     */
    private Runnable mCrossRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsMoving && mNodeList != null && mMainChart != null) {
                if (mIsPointDown) {
                    mIsPointDown = false;
                    mIsCrossLineEnable = true;
                    refreshCrossLine(mPointDownX, mPointDownY);
                }
            }
        }
    };

    public UsSellingEconomicView(Context context) {
        this(context, null);
    }

    public UsSellingEconomicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UsSellingEconomicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * 根据数据构造k线数据 index
     */
    private List<EconomicEntry> buildNodeList(List<EconomicHistoryResponse.ListBean> data, int priceBit) {
        // One entry per response item, same order; an empty input gives an empty list.
        List<EconomicEntry> nodeList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            nodeList.add(new EconomicEntry(data.get(i), priceBit));
        }
        return nodeList;
    }

    /**
     * 计算绘制区域
     *
     * @param width  视图宽
     * @param height 视图高
     */
    private synchronized void calculateDisplayRect(final int width, final int height) {
        // Padding is removed first; a zero or negative size leaves all rectangles as they were.
        int viewWidth = width - getPaddingLeft() - getPaddingRight();
        int viewHeight = height - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        // The time-label strip and the top margin come out of the main chart height. For example,
        // with viewHeight 300, text height 48 and margin 3: chartHeight 249, outline 0..249, inner
        // rect 3..249, time strip 249..297.
        final int chartHeight = (viewHeight - mTextHeight - mChartMarginY);

        // Old width and time-strip bottom are kept so positions are recomputed only when the
        // layout actually changed.
        int lastWidth = mChartOutLineRect.width();
        int lastBottom = mTimeTextRect.bottom;
        // 外框
        mChartOutLineRect.top = 0;
        mChartOutLineRect.bottom = mChartOutLineRect.top + (chartHeight);
        mChartOutLineRect.left = getPaddingLeft();
        mChartOutLineRect.right = mChartOutLineRect.left + viewWidth;
        // 内框
        mChartRect.top = mChartOutLineRect.top + mChartMarginY;
        mChartRect.bottom = mChartOutLineRect.bottom;
        mChartRect.left = mChartOutLineRect.left + mChartMarginX;
        mChartRect.right = mChartOutLineRect.right - mChartMarginX;
        // 时间text
        mTimeTextRect.top = mChartOutLineRect.bottom;
        mTimeTextRect.bottom = mTimeTextRect.top + mTextHeight;
        mTimeTextRect.left = mChartRect.left;
        mTimeTextRect.right = mChartRect.right;

        calculateSubTechTextDisplayRect(viewWidth, viewHeight); //计算副图指标的Text区域
        //副图区域
        mTechChartOutLineRect.top = mTechChartTopTextRect.bottom;
        // The sub chart outline sits below the indicator text strip and gets 28% of the main chart
        // height, e.g. 249 × 0.28 = 69.72, truncated to 69.
        mTechChartOutLineRect.bottom = mTechChartOutLineRect.top + (int) (chartHeight * 0.28);
        mTechChartOutLineRect.left = mChartOutLineRect.left;
        mTechChartOutLineRect.right = mChartOutLineRect.right;

        // The sub chart drawing rect takes the main inner rect's bounds, so the two contains()
        // checks in onTouchEvent test the same area.
        mTechChartRect.top = mChartRect.top;
        mTechChartRect.bottom = mChartRect.bottom;
        mTechChartRect.left = mChartRect.left;
        mTechChartRect.right = mChartRect.right;

        mIsAreaInitiated = true;
        // mMaxWidth is reset to 0 so the recalculation treats the new size like a first load and
        // re-anchors at the right end. The runnable is called directly, so on the main thread it
        // runs at once.
        if (mNodeList != null && (lastWidth != mChartOutLineRect.width() || lastBottom != mTimeTextRect.bottom)) {
            mMaxWidth = 0;
            mCalculateDisplayPositionRunnable.run();
        }
    }

    /**
     * 计算显示的坐标区域
     */
    private void calculateDisplaySection() {
        EconomicUtils.logVerbose(TAG, "calculateDisplaySection");

        int size = 0;
        if (mNodeList != null) {
            size = mNodeList.size();
        }
        // Left edge of the visible window in strip coordinates, where node i starts at i × (width
        // + gap).
        int startX = mStartX + mMoveX;// k左边最大长度加上移动距离，得到左侧绘制位置
        // 找到第一个需要绘制的位置的index
        mChartStartIndex = (startX / (mNodeWidth + mNodeGap));
        // 值等于index的项绘制到x之前了，需要跳过
        while ((mNodeWidth + mNodeGap) * mChartStartIndex + (mNodeWidth) < startX) {
            mChartStartIndex++;
        }
        // A drag past the left end gives a negative startX and index; resetting startX to 0 below
        // keeps the first node flush with the chart's left edge.
        if (mChartStartIndex < 0) {
            mChartStartIndex = 0;
        }
        if (mChartStartIndex == 0) {
            startX = 0;
        }

        // 与第一个同理，
        mChartEndIndex = (startX + mChartRect.width()) / (mNodeWidth + mNodeGap);
        while (((mChartEndIndex + 1) * (mNodeWidth + mNodeGap)) < startX + mChartRect.width()) {
            mChartEndIndex++;
        }
        // With an empty list this yields -1, which makes onDraw skip data drawing.
        if (mChartEndIndex >= size) {
            mChartEndIndex = size - 1;
        }

        //在接近K线右端时，无论K线总体宽度是大于还是小于图的右边距离。都矫正显示位置
        if (mChartEndIndex == size - 1) {
            if (mMaxWidth > mChartRect.width()) {
                startX = mMaxWidth - mChartRect.width();
                mChartStartIndex = (startX / (mNodeWidth + mNodeGap));
            } else {
                mChartStartIndex = 0;
                startX = 0;
            }
        }
        // 需要绘制的位置起始点到画布左侧的偏移量
        mChartOffsetX = mChartStartIndex * (mNodeWidth + mNodeGap) - startX;
        EconomicUtils.logVerbose(TAG, "calculateDisplaySection end mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex + " mChartOffsetX = " + mChartOffsetX);
    }

    /**
     * 副图指标文字Rect
     */
    private void calculateSubTechTextDisplayRect(int width, int height) {
        //宽高内边距剪去
        int viewWidth = width - getPaddingLeft() - getPaddingRight();
        int viewHeight = height - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        TextPaint paint = new TextPaint();
        paint.setTextSize(EconomicUtils.spToPx(10));
        //固定的最小宽度
        int newMinWidth = mTechMinWidth;

        // Both text areas start one vertical margin below the time-label strip. The indicator-name
        // area has a fixed minimum width, and the full-width strip is one text height plus one
        // margin tall.
        mSubTechRect.top = mTimeTextRect.bottom + mChartMarginY;            // 子区域距离顶部的margin+mChartMarginY(1)
        mSubTechRect.bottom = mSubTechRect.top + mTechTextHeight;   // 子区域的height+上面数据的bottom
        mSubTechRect.left = mChartRect.left;                                // 子区域距离左侧距离
        mSubTechRect.right = mSubTechRect.left + newMinWidth;               // 子区域的宽度

        mTechChartTopTextRect.top = mTimeTextRect.bottom + mChartMarginY;   //设置副图的区域
        mTechChartTopTextRect.bottom = mTechChartTopTextRect.top + mTextHeight + mChartMarginY;
        mTechChartTopTextRect.left = mChartRect.left;
        mTechChartTopTextRect.right = mChartRect.right;
    }

    /**
     * 刷新绘制的起止下标与偏移
     */
    private void calculatedDisplayPosition() {
        List<EconomicEntry> list = mNodeList;
        int len = list != null ? list.size() : 0;
        //起始x点到结束x点（k线左端到右端的距离）
        int nodeBlockLen = len * (mNodeWidth + mNodeGap) - mNodeGap;
        int containerLen = mChartRect.width();//可显示的画布长度

        // First computation shows the newest end: 897 px of data in a 300 px chart gives mStartX
        // 597, while a strip that fits starts at 0.
        if (mMaxWidth == 0) { //首次计算
            mMaxWidth = nodeBlockLen;
            if (nodeBlockLen <= containerLen) {
                mStartX = 0;
            } else {
                mStartX = nodeBlockLen - containerLen;
            }
        } else {
            // Growth is added to mStartX, so the same entries stay on screen when the new ones
            // come before them. Example: 897 → 1797 moves mStartX from 0 to 900.
            if (mMaxWidth < nodeBlockLen) { //数据增加时保持显示位置
                mStartX += (nodeBlockLen - mMaxWidth);
            } else if (mMaxWidth > nodeBlockLen) {
                if (nodeBlockLen <= containerLen) {
                    mStartX = 0;
                } else {
                    mStartX = nodeBlockLen - containerLen;
                }
            }
            mMaxWidth = nodeBlockLen;
        }
        // Indices and offset are derived from the updated mStartX plus any pending mMoveX.
        calculateDisplaySection();
    }

    /**
     * 初始化视图数据
     */
    private void initView() {

        EconomicUtils.logVerbose(TAG, "initView");
        EconomicUtils.initColors(getContext());
        mEconomicScroller = new EconomicScroller();//滑动类数据处理工具
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setTextSize(mFontSize);
        mPaint.setTypeface(EconomicUtils.getMediumTypeface());
        // 文字边距
        mChartTextMarginX = EconomicUtils.dipToPx(2);
        // 图的左右两侧边距（分别留出文字空间）
        mChartMarginX = EconomicUtils.dipToPx(43);
        // 图表与顶部、文字间的距离
        mChartMarginY = EconomicUtils.dipToPx(1);
        mCrossDotRadius = UIUtil.dip2px(3);
        mNodeWidth = EconomicUtils.dipToPx(6); //k线宽度
        mNodeGap = EconomicUtils.dipToPx(3);//k线间隙
        // 文字区域高度
        mTextHeight = EconomicUtils.dipToPx(16);
        // 技术指标文字高度
        mTechTextHeight = EconomicUtils.dipToPx(11);
        mTechMinWidth = EconomicUtils.dipToPx(32);
        mFontSize = EconomicUtils.dipToPx(10);
        mPaint.setTextSize(mFontSize);
    }

    /**
     * Hands the view's own mChartRect and mTechChartTopTextRect objects, which
     * calculateDisplayRect updates in place, to the chart; returns null for a null list.
     */
    public CandleChart2 buildMainCandleChart(List<EconomicEntry> nodeList) {
        if (nodeList == null) {
            return null;
        }
        return new CandleChart2(mStock, nodeList, mChartRect, mTechChartTopTextRect, mFontSize);
    }

    /**
     * Builds the same kind of StackedVolumeChart with the same arguments as buildTechChart.
     */
    public ChartIndicator buildSellingRatioTechChart(List<EconomicEntry> nodeList) {
        if (nodeList == null) {
            return null;
        }
        return new StackedVolumeChart(mStock, nodeList, mTechChartRect, mTechChartTopTextRect, mFontSize);
    }

    /**
     * 构建副图对象
     */
    public ChartIndicator buildTechChart(List<EconomicEntry> nodeList) {
        if (nodeList == null) {
            return null;
        }
        return new StackedVolumeChart(mStock, nodeList, mTechChartRect, mTechChartTopTextRect, mFontSize);
    }


    /**
     * Full reset including stock and chart objects; mMaxWidth 0 makes the next refreshData
     * position the data as on a first load.
     */
    public void clear() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
        mStock = null;
        mMainChart = null;
        mTechChart = null;
        mStartX = 0;
        mChartStartIndex = -1;       //开始绘制的下标
        mChartEndIndex = -1;         //结束绘制的下标
        mChartOffsetX = 0;      //绘制偏移量
        mCrossLineIndex = -1;//十字线焦点所在实体K线位置
        mIsCrossLineEnable = false;
        mMaxWidth = 0;
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Unlike clear, this keeps the charts, the scroll position and mMaxWidth.
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
    }

    /**
     * The framework calls this while drawing, so each invalidate during a fling advances the
     * scroller by one frame.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        mEconomicScroller.updateScroll();
    }

    /**
     * 在十字光标激活的时候，或者在移动的时候，阻止parent截获
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While dragging or showing the crosshair, the parent is asked not to intercept, so a
        // scrolling container cannot take over the gesture.
        if (mIsMoving || mIsCrossLineEnable) {
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        YXLog.v(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending work, including the position runnable that re-posts itself, so none of it
        // runs after detach.
        removeCallbacks(mCalculateDisplayPositionRunnable);
        removeCallbacks(mCrossRunnable);
        removeCallbacks(mHideCrossRunnable);
        YXLog.v(TAG, "onDetachedFromWindow");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        EconomicUtils.logVerbose(TAG, "KLineView onDraw start");
        canvas.save();
        mPaint.setPathEffect(null);

        // 画图区域的横向分割线
        mPaint.setColor(EconomicUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        // Four horizontal grid lines split the outline height into thirds, e.g. height 249 gives
        // lines at 0, 83, 166 and 249, each starting 1 dp left of the inner chart area.
        int corr = EconomicUtils.dipToPx(1);

        int left = mChartOutLineRect.left;
        int right = mChartOutLineRect.right - mChartMarginX + corr;
        float y_division = (float) mChartOutLineRect.height() / 3;
        float top = mChartOutLineRect.top;

        canvas.drawLine(left + mChartMarginX - corr, top, right, top, mPaint);
        for (int i = 1; i <= 3; i++) {
            top += y_division;
            canvas.drawLine(left + mChartMarginX - corr, top, right, top, mPaint);
        }

        EconomicUtils.logVerbose(TAG, "mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex);
        // The sub chart is drawn first, so where its area overlaps the main chart, the main
        // chart's pixels land on top.
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex) {
            if (mTechChart != null) {
                mTechChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex);
            }
            if (mMainChart != null) {
                mMainChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex);
            }
        }

        /**
         * 画左右端的时间
         */
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex && mNodeList != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(EconomicUtils.getTextColorDefault());
            mPaint.setTextSize(mFontSize);
            EconomicUtils.drawTextInRect(canvas, mPaint, EconomicUtils.formatDate(mNodeList.get(mChartStartIndex).date),
                    mTimeTextRect, 17);
            EconomicUtils.drawTextInRect(canvas, mPaint, EconomicUtils.formatDate(mNodeList.get(mChartEndIndex).date),
                    mTimeTextRect, 18);
        }
        // 画交叉点实线与文字部分
        if (mIsCrossLineEnable && mNodeList != null) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            int lbgWidth;
            //左边价格显示背景
            String leftStr = QuoteFormatter.formatAmount(mMainChart.pixelToValue(mCrossLineY));
            int rating = EconomicUtils.measureTextWidth(leftStr, mPaint);
            lbgWidth = rating + (mChartTextMarginX * 2);
            //右边价格显示背景
            int rbgWidth;
            String rightStr = EconomicUtils.formatNumber(3, mMainChart.pixelToLineValue(mCrossLineY));
            rating = EconomicUtils.measureTextWidth(rightStr, mPaint);
            rbgWidth = rating + (mChartTextMarginX * 2);

            int textHeight = EconomicUtils.getTextHeight(mPaint.getFontMetrics());
            // The label box is centred on the crosshair y and padded by one margin above and
            // below.
            int bgTop = mCrossLineY - textHeight / 2 - mChartMarginY;
            int bgBottom = bgTop + textHeight + mChartMarginY * 2;
            // 数值背景限制在外框内
            if (bgTop < mChartOutLineRect.top) {
                bgTop = mChartOutLineRect.top;
                bgBottom = textHeight + bgTop + mChartMarginY * 2;
            } else if (bgBottom > mChartOutLineRect.bottom) {
                bgTop = mChartOutLineRect.bottom - textHeight - mChartMarginY * 2;
                bgBottom = mChartOutLineRect.bottom;
            }

            // 左边实时十字线数值边界
            left = mChartOutLineRect.left;
            right = mChartOutLineRect.right;

            //绘制左边竖轴边框值以及背景
            mPaint.setColor(EconomicUtils.getCrossTextBgColor());
            canvas.drawRect(left, bgTop, left + lbgWidth, bgBottom, mPaint);
            mPaint.setColor(EconomicUtils.getCrossTextColor());
            EconomicUtils.drawTextAtPoint(canvas, mPaint, leftStr, left + lbgWidth / 2,
                    bgTop + textHeight / 2 + 2, 48);

            //绘制右边竖轴边框值以及背景
            mPaint.setColor(EconomicUtils.getCrossTextBgColor());
            canvas.drawRoundRect(right - rbgWidth, bgTop, right, bgBottom, UIUtil.dip2px(2), UIUtil.dip2px(2), mPaint);
            mPaint.setColor(EconomicUtils.getCrossTextColor());
            EconomicUtils.drawTextAtPoint(canvas, mPaint, rightStr, right - rbgWidth + rbgWidth / 2,
                    bgTop + textHeight / 2 + 2, 48);

            // 横轴
            mPaint.setColor(EconomicUtils.getCrossLineColor());
            mPaint.setStrokeWidth(1.5f);
            // The horizontal line starts after the left label box so it does not cross the text.
            canvas.drawLine(left + lbgWidth, mCrossLineY, right, mCrossLineY, mPaint);

            //   纵轴
            canvas.drawLine(mCrossLineX, mChartOutLineRect.top, mCrossLineX, mChartOutLineRect.bottom, mPaint);

            /**
             * 横坐标显示时间
             */
            // 下方时间
            String timeStr = "";
            if (mCrossLineIndex >= 0 && mCrossLineIndex < mNodeList.size()) {
                timeStr = EconomicUtils.formatDateWithWeekday(mNodeList.get(mCrossLineIndex).date);
            }
            // The date box is centred on the crosshair x, then pushed inside the time strip; the
            // right-side clamp runs last, so it wins when the box is wider than the strip.
            lbgWidth = (int) mPaint.measureText(timeStr) + (mChartTextMarginX * 2);
            left = mCrossLineX - lbgWidth / 2;
            left = (left < mTimeTextRect.left) ? mTimeTextRect.left : left;
            left = (left + lbgWidth > mTimeTextRect.right) ? mTimeTextRect.right - lbgWidth : left;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(EconomicUtils.getCrossTextBgColor());
            mPaint.setTextSize(mFontSize);
            canvas.drawRect(left, mTimeTextRect.top, left + lbgWidth, mTimeTextRect.bottom, mPaint);
            mPaint.setColor(EconomicUtils.getCrossTextColor());
            EconomicUtils.drawTextAtPoint(canvas, mPaint, timeStr, left + lbgWidth / 2, mTimeTextRect.centerY(), 48);

            /**
             * 画十字线焦点圆点
             */
            if (mNodeList != null && mCrossLineIndex >= 0 && mCrossLineIndex <= mNodeList.size() - 1) {
                EconomicEntry node = mNodeList.get(mCrossLineIndex);
                float Y = mMainChart.lineValueToY(node.close);
                mPaint.setColor(EconomicUtils.getPriceColor());
                canvas.drawCircle(mCrossLineX, Y, mCrossDotRadius, mPaint);
                mPaint.setColor(EconomicUtils.getCrossTextBgColor());
                canvas.drawCircle(mCrossLineX, Y, mCrossDotRadius - 2, mPaint);

            }
        }
        canvas.restore();
        EconomicUtils.logVerbose(TAG, "onDraw end");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        EconomicUtils.logVerbose(TAG, "onMeasure width= " + getMeasuredWidth() + "  height = " + getMeasuredHeight());
        calculateDisplayRect(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        EconomicUtils.logVerbose(TAG, "touchEvent:" + event.toString());
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();

        // 手势事件
        if (!mIsCrossLineEnable && mMainChart != null) {
            mEconomicScroller.handleTouch(event);
        }

        // 该action按取消处理
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPointDownX = touchX;
                mPointDownY = touchY;
                mPointDownRawX = event.getRawX();
                mPointDownRawY = event.getRawY();

                mIsPointDown = true;
                removeCallbacks(mHideCrossRunnable);
                // A down while the crosshair shows only dismisses it; with mIsPointDown false, the
                // long-press runnable posted below does nothing.
                if (mIsCrossLineEnable) {
                    mIsCrossLineEnable = false;
                    mIsPointDown = false;
                    refreshCrossLine(touchX, touchY);
                } else {
                    mIsPointDown = true;
                    mMoveX = 0;
                    mIsMoving = false;
                }

                // 在touch区域启动长按，但边缘标志位0x08000000置位时不启动
                if (mChartRect.contains(touchX, touchY) || mTechChartRect.contains(touchX, touchY)) {
                    if ((event.getEdgeFlags() & 0x08000000) == 0) {
                        postDelayed(mCrossRunnable, 300);
                    } else {
                        mIsPointDown = false;
                    }
                }

                // Set on every down; a move may later hand interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In crosshair mode the line stays after release. Otherwise a finished drag folds
                // mMoveX into mStartX and clamps it: first to the upper limit, then to 0, so a
                // strip shorter than the chart ends at 0.
                if (mIsCrossLineEnable) {
                    if (mAutoHideCrossLine) {
                        postDelayed(mHideCrossRunnable, 3000);
                    }
                } else {
                    if (mIsMoving) {
                        mIsMoving = false;
                        mStartX += mMoveX;
                        mMoveX = 0;
                        if (mStartX > mMaxWidth - mChartRect.width()) {
                            mStartX = mMaxWidth - mChartRect.width();
                        }
                        if (mStartX < 0) {
                            mStartX = 0;
                        }
                        moveLine();
                    }
                }
                // Any long press not yet fired is cancelled on release.
                removeCallbacks(mCrossRunnable);
                mIsPointDown = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsCrossLineEnable) {
                    refreshCrossLine(touchX, touchY);
                } else {
                    if (mMainChart != null) {
                        // Distance from the down point; moving the finger left gives a positive
                        // dx, which shows higher indices.
                        int dx = mPointDownX - touchX;
                        int dy = mPointDownY - touchY;
                        boolean dxIsBigger = (Math.abs(dx) >= Math.abs(dy));
                        if (!mIsMoving) {
                            // Dragging starts after 10 px horizontally. When vertical motion
                            // dominates, the parent may intercept again and the chart does not
                            // move. Example: dx 12, dy 30 starts moving but leaves the chart
                            // still.
                            mIsMoving = Math.abs(dx) > 10;
                            if (mIsMoving) {
                                mIsPointDown = false;//移动时终止按压状态
                                ViewParent parent = getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(dxIsBigger);
                                }
                            }
                        }
                        if (mIsMoving && dxIsBigger) {
                            // Total displacement from the down point, not a per-event delta, so
                            // repeated moves never accumulate.
                            mMoveX = dx;
                            moveLine();
                            invalidate();
                        }
                    }
                }
                // A raw move over 10 px on either axis cancels the pending long press.
                if (mIsPointDown) {
                    float moveX = Math.abs(event.getRawX() - mPointDownRawX);
                    float moveY = Math.abs(event.getRawY() - mPointDownRawY);
                    if (moveX > 10 || moveY > 10) {
                        mIsPointDown = false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                if (!mIsCrossLineEnable) {
                    // A second finger cancels the pending long press.
                    mIsPointDown = false; // 双指按压 不触发长按事件
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
        // Every event is consumed so the view keeps receiving the whole gesture.
        return true;
    }

    /**
     * 刷新数据
     *
     * @param nodeList 重新构造的数据For EconomicView
     * @param mainChart 主图数据对象
     * @param techChart 副图数据对象
     */
    public void refreshData(List<EconomicEntry> nodeList, CandleChart2 mainChart, ChartIndicator techChart) {

        // If the old data did not fill the chart, the new list is positioned as on a first load,
        // anchored at the right end.
        if (mMaxWidth < mChartRect.width()) {//数据还不足以撑满屏幕，所有数据长度初始化为0
            mMaxWidth = 0;
        }
        mNodeList = nodeList;
        mMainChart = mainChart;
        mTechChart = techChart;
        mCalculateDisplayPositionRunnable.run();
        // Asks for more data when fewer than 20 entries lie left of the window; the last argument
        // reports whether a drag or fling is in progress.
        if (mChartStartIndex < 20 && mOnEconomicListener != null) {// 当数据很少时，要触发数据更新
            mOnEconomicListener.onRangeChanged(mNodeList != null ? mNodeList.size() : 0, mChartStartIndex, mChartEndIndex, mIsMoving || mEconomicScroller.isFlinging());
        }
    }

    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        mAutoHideCrossLine = autoHideCrossLine;
    }

    public void setHardwareAccelerationEnabled(boolean hardwareAccelerationEnabled) {
        if (hardwareAccelerationEnabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 设置K线监听事件
     */
    public void setOnKLineListener(OnEconomicListener listener) {
        mOnEconomicListener = listener;
    }


    /**
     * Also forwarded to the chart objects that already exist.
     */
    public void setStock(Stock mStock) {
        this.mStock = mStock;
        mPriceBase = 2;

        if (mMainChart != null) {
            mMainChart.setStock(mStock);
        }
        if (mTechChart != null) {
            mTechChart.setStock(mStock);
        }
    }

    /**
     * Takes effect at the next calculateDisplayRect, i.e. the next measure pass.
     */
    public void setTextHeight(int textHeight) {
        this.mTextHeight = textHeight;
    }

    //显示范围与十字线变化的监听
    public interface OnEconomicListener {
        //显示范围变化
        void onRangeChanged(int size, int head, int tail, boolean forRight);

        //十字线在k线图上的位置
        void onCrossLineChanged(int currentIndex, EconomicEntry current, EconomicEntry previous, boolean isFirst);

    }


    /**
     * 根据移动距离刷新显示区间，区间变化时通知监听
     */
    private void moveLine() {
        //记录移动前的起始点，在移动后和移动后的对照
        int preHead = mChartStartIndex;
        int preTail = mChartEndIndex;
        //根据移动距离刷新绘制下标
        calculatedDisplayPosition();
        if (mOnEconomicListener != null) {
            // Notifies on any index change, and on every call while the first entry is visible, so
            // repeated drags at the left end keep reporting.
            if (mChartStartIndex == 0 || (preHead != mChartStartIndex) || (preTail != mChartEndIndex)) { //刷新后的起始点和结束点和刷新前不一样
                mOnEconomicListener.onRangeChanged(mNodeList != null ? mNodeList.size() : 0, mChartStartIndex, mChartEndIndex, mIsMoving || mEconomicScroller.isFlinging());
            }
        }
    }

    private void refreshCrossLine(int touchX, int touchY) {
        if (mIsCrossLineEnable) {
            int size = mNodeList != null ? mNodeList.size() : 0;
            //在十字线模式下，实时计算偏移下标，并显示
            mCrossLineIndex = (touchX - mChartRect.left - mChartOffsetX) / (mNodeWidth + mNodeGap) + mChartStartIndex;
            if (mCrossLineIndex >= size) {
                mCrossLineIndex = size - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }
            mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap)+ mNodeWidth / 2;

            // Steps the index until the node centre lies inside the inner chart, as a clipped edge
            // node can have its centre outside.
            while (mCrossLineX < mChartRect.left) {
                if (mCrossLineIndex < size - 1) {
                    mCrossLineIndex += 1;
                    mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
                } else {
                    break;
                }
            }
            while (mCrossLineX > mChartRect.right) {
                if (mCrossLineIndex > 0) {
                    mCrossLineIndex -= 1;
                    mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
                } else {
                    break;
                }
            }
            // Crosshair y is clamped to the inner chart rectangle.
            mCrossLineY = touchY;
            if (mCrossLineY < mChartRect.top) {
                mCrossLineY = mChartRect.top;
            } else if (mCrossLineY > mChartRect.bottom) {
                mCrossLineY = mChartRect.bottom;
            }
        } else {
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }

        EconomicEntry current = null;
        if (mCrossLineIndex >= 0 && mNodeList != null) {
            current = mNodeList.get(mCrossLineIndex);
        }
        EconomicEntry previous = null;
        if ((mCrossLineIndex - 1) >= 0 && mNodeList != null) {
            previous = mNodeList.get(mCrossLineIndex - 1);
        }
        if (mOnEconomicListener != null) {
            // previous is null at index 0; the last argument is true when the line sits in the
            // left half of the outline.
            mOnEconomicListener.onCrossLineChanged(mCrossLineIndex, current, previous, mCrossLineX < mChartOutLineRect.centerX());
        }
        EconomicUtils.logVerbose(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX + " mCrossLineY = " + mCrossLineY);
        invalidate();
    }

    /**
     * Turns a fling velocity into a Scroller animation. updateScroll sets mMoveX each frame from
     * computeScroll, and finishScroll commits the result to mStartX with the same clamping as a
     * drag release.
     */
    private final class EconomicScroller {
        private boolean flinging = false;
        Scroller scroller = new Scroller(getContext());

        private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // The scroller's x range runs from 0 to the velocity value, on the side the fling
                // moves toward.
                if (velocityX > 0) {
                    fling((int) velocityX, 0, (int) velocityX);
                } else {
                    fling((int) velocityX, (int) velocityX, 0);
                }

                // The return value is unused, since handleTouch discards the detector's result.
                return false;
            }
        });

        //需要在touchEvent中处理拖动事件
        private void handleTouch(MotionEvent event) {
            //将手势事件派发给GestureDetector
            gestureDetector.onTouchEvent(event);
            //按下时手动中断Scroller的动画
            if (((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) && (flinging)) {
                // A new down during a fling stops the animation and commits the position reached
                // so far.
                finishScroll();
            }
        }

        private void finishScroll() {
            // Also commits when the animation has ended but the flag is still set.
            if (scroller.computeScrollOffset() || flinging) {
                scroller.forceFinished(true);//中断动画
                flinging = false;
                mStartX += mMoveX;
                mMoveX = 0;
                if (mStartX > (mMaxWidth - mChartRect.width())) {
                    mStartX = mMaxWidth - mChartRect.width();
                }
                if (mStartX < 0) {
                    mStartX = 0;
                }
                moveLine();
                postInvalidate();
            }
        }

        private boolean isFlinging() {
            return flinging;
        }

        private void updateScroll() {
            if (scroller.computeScrollOffset()) { //返回true，说明移动动画没有结束
                EconomicUtils.logVerbose(TAG, "Scroller x = " + scroller.getCurrX());
                // Negated so a rightward fling (positive velocity and x) gives a negative mMoveX
                // and shows lower indices, matching the drag direction.
                mMoveX = -scroller.getCurrX();
                int resultX = mStartX + mMoveX;
                // 超出边界时结束滚动
                if (resultX < mMaxWidth - mChartRect.width() && resultX > 0) {
                    moveLine();
                    postInvalidate();
                } else {
                    finishScroll();
                }
            } else {
                if (flinging) {//惯性滚动已结束
                    EconomicUtils.logVerbose(TAG, "Scroller over");
                    finishScroll();
                }
            }

        }

        private void fling(int velocityX, int minX, int maxX) {
            // A new fling is ignored while one is running.
            if (flinging) {
                return;
            }
            flinging = true;
            scroller.fling(0, 0, velocityX, 0, minX, maxX, 0, 0);
            // The invalidate leads to computeScroll, which starts the per-frame updateScroll loop.
            postInvalidate();
        }
    }

}
