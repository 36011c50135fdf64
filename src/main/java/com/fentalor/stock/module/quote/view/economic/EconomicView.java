/*
 * Draws a horizontally scrollable economic chart made of a main pane with three guide lines, a
 * date strip, and an indicator pane, plus a crosshair that appears on long press. onMeasure
 * computes the layout rects through calculateDisplayRect. refreshData then stores the entries and
 * the two charts and runs the position runnable, which turns the scroll offset (mStartX plus the
 * uncommitted mMoveX) into a visible index range and a pixel offset that onDraw hands to both
 * charts. Dragging changes mMoveX and commits it into mStartX on release, and the inner
 * FlingScroller keeps moving it from computeScroll. Range and crosshair changes are reported
 * through OnEconomicListener.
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

import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import economic.chart.CandleChart;
import economic.chart.ChartIndicator;
import economic.chart.ShortSellingVolumeChart;
import economic.chart.VolumeChart;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Each entry takes a slot of mNodeWidth + mNodeGap pixels in content coordinates, so entry i
 * starts at i * slot and content x maps back to an index by dividing by the slot.
 */
public class EconomicView extends View {
    public static final String TAG = "EconomicView";

    /**
     * Its scroller offset is written into mMoveX on each computeScroll and committed into mStartX
     * when the fling ends.
     */
    private FlingScroller mEconomicScroller;
    private Paint mPaint;

    // 主图与技术图
    private CandleChart mMainChart;
    private ChartIndicator mTechChart;

    /**
     * Indexed by slot position, and the visible range always refers to indices of this list, so
     * replacing it requires recalculating the range.
     */
    private List<EconomicEntry> mNodeList;
    private Stock mStock;
    public int mPriceBase = 2;// 保留两位小数
    /**
     * Only cleared here, each time under its own monitor, by clearData and clear.
     */
    public final TreeMap<String, EconomicEntry> mNodeMap = new TreeMap<>();

    /**
     * The outline rects are the framed areas, and mChartRect is the outline inset by mChartMarginX
     * and mChartMarginY, where entries are actually placed.
     */
    private Rect mChartOutLineRect = new Rect();
    private Rect mChartRect = new Rect();
    private Rect mTechChartOutLineRect = new Rect(); // 技术图表--除整体容器
    private Rect mTechChartRect = new Rect(); // 技术图区域 -- 除可用图表外的容器
    private Rect mTechChartTopTextRect = new Rect();
    private Rect mTimeTextRect = new Rect();
    private Rect mSubTechRect = new Rect();

    private int mMaxWidth; // 当前数据的总宽度

    /**
     * Committed scroll position in content pixels, where 0 puts the first entry at the chart's
     * left edge; drag and fling release clamp it to 0..mMaxWidth minus chart width.
     */
    private int mStartX;
    /**
     * Both indices stay -1 until a range is computed; onDraw draws charts and dates only when
     * start >= 0 and end >= start.
     */
    private int mChartStartIndex = -1;
    private int mChartEndIndex = -1;
    /**
     * Screen offset of mChartStartIndex's slot from the chart's left edge, zero or negative when
     * the first visible entry is partly scrolled off.
     */
    private int mChartOffsetX = 0;
    /**
     * Uncommitted drag or fling distance added on top of mStartX; a positive value shows later
     * entries.
     */
    private int mMoveX = 0;

    // 图表宽度相关的
    private int mNodeGap; // 间隙宽度
    private int mNodeWidth; // 节点宽度
    private int mChartMarginX; // 图表X轴间距
    private int mChartMarginY;
    private int mTextHeight; // 文字高度
    private int mTechTextHeight;
    private int mTechMinWidth; // 指标文字区域的宽度
    private int mFontSize;

    // 触摸事件相关
    private float mPointDownRawX;
    private float mPointDownRawY;
    private int mPointDownX;
    private int mPointDownY;
    /**
     * Crosshair mode: while set, moves drive the crosshair instead of scrolling, and the fling
     * detector is not fed.
     */
    private boolean mIsCrossLineEnable;
    /**
     * True from a down event until the finger moves, lifts, adds a pointer or the long press
     * fires; mCrossRunnable shows the crosshair only if it is still true.
     */
    private boolean mIsPointDown;
    /**
     * Set once a drag passes the 10 px horizontal threshold and cleared on release.
     */
    private boolean mIsMoving;

    /**
     * -1 means no crosshair; otherwise an index into mNodeList clamped to its bounds.
     */
    private int mCrossLineIndex = -1;
    private int mCrossLineX;
    private int mCrossLineY;
    private float mCrossDotRadius = UIUtil.dip2px(3.0F);

