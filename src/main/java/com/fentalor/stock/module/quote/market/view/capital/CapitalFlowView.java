/*
 * Draws a horizontally scrollable capital flow chart in which a bar chart and an index line chart
 * share one strip of fixed-width bars, with grid rows, a start/end date band below, and a
 * long-press crosshair with value labels. Data arrives through refreshData together with charts
 * made by buildSharesChart and buildIndexChart. The view works out which node indices are visible
 * and their pixel offset, and passes both to each chart's draw call. Scroll position is mStartX
 * plus a pending mMoveX from a drag or fling, committed and clamped when the gesture ends. Every
 * position change runs through moveLine, which recomputes the visible range and notifies
 * OnCapitalFlowListener, and position work waits until onMeasure has laid out the drawing areas.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.UIUtil;
import quote.render.ChartPaint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 资金流向图表
 */
public class CapitalFlowView extends View {
    public static final String TAG = "CapitalFlowView";
    /**
     * Passed to ChartPaint.formatNumber when the right-hand crosshair label is built from the
     * index chart's value at the touch Y.
     */
    public int mPriceBase = 2;

    /**
     * Cleared under its own lock by clear and clearData.
     */
    public final TreeMap<Long, CapitalFlowNode> mNodeMap = new TreeMap<>();
    private List<CapitalFlowNode> mNodeList;
    private Paint mPaint;
    private int mFontSize;
    private int mTextHeight;
    private int mChartMarginX;
    private int mChartMarginY;

    private int mNodeWidth;//单个柱子的宽度
    private int mNodeGap;//柱子之间的间距
    /**
     * Scroll position in pixels: the distance from the left end of the full bar strip to the left
     * edge of the visible chart, kept within 0 to mMaxWidth minus the chart width once a gesture
     * settles.
     */
    private int mStartX;
    private int mPointDownX;//当前按下坐标
    private int mPointDownY;
    private float mPointDownRawX;//当前按下坐标
    private float mPointDownRawY;
    private int mMaxWidth;//所有柱子的总宽度
    private boolean mIsMoving;//是否处于移动状态

    /**
     * Outer radius of the ring drawn on the index line at the crosshair; a background circle two
     * pixels smaller is drawn over it.
     */
    private float mCrossDotRadius = UIUtil.dip2px(3.0F);

    private Rect mChartOutLineRect = new Rect();//图表背景区域
    private Rect mChartRect = new Rect();//图表画线区域
    private Rect mTimeTextRect = new Rect();//时间文字区域

    /**
     * Both indices stay -1 until the first range calculation and after clear; onDraw draws bars
     * and dates only when start is at least 0 and end is at least start.
     */
    private int mChartStartIndex = -1;
    private int mChartEndIndex = -1;
    /**
     * Zero or negative shift applied to the first visible bar, so a bar partly scrolled past the
     * left edge is drawn clipped rather than skipped.
     */
    private int mChartOffsetX = 0;//偏移距离X
    /**
     * Pending drag or fling distance added to mStartX while a gesture runs; it is folded into
     * mStartX and reset to 0 when the gesture ends.
     */
    private int mMoveX = 0;

    private CapitalBarChart mSharesChart;
    private CapitalFlowIndexChart mIndexChart;
    /**
     * Index of the node under the crosshair, or -1 while no crosshair is shown.
     */
    private int mCrossLineIndex = -1;
    private int mCrossLineX;
    private int mCrossLineY;

    private OnCapitalFlowListener mOnCapitalFlowListener;
    private OnUnitDateListener mOnUnitDateListener;
    private boolean mIsCrossLineEnable;
    private boolean mIsPointDown;

    /**
     * Grid row count used both for the divider lines in onDraw and for the charts built
     * afterwards, so the charts' grids match the drawn lines.
     */
    private int mRowNum = 4;
    private boolean mIsHkSharesMode = false;
    /**
     * Chooses which price field of a node getIndexPrice reads; buildIndexChart overrides it with
     * the Hong Kong code in Hong Kong shares mode.
     */
    private String mIndexCode = "000001";
    /**
     * Shares codes the bar chart shows; buildSharesChart seeds it with one default code when
     * empty, and addSharesCode or removeSharesCode edit it.
     */
    List<String> sharesCodeList = new ArrayList<>();

    public CapitalFlowView(Context context) {
        this(context, null);
    }

    public CapitalFlowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapitalFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All dimensions are converted from dip through ChartPaint, so ChartPaint.init must run first;
     * the text size is applied again once mFontSize holds its converted value.
     */
    private void initView() {
        ChartPaint.init(getContext());
        mCapitalFlowScroller = new FlingScroller();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mPaint.setTypeface(ChartPaint.getTypeface());
        mChartMarginX = ChartPaint.dipToPx(2.0F);
        mChartMarginY = ChartPaint.dipToPx(1.0F);
        mNodeWidth = ChartPaint.dipToPx(9.0F);
        mNodeGap = ChartPaint.dipToPx(3.0F);
        mTextHeight = ChartPaint.dipToPx(16.0F);
        mFontSize = ChartPaint.dipToPx(10.0F);
        mPaint.setTextSize(mFontSize);
    }

    private boolean mIsAreaInitiated = false;//是否初始化了绘图区域;
    private boolean mAutoHideCrossLine = false;//是否自动隐藏浮层

    /**
     * 计算绘图区域
     *
     * @param viewWidth  组件自身宽度
     * @param viewHeight 组件自身高度
     */
    private synchronized void calculateDisplayRect(int viewWidth, int viewHeight) {
        // Width and height left after padding; when either is zero or negative the old rectangles
        // are kept and nothing is recalculated.
        final int minWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        final int minHeight = viewHeight - getPaddingTop() - getPaddingBottom();
        if (minWidth <= 0 || minHeight <= 0) {
            return;
        }
        // Previous size is captured before the rectangles are overwritten, so a change can be
        // detected below.
        final int oldWidth = mChartOutLineRect.width();
        final int oldTimeXAxisY = mTimeTextRect.bottom;

        // Vertical stack: the outline box fills the height except for one margin and the bottom
        // date band of mTextHeight. For example, a height of 200 with a text height of 16 and a
        // margin of 1 gives an outline from 0 to 183, with dates from 183 to 199.
        mChartOutLineRect.top = 0;
        mChartOutLineRect.bottom = mChartOutLineRect.top + minHeight - mTextHeight - mChartMarginY;
        mChartOutLineRect.left = getPaddingLeft();
        mChartOutLineRect.right = getPaddingLeft() + minWidth;

        mChartRect.top = mChartOutLineRect.top + mChartMarginY;
        mChartRect.bottom = mChartOutLineRect.bottom - mChartMarginY;
        mChartRect.left = mChartOutLineRect.left + mChartMarginX;
        mChartRect.right = mChartOutLineRect.right - mChartMarginX;

        mTimeTextRect.top = mChartOutLineRect.bottom;
        mTimeTextRect.bottom = mTimeTextRect.top + mTextHeight;
        mTimeTextRect.left = mChartOutLineRect.left;
        mTimeTextRect.right = mChartOutLineRect.right;
        mIsAreaInitiated = true;
        if (null == mNodeList) {
            return;
        }
        // Only a change in width or date-band position resets mMaxWidth to 0, which makes the
        // position step treat the data as newly loaded and jump to the right end.
        if (oldWidth != mChartOutLineRect.width() || oldTimeXAxisY != mTimeTextRect.bottom) {
            mMaxWidth = 0;
            mCalculateDisplayPositionRunnable.run();
        }
    }