    /**
     * Set by the first calculateDisplayRect that gets a positive size; until then the position
     * runnable keeps reposting itself.
     */
    private boolean mIsAreaInitiated = false;

    /**
     * When set, a crosshair hides itself 3 seconds after the finger lifts.
     */
    private boolean mAutoHideCrossLine = false;

    private OnEconomicListener mOnEconomicListener;

    public EconomicView(Context context) {
        this(context, null);
    }

    public EconomicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the scroller, the paint and the dp-based sizes exist before
     * any layout or touch.
     */
    public EconomicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        EconomicUtils.logVerbose(TAG, "initView");
        EconomicUtils.initColors(getContext());
        mEconomicScroller = new FlingScroller();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mPaint.setTypeface(EconomicUtils.getMediumTypeface());
        //默认高度
        mChartMarginX = EconomicUtils.dipToPx(2F);
        mChartMarginY = EconomicUtils.dipToPx(1F);
        mNodeWidth = EconomicUtils.dipToPx(10F);
        mNodeGap = EconomicUtils.dipToPx(5F);
        mTextHeight = EconomicUtils.dipToPx(16F);
        mTechTextHeight = EconomicUtils.dipToPx(11F);
        mTechMinWidth = EconomicUtils.dipToPx(32F);
        mFontSize = EconomicUtils.dipToPx(10F);
        mPaint.setTextSize(mFontSize);
    }


    /**
     * Called during each redraw, so the fling advances one step per frame while updateScroll keeps
     * posting invalidations.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        mEconomicScroller.updateScroll();
    }

    /**
     * Runs before onTouchEvent for every event, so once a drag or crosshair is active the parent
     * cannot take over the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 拖动或显示十字线时禁止父控件拦截
        if (mIsMoving || mIsCrossLineEnable) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        YXLog.v(TAG, "onAttachedToWindow");
    }

    /**
     * Removes the pending delayed runnables so none of them fires on a detached view, including
     * the 100 ms position retry loop.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mCalculateDisplayPositionRunnable);
        removeCallbacks(mCrossRunnable);
        removeCallbacks(mHideCrossRunnable);
        YXLog.v(TAG, "onDetachedFromWindow");
    }

    /**
     * Draws in this order: guide lines, both charts, the frames, the indicator midline, the start
     * and end dates, then the crosshair on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        EconomicUtils.logVerbose(TAG, "KLineView onDraw start");
        canvas.save();
        // 平均线
        mPaint.setPathEffect(null);
        mPaint.setColor(EconomicUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1F);
        //仍然去除一像素
        int cutPx = EconomicUtils.dipToPx(1F);
        int lineLeft = mChartOutLineRect.left + cutPx;
        int lineRight = mChartOutLineRect.right - cutPx;
        // Divides the main outline height into quarters; an outline 400 px tall gets guide lines
        // at top + 100, 200 and 300.
        float lineGap = (float) mChartOutLineRect.height() / 4;
        float startY = mChartOutLineRect.top;
        for (int i = 1; i < 4; i++) {
            startY += lineGap;
            canvas.drawLine(lineLeft, startY, lineRight, startY, mPaint);
        }

        // 绘制主图和技术图
        EconomicUtils.logVerbose(TAG, "mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex);
        // Both charts get the same offset, index range, slot sizes and crosshair index, so their
        // entries line up vertically.
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex) {
            if (mMainChart != null) {
                mMainChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex);
            }
            if (mTechChart != null) {
                mTechChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex);

                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(mFontSize);
                mPaint.setColor(EconomicUtils.getTitleTextColor());
                // Places the indicator's max label just above its frame, the mid label inside the
                // indicator rect, and the min label just below the frame.
                EconomicUtils.drawTextAtPoint(canvas, mPaint, mTechChart.getMaxText(), mTechChartRect.left, mTechChartOutLineRect.top - 2, 4);
                EconomicUtils.drawTextInRect(canvas, mPaint, mTechChart.getMidText(), mTechChartRect, 16);
                EconomicUtils.drawTextAtPoint(canvas, mPaint, mTechChart.getMinText(), mTechChartRect.left, mTechChartOutLineRect.bottom + 2, 8);
            }
        }

        mPaint.setPathEffect(null);
        mPaint.setColor(EconomicUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1F);
        canvas.drawRect(mChartOutLineRect, mPaint);
        canvas.drawRect(mTechChartOutLineRect, mPaint);

        mPaint.setPathEffect(null);
        mPaint.setColor(EconomicUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1F);
        // A divider at the vertical center of the indicator rect.
        canvas.drawLine(mTechChartOutLineRect.left, mTechChartRect.centerY(), mTechChartOutLineRect.right, mTechChartRect.centerY(), mPaint);

        // 起止时间文字
        if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex && mNodeList != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(EconomicUtils.getTextColorDefault());
            mPaint.setTextSize(mFontSize);
            EconomicUtils.drawTextInRect(canvas, mPaint, EconomicUtils.formatDate(mNodeList.get(mChartStartIndex).date), mTimeTextRect, 17);
            EconomicUtils.drawTextInRect(canvas, mPaint, EconomicUtils.formatDate(mNodeList.get(mChartEndIndex).date), mTimeTextRect, 18);
        }

        // 画十字线
        if (mIsCrossLineEnable && mNodeList != null) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            // Converts the crosshair's pixel Y back into a main-chart value for the left label.
            String leftText = EconomicUtils.formatNumber(mPriceBase, mMainChart.valueAt(mCrossLineY));
            int width = EconomicUtils.measureTextWidth(leftText, mPaint);
            width += (2 * mChartMarginX);

            int height = EconomicUtils.getTextHeight(mPaint.getFontMetrics());
            // Centers the label box on the crosshair Y, then shifts it to stay inside the main
            // outline; near the top the box is pinned to the outline top and extends downward.
            int top = mCrossLineY - (height / 2) - mChartMarginY;
            int bottom = top + height + (2 * mChartMarginY);
            if (top < mChartOutLineRect.top) {
                top = mChartOutLineRect.top;
                bottom = top + height + (2 * mChartMarginY);
            } else if (bottom > mChartOutLineRect.bottom) {
                bottom = mChartOutLineRect.bottom;
                top = bottom - height - (2 * mChartMarginY);
            }

            int left = mChartOutLineRect.left;
            int right = mChartOutLineRect.right;

            // 左侧缩写文字 -- 字体的背景色
            mPaint.setColor(EconomicUtils.getCrossTextBgColor());
            canvas.drawRect(left, top, left + width, bottom, mPaint);

            // 左侧缩写文字 -- 文字
            mPaint.setColor(EconomicUtils.getCrossTextColor());
            EconomicUtils.drawTextAtPoint(canvas, mPaint, leftText, left + width / 2, top + (height / 2) + 2, 48);

            // 横向线
            mPaint.setColor(EconomicUtils.getCrossLineColor());
            mPaint.setStrokeWidth(1.5F);
            // The horizontal line starts after the label box so it does not cross the text.
            canvas.drawLine(left + width, mCrossLineY, right, mCrossLineY, mPaint);

            // 纵向线 十字线
            canvas.drawLine(mCrossLineX, mChartOutLineRect.top, mCrossLineX, mChartOutLineRect.bottom, mPaint);
            // The vertical line is drawn in two pieces, over the main pane and from below the time
            // strip to the bottom of the indicator pane, leaving the time strip to the date label.
            canvas.drawLine(mCrossLineX, mTimeTextRect.bottom, mCrossLineX, mTechChartOutLineRect.bottom, mPaint);

            // 时间文字
            String timeStr = "";
            if (mCrossLineIndex >= 0 && mCrossLineIndex < mNodeList.size()) {
                timeStr = EconomicUtils.formatDateWithWeekday(mNodeList.get(mCrossLineIndex).date);
            }
            // Centers the date label on the crosshair X and clamps it inside the time strip; with
            // an 80 px label and the crosshair 10 px from the strip's left edge, left would be 30
            // px outside the strip, so it is pinned to the strip's left edge.
            width = (int) mPaint.measureText(timeStr) + 2 * mChartMarginX;
            int halfWidth = width / 2;
            left = mCrossLineX - halfWidth;
            if (left < mTimeTextRect.left) {
                left = mTimeTextRect.left;
            }
            if (left + width > mTimeTextRect.right) {
                left = mTimeTextRect.right - width;
            }
            // 时间的背景色板
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(EconomicUtils.getCrossTextBgColor());
            mPaint.setTextSize(mFontSize);
            canvas.drawRect(left, mTimeTextRect.top, left + width, mTimeTextRect.bottom, mPaint);

            // 时间文字
            mPaint.setColor(EconomicUtils.getCrossTextColor());
            EconomicUtils.drawTextAtPoint(canvas, mPaint, timeStr, left + halfWidth, mTimeTextRect.centerY(), 48);

            // 十字线处的数据点
            if (mNodeList != null && mCrossLineIndex >= 0 && mCrossLineIndex <= mNodeList.size() - 1) {
                EconomicEntry n = mNodeList.get(mCrossLineIndex);

                float y = mMainChart.valueToY(n.holdRatio);
                mPaint.setColor(EconomicUtils.getRatioColor());
                canvas.drawCircle(mCrossLineX, y, mCrossDotRadius, mPaint);
                mPaint.setColor(EconomicUtils.getCrossTextBgColor());
                canvas.drawCircle(mCrossLineX, y, mCrossDotRadius - 2, mPaint);

                y = mMainChart.priceToY(n.close);
                mPaint.setColor(EconomicUtils.getPriceColor());
                canvas.drawCircle(mCrossLineX, y, mCrossDotRadius, mPaint);
                mPaint.setColor(EconomicUtils.getCrossTextBgColor());
                canvas.drawCircle(mCrossLineX, y, mCrossDotRadius - 2, mPaint);
            }
        }

        canvas.restore();

        EconomicUtils.logVerbose(TAG, "onDraw end");
    }

    /**
     * Uses the spec sizes rather than the measured size, so the layout rects are recomputed on
     * every measure pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        EconomicUtils.logVerbose(TAG, "onMeasure width= " + getMeasuredWidth() + "  height = " + getMeasuredHeight());
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        calculateDisplayRect(width, height);
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        EconomicUtils.logVerbose(TAG, "touchEvent:" + event.toString());

        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Fling detection is fed only while the crosshair is off and a main chart exists, so
        // flings never start in crosshair mode.
        if (!mIsCrossLineEnable && mMainChart != null){
            mEconomicScroller.handleTouch(event);
        }
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A new touch while the crosshair is shown hides it: the flag is cleared before
            // refreshCrossLine, which then resets the crosshair and reports index -1. Otherwise
            // the touch prepares a possible drag.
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
                } else {
                    mIsPointDown = true;
                    mMoveX = 0;
                    mIsMoving = false;
                }
                // A touch inside either chart area arms the crosshair for 500 ms later; lifting,
                // moving more than 10 px or adding a finger clears mIsPointDown, and the runnable
                // then does nothing.
                if (mChartRect.contains(x, y) || mTechChartRect.contains(x, y)) {
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        postDelayed(mCrossRunnable, 500);
                    } else {
                        mIsPointDown = false;
                    }
                }
                //防止其他view拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mIsCrossLineEnable) {
                    refreshCrossLine(x, y);
                } else if (mMainChart != null) {
                    // Offsets are measured from the down point, and a finger moving left gives a
                    // positive offset; from a down at x=300 to x=250, offsetX is 50, so mMoveX=50
                    // shows content 50 px further along.
                    int offsetX = mPointDownX - x;
                    int offsetY = mPointDownY - y;
                    boolean horizontalMove = Math.abs(offsetX) >= Math.abs(offsetY);

                    //做左右移动的超过某个值才去做真正的移动
                    if (!mIsMoving) {
                        // Scrolling starts only after more than 10 px of horizontal travel; the
                        // parent is then kept from intercepting only if horizontal motion
                        // dominates.
                        mIsMoving = Math.abs(offsetX) > 10;
                        if (mIsMoving) {
                            mIsPointDown = false;
                            ViewParent vp = getParent();
                            if (vp != null) {
                                vp.requestDisallowInterceptTouchEvent(horizontalMove);
                            }
                        }
                    }

                    // While dragging, mMoveX is the whole distance from the down point, not a
                    // per-event delta, so the range is recomputed from mStartX each time.
                    if (mIsMoving && horizontalMove) {
                        mMoveX = offsetX;
                        moveLine();
                        invalidate();
                    }
                }
                // Movement over 10 px on either axis in screen space cancels the pending long
                // press.
                if (mIsPointDown) {
                    float xOffset = Math.abs(event.getRawX() - mPointDownRawX);
                    float yOffset = Math.abs(event.getRawY() - mPointDownRawY);
                    if (xOffset > 10 || yOffset > 10) {
                        mIsPointDown = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsCrossLineEnable) {
                    if (mAutoHideCrossLine) {
                        postDelayed(mHideCrossRunnable, 3000);
                    }
                } else {
                    // Commits the drag into mStartX and clamps it; with mMaxWidth 3000 and a 1000
                    // px chart, mStartX ends within 0..2000. If the content is narrower than the
                    // chart, the upper bound is negative and the second clamp leaves 0.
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
                // 取消待触发的十字线
                removeCallbacks(mCrossRunnable);
                mIsPointDown = false;
                invalidate();
                break;
            // A second finger suppresses the crosshair; an already visible crosshair is left
            // alone.
            case MotionEvent.ACTION_POINTER_DOWN:
                // 双指操作时避免生成十字线
                if (!mIsCrossLineEnable) {
                    mIsPointDown = false;
                }
                break;
        }
        return true;
    }


    public void setTextHeight(int height) {
        mTextHeight = height;
    }

    /**
     * Stacks two rects directly under the time strip: a label slot mTechMinWidth wide, and a
     * full-width top-text band whose bottom is where the indicator outline begins.
     */
    private void calculateSubTechTextDisplayRect(int screenWidth, int screenHeight) {
        screenWidth -= getPaddingLeft() + getPaddingRight();
        screenHeight -= getPaddingTop() + getPaddingBottom();

        if (screenWidth <= 0 || screenHeight <= 0) {
            return;
        }

        int minWidth = mTechMinWidth;
        int title0Width = minWidth;

        TextPaint p = new TextPaint();
        p.setTextSize(EconomicUtils.spToPx(10F));

        mSubTechRect.top = mTimeTextRect.bottom + mChartMarginY;
        mSubTechRect.bottom = mSubTechRect.top + mTechTextHeight;
        mSubTechRect.left = mChartRect.left;
        mSubTechRect.right = mSubTechRect.left + title0Width;

        mTechChartTopTextRect.top = mTimeTextRect.bottom + mChartMarginY;
        mTechChartTopTextRect.bottom = mTechChartTopTextRect.top + mTextHeight + mChartMarginY;
        mTechChartTopTextRect.left = mChartRect.left;
        mTechChartTopTextRect.right = mChartRect.right;
    }

    /**
     * 刷新节点数据及主图、技术图
     *
     * @param economicEntryList 节点数据
     * @param mainChart 需要绘制的主图
     * @param techChart 需要绘制的技术图
     */
    public void refreshData(List<EconomicEntry> economicEntryList, CandleChart mainChart, ChartIndicator techChart) {
        int old = mMaxWidth;
        if (old < mChartRect.width()) {
            mMaxWidth = 0;
        }
        this.mNodeList = economicEntryList;
        this.mMainChart = mainChart;
        this.mTechChart = techChart;
        // Runs synchronously only after layout and on the main thread; otherwise it is reposted,
        // and the indices checked below still hold their previous values.
        mCalculateDisplayPositionRunnable.run();

        // This path notifies the listener only when the visible start lies within the first 20
        // entries.
        if (mChartStartIndex < 20) {
            if (mOnEconomicListener != null) {
                int size = 0;
                if (mNodeList != null) {
                    size = mNodeList.size();
                }
                mOnEconomicListener.onRangeChanged(size, mChartStartIndex, mChartEndIndex, mIsMoving || mEconomicScroller.isFlinging);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //                                计算
    /////////////////////////////////////////////////////////////////////////////
    private Runnable mCalculateDisplayPositionRunnable = new Runnable() {
        // Needs layout to have been done and must run on the main thread; otherwise it retries
        // every 100 ms until both hold, then requests a redraw.
        @Override
        public void run() {
            if (mIsAreaInitiated && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                calculatedDisplayPosition();
                postInvalidate();
            } else {
                postDelayed(mCalculateDisplayPositionRunnable, 100);
            }
        }
    };

    /**
     * Reconciles the total content width with the scroll position. For example, 50 entries with
     * width 10 and gap 5 give 50*15-5 = 745 px. With mMaxWidth 0 and a 600 px chart area, the view
     * anchors at the right end with mStartX = 145.
     */
    private void calculatedDisplayPosition() {
        int size = 0;
        if (mNodeList != null) {
            size = mNodeList.size();
        }
        int totalWidth = size * (mNodeWidth + mNodeGap) - mNodeGap;
        int areaWidth = mChartRect.width();
        if (mMaxWidth == 0) {
            mMaxWidth = totalWidth;
            if (mMaxWidth <= areaWidth) {
                mStartX = 0;
            } else {
                mStartX = mMaxWidth - areaWidth;
            }
        } else {
            // Growth shifts mStartX by the added width, and shrinking re-anchors to the right end;
            // in both cases mMaxWidth then takes the new total.
            if (mMaxWidth < totalWidth) {
                mStartX += totalWidth - mMaxWidth;
            } else if (mMaxWidth > totalWidth) {
                // When the content shrinks, the previous position is not kept. The view re-anchors
                // to the right end using the new total width.
                if (totalWidth <= areaWidth) {
                    mStartX = 0;
                } else {
                    mStartX = totalWidth - areaWidth;
                }
            }
            mMaxWidth = totalWidth;
        }

        calculateDisplaySection();
    }

    /**
     * Derives the visible index range and mChartOffsetX from mStartX + mMoveX. With slot 15, width
     * 10, a 600 px chart and startX 100: start = 100/15 = 6, end = 700/15 = 46, and offset =
     * 6*15-100 = -10.
     */
    private void calculateDisplaySection() {
        EconomicUtils.logVerbose(TAG, "calculateDisplaySection");
        int size = 0;
        if (mNodeList != null) {
            size = mNodeList.size();
        }

        int startX = mStartX + mMoveX;
        mChartStartIndex = startX / (mNodeWidth + mNodeGap);
        //因为不可以整除，所以总是不够画的
        while (mChartStartIndex * (mNodeWidth + mNodeGap) + mNodeWidth < startX) {
            ++mChartStartIndex;
        }
        if (mChartStartIndex < 0) {
            mChartStartIndex = 0;
        }
        // At start 0 the reference is 0, so negative positions during overscroll never leave a gap
        // before the first entry.
        int tmpMinX = mChartStartIndex == 0 ? 0 : startX;
        mChartEndIndex = (tmpMinX + mChartRect.width()) / (mNodeWidth + mNodeGap);
        // 保证结束节点覆盖整个图表宽度
        while ((mChartEndIndex + 1) * (mNodeWidth + mNodeGap) < tmpMinX + mChartRect.width()) {
            ++mChartEndIndex;
        }

        if (mChartEndIndex >= size) {
            mChartEndIndex = size - 1;
        }

        // Once the last entry is visible, the start is recomputed from the right-anchored
        // position, so the final screen stays full regardless of how far startX went.
        if (mChartEndIndex == size - 1) {
            //最后一个，要根据屏幕宽度来作为起点，以保持一屏能显示很多个点
            if (mMaxWidth > mChartRect.width()) {
                tmpMinX = mMaxWidth - mChartRect.width();
                mChartStartIndex = tmpMinX / (mNodeWidth + mNodeGap);
            } else {
                mChartStartIndex = 0;
                tmpMinX = 0;
            }
        }
        mChartOffsetX = mChartStartIndex * (mNodeWidth + mNodeGap) - tmpMinX;
        EconomicUtils.logVerbose(TAG, "calculateDisplaySection end mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex + " mChartOffsetX = " + mChartOffsetX);
    }


    /**
     * 计算区域的长宽信息
     */
    private synchronized void calculateDisplayRect(int screenWidth, int screenHeight) {
        screenWidth -= getPaddingLeft() + getPaddingRight();
        screenHeight -= getPaddingTop() + getPaddingBottom();

        if (screenWidth <= 0 || screenHeight <= 0) {
            return;
        }

        int oldChart = mChartOutLineRect.width();
        int oldTime = mTimeTextRect.bottom;
        double ap = 0.72;  // 主图所占高度比例
        int height = screenHeight - mTextHeight * 3 - mChartMarginY; //总体的高度，除去头尾和之间

        mChartOutLineRect.top = 0;
        mChartOutLineRect.bottom = (int) (mChartOutLineRect.top + height * ap);
        mChartOutLineRect.left = getPaddingLeft();
        mChartOutLineRect.right = getPaddingLeft() + screenWidth;

        mChartRect.top = mChartOutLineRect.top + mChartMarginY;
        mChartRect.bottom = mChartOutLineRect.bottom - mChartMarginY;
        mChartRect.left = mChartOutLineRect.left + mChartMarginX;
        mChartRect.right = mChartOutLineRect.right - mChartMarginX;

        mTimeTextRect.top = mChartOutLineRect.bottom;
        mTimeTextRect.bottom = mTimeTextRect.top + mTextHeight;
        mTimeTextRect.left = mChartRect.left;
        mTimeTextRect.right = mChartRect.right;


        calculateSubTechTextDisplayRect(screenWidth, screenHeight);
        //技术图表
        mTechChartOutLineRect.top = mTechChartTopTextRect.bottom;
        mTechChartOutLineRect.bottom = mTechChartOutLineRect.top + (int) (height * 0.28);
        mTechChartOutLineRect.left = mChartOutLineRect.left;
        mTechChartOutLineRect.right = mChartOutLineRect.right;

        mTechChartRect.top = mTechChartOutLineRect.top + mChartMarginY;
        mTechChartRect.bottom = mTechChartOutLineRect.bottom - 1;
        mTechChartRect.left = mChartRect.left;
        mTechChartRect.right = mChartRect.right;

        mIsAreaInitiated = true;
        // When the chart width or the time strip position changes after data exists, the view
        // re-anchors at the right end by resetting mMaxWidth and recomputing.
        if (mNodeList != null && (oldChart != mChartOutLineRect.width() || oldTime != mTimeTextRect.bottom)) {
            // 布局变化时重新计算显示位置
            mMaxWidth = 0;
            mCalculateDisplayPositionRunnable.run();
        }

    }

    /**
     * Recomputes the range for the current mStartX + mMoveX. The listener hears about it unless
     * the range is unchanged, except that a start index of 0 is always reported.
     */
    private void moveLine() {
        int oldStartIndex = mChartStartIndex;
        int oldEndIndex = mChartEndIndex;
        calculatedDisplayPosition();
        if (mOnEconomicListener != null) {
            if (mChartStartIndex != 0 && oldStartIndex == mChartStartIndex && oldEndIndex == mChartEndIndex) {
                return;
            }
            int size = 0;
            if (mNodeList != null) {
                size = mNodeList.size();
            }
            mOnEconomicListener.onRangeChanged(size, mChartStartIndex, mChartEndIndex, mIsMoving || mEconomicScroller.isFlinging);
        }
    }

    public void setOnKLineListener(OnEconomicListener listener) {
        mOnEconomicListener = listener;
    }

    /**
     * Pushes the stock into the current charts; the build methods read mStock when they are
     * called, so calling this first makes new charts receive it at construction.
     */
    public void setStock(Stock economicStock) {
        mStock = economicStock;
        mPriceBase = 2;
        if (mMainChart != null) {
            mMainChart.setStock(economicStock);
        }
        if (mTechChart != null) {
            mTechChart.setStock(economicStock);
        }
    }

    /**
     * Drops only the data and keeps the charts and scroll state, whereas clear also resets the
     * charts, scroll, range and crosshair to their initial values.
     */
    public void clearData() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
    }

    public void clear() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
        mStock = null;
        mMainChart = null;
        mTechChart = null;

        mStartX = 0;
        mChartStartIndex = -1;
        mChartEndIndex = -1;
        mChartOffsetX = 0;

        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;
        mMaxWidth = 0;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 平稳移动配置工具
     */
    private final class FlingScroller {
        private boolean isFlinging = false;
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

            // Uses the velocity value itself as the travel bound; velocityX 1200 allows 0..1200
            // px, and -1200 allows -1200..0.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityX > 0) {
                    startFling((int) velocityX, 0, (int) velocityX);
                } else {
                    startFling((int) velocityX, (int) velocityX, 0);
                }
                return false;
            }
        });


        /**
         * A new ACTION_DOWN during a fling stops it and commits its distance, so a touch halts
         * scrolling in place.
         */
        private void handleTouch(MotionEvent event) {
            this.gestureDetector.onTouchEvent(event);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == 0 && this.isFlinging) {
                finishFling();
            }
        }

        /**
         * Does the same commit and clamp as a drag release, then notifies the listener and
         * requests a redraw.
         */
        private void finishFling() {
            if (scroller.computeScrollOffset() || isFlinging) {
                scroller.forceFinished(true);
                isFlinging = false;
                mStartX += mMoveX;
                mMoveX = 0;
                if (mStartX > mMaxWidth - mChartRect.width()){
                    mStartX = mMaxWidth - mChartRect.width();
                }
                if (mStartX < 0){
                    mStartX = 0;
                }
                moveLine();
                postInvalidate();
            }
        }

        /**
         * Continues only while the target lies strictly inside 0..maxWidth minus chart width;
         * reaching either bound, or the scroller finishing, ends the fling through finishFling,
         * which clamps.
         */
        private void updateScroll() {
            if (scroller.computeScrollOffset()) {
                EconomicUtils.logVerbose(TAG, "Scroller x = " + scroller.getCurrX());
                mMoveX = -scroller.getCurrX();
                int toX = mStartX + mMoveX;
                if (toX < mMaxWidth - mChartRect.width() && toX >0){
                    moveLine();
                    postInvalidate();
                }else{
                    finishFling();
                }
            } else if (this.isFlinging) {
                EconomicUtils.logVerbose(TAG, "Scroller over");
                finishFling();
            }
        }

        /**
         * A fling already in progress ignores new ones.
         */
        private void startFling(int velocityX, int minX, int maxX) {
            if (this.isFlinging) {
                return;
            }
            this.isFlinging = true;
            scroller.fling(0, 0, velocityX, 0, minX, maxX, 0, 0);
            postInvalidate();
        }
    }

    /**
     * onRangeChanged receives the entry count, the visible indices and whether a drag or fling is
     * in progress. onCrossLineChanged receives the index (-1 when hidden), its entry, the previous
     * entry (null at index 0) and whether the crosshair lies in the left half.
     */
    public interface OnEconomicListener {

        void onRangeChanged(int totalCount, int startIndex, int endIndex, boolean movingNow);

        void onCrossLineChanged(int selectIndex, EconomicEntry entry, EconomicEntry prev, boolean left);
    }

    /**
     * Wraps each response item with the same priceBase, keeping the response order.
     */
    private List<EconomicEntry> buildNodeList(List<EconomicHistoryResponse.ListBean> datas, int priceBase) {
        List<EconomicEntry> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            list.add(new EconomicEntry(datas.get(i),priceBase));
        }
        return list;
    }

    /**
     * The chart builders return null for a null list, and each chart receives this view's current
     * stock, layout rects and font size.
     */
    public CandleChart buildMainCandleChart(List<EconomicEntry> nodeList) {
        if (nodeList == null) {
            return null;
        }
        return new CandleChart(mStock, nodeList, mChartRect, mTechChartTopTextRect, mFontSize);
    }

    public ChartIndicator buildTechChart(List<EconomicEntry> nodeList) {
        if (nodeList == null) {
            return null;
        }
        return new VolumeChart(mStock, nodeList, mTechChartRect, mTechChartTopTextRect, mFontSize);
    }

    public ChartIndicator buildSellingRatioTechChart(List<EconomicEntry> nodeList) {
        if (nodeList == null) {
            return null;
        }
        return new ShortSellingVolumeChart(mStock, nodeList, mTechChartRect, mTechChartTopTextRect, mFontSize);
    }

    /////////////////////////////////////////////////////////////////////////////
    //                                触屏事件
    /////////////////////////////////////////////////////////////////////////////

    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };

    /**
     * Fires 500 ms after a down inside a chart and shows the crosshair only if the finger is still
     * down without having moved and data and a main chart exist.
     */
    private Runnable mCrossRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsMoving && mNodeList != null && mMainChart != null && mIsPointDown) {
                mIsPointDown = false;
                mIsCrossLineEnable = true;
                refreshCrossLine(mPointDownX, mPointDownY);
            }
        }
    };

    public void setAutoHideCrossLine(boolean autoHide) {
        mAutoHideCrossLine = autoHide;
    }

    /**
     * 刷新十字线
     */
    private void refreshCrossLine(int x, int y) {
        if (mIsCrossLineEnable) {
            // 计算十字线的位置
            int size = 0;
            if (mNodeList != null) {
                size = mNodeList.size();
            }
            int index = mChartStartIndex + (x - mChartRect.left - mChartOffsetX) / (mNodeWidth + mNodeGap);
            mCrossLineIndex = index;
            if (mCrossLineIndex >= size) {
                mCrossLineIndex = size - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }
            mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
            // Steps the index inward until the crosshair X lies within the chart rect, so a
            // clamped index never draws outside the visible area.
            while (mCrossLineX < mChartRect.left && mCrossLineIndex < (size - 1)) {
                mCrossLineIndex += 1;
                mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
            }
            while (mCrossLineX > mChartRect.right && mCrossLineIndex > 0) {
                mCrossLineIndex -= 1;
                mCrossLineX = mChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
            }
            // Y follows the finger but is clamped to the main chart rect, which is the range the
            // left value label reads.
            mCrossLineY = y;
            if (y < mChartRect.top) {
                mCrossLineY = mChartRect.top;
            } else if (y > mChartRect.bottom) {
                mCrossLineY = mChartRect.bottom;
            }
        } else {
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }

        // 回调
        EconomicEntry entry = null;
        EconomicEntry pre = null;
        if (mCrossLineIndex >= 0 && mNodeList != null) {
            entry = mNodeList.get(mCrossLineIndex);
        }
        if (mCrossLineIndex - 1 >= 0) {
            if (mNodeList != null) {
                pre = mNodeList.get(mCrossLineIndex - 1);
            }
        }
        if (mOnEconomicListener != null) {
            // Tells the listener which half holds the crosshair; a hidden crosshair has X = -1 and
            // reports left.
            boolean left = mCrossLineX < mChartOutLineRect.centerX();
            mOnEconomicListener.onCrossLineChanged(mCrossLineIndex, entry, pre, left);
        }

        EconomicUtils.logVerbose(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX + " mCrossLineY = " + mCrossLineY);

        invalidate();
    }
}