    /**
     * Turns the pixel position mStartX + mMoveX into the first and last visible node indices and
     * the pixel offset of the first one. Each node takes one bar width plus one gap.
     */
    private void calculateDisplaySection() {
        ChartPaint.logVerbose(TAG, "calculateDisplaySection");
        int nodeCount = mNodeList != null ? mNodeList.size() : 0;
        int start = 0;
        int endHorizontalPosition = mStartX + mMoveX;
        // Rough first index from division; for example, with a width of 9 and a gap of 3 the step
        // is 12, so a position of 34 gives 2.
        mChartStartIndex = endHorizontalPosition / (mNodeWidth + mNodeGap);
        // Steps past a bar that ends before the visible edge: bar 2 ends at 2*12+9 = 33, which is
        // less than 34, so the index becomes 3. At position 32, bar 2 still shows and is kept.
        while (mChartStartIndex * (mNodeWidth + mNodeGap) + mNodeWidth < endHorizontalPosition) {
            mChartStartIndex++;
        }//保证startindex 准确
        if (mChartStartIndex < 0) mChartStartIndex = 0;
        // Once at the first bar, the position is pinned to 0, so a negative drag past the left end
        // shows no empty space.
        if (mChartStartIndex == 0) endHorizontalPosition = 0;
        // Last index whose slot starts before the right edge; with position 30 and a width of 120,
        // (30+120)/12 = 12, and 13*12 = 156 is not below 150, so it stays 12.
        mChartEndIndex = (endHorizontalPosition + mChartRect.width()) / (mNodeWidth + mNodeGap);
        while ((mChartEndIndex + 1) * (mNodeWidth + mNodeGap) < endHorizontalPosition + mChartRect.width()) {
            mChartEndIndex++;
        }
        if (mChartEndIndex >= nodeCount) {
            mChartEndIndex = nodeCount - 1;
        }

        // When the last node is visible, the window is anchored to the right end instead of the
        // drag position, so an overscroll to the right cannot reveal space after the last bar;
        // data narrower than the chart starts at index 0.
        if (mChartEndIndex == nodeCount - 1) {
            if (mMaxWidth > mChartRect.width()) {//超出区域时从末尾显示
                start = mMaxWidth - mChartRect.width();
                mChartStartIndex = start / (mNodeWidth + mNodeGap);
            } else {
                mChartStartIndex = 0;
            }
        } else {
            start = endHorizontalPosition;
        }
        // Offset is the gap between where the first visible slot starts and the visible edge; in
        // the earlier example, 2*12 - 30 = -6, so bar 2 is drawn 6 pixels left of the chart edge.
        mChartOffsetX = mChartStartIndex * (mNodeWidth + mNodeGap) - start;
        ChartPaint.logVerbose(TAG, "calculateDisplaySection end mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex + " mChartOffsetX = " + mChartOffsetX);
    }

    /**
     * Sets mStartX from the data width and how that width changed since the last call, then
     * recomputes the visible range.
     */
    private void calculatedDisplayPosition() {
        int nodeCount = mNodeList != null ? mNodeList.size() : 0;
        // The last bar needs no trailing gap; for example, 50 nodes at 12 per step give 50*12-3 =
        // 597 pixels.
        int maxWidth = nodeCount * (mNodeWidth + mNodeGap) - mNodeGap;
        int screenWidth = mChartRect.width();
        // A zero width marks a fresh layout or data set; the view then opens on the newest bars,
        // for example 597 - 300 = 297 for a 300-pixel chart.
        if (mMaxWidth == 0) {//第一次进入
            mMaxWidth = maxWidth;
            if (mMaxWidth <= screenWidth) {
                mStartX = 0;
            } else {
                mStartX = mMaxWidth - screenWidth;
            }
        } else if (mMaxWidth < maxWidth) {//加载了更多数据
            mStartX = mStartX + maxWidth - mMaxWidth;
            mMaxWidth = maxWidth;
        } else if (mMaxWidth > maxWidth) {
            if (maxWidth <= screenWidth) {
                mStartX = 0;
            } else {
                mStartX = maxWidth - screenWidth;
            }
            mMaxWidth = maxWidth;
        }
        calculateDisplaySection();
    }

    private FlingScroller mCapitalFlowScroller;

    /**
     * Drives flings: a GestureDetector starts a Scroller fling, computeScroll polls it once per
     * frame into mMoveX, and settleScroll commits the result into mStartX.
     */
    private final class FlingScroller {
        Scroller mScroller = new Scroller(getContext());
        private boolean mIsFlinging = false;
        private GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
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
                // The scroller runs from 0 toward the velocity and is bounded by it, so a fling
                // travels at most as many pixels as its velocity value. A rightward fling has
                // positive velocity and lowers mStartX through the sign change in updateScroll,
                // which reveals earlier bars.
                if (velocityX > 0) {
                    doFling((int) velocityX, 0, (int) velocityX);
                } else {
                    doFling((int) velocityX, (int) velocityX, 0);
                }
                return false;
            }
        });

        /**
         * @param touchEvent 传来touch事件
         */
        private void handleTouchEvent(MotionEvent touchEvent) {
            // A new touch-down during a fling stops it at once and keeps the position it reached.
            mGestureDetector.onTouchEvent(touchEvent);
            if ((touchEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                if (mIsFlinging) {
                    settleScroll();
                }
            }
        }

        /**
         * Runs only while the scroller is moving or a fling is marked active. The upper clamp
         * comes before the lower one, so data narrower than the chart ends at 0: with a data width
         * of 200 and a chart width of 300, it goes -100 and then 0.
         */
        private void settleScroll() {
            if (mScroller.computeScrollOffset() || mIsFlinging) {
                mScroller.forceFinished(true);
                mIsFlinging = false;
                mStartX += mMoveX;
                mMoveX = 0;
                if (mStartX > mMaxWidth - mChartRect.width()) {
                    mStartX = mMaxWidth - mChartRect.width();
                }
                if (mStartX < 0) {
                    mStartX = 0;
                }
                moveLine();
                postInvalidate();
            }
        }

        /**
         * Called from computeScroll on each frame; postInvalidate keeps frames coming until the
         * fling ends.
         */
        private void updateScroll() {
            if (mScroller.computeScrollOffset()) {
                ChartPaint.logVerbose(TAG, "Scroller x = " + mScroller.getCurrX());
                // Scroller X is negated: positive scroller travel moves the window toward earlier
                // bars.
                mMoveX = -mScroller.getCurrX();
                int startX = mStartX + mMoveX;
                // Once the position reaches either end of the strip, the fling stops early and is
                // clamped instead of running out its distance.
                if (startX < mMaxWidth - mChartRect.width() && startX > 0) {
                    moveLine();
                    postInvalidate();
                } else {
                    settleScroll();
                }
            } else if (mIsFlinging) {
                ChartPaint.logVerbose(TAG, "Scroller over");
                settleScroll();
            }
        }

        /**
         * A second fling while one is running is ignored.
         */
        private void doFling(int velocityX, int top, int bottom) {
            if (mIsFlinging) return;
            mIsFlinging = true;
            // Only horizontal travel is used: the Y start, velocity and bounds are all 0.
            mScroller.fling(0, 0, velocityX, 0, top, bottom, 0, 0);
            postInvalidate();
        }
    }

    /**
     * Picks the node's price field for the current index code; any other code gives null, and
     * onDraw then skips the crosshair ring.
     */
    private Double getIndexPrice(CapitalFlowNode node) {
        switch (mIndexCode) {
            case "000001":
                return node.shIndexPrice;
            case "399001":
                return node.szIndexPrice;
            case "HSI":
                return node.hsiIndexPrice;
        }
        return null;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        mCapitalFlowScroller.updateScroll();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsMoving || mIsCrossLineEnable) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ChartPaint.logVerbose(TAG, "onMeasure width= " + getMeasuredWidth() + "  height = " + getMeasuredHeight());
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        calculateDisplayRect(width, height);//根据组件自身大小计算指标绘图区域
    }

    /**
     * Switches this view between a hardware and a software layer.
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        ChartPaint.logVerbose(TAG, "touchEvent:" + event.toString());
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Fling detection runs only while no crosshair is shown and both charts exist.
        if (!mIsCrossLineEnable && mIndexChart != null && mSharesChart != null) {
            mCapitalFlowScroller.handleTouchEvent(event);
        }
        // An action whose raw value equals this constant is rewritten to a cancel, so it takes the
        // cancel branch below.
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A down while the crosshair is shown hides it and is not treated as the start of a
            // new press.
            case MotionEvent.ACTION_DOWN:
                mPointDownX = x;
                mPointDownY = y;
                mPointDownRawX = event.getRawX();
                mPointDownRawY = event.getRawY();
                mIsPointDown = true;
                removeCallbacks(mHideCrossRunnable);
                if (mIsCrossLineEnable) {
                    mIsCrossLineEnable = false;
                    mIsPointDown = false;
                    refreshCrossLine(x, y);
                } else {//移动
                    mIsPointDown = true;
                    mMoveX = 0;
                    mIsMoving = false;
                }
                // A long press is scheduled only for downs inside the line area, not in the date
                // band. The edge-flag check decides whether to schedule it or to drop the pending
                // press.
                if (mChartRect.contains(x, y)) {
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        postDelayed(mCrossRunnable, 500);
                    } else {
                        mIsPointDown = false;
                    }
                }
                break;
            // A second finger cancels the pending long press, but is ignored entirely while the
            // crosshair is shown.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mIsCrossLineEnable) return true;
                mIsPointDown = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mIsCrossLineEnable) {
                    refreshCrossLine(x, y);
                } else if (mIndexChart != null && mSharesChart != null) {
                    // Drag distance is measured from the down point; a positive value means the
                    // finger moved left, which increases the position and shows later bars.
                    int moveX = mPointDownX - x;
                    int moveY = mPointDownY - y;
                    boolean moveDirection = (Math.abs(moveX) >= Math.abs(moveY));
                    if (!mIsMoving) {
                        // A drag begins only after more than 10 pixels of horizontal travel.
                        // Parent interception is then blocked only when horizontal travel is at
                        // least as large as vertical travel.
                        mIsMoving = Math.abs(moveX) > 10;
                        if (mIsMoving) {
                            mIsPointDown = false;
                            ViewParent viewParent = getParent();
                            if (null != viewParent) {
                                viewParent.requestDisallowInterceptTouchEvent(moveDirection);
                            }
                        }
                    }
                    // Vertical-dominant moves after a drag has started are not applied, but the
                    // last horizontal value stays pending.
                    if (mIsMoving && moveDirection) {
                        mMoveX = moveX;
                        moveLine();
                        invalidate();
                    }
                }
                // Any raw movement beyond 10 pixels on either axis cancels the pending long press,
                // even if no drag started.
                if (mIsPointDown
                        && (Math.abs(event.getRawX() - mPointDownRawX) > 10
                        || Math.abs(event.getRawY() - mPointDownRawY) > 10)) {
                    mIsPointDown = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mIsCrossLineEnable) {
                    if (mAutoHideCrossLine) {
                        postDelayed(mHideCrossRunnable, 3000);
                    }
                } else if (mIsMoving) {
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

                // Lifting the finger always cancels a long press that has not fired yet.
                removeCallbacks(mCrossRunnable);
                mIsPointDown = false;
                invalidate();
                break;
            }
        }
        return true;
    }

    private boolean mDrawStepLine = true;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartPaint.logVerbose(TAG, "KLineView onDraw start");
        canvas.save();
        mPaint.setPathEffect(null);
        mPaint.setColor(ChartPaint.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        // Draws rowNum - 1 inner dividers that split the outline height evenly; for example, 4
        // rows over a height of 200 give lines at 50, 100 and 150.
        if (mDrawStepLine) {
            final int left = ChartPaint.dipToPx(1.0F);
            final int startX = mChartOutLineRect.left + left;//不出主背景
            final int stopX = mChartOutLineRect.right - left;//不覆盖主背景
            int rowNum = mRowNum;
            // Each chart gets the same range, offset, bar size and crosshair index, so bars and
            // the index line stay aligned.
            float step = (float) mChartOutLineRect.height() / rowNum;
            float y = mChartOutLineRect.top;
            for (int i = 1; i < rowNum; i++) {
                y += step;
                canvas.drawLine(startX, y, stopX, y, mPaint);
            }
        }
        ChartPaint.logVerbose(TAG, "mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex);
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex) {
            if (mSharesChart != null) {
                mSharesChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex);
            }
            if (mIndexChart != null) {
                mIndexChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex);
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setColor(ChartPaint.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        // The outline goes on after the charts so bars cannot cover the border.
        canvas.drawRect(mChartOutLineRect, mPaint);
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex && null != mNodeList) {
            //绘制起止时间
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ChartPaint.getDefaultTextColor());
            mPaint.setTextSize(mFontSize);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Dates of the first and last visible nodes are drawn into the date band; onDraw
            // reaches these only with a valid range and a non-null list.
            String startTime = ChartPaint.formatShortDate(mNodeList.get(mChartStartIndex).time);
            ChartPaint.drawTextInRect(canvas, mPaint, startTime, mTimeTextRect, 1, 0.5f);
            String endTime = ChartPaint.formatShortDate(mNodeList.get(mChartEndIndex).time);
            ChartPaint.drawTextInRect(canvas, mPaint, endTime, mTimeTextRect, 2, 0.5f);
        }
        // This block uses both charts without null checks; it relies on the crosshair being turned
        // on only by mCrossRunnable, which also checks the index chart.
        if (mIsCrossLineEnable && null != mNodeList) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            int textHeight = (int) ChartPaint.getTextHeight(mPaint.getFontMetrics());
            // The label box is the text height plus one margin above and below, centered on the
            // crosshair Y. It is pushed back inside the outline when it would cross the top or
            // bottom.
            int overHeight = mCrossLineY - textHeight / 2;
            int top = overHeight - mChartMarginY;
            int bottom = top + textHeight + mChartMarginY * 2;
            if (top < mChartOutLineRect.top) {
                top = mChartOutLineRect.top;
                bottom = top + textHeight + mChartMarginY * 2;
            } else if (bottom > mChartOutLineRect.bottom) {
                bottom = mChartOutLineRect.bottom;
                top = bottom - textHeight - mChartMarginY * 2;
            }
            canvas.drawLine(mChartOutLineRect.left, mCrossLineY, mChartOutLineRect.right, mCrossLineY, mPaint);
            canvas.drawLine(mCrossLineX, mChartOutLineRect.top, mCrossLineX, mChartOutLineRect.bottom, mPaint);

            // The left label is the bar chart's value at the crosshair height; the right label is
            // the index chart's value at the same pixel.
            String volume = mSharesChart.getValueLabelAt(mCrossLineY);
            int textWidth = ChartPaint.measureTextWidth(volume, mPaint) + mChartMarginX * 2;
            mPaint.setColor(ChartPaint.getBackgroundColor());
            canvas.drawRect(mChartOutLineRect.left, top, mChartOutLineRect.left + textWidth, bottom, mPaint);
            mPaint.setColor(ChartPaint.getPlainTextColor());
            ChartPaint.drawTextAligned(canvas, mPaint, volume, mChartOutLineRect.left + mChartMarginX, top + mChartMarginY, 1);

            String chgPer = ChartPaint.formatNumber(mPriceBase, mIndexChart.pixelToValue(mCrossLineY));
            textWidth = ChartPaint.measureTextWidth(chgPer, mPaint) + mChartMarginX * 2;
            mPaint.setColor(ChartPaint.getBackgroundColor());
            canvas.drawRect(mChartOutLineRect.right - textWidth, top, mChartOutLineRect.right, bottom, mPaint);
            mPaint.setColor(ChartPaint.getPlainTextColor());
            ChartPaint.drawTextAligned(canvas, mPaint, chgPer, mChartOutLineRect.right - mChartMarginX, top + mChartMarginY, 2);

            mPaint.setColor(ChartPaint.getCrossLineColor());
            mPaint.setStrokeWidth(1.5f);
            // An empty date is used when no node is selected. The date box is centered on the
            // crosshair X, then kept inside the date band from both sides.
            String date = mCrossLineIndex >= 0 ? ChartPaint.formatDateTime(mNodeList.get(mCrossLineIndex).time) : "";
            float dateW = mPaint.measureText(date);
            int w = (int) dateW + mChartMarginX * 2;
            int left = mCrossLineX - w / 2;
            int top1 = mTimeTextRect.left;
            if (left < top1) {
                left = top1;
            }
            if (left + w > mTimeTextRect.right) {
                left = mTimeTextRect.right - w;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ChartPaint.getBackgroundColor());
            mPaint.setTextSize(mFontSize);
            canvas.drawRect(left, mTimeTextRect.top, left + w, mTimeTextRect.bottom, mPaint);

            mPaint.setColor(ChartPaint.getPlainTextColor());
            ChartPaint.drawTextAligned(canvas, mPaint, date, left + (w / 2), mTimeTextRect.centerY(), 48);

            // Draws a ring on the index line at the selected node by filling a background circle
            // over a larger colored one.
            if (null != mNodeList && mCrossLineIndex >= 0 && mCrossLineIndex <= mNodeList.size() - 1) {
                Double value = getIndexPrice(mNodeList.get(mCrossLineIndex));
                if (null != value) {
                    float indexY = mIndexChart.valueToY(value);
                    mPaint.setColor(ChartPaint.getEconomicRatioColor());
                    canvas.drawCircle(mCrossLineX, indexY, mCrossDotRadius, mPaint);
                    mPaint.setColor(ChartPaint.getBackgroundColor());
                    canvas.drawCircle(mCrossLineX, indexY, mCrossDotRadius - 2, mPaint);
                }
            }
        }
        // The unit label is reported on every frame as well as on each data refresh.
        if (null != mOnUnitDateListener) {
            String unit = "";
            if (mSharesChart != null) {
                unit = mSharesChart.getMaxLabel();
            }
            mOnUnitDateListener.onUnitChanged(unit);
        }
        canvas.restore();
        ChartPaint.logVerbose(TAG, "onDraw end");
    }

    /**
     * Recomputes position and range after any scroll change. The listener hears about changed
     * bounds and, while the start index is 0, about every call even with no change, with a flag
     * set while a drag or fling is active.
     */
    private void moveLine() {
        int oldStartIndex = mChartStartIndex;
        int oldEndIndex = mChartEndIndex;
        calculatedDisplayPosition();
        if (mOnCapitalFlowListener != null) {
            // The range is sent while the window sits at the first node, even when it did not
            // change.
            if (mChartStartIndex == 0 || oldStartIndex != mChartStartIndex || oldEndIndex != mChartEndIndex) {
                mOnCapitalFlowListener.onRangeChanged(mNodeList != null ? mNodeList.size() : 0, mChartStartIndex, mChartEndIndex, mIsMoving || mCapitalFlowScroller.mIsFlinging);
            }
        }
    }

    /**
     * Full reset: data, both charts, scroll position, range and crosshair. The zero width makes
     * the next data load open on the newest bars.
     */
    public void clear() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
        mIndexChart = null;
        mSharesChart = null;
        mStartX = 0;
        mChartStartIndex = -1;
        mChartEndIndex = -1;
        mChartOffsetX = 0;
        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;

        mMaxWidth = 0;
    }

    private Runnable mCalculateDisplayPositionRunnable = new Runnable() {
        @Override
        public void run() {
            // Position math needs measured rectangles and runs on the main thread; otherwise it is
            // retried every 100 ms through the view's message queue.
            if (mIsAreaInitiated && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                calculatedDisplayPosition();
                postInvalidate();
            } else {
                postDelayed(mCalculateDisplayPositionRunnable, 100);
            }
        }
    };//绘图区域初始化后在主线程计算显示位置并刷新

    /**
     * 更新数据
     *
     * @param nodeList    数据节点
     * @param indexChart  指数图
     * @param sharesChart 量柱图
     */
    public void refreshData(@Nullable List<CapitalFlowNode> nodeList, CapitalFlowIndexChart indexChart, CapitalBarChart sharesChart) {
        //行情不足一屏时最大宽度置0，重新计算显示位置
        if (mMaxWidth < mChartRect.width()) {
            // Data narrower than the chart is handled as a fresh load, so new data opens on its
            // newest bars instead of keeping the old position.
            mMaxWidth = 0;
        }
        // The list is held as given, and the charts are built by the caller, normally through
        // buildSharesChart and buildIndexChart with the same list.
        mNodeList = nodeList;
        mIndexChart = indexChart;
        mSharesChart = sharesChart;
        // Runs at once when layout is ready on the main thread; otherwise the indices may still be
        // -1 below.
        mCalculateDisplayPositionRunnable.run();
        // The range is reported only when the window starts within the first 20 nodes; this
        // includes -1 when the position step was deferred.
        if (mChartStartIndex < 20) {
            if (mOnCapitalFlowListener != null) {
                mOnCapitalFlowListener.onRangeChanged(mNodeList != null ? mNodeList.size() : 0, mChartStartIndex, mChartEndIndex, mIsMoving || mCapitalFlowScroller.mIsFlinging);
            }
        }

        if (null != mOnUnitDateListener) {
            String unit = "";
            if (mSharesChart != null) {
                unit = mSharesChart.getMaxLabel();
            }
            mOnUnitDateListener.onUnitChanged(unit);
            String date = "--";
            // The date of the last node is its numeric time read as yyyyMMddHHmmssSSS and shown as
            // yyyy-MM-dd, or "--" with no data.
            if (!Check.isEmpty(this.mNodeList)){
                date = DateUtil.changeDateFormat(this.mNodeList.get(mNodeList.size() - 1).time + "", "yyyyMMddHHmmssSSS", "yyyy-MM-dd");
            }
            mOnUnitDateListener.onDateChanged(date);

        }
    }

    /**
     * Returns null for a null list. Otherwise it builds the bar chart over the view's chart
     * rectangle and font size using the current code list, seeded once with the market's default
     * code.
     */
    public CapitalBarChart buildSharesChart(List<CapitalFlowNode> nodeList) {
        if (null == nodeList) {
            return null;
        }
        if (sharesCodeList.isEmpty()) {
            if (mIsHkSharesMode) {
                sharesCodeList.add("HSSCHK");
            } else {
                sharesCodeList.add("HKSCHS");
            }
        }
        CapitalBarChart sharesLine = new CapitalBarChart(nodeList, mChartRect, mFontSize, sharesCodeList, mIsHkSharesMode);
        sharesLine.setGridCount(mRowNum);
        return sharesLine;
    }

    /**
     * Returns null for a null list. Hong Kong mode forces the index code first; otherwise the
     * current code, default or set by setIndexCode, is used.
     */
    public CapitalFlowIndexChart buildIndexChart(List<CapitalFlowNode> nodeList) {
        if (null == nodeList) {
            return null;
        }
        if (mIsHkSharesMode) {
            mIndexCode = "HSI";
        }
        CapitalFlowIndexChart indexChart = new CapitalFlowIndexChart(nodeList, mChartRect, mFontSize, mIndexCode);
        indexChart.setGridCount(mRowNum);
        return indexChart;
    }


    // 自动隐藏十字线
    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            // The crosshair is hidden through refreshCrossLine, so the listener still receives the
            // cleared state.
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };

    /**
     * Fires 500 ms after a down in the chart. It does nothing if a drag began, there is no data or
     * index chart, or the press was cancelled by movement, a second finger or lifting.
     */
    private Runnable mCrossRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsMoving || null == mNodeList || mIndexChart == null || !mIsPointDown) {
                return;
            }
            mIsPointDown = false;
            mIsCrossLineEnable = true;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };

    /**
     * When enabled, finds the node under the touch and snaps the crosshair to that bar's center,
     * clamped into the data and the chart. When disabled, it clears the index and coordinates to
     * -1. Either way it notifies the listener and redraws.
     */
    private void refreshCrossLine(int pointDownX, int pointDownY) {
        if (mIsCrossLineEnable) {
            int size = mNodeList != null ? mNodeList.size() : 0;
            int offset = mChartStartIndex;
            // Touch X relative to the first visible slot, divided by the step. For example, with a
            // chart left of 4, an offset of -6 and X of 50, (50-4+6)/12 = 4 slots after the start
            // index.
            mCrossLineIndex = ((pointDownX - mChartRect.left - mChartOffsetX) / (mNodeWidth + mNodeGap)) + offset;
            if (mCrossLineIndex >= size) {
                mCrossLineIndex = size - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }
            // Center of the chosen bar: 4 - 6 + 4*12 + 9/2 = 50 in the same example, using integer
            // halving of the bar width.
            mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - offset) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
            // When the snapped center falls outside the chart, for example for a partly hidden
            // first bar, it steps inward while other nodes remain in that direction.
            while (mCrossLineX < mChartRect.left && mCrossLineIndex < size - 1) {
                mCrossLineIndex++;
                mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - offset) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
            }
            while (mCrossLineX > mChartRect.right && mCrossLineIndex > 0) {
                mCrossLineIndex--;
                mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - offset) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
            }

            // The horizontal line follows the finger freely, limited to the chart's top and
            // bottom.
            mCrossLineY = pointDownY;
            if (mCrossLineY < mChartRect.top) {
                mCrossLineY = mChartRect.top;
            } else if (mCrossLineY > mChartRect.bottom) {
                mCrossLineY = mChartRect.bottom;
            }
        } else {
            // The -1 X also makes the listener's left-half flag true whenever the crosshair is
            // cleared.
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }
        CapitalFlowNode node = null;
        CapitalFlowNode lastNode = null;
        // The node before the selected one is sent too, so the listener can compare with it; both
        // are null when nothing is selected.
        if (mCrossLineIndex >= 0) {
            if ( mNodeList != null) {
                node = mNodeList.get(mCrossLineIndex);
            }
        }
        if (mCrossLineIndex - 1 >= 0) {
            if (mNodeList != null) {
                lastNode = mNodeList.get(mCrossLineIndex - 1);
            }
        }
        if (mOnCapitalFlowListener != null) {
            // The last argument tells the listener whether the crosshair is in the left half of
            // the outline.
            mOnCapitalFlowListener.onCrossLineChanged(mCrossLineIndex, node, lastNode, mCrossLineX < mChartOutLineRect.centerX());
        }
        ChartPaint.logVerbose(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX + " mCrossLineY = " + mCrossLineY);
        invalidate();
    }

    /**
     * Returns null for any index outside the current list or when there is no data.
     */
    public CapitalFlowNode getNode(int index) {
        if (index >= 0 && mNodeList != null && index < mNodeList.size()) {
            return mNodeList.get(index);
        }
        return null;
    }

    /**
     * Returns the bar chart's max label, or an empty string before a chart is set.
     */
    public String getSharesUnit() {
        String unit = "";
        if (mSharesChart != null) {
            unit = mSharesChart.getMaxLabel();
        }
        return unit;
    }

    /**
     * Same last-node date as refreshData reports, but formatted yyyy/MM/dd; "--" when there is no
     * data.
     */
    public String getUpdateTime(){
        if (!Check.isEmpty(mNodeList)) {
            return DateUtil.changeDateFormat(this.mNodeList.get(mNodeList.size() - 1).time + "", "yyyyMMddHHmmssSSS", "yyyy/MM/dd");
        } else {
            return "--";
        }
    }

    /**
     * 设置监听
     *
     * @param l 监听
     */
    public void setOnKLineListener(OnCapitalFlowListener l) {
        this.mOnCapitalFlowListener = l;
    }

    public void setAutoHideCrossLine(boolean auto) {
        this.mAutoHideCrossLine = auto;
    }

    public void setTextHeight(int textHeight) {
        this.mTextHeight = textHeight;
    }

    /**
     * Affects the grid drawn next and charts built afterwards; charts already built keep their own
     * count.
     */
    public void setRowNum(int rowNum) {
        this.mRowNum = rowNum;
    }

    public void setDrawStepLine(boolean drawStepLine) {
        this.mDrawStepLine = drawStepLine;
    }

    public void setOnUnitDateListener(OnUnitDateListener dateListener) {
        this.mOnUnitDateListener = dateListener;
    }

    //针对港股和沪深股市场不同添加
    public void setHkSharesMode(boolean hkSharesMode) {
        // Read only when charts are built, so it must be set before buildSharesChart and
        // buildIndexChart to take effect.
        mIsHkSharesMode = hkSharesMode;
    }

    /**
     * 设置指数显示
     *
     * @param indexCode 指数代码
     */
    public void setIndexCode(String indexCode) {
        // With no index chart yet, the code is only stored for the next buildIndexChart; otherwise
        // the chart reloads its items and the range is recomputed.
        this.mIndexCode = indexCode;
        if (mIndexChart != null) {
            mIndexChart.setIndexCode(mIndexCode);
            mIndexChart.setItems(mNodeList);
            moveLine();
            invalidate();
        }
    }

    /**
     * Ignored before a bar chart exists and for a code already in the list; otherwise the chart
     * gains the key and reloads the current items.
     */
    public void addSharesCode(String code) {
        if (mSharesChart != null) {
            if (sharesCodeList.contains(code)) {
                return;
            }
            sharesCodeList.add(code);
            mSharesChart.addKey(code);
            mSharesChart.setItems(mNodeList);
            invalidate();
        }
    }

    /**
     * Ignored before a bar chart exists or when the list is empty; a code that is not in the list
     * is still passed to the chart's removeKey.
     */
    public void removeSharesCode(String code) {
        if (mSharesChart != null) {
            if(Check.isEmpty(sharesCodeList)){
                return;
            }
            sharesCodeList.remove(code);
            mSharesChart.removeKey(code);
            mSharesChart.setItems(mNodeList);
            invalidate();
        }
    }

    /**
     * Drops only the data; the charts, scroll position and range are kept until the next
     * refreshData or clear.
     */
    public void clearData() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
    }


    /**
     * Receives the visible range from moveLine and refreshData, and crosshair changes from
     * refreshCrossLine.
     */
    public interface OnCapitalFlowListener {
        /**
         * 范围修改
         *
         * @param count      数据总数
         * @param startIndex 开始索引
         * @param endIndex   结束索引
         * @param isMoving   是否移动
         */
        void onRangeChanged(int count, int startIndex, int endIndex, boolean isMoving);

        /**
         * CrossLine修改
         *
         * @param crossPosition 索引
         * @param node          节点
         */
        void onCrossLineChanged(int crossPosition, CapitalFlowNode node, CapitalFlowNode lastNode, boolean isTop);
    }

    /**
     * Receives the bar chart's unit label on each draw and refresh, and the latest data date on
     * each refresh.
     */
    public interface OnUnitDateListener {
        void onUnitChanged(String unit);

        void onDateChanged(String date);
    }
}
