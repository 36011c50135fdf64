/*
 * Draws a scrollable, zoomable candlestick chart with a main price overlay, an optional lower
 * indicator pane and a crosshair, on top of the drawing-tool layer supplied by BaseDrawView.
 * Incoming bars, order events and signals are merged into a time-keyed TreeMap under its own lock
 * on a single compute thread. The sorted snapshot list and freshly built chart objects are then
 * posted to the UI thread. There, caculateDispPosition turns the pixel scroll offset (mStartX plus
 * the live delta mMoveX) into the visible index range and offset that onDraw and every hit test
 * use. onMeasure must lay out the rectangles first, and mIsAreaInitiated holds back position
 * calculation until it has. Touch handling switches among drag, fling, pinch zoom and long-press
 * crosshair modes, and reports changes through OnKLineListener.
 */
package com.fentalor.stock.module.quote.view.kline_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.kline.tech.ArbrChart;
import app.kline.tech.BollChart;
import app.kline.tech.CandleChart;
import app.kline.tech.CrChart;
import app.kline.tech.DmaChart;
import app.kline.tech.EmaChart;
import app.kline.tech.EmvChart;
import app.kline.tech.IvChart;
import app.kline.tech.KLineSignalView;
import app.kline.tech.KdjChart;
import app.kline.tech.MaChart;
import app.kline.tech.MaVolumeChart;
import app.kline.tech.MacdChart;
import app.kline.tech.RsiChart;
import app.kline.tech.SarChart;
import app.kline.tech.TechChartBase;
import app.kline.tech.TechChartBase2;
import app.kline.tech.VolumeChart;
import app.kline.tech.WrChart;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.drawLine.BaseDrawView;
import com.fentalor.stock.utils.ResourceUtils;
import com.zaldavex.draw.DrawEnvironment;
import com.zaldavex.draw.DrawPoint;
import com.zaldavex.draw.DrawUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.stream.KLineStream;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import event.ChartRefreshEvent;

import app.kline.ConfigProvider;

public class KLineView extends BaseDrawView {
    /**
     * Lower bound that zoomIn clamps the node width to; drawCandleMinOrMaxPriceText also skips its
     * high/low labels when the width equals this value.
     */
    public static int sNodeWidthMin = UIUtil.dip2px(1.5f);
    private static final String TAG = "KLineView";
    //蜡烛图类型（日线、周线、季线）
    private int mKLineType = 0;
    /**
     * Within this class the direction is only stored by setKLineDirect and read back by
     * getKLineDirect; no layout or drawing step here reads it.
     */
    private int mKLineDirect = 0;
    //价格精度
    private int mPriceBase = 2;
    //数据节点集合
    private final TreeMap<Long, KLineSnapshot> mNodeMap = new TreeMap<>();
    /**
     * Time-ordered copy of mNodeMap's values; index i is the i-th candle from the left. It is
     * replaced as a whole on the UI thread, and rebuildKLineChart/rebuildKTechChart compare it by
     * reference to tell whether a newer list arrived while they were building.
     */
    private List<KLineSnapshot> mNodeList;
    //主技术指标图表类型
    private String mKLineChartType = "ma";
    //副技术指标图表类型
    private String mTechChartType = "mavol";
    //蜡烛图
    private CandleChart mKLineChart;
    //副技术指标图表
    private TechChartBase2 mTechChart;
    //技术指标支持列表
    private List<String> mSupportTechList;
    //K线图:外框
    private Rect mKLineChartOutLineRect = new Rect();
    //K线图:内容区
    private Rect mKLineChartRect = new Rect();
    //K线图top外框区域
    private Rect mKLineChartTopTextRect = new Rect();
    //技术图表:外框
    private Rect mTechChartOutLineRect = new Rect();
    //技术图表:内容区
    private Rect mTechChartRect = new Rect();
    //技术图表:头部外框（MA,EMA,VOL)
    private Rect mTechChartTopTextRect = new Rect();
    /**
     * 日期文本区域
     * */
    private Rect mTimeTextRect = new Rect();

    /**
     * 主技术指标文本框
     */
    private Rect mMainTechRect = new Rect();

    /**
     * 子技术指标文本框
     */
    private Rect mSubTechRect = new Rect();

    /**
     * 日期Index框
     */
    private RectF mDateIndexRect = new RectF();

    //每块高度
    private int mCellHeight = 0;
    //当前开始坐标
    private int mStartX;
    //开始Index
    private int mChartStartIndex = -1;
    //结束Index
    private int mChartEndIndex = -1;
    //第一个元素显示出来时的偏移
    private int mChartOffsetX = 0;

    /**
     * K线图与技术图之间的间距
     */
    private int mChartMarginY;

    /**
     * K线图左右的间距
     */
    private int mChartMarginX;

    /**
     * 绘制层面画笔
     */
    private Paint mPaint;

    //X偏移量,左移为正
    private int mTouchSlop = 10;
    /**
     * During a drag this holds mPointDownX - x; during a fling it holds the negated scroller
     * position. It is added to mStartX only when the gesture ends, so calculateDispSection always
     * works from mStartX + mMoveX.
     */
    private int mMoveX = 0;

    //操作状态开关
    private boolean mIsMoving;
    /**
     * Set when a second pointer goes down and cleared on up, on cancel, or on the next
     * single-finger move.
     */
    private boolean mIsZoom;
    /**
     * True from ACTION_DOWN until movement exceeds mTouchSlop, a long press fires, or the finger
     * lifts; both the tap handling and the delayed crosshair runnable require it.
     */
    private boolean mIsPointDown;

    //KLineScroller，惯性滑动类
    private KLineScroller mKLineScroller;

    //缩放手势距离
    private int mZoomDistance = 22;
    // 记录按下XY
    private int mPointDownX;
    private int mPointDownY;

    /**
     * Tap-versus-move decisions compare raw screen coordinates, while the crosshair and the hit
     * tests use the view-local mPointDownX/Y.
     */
    private float mPointDownRawX;
    private float mPointDownRawY;
    // 配置 十字光标开启状态

    private boolean mIsCrossLineEnable;
    //十字光标停靠位置X,Y
    private int mCrossLineX;
    /**
     * refreshCrossLine snaps mCrossLineX to the centre of the chosen candle; mCrossLineY is
     * clamped to the main chart's content rect.
     */
    private int mCrossLineY;
    //十字光标停靠Index
    private int mCrossLineIndex = -1;
    //监听接口
    private OnKLineListener mOnKLineListener;
    //技术图表切换与弹窗开关
    private boolean mTechChartChangeEnable = true;
    /**
     * When false, the label rects get zero width, the inflated label views are not drawn, and
     * setKLineChartType/setTechChartType skip updating their texts.
     */
    private boolean mTechChartPopEnable = true;

    /**
     * Wraps each KLineData in a snapshot, one per item in input order; an empty input gives an
     * empty list. The result is merged into mNodeMap by time, so the input order does not have to
     * be sorted.
     */
    private List<KLineSnapshot> buildNodeList(List<KLineData> items) {
        List<KLineSnapshot> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            KLineData data = items.get(i);
            list.add(new KLineSnapshot(data));
        }
        return list;
    }

    /**
     * Height of one text row (header row, date row). caculateDispRect subtracts mTextLineCount of
     * these before splitting the rest between the panes.
     */
    private int mTextHeight;
    private int mTechTextHeight;
    private int mFontSize;
    private int mTopTextFontSize;

    /**
     * Sizes for the arrow-and-line price labels that drawCandleMinOrMaxPriceText attaches to the
     * visible high and low candles.
     */
    private int mLimitPriceLabelFontSize;
    private int mLimitPriceLabelArrowWidth;
    private int mLimitPriceLabelArrowHeight;
    private int mLimitPriceLabelLineWidth;

    private DashPathEffect mBgLineEffects;
    /**
     * Candle width in pixels, kept odd by initView and changed in steps of 2 by the zoom methods.
     * One horizontal step per node is mNodeWidth + mNodeGap; for example a width of 13 with a gap
     * of 4 gives a step of 17.
     */
    private int mNodeWidth;
    private int mNodeGap;
    /**
     * Total content width: step * nodeCount - gap. A value of 0 tells caculateDispPosition to
     * re-anchor the view instead of shifting it by the change in width.
     */
    private int mMaxWidth;
    /**
     * Shares of mCellHeight given to the main and lower panes; setSubTechVisible switches between
     * 0.77/0.23 and 1/0.
     */
    private double mMainHeightRatio = 0.77;
    private double mSubHeightRatio = 0.23;
    private int mTextLineCount = 3;
    private boolean mShowSubTech = true;
    //上次双指间隔
    private int mLastDistance = -1;
    //区域初始化完成标志
    private boolean mIsAreaInitiated = false;
    /**
     * 抬起时是否自动隐藏十字线
     */
    private boolean mAutoHideCrossLine = false;
    /**
     * 缩放后跳过移动事件
     */
    private boolean mSkipMoveEventAfterZoom = false;
    /**
     * Kept so that charts rebuilt later get the same margins; the top value goes to the candle
     * chart and the bottom value to the indicator chart.
     */
    private int mTopLabelMargin;
    private int mBottomLabelMargin;
    private boolean mIsShowPriceLine;
    private boolean mIsShowOrderTrade;
    //K线形态
    private int mKLineShape;
    /**
     * Passed to every candle chart built by bulidKLineCandleChart, and to the current one when
     * set.
     */
    private KLineChatListener mIKlineChatListener;
    private TextView mMainTechText;
    private TextView mSubTechText;

    /**
     * 主技术指标模块
     */
    private View mMainTechView;
    private View mSubTechView;

    private boolean mIsShowCompanyAct;

    /**
     * 是否展示技术指标
     *
     * @param visible true 展示 false 隐藏
     */
    public void setSubTechVisible(boolean visible) {
        // Changes to the ratios and line count only take effect in the next onMeasure, which
        // requestLayout triggers. An unchanged value returns early so no rebuild or relayout is
        // queued.
        if (mShowSubTech == visible) {
            return;
        }
        mShowSubTech = visible;
        if (mShowSubTech) {
            mMainHeightRatio = 0.77;
            mSubHeightRatio = 0.23;
            mTextLineCount = 3;
        } else {
            mMainHeightRatio = 1;
            mSubHeightRatio = 0;
            mTextLineCount = 2;
        }

        // The rebuild runs on the compute thread and is installed later by a post, so it may
        // finish before or after the new layout pass.
        rebuildKLineChart();

        requestLayout();
    }

    /**
     * Pairs a Scroller with a GestureDetector. onFling starts the scroller, computeScroll calls
     * advanceScroll on each frame to copy the scroller position into mMoveX, and finishFling
     * commits that delta into mStartX and clamps it. The flinging flag is read by the listener
     * callbacks as "still moving".
     */
    private final class KLineScroller {
        protected Scroller scroller;
        private boolean flinging = false;

        private KLineScroller() {
            scroller = new Scroller(getContext());
        }

        /**
         * Built on the main looper. Of the overridden callbacks, only onFling and onDoubleTap do
         * any work; onDown returns true so the detector keeps receiving the rest of the gesture.
         */
        private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The scroller always starts at 0 and is bounded by the velocity itself. For
                // example, a velocity of 1200 allows 0..1200, which advanceScroll turns into
                // mMoveX down to -1200 (toward earlier nodes); -800 allows -800..0.
                if (velocityX > 0) {
                    startFling(0, (int) velocityX, 0, (int) velocityX);
                } else {
                    startFling(0, (int) velocityX, (int) velocityX, 0);
                }
                return false;
            }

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

            // A double tap in the main chart, or anywhere when indicator switching is disabled,
            // goes to the listener (outside time-share state), and the listener's return value
            // decides whether it is consumed.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                if (!mTechChartChangeEnable || mKLineChartRect.contains(x, y)) {
                    if (mOnKLineListener != null && !mTimeShareState) {
                        return mOnKLineListener.onChartDoubleClick();
                    }
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }
        }, new Handler(Looper.getMainLooper()));

        /**
         * Every event goes through the detector; a new ACTION_DOWN stops a running fling so a
         * finger placed on the chart halts it immediately.
         */
        private void onTouch(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                if (flinging) {
                    finishFling();
                }
            }
        }

        /**
         * Commits the fling offset and clamps mStartX to [0, mMaxWidth - half the chart width], so
         * the last candle can be scrolled as far as the middle of the view. Example: content 3000
         * px wide in a 1000 px chart clamps at 2500.
         */
        private void finishFling() {
            if (scroller.computeScrollOffset() || flinging) {
                scroller.forceFinished(true);
                flinging = false;
                mStartX += mMoveX;
                mMoveX = 0;
                if (mStartX > mMaxWidth - mKLineChartRect.width() / 2) {
                    mStartX = mMaxWidth - mKLineChartRect.width() / 2;
                }
                if (mStartX < 0) {
                    mStartX = 0;
                }
                moveKLine();
                // In time-share state the crosshair keeps its screen X, so it is re-resolved to
                // whatever node now lies there and the time-share callback fires.
                if (mTimeShareState) {
                    YXLog.e(TAG, "mCrossLineIndex stopFliping");
                    refreshCrossLine(mCrossLineX, mCrossLineY, true);
                } else {
                    postInvalidate();
                }
            }
        }

        /**
         * Runs once per frame from computeScroll. While the scroller is running and the combined
         * offset stays strictly inside (0, mMaxWidth - width/2), it redraws; reaching either bound
         * ends the fling at once rather than letting it overshoot.
         */
        private void advanceScroll() {
            if (scroller.computeScrollOffset()) {
                KLineDrawUtils.logOut(TAG, "Scroller x = " + scroller.getCurrX());
                mMoveX = -scroller.getCurrX();
                int startX = mStartX + mMoveX;
                if (startX < mMaxWidth - mKLineChartRect.width() / 2 && startX > 0) {
                    moveKLine();
                    // postInvalidate schedules the next frame, which calls computeScroll again and
                    // keeps this loop going until the fling finishes.
                    postInvalidate();
                } else {
                    finishFling();
                }
            } else if (flinging) {
                KLineDrawUtils.logOut(TAG, "Scroller over");
                finishFling();
            }
        }

        /**
         * A second fling during a running one is ignored. The postInvalidate starts the
         * computeScroll loop that advances the scroller.
         */
        private void startFling(int startX, int velocityX, int minX, int maxX) {
            if (flinging) {
                return;
            }
            flinging = true;
            scroller.fling(startX, 0, velocityX, 0, minX, maxX, 0, 0);
            postInvalidate();
        }
    }

    private Disposable mSortKlineDisposable;

    //设置是否开启硬件加速
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        YXLog.v(TAG, "onAttachedToWindow");

        // Subscribes each time the view is attached and keeps the Disposable so
        // onDetachedFromWindow can end the subscription. Each refresh event reloads the list that
        // a tap on the indicator pane cycles through, putting the IV entry first for US stock
        // options, the same way setStock does.
        SingleManager.getRxBus().toObservable(ChartRefreshEvent.class).subscribe(new NextObserver<ChartRefreshEvent>() {

            @Override
            public void onNext(ChartRefreshEvent o) {
                super.onNext(o);
                mSupportTechList = ConfigProvider.getKlineTechConfig().getSubTechNames();
                if (mStock != null && mStock.isUSStockOpt()) {
                    mSupportTechList.add(0, ResourceUtils.getString(R.string.iv));
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mSortKlineDisposable = d;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YXLog.v(TAG, "onDetachedFromWindow");
        // Disposing on detach stops refresh events from reaching a view that is no longer on
        // screen; the null check covers a detach without a prior subscription.
        if (mSortKlineDisposable != null && !mSortKlineDisposable.isDisposed()) {
            mSortKlineDisposable.dispose();
            mSortKlineDisposable = null;
        }

    }

    public KLineView(Context context) {
        this(context, null);
    }

    public KLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initDrawingView comes from BaseDrawView and prepares the drawing-tool layer before initView
     * sets up the sizes and the scroller.
     */
    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawingView();
        initView();
    }

    /**
     * Resets every pixel size, including the node width (so any zoom level is lost), creates a new
     * scroller, and recomputes the rectangles for the current size.
     */
    public void reInit() {
        initView();
        caculateDispRect(getWidth(), getHeight());
    }

    /**
     * Converts the fixed dp/sp sizes to pixels. mFontSize is assigned partway through, so the
     * paint's text size is set again once the real value exists.
     */
    private void initView() {
        KLineDrawUtils.logOut(TAG, "KLineView initView");
        KLineDrawUtils.init(getContext());
        mKLineScroller = new KLineScroller();
        mTopTextFontSize = KLineDrawUtils.sp2px(8f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mPaint.setTypeface(KLineDrawUtils.getTextTypeFace());
        int width = KLineDrawUtils.dip2px(1);
        mBgLineEffects = new DashPathEffect(new float[]{width, width, width * 2, width, width * 3, width}, 0);
        mChartMarginX = KLineDrawUtils.dip2px(2);
        mChartMarginY = KLineDrawUtils.dip2px(1);
        mNodeWidth = KLineDrawUtils.dip2px(4.1f);
        //节点宽度必须为奇数
        if (mNodeWidth % 2 == 0) {
            mNodeWidth += 1;
        }
        //节点最大宽度
        mNodeWidthMax = KLineDrawUtils.dip2px(16);
        //节点宽度必须为奇数
        if (mNodeWidthMax % 2 == 0) {
            mNodeWidthMax += 1;
        }
        // The gap is fixed here at a third of the initial width; zooming changes only mNodeWidth,
        // so the gap stays the same at every zoom level.
        mNodeGap = mNodeWidth / 3;
        mTextHeight = KLineDrawUtils.dip2px(18);
        mTechTextHeight = KLineDrawUtils.dip2px(12.5f);
        mTechMinWidth = KLineDrawUtils.dip2px(32);
        mFontSize = KLineDrawUtils.dip2px(10);
        mPaint.setTextSize(mFontSize);
        mLimitPriceLabelArrowWidth = KLineDrawUtils.dip2px(4);
        mLimitPriceLabelArrowHeight = KLineDrawUtils.dip2px(4);
        mLimitPriceLabelLineWidth = KLineDrawUtils.dip2px(20);
        mLimitPriceLabelFontSize = KLineDrawUtils.dip2px(7);
        mZoomDistance = KLineDrawUtils.dip2px(15);

    }

  
    /**
     * Until the first layout has set mIsAreaInitiated, or when run off the main thread, it
     * re-posts itself every 100 ms instead of computing positions against empty rectangles.
     */
    private Runnable mCaculateDispPositionRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAreaInitiated && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                caculateDispPosition();
                // A change in node count while the time-share crosshair is frozen means its screen
                // X may now cover a different node, so it is re-resolved with the callback.
                if (mNodeSizeChanged && mTimeShareState) {
                    refreshCrossLine(mCrossLineX, mCrossLineY, true);
                } else {
                    postInvalidate();
                }
            } else {
                postDelayed(mCaculateDispPositionRunnable, 100);
            }
        }
    };

    /**
     * Turns the node count into content width and adjusts mStartX. On the first pass (mMaxWidth 0)
     * it anchors at the right end: 100 nodes with a step of 17 and a gap of 4 give 1696 px, so a
     * 1000 px chart starts at 696. When content grows, mStartX moves by the growth so the view
     * keeps its distance from the right end.
     */
    private void caculateDispPosition() {
        int nodeCount = (mNodeList != null ? mNodeList.size() : 0);
        int maxWidth = (mNodeWidth + mNodeGap) * nodeCount - mNodeGap;
        int viewWidth = mKLineChartRect.width();
        if (mMaxWidth == 0) {
            mMaxWidth = maxWidth;
            if (maxWidth <= viewWidth) {
                //图形宽度没超出窗口，从头显示
                mStartX = 0;
            } else {
                //图形宽度超出窗口固定在最右边
                mStartX = maxWidth - viewWidth;
            }
        } else {
            //新产生节点，向右拉
            if (mMaxWidth < maxWidth) {
                // Example: one more node turns 1696 into 1713, so mStartX goes from 696 to 713.
                mStartX += maxWidth - mMaxWidth;
            } else if (mMaxWidth > maxWidth) {
                // When content shrinks, the check uses the new width.
                if (maxWidth <= viewWidth) {
                    //之前固定在最左边，现在固定在最左边
                    mStartX = 0;
                } else {
                    //之前固定在最右边，现在固定在最右边
                    mStartX = maxWidth - viewWidth;
                }
            }
            mMaxWidth = maxWidth;
        }
        calculateDispSection();
    }

    /**
     * Splits the effective offset into a start index and a sub-step pixel offset, then extends the
     * end index while the next node still begins inside the chart. With offset 696, step 17 and a
     * 1000 px chart: start 40, offset -16, and the end reaches 99 because the loop stops at 60
     * nodes (−16 + 60×17 ≥ 1000).
     */
    private void calculateDispSection() {
        KLineDrawUtils.logOut(TAG, "calculateDispSection");
        int nodeCount = (mNodeList != null ? mNodeList.size() : 0);
        if (nodeCount > 0) {
            int maxWidth = mStartX + mMoveX;

            // Content narrower than the chart, or a drag past the left edge, shows the chart from
            // node 0.
            if (maxWidth < 0 || mMaxWidth < mKLineChartRect.width()) {
                maxWidth = 0;
            } else {
                maxWidth = Math.min(maxWidth, mMaxWidth - mKLineChartRect.width() / 2);
            }
            mChartStartIndex = maxWidth / (mNodeWidth + mNodeGap);
            if (mChartStartIndex <= 0) {
                mChartStartIndex = 0;
            }
            mChartOffsetX = -maxWidth + (mNodeWidth + mNodeGap) * mChartStartIndex;
            mChartEndIndex = mChartStartIndex;
            // On an empty list the indices keep their earlier values; onDraw checks the list
            // before using them.
            while (mChartOffsetX + (mChartEndIndex - mChartStartIndex + 1) * (mNodeWidth + mNodeGap) < mKLineChartRect.width() && mChartEndIndex < nodeCount - 1) {
                mChartEndIndex++;
            }
        }
        KLineDrawUtils.logOut(TAG, "calculateDispSection end mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex + " mChartOffsetX = " + mChartOffsetX);
    }

    /**
     * tech指标最小宽度
     */
    private int mTechMinWidth;

    /**
     * tech指标区域自适应
     *
     * @param widthSize  View 宽
     * @param heightSize View 高
     */
    private void caculateMainTechTextDispRect(int widthSize, int heightSize) {
        // The label box is at least mTechMinWidth wide, or the text width measured at 10 sp plus
        // 13 dp of padding if that is wider. The header text rect then fills the rest of the row
        // to its right. The inflated label view is not attached to the hierarchy, so it is
        // measured and laid out by hand here.
        int viewWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int viewHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int minWidth = mTechMinWidth;
        TextPaint paint = new TextPaint();
        paint.setTextSize(KLineDrawUtils.sp2px(10));
        float mainTechTextWidth = paint.measureText(getMainTechText().getText().toString());

        // 文本宽度加左右留白
        if ((mainTechTextWidth + KLineDrawUtils.dip2px(8) + KLineDrawUtils.dip2px(5)) >= minWidth) {
            minWidth = (int) mainTechTextWidth + KLineDrawUtils.dip2px(5) + KLineDrawUtils.dip2px(8);
        }


        mMainTechRect.top = getPaddingTop();
        mMainTechRect.bottom = mMainTechRect.top + mTechTextHeight;
        mMainTechRect.left = getPaddingLeft() + mChartMarginX;
        // With pop disabled the box has zero width, so the header text rect begins at the left
        // margin.
        mMainTechRect.right = mMainTechRect.left + (!mTechChartPopEnable ? 0 : minWidth);

        mKLineChartTopTextRect.top = getPaddingTop();
        mKLineChartTopTextRect.bottom = mKLineChartTopTextRect.top + Math.max(mTextHeight, UIUtil.dip2px(12));
        mKLineChartTopTextRect.left = mMainTechRect.right;
        mKLineChartTopTextRect.right = getPaddingLeft() + viewWidth - mChartMarginX;


        getMainTechView().measure(mMainTechRect.width(), mMainTechRect.height());

        getMainTechView().layout(mMainTechRect.left, mMainTechRect.top, mMainTechRect.right, mMainTechRect.bottom);

    }

    /**
     * Positions the lower pane's label just below the date row, so mTimeTextRect must already be
     * computed; caculateDispRect calls this after setting it.
     */
    private void caculateSubTechTextDispRect(int widthSize, int heightSize) {
        if (!mShowSubTech) {
            return;
        }
        int viewWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int viewHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int minWidth = mTechMinWidth;
        TextPaint paint = new TextPaint();
        paint.setTextSize(KLineDrawUtils.sp2px(10));
        float subTechTextWidth = paint.measureText(getSubTechText().getText().toString());

        // 文本宽度加左右留白
        if ((subTechTextWidth + KLineDrawUtils.dip2px(8) + KLineDrawUtils.dip2px(5)) >= minWidth) {
            minWidth = (int) subTechTextWidth + KLineDrawUtils.dip2px(5) + KLineDrawUtils.dip2px(8);
        }

        mSubTechRect.top = mTimeTextRect.bottom + mChartMarginY;
        mSubTechRect.bottom = mSubTechRect.top + mTechTextHeight;
        mSubTechRect.left = mKLineChartRect.left;
        mSubTechRect.right = mSubTechRect.left + (!mTechChartPopEnable ? 0 : minWidth);

        mTechChartTopTextRect.top = mTimeTextRect.bottom + mChartMarginY;
        mTechChartTopTextRect.bottom = mTechChartTopTextRect.top + Math.max(mTextHeight, UIUtil.dip2px(12));
        mTechChartTopTextRect.left = mSubTechRect.right;
        mTechChartTopTextRect.right = mKLineChartRect.right;


        getSubTechView().measure(mSubTechRect.width(), mSubTechRect.height());

        getSubTechView().layout(mSubTechRect.left, mSubTechRect.top, mSubTechRect.right, mSubTechRect.bottom);

    }

    /**
     * 主技术图表和副技术图表 区域
     *
     * @param widthSize
     * @param heightSize
     */
    private void caculateTextDispRect(int widthSize, int heightSize) {
        caculateMainTechTextDispRect(widthSize, heightSize);
        caculateSubTechTextDispRect(widthSize, heightSize);
    }

    /**
     * K,技图表区域自适应
     */
    private synchronized void caculateDispRect(int widthSize, int heightSize) {
        int viewWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int viewHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int lastWidth = mKLineChartOutLineRect.width();
        int lastTopTextHeight = mTimeTextRect.bottom - mKLineChartTopTextRect.top;
        // Example with a 600 px content height, 54 px rows, 3 rows and a 3 px margin: 435 px,
        // split at 0.77/0.23 into 334 px and 100 px.
        mCellHeight = viewHeight - mTextHeight * mTextLineCount - mChartMarginY;

        caculateMainTechTextDispRect(viewWidth, viewHeight);

        //K线图上边线
        mKLineChartOutLineRect.top = mKLineChartTopTextRect.bottom;
        //K线图
        mKLineChartOutLineRect.bottom = mKLineChartOutLineRect.top + (int) (mCellHeight * mMainHeightRatio);
        mKLineChartOutLineRect.left = getPaddingLeft();
        // The right edge is the left padding plus viewWidth, which has padding already removed.
        mKLineChartOutLineRect.right = getPaddingLeft() + viewWidth;
        mKLineChartRect.top = mKLineChartOutLineRect.top + mChartMarginY;
        mKLineChartRect.bottom = mKLineChartOutLineRect.bottom - mChartMarginY;
        mKLineChartRect.left = mKLineChartOutLineRect.left + mChartMarginX;
        mKLineChartRect.right = mKLineChartOutLineRect.right - mChartMarginX;


        mTimeTextRect.top = mKLineChartOutLineRect.bottom;
        mTimeTextRect.bottom = mTimeTextRect.top + mTextHeight;

        mTimeTextRect.left = mKLineChartRect.left;
        mTimeTextRect.right = mKLineChartRect.right;

        caculateSubTechTextDispRect(viewWidth, viewHeight);

        // 底下 tech 指标
        mTechChartOutLineRect.top = mTechChartTopTextRect.bottom;
        mTechChartOutLineRect.bottom = mTechChartOutLineRect.top + (int) (mCellHeight * mSubHeightRatio);
        mTechChartOutLineRect.left = mKLineChartOutLineRect.left;
        mTechChartOutLineRect.right = mKLineChartOutLineRect.right;

        mTechChartRect.top = mTechChartOutLineRect.top + mChartMarginY;
        // The lower content rect is inset by 1 px at the bottom instead of by the margin used
        // elsewhere.
        mTechChartRect.bottom = mTechChartOutLineRect.bottom - 1;
        mTechChartRect.left = mKLineChartRect.left;
        mTechChartRect.right = mKLineChartRect.right;

        // From here on the position runnable may run; updateDisplayRect hands the main content
        // rect to the drawing layer.
        mIsAreaInitiated = true;
        updateDisplayRect(mKLineChartRect);

        // Only a change in chart width or in header-plus-main-chart height resets mMaxWidth, which
        // re-anchors the view at the right end, and recomputes immediately; an identical
        // re-measure keeps the scroll position.
        if (mNodeList != null && (lastWidth != mKLineChartOutLineRect.width() || lastTopTextHeight != mTimeTextRect.bottom - mKLineChartTopTextRect.top)) {
            mMaxWidth = 0;
            mCaculateDispPositionRunnable.run();
        }
    }

    /**
     * 节点最大宽度
     */
    private int mNodeWidthMax;

    /**
     * The label TextViews and views are created lazily, so they exist before the first measure
     * pass needs their text width.
     */
    private TextView getMainTechText() {
        if (mMainTechText == null) {
            mMainTechText = getMainTechView().findViewById(R.id.tech_tv);
        }

        return mMainTechText;
    }

    private TextView getSubTechText() {
        if (mSubTechText == null) {
            mSubTechText = getSubTechView().findViewById(R.id.tech_tv);
        }
        return mSubTechText;
    }

    /**
     * The view is inflated without a parent and laid out with the current rect, which is still
     * empty if called before the first measure; caculateMainTechTextDispRect lays it out again
     * later.
     */
    private View getMainTechView() {
        if (mMainTechView == null) {
            mMainTechView = View.inflate(getContext(), R.layout.layout_kline_tech, null);
            if (mTechChartPopEnable) {
                mMainTechView.measure(mMainTechRect.width(), mMainTechRect.height());
                mMainTechView.layout(mMainTechRect.left, mMainTechRect.top, mMainTechRect.right, mMainTechRect.bottom);
            }
        }

        return mMainTechView;
    }

    private View getSubTechView() {
        if (mSubTechView == null) {
            mSubTechView = View.inflate(getContext(), R.layout.layout_kline_tech, null);
            if (mTechChartPopEnable) {
                mSubTechView.measure(mSubTechRect.width(), mSubTechRect.height());
                mSubTechView.layout(mSubTechRect.left, mSubTechRect.top, mSubTechRect.right, mSubTechRect.bottom);
            }
        }
        return mSubTechView;
    }


    /**
     * Layout is done here rather than in onLayout, using the measure-spec sizes, so the rectangles
     * exist before the first onDraw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        KLineDrawUtils.logOut(TAG, "onMeasure widthMeasureSpec = " + widthMeasureSpec + "  heightMeasureSpec = " + heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        caculateDispRect(widthSize, heightSize);
    }

    /**
     * Paint order matters, since later layers cover earlier ones: the main grid, then candles and
     * user drawings, the indicator pane with its value labels, the label views, the cost line,
     * borders and the lower grid, the date range, and the crosshair or high/low labels last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        KLineDrawUtils.logOut(TAG, "KLineView onDraw start");
        //绘制背景框
        canvas.save();
        mPaint.setPathEffect(null);
        mPaint.setColor(KLineDrawUtils.getDividerColor());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setTextAlign(Paint.Align.LEFT);
        //画盘口背景
        int horizontalDivideNum = 4;
        int verticeDivideNum = 3;
        int outWidth = KLineDrawUtils.dip2px(1);
        int indentLeft = mKLineChartOutLineRect.left + outWidth;
        int indentRight = mKLineChartOutLineRect.right - outWidth;
        float offsetY = ((float) mKLineChartOutLineRect.height()) / horizontalDivideNum;
        float startY = mKLineChartOutLineRect.top;
        for (int i = 1; i < horizontalDivideNum; i++) {
            startY += offsetY;
            canvas.drawLine(indentLeft, startY, indentRight, startY, mPaint);
        }
        int indentTop = mKLineChartOutLineRect.top + outWidth;
        int indentBottom = mKLineChartOutLineRect.bottom - outWidth;
        float offsetX = mKLineChartOutLineRect.width() * 1.0f / verticeDivideNum;
        float startX = mKLineChartOutLineRect.left;
        for (int i = 1; i < verticeDivideNum; i++) {
            startX += offsetX;
            canvas.drawLine(startX, indentTop, startX, indentBottom, mPaint);
        }
        KLineDrawUtils.logOut(TAG, "mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex);
        if (mNodeList != null && !mNodeList.isEmpty()) {
            if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex) {
                int totalCount = (mNodeList == null ? 0 : mNodeList.size());
                // The list may have shrunk since these indices were computed, so the crosshair and
                // end index are clamped to the current size before the charts read them.
                mCrossLineIndex = Math.min(mCrossLineIndex, totalCount - 1);
                mChartEndIndex = Math.min(mChartEndIndex, totalCount - 1);
                mChartEndIndex = Math.max(mChartEndIndex, 0);
                //绘画蜡烛图
                if (mKLineChart != null) {
                    YXLog.d(TAG, "draw mKLineChart=" + mKLineChart);
                    mKLineChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex, mKLineType);
                    // setDrawn records whether the drawing layer painted this frame; invalidateBg
                    // reads it to decide whether a redraw is needed.
                    if (getDrawingView().isNormal()) {
                        getDrawingView().drawShape(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap);
                        setDrawn(true);
                    } else {
                        setDrawn(false);
                    }
                }
                //绘画技术图表
                if (mShowSubTech && mTechChart != null) {
                    mTechChart.draw(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap, mCrossLineIndex, mKLineType);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setTextSize(mFontSize);
                    mPaint.setColor(KLineDrawUtils.getTextColorTitle());
                    mPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
                    //绘画最高价文本
                    KLineDrawUtils.drawText(canvas, mPaint, mTechChart.getMaxValueString(), mTechChartRect.left, mTechChartOutLineRect.top - 2, 4);
                    //绘画中间价文本
                    KLineDrawUtils.drawText(canvas, mPaint, mTechChart.getCenterValueString(), mTechChartRect, 16);
                    //绘画最小价文本
                    KLineDrawUtils.drawText(canvas, mPaint, mTechChart.getMinValueString(), mTechChartRect.left, mTechChartOutLineRect.bottom + 2, 8);
                    mPaint.setTypeface(KLineDrawUtils.getTextTypeFace());
                }
            }

            drawTechView(canvas);
            //成本线
            if (mCostPrice != -1 && mIsShowCostLine && mKLineChart != null) {
                mPaint.setColor(KLineDrawUtils.getCostDashLineColor());
                mPaint.setStrokeWidth(2.5f);
                mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
                float y = mKLineChart.getYPositionWithPrice(mCostPrice);
                if (y >= mKLineChartRect.top && y <= mKLineChartRect.bottom) {
                    canvas.drawLine(mKLineChartRect.left, y, mKLineChartRect.right, y, mPaint);
                }
            }
            //绘画边线
            mPaint.setPathEffect(null);
            mPaint.setColor(KLineDrawUtils.getDividerColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            //绘画K线图区域
            canvas.drawRect(mKLineChartOutLineRect, mPaint);
            //绘画技术图表区域
            canvas.drawRect(mTechChartOutLineRect, mPaint);

            //绘制横中线
            mPaint.setPathEffect(null);
            mPaint.setColor(KLineDrawUtils.getDividerColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            // Horizontal midline of the indicator pane, matching the centre value label drawn
            // above.
            canvas.drawLine(mTechChartOutLineRect.left, (float) mTechChartRect.centerY(), mTechChartOutLineRect.right, mTechChartRect.centerY(), mPaint);

            //画技术图表背景
            indentTop = mTechChartOutLineRect.top + outWidth;
            indentBottom = mTechChartOutLineRect.bottom - outWidth;
            offsetX = mTechChartOutLineRect.width() * 1.0f / verticeDivideNum;
            startX = mTechChartOutLineRect.left;
            // Uses the same column count as the main grid so the lower pane's vertical lines line
            // up with the upper ones.
            for (int i = 1; i < 3; i++) {
                startX += offsetX;
                canvas.drawLine(startX, indentTop, startX, indentBottom, mPaint);
            }

            // Labels the dates of the first and last visible nodes at the two ends of the date
            // row.
            int startIndex = mChartStartIndex, endIndex = mChartEndIndex;
            if (startIndex >= 0 && endIndex >= startIndex && mNodeList != null) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(KLineDrawUtils.getTextColorDefault());
                mPaint.setTextSize(mFontSize);
                //绘画起始时间
                KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.formatDate(mKLineType, mNodeList.get(mChartStartIndex).time), mTimeTextRect, 17);
                //绘画结束时间
                KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.formatDate(mKLineType, mNodeList.get(endIndex).time), mTimeTextRect, 18);
            }
            //绘制十字光标
            drawCrossLine(canvas);
            canvas.restore();
            KLineDrawUtils.logOut(TAG, "KLineView onDraw end");
        }
    }

    /**
     * The label views are drawn by translating the canvas, because a detached view's draw paints
     * at the canvas origin rather than at its layout position. The vertical offset centres the
     * shorter label height inside the taller text row.
     */
    private void drawTechView(Canvas canvas) {
        if (!mShowSubTech) {
            return;
        }
        if (mTechChartPopEnable) {
            canvas.save();
            canvas.translate((float) mChartMarginX, (mTextHeight - mTechTextHeight) / 2.0f);
            getMainTechView().draw(canvas);
            canvas.restore();

            canvas.save();
            canvas.translate((float) mChartMarginX, (mTimeTextRect.bottom + mChartMarginY) + (mTextHeight - mTechTextHeight) / 2.0f);
            getSubTechView().draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Set by isSameSize each time the list is replaced; the position runnable reads it to decide
     * whether the time-share crosshair must be re-resolved.
     */
    private boolean mNodeSizeChanged = false;

    // 任一列表为空或两者大小不同时返回true
    private boolean isSameSize(List oldList, List newList) {
        return oldList == null || newList == null || oldList.size() != newList.size();
    }

    /**
     * 获取实时数据（推送数据）
     *
     * @param items KLineStream对象,rx队列回调
     */
    public void addKLineData(KLineStream items) {
        // Accepts only non-empty data-source streams. The price base is updated right away on the
        // caller's thread; the merge and the chart building run on the single compute thread, and
        // only the results are swapped in on the UI thread.
        KLineDrawUtils.logOut(TAG, "addKLineData items = " + items);
        if (items == null) {
            return;
        }
        if (!items.isDataSource() || items.getDatas() == null || items.getDatas().size() == 0) {
            return;
        }
        mPriceBase = items.getPrice_base();
        KLineDrawUtils.logOut(TAG, "items length = " + items.getDatas().size());
        //任务入队
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            List<KLineSnapshot> newNodeList = buildNodeList(items.getDatas());
            List<KLineSnapshot> nodeList = new ArrayList<>();
            KLineSnapshot needInsertLastNode = null;
            synchronized (mNodeMap) {
                //存在实时推送数据
                if (items.isPushSource() && mNodeMap.size() > 0 && newNodeList.size() == 1 && newNodeList.get(0).time == mNodeMap.lastKey()) {
                    needInsertLastNode = mNodeMap.lastEntry().getValue();
                }
                for (KLineSnapshot node : newNodeList) {
                    // A refreshed bar inherits the order event and signal that addKlineOrder or
                    // addSignalData attached to the snapshot it replaces; without this, every data
                    // update would drop those markers.
                    KLineSnapshot lastNode = mNodeMap.get(node.time);
                    if (lastNode != null) {
                        node.quoteEvent = lastNode.quoteEvent;
                        node.signal = lastNode.signal;
                    }
                    mNodeMap.put(node.time, node);
                }
                nodeList.addAll(mNodeMap.values());
            }

            if (nodeList.size() == 0) {
                return;
            }
            // Anything other than a last-bar push, or missing charts, causes a full rebuild of
            // both charts off the UI thread from the merged list.
            if (needInsertLastNode == null || mKLineChart == null || mTechChart == null) {
                CandleChart newKLineChart = bulidKLineCandleChart(mKLineChartType, nodeList, mKLineChartRect, mKLineChartTopTextRect);
                TechChartBase2 newTechChart = bulidTechChart(mTechChartType, nodeList, mTechChartRect, mTechChartTopTextRect);
                post(() -> {
                    // If the old content was narrower than the chart, mMaxWidth is reset so the
                    // new data is anchored at the right end instead of shifted.
                    if (mMaxWidth < mKLineChartRect.width()) {
                        mMaxWidth = 0;
                    }

                    mNodeSizeChanged = isSameSize(mNodeList, nodeList);
                    mNodeList = nodeList;
                    mKLineChart = newKLineChart;
                    mTechChart = newTechChart;
                    mCaculateDispPositionRunnable.run();
                    // When fewer than 20 nodes lie to the left of the view, the listener is told
                    // the range right after the update, as well as on scrolling.
                    if (mChartStartIndex < 20 && mOnKLineListener != null) {
                        mOnKLineListener.onKLineMove((mNodeList != null ? mNodeList.size() : 0), mChartStartIndex, mChartEndIndex, mIsMoving || mKLineScroller.flinging);
                    }
                });
            } else {
                KLineSnapshot finalNeedInsertLastNode = needInsertLastNode;
                post(() -> {
                    // clear() may have removed the charts between queueing and running this post;
                    // the incremental update needs both charts.
                    if (mKLineChart == null || mTechChart == null) {
                        return;
                    }
                    mNodeSizeChanged = isSameSize(mNodeList, nodeList);
                    mNodeList = nodeList;
                    mKLineChart.updateLastNode(mNodeList, finalNeedInsertLastNode);
                    mTechChart.updateLastNode(mNodeList, finalNeedInsertLastNode);
                    mCaculateDispPositionRunnable.run();
                });
            }
        });

    }

    /**
     * 设置订单事件数据
     */
    public void addKlineOrder(QuoteEventsResponse event) {
        // Attaches each event to the bar whose time key equals the event's latest time; events
        // with no matching bar are dropped. The snapshots are changed in place, so the current
        // list sees the markers too.
        if (event == null || event.getListBeans() == null || event.getListBeans().isEmpty()) {
            return;
        }
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            synchronized (mNodeMap) {
                List<KLineSnapshot> nodeList = new ArrayList<>();
                for (QuoteEventsResponse.ListBean bean : event.getListBeans()) {
                    KLineSnapshot node = mNodeMap.get(bean.getLatestTime());
                    if (node != null) {
                        node.quoteEvent = bean;
                    }
                }
                nodeList.addAll(mNodeMap.values());
                if (nodeList.isEmpty()) return;
                if (mKLineChart != null) {
                    post(() -> {
                        if (mKLineChart == null) return;

                        mNodeSizeChanged = isSameSize(mNodeList, nodeList);
                        mNodeList = nodeList;
                        mKLineChart.updateKlNode(mNodeList);
                        mCaculateDispPositionRunnable.run();
                    });
                } else {
                    CandleChart kLineChart = bulidKLineCandleChart(mKLineChartType, nodeList, mKLineChartRect, mKLineChartTopTextRect);
                    post(() -> {
                        if (mMaxWidth < mKLineChartRect.width()) {
                            mMaxWidth = 0;
                        }
                        mNodeSizeChanged = isSameSize(mNodeList, nodeList);
                        mNodeList = nodeList;
                        mKLineChart = kLineChart;
                        mCaculateDispPositionRunnable.run();
                    });
                }
            }
        });


    }

    /**
     * Works like addKlineOrder but for signals. The caller's list is copied before the loop, so
     * changes the caller makes later do not affect the iteration.
     */
    public void addSignalData(List<HistorySignalResponse.SignalBean> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            synchronized (mNodeMap) {
                List<KLineSnapshot> nodeList = new ArrayList<>();
                List<HistorySignalResponse.SignalBean> signals = new ArrayList<>(items);
                for (HistorySignalResponse.SignalBean bean : signals) {
                    final long startTime = bean.getDate();
                    // The signal date is multiplied by 10^9 to match the unit of the map's keys;
                    // for example 5 becomes 5,000,000,000. Signals with no bar at that exact key
                    // are skipped.
                    KLineSnapshot node = mNodeMap.get(startTime * 1000 * 1000000L);
                    if (node == null) {
                        continue;
                    }
                    node.signal = bean;
                }
                nodeList.addAll(mNodeMap.values());
                if (nodeList.isEmpty()) {
                    return;
                }
                if (mKLineChart != null) {
                    post(() -> {
                        if (mKLineChart == null) return;

                        mNodeSizeChanged = isSameSize(mNodeList, nodeList);
                        mNodeList = nodeList;
                        mKLineChart.updateKlNode(mNodeList);
                        mCaculateDispPositionRunnable.run();
                    });
                } else {
                    CandleChart kLineChart = bulidKLineCandleChart(mKLineChartType, nodeList, mKLineChartRect, mKLineChartTopTextRect);
                    post(() -> {
                        if (mMaxWidth < mKLineChartRect.width()) {
                            mMaxWidth = 0;
                        }

                        mNodeSizeChanged = isSameSize(mNodeList, nodeList);
                        mNodeList = nodeList;
                        mKLineChart = kLineChart;
                        mCaculateDispPositionRunnable.run();
                    });
                }
            }
        });
    }

    /**
     * Maps the main overlay type to a chart class; an unknown type keeps the plain CandleChart.
     * All candidates are built through the same seven-argument constructor, and any reflection
     * failure falls back to MaChart. The view's current display flags and listener are then
     * applied, so a rebuilt chart looks the same as the one it replaces. A null list gives null.
     */
    private CandleChart bulidKLineCandleChart(@NonNull String type, List<KLineSnapshot> nodeList, Rect rect, Rect topTextRect) {
        if (nodeList == null) {
            return null;
        }

        Class cls = CandleChart.class;
        //主K线技术
        switch (type) {
            case "ma":
                cls = MaChart.class;
                break;
            case "ema":
                cls = EmaChart.class;
                break;
            case "boll":
                cls = BollChart.class;
                break;
            case "sar":
                cls = SarChart.class;
                break;
            case "zaldavex_channel":
                cls = KLineSignalView.class;
                break;
        }
        CandleChart candleChart = null;
        try {
            // Each mapped class must declare the (Stock, List, Rect, Rect, int, int, int)
            // constructor; setAccessible lets a non-public one be used.
            Constructor constructor = cls.getDeclaredConstructor(new Class[]{Stock.class, List.class, Rect.class, Rect.class, int.class, int.class, int.class});
            constructor.setAccessible(true);
            candleChart = (CandleChart) constructor.newInstance(new Object[]{mStock, nodeList, rect, topTextRect, mFontSize, mTopTextFontSize, mPriceBase});
        } catch (Exception e) {
            YXLog.d(TAG, "bulidKLineCandleChart;Exception=" + e + ";" + e.getCause());
            candleChart = new MaChart(mStock, nodeList, mKLineChartRect, mKLineChartTopTextRect, mFontSize, mTopTextFontSize, mPriceBase);
        }
        candleChart.setTopLabelMargin(mTopLabelMargin);
        candleChart.setShowPriceLine(mIsShowPriceLine);
        candleChart.setShowOrderTrade(mIsShowOrderTrade);
        candleChart.setShowCompanyAct(mIsShowCompanyAct);
        candleChart.setKLineShape(mKLineShape);
        candleChart.setShowAboutIcon(mShowAboutIcon);
        candleChart.setAdjustType(mShowAdjustType);
        candleChart.setKlineChatListener(mIKlineChatListener);
        if (candleChart instanceof KLineSignalView) {
            ((KLineSignalView) candleChart).setHasSignalRight(mSignalRightResponse);
        }
        YXLog.d(TAG, "bulidKLineCandleChart;techType=" + type + ";chart=" + candleChart);
        return candleChart;
    }

    /**
     * Maps the lower pane type to an indicator class, with VolumeChart for unknown types. It
     * returns null for a null list or an empty type, which is how an empty type leaves the pane
     * without a chart.
     */
    private TechChartBase2 bulidTechChart(@NonNull String type, List<KLineSnapshot> kLineNodeList, Rect rect, Rect topTextRect) {
        if (kLineNodeList == null || TextUtils.isEmpty(type)) {
            return null;
        }
        Class clsTech = VolumeChart.class;
        //副技术指标，默认成交量
        switch (type) {
            case "mavol":
                clsTech = MaVolumeChart.class;
                break;
            case "kdj":
                clsTech = KdjChart.class;
                break;
            case "macd":
                clsTech = MacdChart.class;
                break;
            case "rsi":
                clsTech = RsiChart.class;
                break;
            case "dma":
                clsTech = DmaChart.class;
                break;
            case "wr":
                clsTech = WrChart.class;
                break;
            case "emv":
                clsTech = EmvChart.class;
                break;
            case "cr":
                clsTech = CrChart.class;
                break;
            case "arbr":
                clsTech = ArbrChart.class;
                break;
            case "iv":
                clsTech = IvChart.class;
                break;
        }
        TechChartBase2 techChart = null;
        try {
            Constructor constructor = clsTech.getDeclaredConstructor(new Class[]{Stock.class, List.class, Rect.class, Rect.class, int.class, int.class, int.class});
            constructor.setAccessible(true);
            // The result is cast to TechChartBase, so a mapped class that is not one throws here,
            // and the catch below then falls back to VolumeChart.
            techChart = (TechChartBase) constructor.newInstance(new Object[]{mStock, kLineNodeList, rect, topTextRect, mFontSize, mTopTextFontSize, mPriceBase});
        } catch (Exception e) {
            techChart = new VolumeChart(mStock, kLineNodeList, mTechChartRect, mTechChartTopTextRect, mFontSize, mTopTextFontSize, mPriceBase);
        }
        techChart.setTopLabelMargin(mBottomLabelMargin);
        techChart.setShowAboutIcon(mShowAboutIcon);
        return techChart;
    }

    /**
     * Returns 0 when there is no data.
     */
    public long getBeginNodeTime() {
        KLineSnapshot startNode = getNode(0);
        if (startNode != null) {
            return startNode.time;
        }
        return 0;
    }

    /**
     * 获取屏幕显示的最后一个节点
     */
    public KLineSnapshot getScreenEndNode() {
        return getNode(mChartEndIndex);
    }

    /**
     * Out-of-range indices, including the -1 used for "none", and a missing list give null instead
     * of throwing.
     */
    public KLineSnapshot getNode(int index) {
        if (index >= 0 && mNodeList != null && (index < mNodeList.size())) {
            return mNodeList.get(index);
        }
        return null;
    }

    /**
     * Called by the framework on each redraw; it advances a running fling.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        mKLineScroller.advanceScroll();
    }

    /**
     * Also true while no data is shown, since the start index is then -1.
     */
    public boolean isNeedMoreData() {
        return mChartStartIndex <= 20;
    }

    @Override
    @NonNull
    public DrawPoint dataConvertMove(@NonNull DrawPoint drawPoint, float offsetX, float offsetY, boolean isMagnet) {

        DrawPoint relative;
        if (drawPoint.getMoveX() != -1 && drawPoint.getMoveY() != -1) {
            relative = new DrawPoint(drawPoint.getMoveX() + offsetX, drawPoint.getMoveY() + offsetY);
        } else {
            relative = new DrawPoint(drawPoint.getX() + offsetX, drawPoint.getY() + offsetY);
        }
        relative.setTime(getTimeFromX((int) relative.getX()));
        relative.setPrice(mKLineChart.getPrice((int) relative.getY()));
        int time = getXFromTime(relative.getTime());
        float diffX = relative.getX() - time;
        relative.setOffsetRatio(diffX / mNodeWidth);
        float offsetMagnetConfig = DrawEnvironment.Companion.getInstance().getConfig().getMagnetOffsetX();
        boolean isMagnetX = Math.abs(diffX) < offsetMagnetConfig;

        relative.setMoveX(relative.getX());
        relative.setMoveY(relative.getY());

        YXLog.d(TAG, "dataConvertMove isMagnetX = " + isMagnetX + " isMagnet= " + isMagnet + " magnetOffsetX= " + offsetMagnetConfig + " diffX= " + diffX + " xFromTime= " + time + " x= " + relative.getX());
        if (isMagnet && isMagnetX) {
            int index = getIndexFromX((int) relative.getX());
            KLineSnapshot moveX = mNodeList.get(index);
            YXLog.d(TAG, "dataConvertMove moveX = " + SingleManager.getGson().toJson(moveX));
            double targetPrice = DrawUtils.getClosestPrice(relative.getPrice(), moveX.high, moveX.low, moveX.open, moveX.close);
            float yFromPrice = mKLineChart.getYPositionWithPrice(targetPrice);
            float offsetMagnetYConfig = DrawEnvironment.Companion.getInstance().getConfig().getMagnetOffsetY();
            if (Math.abs(yFromPrice - relative.getY()) < offsetMagnetYConfig) {
                relative.setPrice(targetPrice);
                relative.setY(yFromPrice);
                relative.setX(time);
                relative.setOffsetRatio(0);
            }
        }
        return relative;
    }

    @Override
    @NonNull
    public DrawPoint dataConvertValue(@NonNull DrawPoint drawPoint, boolean isMagnet) {
        // The inverse of dataConvertXY without any magnet snapping: x becomes the time of the node
        // under it plus the offset ratio from that node's centre, and y becomes a price on the
        // main chart.
        drawPoint.setTime(getTimeFromX((int) drawPoint.getX()));
        int time = getXFromTime(drawPoint.getTime());
        float diffX = drawPoint.getX() - time;
        drawPoint.setPrice(mKLineChart.getPrice((int) drawPoint.getY()));
        drawPoint.setOffsetRatio(diffX / mNodeWidth);
        return drawPoint;
    }

    @Override
    @NonNull
    public DrawPoint dataConvertXY(@NonNull DrawPoint drawPoint, boolean isMagnet) {
        // Rebuilds the screen position from the stored time, price and ratio. A time not in the
        // list gives index -1, which places x one step left of node 0.
        float x = getXFromTime(drawPoint.getTime());
        float y = mKLineChart.getYPositionWithPrice(drawPoint.getPrice());
        float newX = (float) (x + drawPoint.getOffsetRatio() * mNodeWidth);
        drawPoint.setX(newX);

        YXLog.d(TAG, "dataConvertXY  offsetRatio = " + drawPoint.getOffsetRatio());
        drawPoint.setY(y);
        return drawPoint;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While dragging, zooming or showing the crosshair, ancestors are told not to intercept,
        // so a scrolling parent cannot take over the gesture; otherwise a lift is passed to the
        // drawing layer to test for selecting a drawn shape.
        if (mIsMoving || mIsZoom || mIsCrossLineEnable) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                drawingView.isSelected(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void drawShape(@NonNull Canvas canvas) {
        // Lets the drawing layer repaint its shapes using the same visible range and node geometry
        // as the candles.
        getDrawingView().drawShape(canvas, mChartOffsetX, mChartStartIndex, mChartEndIndex, mNodeWidth, mNodeGap);
    }

    public String getKLineChartType() {
        return mKLineChartType;
    }

    public int getKLineDirect() {
        return mKLineDirect;
    }

    public int getKLineType() {
        return mKLineType;
    }

    public String getTechChartType() {
        return mTechChartType;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    /**
     * 获取文本行高度
     */
    public int getTextHeight() {
        return mTextHeight;
    }

    /*
     * @description 设置顶部显示和底部显示的间距
     */
    public void setTopLabelMargin(int margin) {
        setTopLabelMargin(margin, margin);
    }

    /**
     * Each value is stored, so future charts get it as well, and is passed to the current chart
     * only when it changed.
     */
    public void setTopLabelMargin(int top, int bottom) {
        if (mTopLabelMargin != top) {
            mTopLabelMargin = top;
            if (mKLineChart != null) {
                mKLineChart.setTopLabelMargin(top);
            }
        }
        if (mBottomLabelMargin != bottom) {
            mBottomLabelMargin = bottom;
            if (mTechChart != null) {
                mTechChart.setTopLabelMargin(bottom);
            }
        }
    }

    /*
     * @description 设置是否显示成本线
     */
    public void setShowCostLine(boolean showCostLine) {
        if (mIsShowCostLine != showCostLine) {
            mIsShowCostLine = showCostLine;
        }
    }

    @Override
    public void invalidateBg() {
        // Redraws only when the drawing layer is in its normal state or painted last frame.
        if (getDrawingView().isNormal() || isDrawn()) {
            postInvalidate();
        }
    }

    private boolean mIsShowCostLine;

    public void setKlineChatListener(KLineChatListener klineChatListener) {
        mIKlineChatListener = klineChatListener;
        if (mKLineChart != null) {
            mKLineChart.setKlineChatListener(klineChatListener);
        }
    }

    public interface KLineChatListener {
        void onCalculated(double max, double min, double middle);

        void onSizeChanged(int height);
    }

    /**
     * updateKLineType is BaseDrawView's hook, so the drawing layer sees the new period.
     */
    public void setKLineType(int type) {
        mKLineType = type;
        updateKLineType(type);
    }

    public void setKLineDirect(int direct) {
        mKLineDirect = direct;
    }

    public void setKLineChartType(@io.reactivex.rxjava3.annotations.NonNull String type) {
        // The label text is refreshed before the early return, so it follows the caller's spelling
        // even when the type is the same apart from case.
        if (mTechChartPopEnable && !getMainTechText().getText().toString().equalsIgnoreCase(type)) {
            getMainTechText().setText(type.toUpperCase());
            caculateMainTechTextDispRect(getWidth(), getHeight());

        }
        if (mKLineChartType.equalsIgnoreCase(type)) {
            return;
        }
        //兼容多语言
        if (ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(type)) {
            type = "zaldavex_channel";
        }
        mKLineChartType = type.toLowerCase();
        YXLog.d(TAG, "setKLineChartType=" + type);
        rebuildKLineChart();
    }

    public void setTechChartType(String type) {
        if (mTechChartPopEnable && !getSubTechText().getText().toString().equalsIgnoreCase(type)) {
            getSubTechText().setText(type.toUpperCase());
            caculateSubTechTextDispRect(getWidth(), getHeight());
        }

        if (mTechChartType.equalsIgnoreCase(type)) {
            return;
        }
        mTechChartType = type.toLowerCase();
        rebuildKTechChart();

        // An empty type hides the lower pane and a non-empty one shows it; setSubTechVisible
        // itself skips work when the visibility is unchanged.
        setSubTechVisible(!TextUtils.isEmpty(mTechChartType));
    }

    /**
     * Builds against the list captured at the start. If the UI thread has installed a different
     * list by the time the result is posted, the stale chart is discarded and the build runs again
     * against the newer list.
     */
    private void rebuildKLineChart() {
        //任务入队
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            List nodeList = mNodeList;
            CandleChart newKLineChart = bulidKLineCandleChart(mKLineChartType, nodeList, mKLineChartRect, mKLineChartTopTextRect);
            post(() -> {
                if (nodeList == mNodeList) {
                    mKLineChart = newKLineChart;
                    invalidate();
                } else {
                    rebuildKLineChart();
                }
            });
        });
    }

    private void rebuildKTechChart() {
        //任务入队
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            List nodeList = mNodeList;
            TechChartBase2 newTechChart = bulidTechChart(mTechChartType, nodeList, mTechChartRect, mTechChartTopTextRect);
            post(() -> {
                if (nodeList == mNodeList) {
                    mTechChart = newTechChart;
                    invalidate();
                } else {
                    rebuildKTechChart();
                }
            });
        });
    }

    public void setStock(@NonNull Stock stock) {
        mStock = stock;
        // The price base returns to 2 until the next addKLineData supplies the stock's own value.
        mPriceBase = 2;
        if (mKLineChart != null) {
            mKLineChart.setStock(stock);
        }
        if (mTechChart != null) {
            mTechChart.setStock(stock);
        }
        mSupportTechList = ConfigProvider.getKlineTechConfig().getSubTechNames();
        if (mStock != null && mStock.isUSStockOpt()) {
            mSupportTechList.add(0, ResourceUtils.getString(R.string.iv));
        }

        updateStockInfo(stock.getCode(), stock.getMarket(), stock.isUSStock());
    }

    private double mCostPrice = -1.0;

    /**
     * 设置成本线参数
     */
    public void setHoldCostPrice(double costPrice) {
        // -1 clears the cost line. Recalculation runs only while the view is shown; a hidden view
        // picks up the value on its next draw.
        if (mCostPrice != costPrice) {
            mCostPrice = costPrice;
            if (isShown()) {
                mCaculateDispPositionRunnable.run();
            }
        }
    }

    public void setOnKLineListener(OnKLineListener klineListener) {
        mOnKLineListener = klineListener;
    }

    /*
     * @description 移动十字光标到指定索引
     */
    public void setCrossIndex(Integer integer) {
        // Moves one node per call, whatever the gap between the requested and current index. If
        // the crosshair can step inside the chart it moves; otherwise the content scrolls by one
        // step (the expression reduces to mNodeGap + mNodeWidth) and the crosshair keeps its
        // screen X, pinned to the right edge at the last node.
        if (integer > mCrossLineIndex) {
            if (mCrossLineX + mNodeGap + mNodeWidth <= mKLineChartRect.right) {
                mCrossLineX += mNodeGap + mNodeWidth;
            } else {
                //添加x移动距离
                mStartX += (mCrossLineX + mNodeGap + mNodeWidth - mCrossLineX);
                if (mNodeList != null && mNodeList.size() - 1 == integer) {
                    mCrossLineX = mKLineChartRect.right;
                }
                moveKLine();
            }
        } else if (integer < mCrossLineIndex) {
            if (mCrossLineX - (mNodeGap + mNodeWidth) >= mKLineChartRect.left) {
                mCrossLineX -= (mNodeGap + mNodeWidth);
            } else {
                //添加x移动距离
                mStartX += mCrossLineX - (mNodeGap + mNodeWidth) - mCrossLineX;
                if (integer == 0) {
                    mCrossLineX = mKLineChartRect.left;
                }
                moveKLine();
            }
        }

        refreshCrossLine(mCrossLineX, mCrossLineY, false);
    }

    /**
     * In time-share state the crosshair stays in place after the finger lifts, and touches and
     * flings re-resolve it with the time-share callback instead of hiding it.
     */
    private boolean mTimeShareState = false;
    private boolean mTimeShareEnable = false;

    public void resetTimeShareState() {
        mTimeShareState = false;
        mIsCrossLineEnable = false;
        refreshCrossLine(mCrossLineX, mCrossLineY);
    }

    /**
     * 根据触摸位置刷新十字光标
     *
     * @param x                     x坐标
     * @param y                     y坐标
     * @param needCallBackTimeShare 是否回调分时日期变化
     */
    private void refreshCrossLine(int x, int y, boolean needCallBackTimeShare) {
        // Maps x to an index, clamps it to the list, snaps x to that candle's centre, and steps
        // inward while the centre lies outside the chart. Example: left 6, offset -16, start 40,
        // step 17 and x = 300 give index 40 + 310/17 = 58, centred at x = 302.
        if (mIsCrossLineEnable || mTimeShareState) {
            int nodeCount = (mNodeList == null ? 0 : mNodeList.size());
            int endIndex = mChartStartIndex + (x - mKLineChartRect.left - mChartOffsetX) / (mNodeWidth + mNodeGap);

            mCrossLineIndex = endIndex;

            if (mCrossLineIndex >= nodeCount) {
                mCrossLineIndex = nodeCount - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }

            mCrossLineX = mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + (mNodeWidth / 2);
            while (mCrossLineX < mKLineChartRect.left && mCrossLineIndex < nodeCount - 1) {
                mCrossLineIndex += 1;
                mCrossLineX = mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + (mNodeWidth / 2);
            }

            while (mCrossLineX > mKLineChartRect.right && mCrossLineIndex > 0) {
                mCrossLineIndex -= 1;
                mCrossLineX = mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + (mNodeWidth / 2);
            }

            mCrossLineIndex = Math.min(mCrossLineIndex, nodeCount - 1);
            // With no nodes the index becomes -1, which notifyCrossLineChanged reads as "no node".
            mCrossLineIndex = nodeCount > 0 ? Math.max(mCrossLineIndex, 0) : -1;

            mCrossLineY = y;
            //Y轴限制在K线图区域内
            if (mCrossLineY < mKLineChartRect.top) {
                mCrossLineY = mKLineChartRect.top;
            } else if (mCrossLineY > mKLineChartRect.bottom) {
                mCrossLineY = mKLineChartRect.bottom;
            }
        } else {
            // Outside crosshair and time-share modes, every crosshair coordinate is reset to -1.
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }

        notifyCrossLineChanged(needCallBackTimeShare);
    }

    // 计算出我点击点在节点的位置
    private void refreshCrossLine(int x, int y) {
        refreshCrossLine(x, y, false);
    }

    /*
     * @description 通知十字光标设置变化
     */
    private void notifyCrossLineChanged(boolean needCallBackTimeShare) {

        // The listener always gets the index and node (null when the index is -1); the time-share
        // callback needs both the flag and a real node.
        KLineSnapshot node = null;
        if (mCrossLineIndex >= 0) {
            node = mNodeList.get(mCrossLineIndex);
        }

        if (mOnKLineListener != null) {
            mOnKLineListener.onCrossLineChanged(mCrossLineIndex, node);
            if (mTimeShareState && needCallBackTimeShare && node != null) {
                mOnKLineListener.onTimeShareDateChanged(mNodeList, mCrossLineIndex);
            }
        }
        KLineDrawUtils.logOut(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX + " mCrossLineY = " + mCrossLineY);
        //重绘(刷新)
        invalidate();
    }


    /**
     * 绘制十字光标线
     *
     * @param canvas
     */
    private void drawCrossLine(Canvas canvas) {
        // Draws a price box on the side away from the crosshair, a horizontal line up to the box,
        // a vertical line through both panes, and a date box centred on the line within the date
        // row. In time-share mode the date box shows a prompt text instead of the date. When no
        // crosshair is shown, it labels the visible high and low candles instead.
        if ((mIsCrossLineEnable || mTimeShareState) && Check.isNotEmpty(mNodeList)) {
            //绘画停靠线
            mPaint.setPathEffect(null);
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            int crossBoxWidth = KLineDrawUtils.getTextWidth(KLineDrawUtils.reBuildNum(mPriceBase, mKLineChart.getPrice(mCrossLineY)), mPaint) + 2 * mChartMarginX;
            int crossBoxHeight = KLineDrawUtils.getTextHeight(mPaint.getFontMetrics()) + 2 * mChartMarginY;
            // The price box is centred on the crosshair Y but shifted to stay within the main
            // chart's outline.
            int crossTop = mCrossLineY - crossBoxHeight / 2;
            int crossBottom = crossTop + crossBoxHeight;
            if (crossTop < mKLineChartOutLineRect.top) {
                crossTop = mKLineChartOutLineRect.top;
                crossBottom = crossTop + crossBoxHeight;
            } else if (crossBottom > mKLineChartOutLineRect.bottom) {
                crossBottom = mKLineChartOutLineRect.bottom;
                crossTop = crossBottom - crossBoxHeight;
            }
            int crossLeft = 0;
            int crossRight = 0;
            int hlineXRight = 0;
            int hlineXLeft = 0;
            // A crosshair right of centre puts the price box at the left edge, so the box does not
            // cover the candles near the cursor.
            if (mCrossLineX > mKLineChartOutLineRect.centerX()) {
                //十字光标靠右侧
                crossLeft = mKLineChartOutLineRect.left;
                crossRight = crossLeft + crossBoxWidth;
                hlineXLeft = crossRight;
                hlineXRight = mKLineChartOutLineRect.right;
            } else {
                crossRight = mKLineChartOutLineRect.right;
                crossLeft = crossRight - crossBoxWidth;
                hlineXLeft = mKLineChartOutLineRect.left;
                hlineXRight = crossLeft;
            }

            if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                LinearGradient shader = new LinearGradient(crossLeft, crossTop, crossRight, crossBottom, KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                mPaint.setShader(shader);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            }

            canvas.drawRect(crossLeft, crossTop, crossRight, crossBottom, mPaint);
            mPaint.setShader(null);
            mPaint.setColor(KLineDrawUtils.getCrossTextColor());
            KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mKLineChart.getPrice(mCrossLineY)), crossLeft + crossBoxWidth / 2, crossTop + (crossBoxHeight - 2 * mChartMarginY) / 2 + 2, 48);
            //绘画水平停靠线
            mPaint.setColor(KLineDrawUtils.getCrossLineColor());
            mPaint.setStrokeWidth(1.5f);
            canvas.drawLine(hlineXLeft, mCrossLineY, hlineXRight, mCrossLineY, mPaint);
            //绘画十字光标垂直线
            canvas.drawLine(mCrossLineX, mKLineChartOutLineRect.top, mCrossLineX, mKLineChartOutLineRect.bottom, mPaint);
            // The vertical line is drawn in two parts so it skips the date row, which the date box
            // covers.
            canvas.drawLine(mCrossLineX, mTimeTextRect.bottom, mCrossLineX, mTechChartOutLineRect.bottom, mPaint);

            String text = "";
            //绘画停靠日期文本边框
            if (mCrossLineIndex >= 0) {
                if (!mTimeShareEnable || mTimeShareState) {
                    text = KLineDrawUtils.formatDateForCrossline(mKLineType, mNodeList.get(mCrossLineIndex).time);
                } else {
                    text = ResourceUtils.getString(R.string.check_current_time_share);
                }
            }

            int rectWidth = (int) mPaint.measureText(text);
            rectWidth = rectWidth + 2 * mChartMarginX;

            // The date box is centred on the crosshair and slid back inside the date row near
            // either end.
            int rectLeft = mCrossLineX - rectWidth / 2;
            if (rectLeft < mTimeTextRect.left) {
                rectLeft = mTimeTextRect.left;
            } else if (rectLeft + rectWidth > mTimeTextRect.right) {
                rectLeft = mTimeTextRect.right - rectWidth;
            }

            if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                LinearGradient shader = new LinearGradient(rectLeft, mTimeTextRect.top, rectLeft + rectWidth, mTimeTextRect.bottom, KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                mPaint.setShader(shader);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            }
            mPaint.setAlpha(255);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);

            mDateIndexRect.set(rectLeft, mTimeTextRect.top, rectLeft + rectWidth, mTimeTextRect.bottom);
            if (mTimeShareEnable && !mTimeShareState) {
                mPaint.setColor(KLineDrawUtils.getCheckTimeShareBg());
                canvas.drawRoundRect(mDateIndexRect, UIUtil.dip2px(1.5f), UIUtil.dip2px(1.5f), mPaint);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
                canvas.drawRect(mDateIndexRect, mPaint);
            }
            mPaint.setShader(null);

            Paint.FontMetrics fm = mPaint.getFontMetrics();
            if (mTimeShareEnable && !mTimeShareState) {
                mPaint.setColor(KLineDrawUtils.getCheckTimeTextColor());
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColor());
            }
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Converts the box centre into a text baseline by adding half the font height and
            // subtracting the descent, which centres the text vertically.
            int textY = (int) ((mDateIndexRect.centerY() + (fm.bottom - fm.top) / 2) - fm.descent);
            canvas.drawText(text, mDateIndexRect.centerX(), textY, mPaint);

        } else if (mKLineChart != null && mNodeList != null) {
            //绘制最大最小值

            int index = mKLineChart.getMinIndex();
            // The chart supplies the indices and y positions of the extremes; the prices come from
            // the list.
            drawCandleMinOrMaxPriceText(canvas, index, mKLineChart.getCandleMinY(index), mNodeList.get(index).low);
            index = mKLineChart.getMaxIndex();
            drawCandleMinOrMaxPriceText(canvas, index, mKLineChart.getCandleMaxY(index), mNodeList.get(index).high);
        }
    }

    private void drawCandleMinOrMaxPriceText(Canvas canvas, int nodeIndex, int y, double price) {
        if (mNodeWidth == sNodeWidthMin) {
            return;
        }
        mPaint.setTextSize(mLimitPriceLabelFontSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(KLineDrawUtils.getTextColorLabel());
        mPaint.setStrokeWidth(1);

        int x = mKLineChartRect.left + mChartOffsetX + (nodeIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2;
        if (x < mKLineChartRect.left) {
            x = mKLineChartRect.left;
        } else if (x > mKLineChartRect.right) {
            x = mKLineChartRect.right;
        }
        String text = KLineDrawUtils.reBuildNum(mPriceBase, price);
        int offsetLeft = KLineDrawUtils.getTextWidth(text, mPaint);
        int offsetRight = offsetLeft + mLimitPriceLabelLineWidth + mLimitPriceLabelArrowWidth;
        Path path = new Path();
        //文本靠近边框时上下微调
        int offsetY = KLineDrawUtils.getTextHeight(mPaint.getFontMetrics()) / 2;
        int textY = y;
        if (y + offsetY > mKLineChartOutLineRect.bottom) {
            textY = y - 2;
        } else if (y - offsetY < mKLineChartOutLineRect.top) {
            textY = y + 2;
        }
        int textX;
        if (x + offsetRight < mKLineChartRect.right) {
            //标签画在右侧
            canvas.drawLine(x, y, x + mLimitPriceLabelArrowWidth, y - mLimitPriceLabelArrowHeight / 2, mPaint);
            canvas.drawLine(x, y, x + mLimitPriceLabelArrowWidth, y + mLimitPriceLabelArrowHeight / 2, mPaint);
            canvas.drawLine(x, y, x + mLimitPriceLabelLineWidth, y, mPaint);
            textX = x + mLimitPriceLabelLineWidth;
        } else {
            //标签画在左侧
            canvas.drawPath(path, mPaint);
            canvas.drawLine(x, y, x - mLimitPriceLabelArrowWidth, y - mLimitPriceLabelArrowHeight / 2, mPaint);
            canvas.drawLine(x, y, x - mLimitPriceLabelArrowWidth, y + mLimitPriceLabelArrowHeight / 2, mPaint);
            canvas.drawLine(x, y, x - mLimitPriceLabelLineWidth, y, mPaint);
            textX = x - mLimitPriceLabelLineWidth - offsetLeft;
        }
        KLineDrawUtils.drawText(canvas, mPaint, text, textX, textY, 16);
    }

    /**
     * 设置技术图表是否可以切换
     */
    public void setTechChartChangeEnable(boolean techChartChangeEnable) {
        mTechChartChangeEnable = techChartChangeEnable;
    }

    /**
     * 设置技术图表是否展示pop窗口
     */
    public void setTechChartPopEnable(boolean techChartPopEnable) {
        // The label widths depend on this flag, so the rects are recomputed and both charts
        // rebuilt.
        if (mTechChartPopEnable != techChartPopEnable) {
            mTechChartPopEnable = techChartPopEnable;
            caculateTextDispRect(getWidth(), getHeight());
            rebuildKLineChart();
            rebuildKTechChart();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        KLineDrawUtils.logOut(TAG, "touchEvent:" + event.toString());
        if (getDrawingView().isDrawing() || getDrawingView().isActive()) {
            removeCallbacks(mCrossRunnable);
            mIsPointDown = false;
            return false;
        }

        final int x = (int) event.getX();
        final int y = (int) event.getY();
        if (!mIsZoom && !mIsCrossLineEnable && mKLineChart != null) {
            mKLineScroller.onTouch(event);
        }
        //特殊action值按取消处理
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mSkipMoveEventAfterZoom = false;
                mPointDownX = x;
                mPointDownY = y;
                mPointDownRawX = event.getRawX();
                mPointDownRawY = event.getRawY();
                mIsPointDown = true;
                removeCallbacks(mHideCrossRunnable);
                //如果在时间分享的状态下，不进行任何点击操作
                if (mTimeShareState) {
                    mIsCrossLineEnable = false;
                    mMoveX = 0;
                    mIsMoving = false;
                } else if (mIsCrossLineEnable) {
                    int textHeight = 20, textWidth = 30;
                    // A tap within 30 px horizontally and 20 px vertically of the date box enters
                    // time-share mode when it is enabled; the event is then handed on as a cancel
                    // so it does not also start a gesture.
                    if ((float) x <= mDateIndexRect.right + textWidth && (float) x >= mDateIndexRect.left - textWidth && (float) y >= (mDateIndexRect.top - textHeight) && (float) y <= (mDateIndexRect.bottom + textHeight)
                            && mTimeShareEnable) {
                        mTimeShareState = true;
                        refreshCrossLine(mCrossLineX, mCrossLineY, true);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return super.onTouchEvent(event);
                    }
                    // Any other press while the crosshair is showing hides it.
                    mIsCrossLineEnable = false;
                    mIsPointDown = false;
                    refreshCrossLine(x, y);
                } else {
                    mIsPointDown = true;
                    //重置移动距离
                    mMoveX = 0;
                    mIsMoving = false;
                }
                // A press in either pane schedules the long-press crosshair after 250 ms, unless
                // the given edge-flag bit is set.
                if (mKLineChartRect.contains(x, y) || mTechChartRect.contains(x, y)) {
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        postDelayed(mCrossRunnable, 250);
                    } else {
                        mIsPointDown = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The branches are checked in order of priority: crosshair (optional auto-hide
                // after 3 s), zoom end, drag commit (clamped like finishFling), then a tap within
                // the touch slop.
                if (mIsCrossLineEnable) {
                    if (mAutoHideCrossLine && !(mTimeShareState && mTimeShareEnable)) {
                        postDelayed(mHideCrossRunnable, 3000);
                    }
                } else if (mIsZoom) {
                    mIsZoom = false;
                    mLastDistance = -1;
                } else if (mIsMoving) {
                    mIsMoving = false;
                    mStartX += mMoveX;
                    mMoveX = 0;
                    if (mStartX > mMaxWidth - mKLineChartRect.width() / 2) {
                        mStartX = mMaxWidth - mKLineChartRect.width() / 2;
                    }
                    if (mStartX < 0) {
                        mStartX = 0;
                    }
                    moveKLine();
                } else if (mIsPointDown && !(Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop) && !(Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {
                    if (mKLineChartTopTextRect.contains(x, y)) {
                        //主技术指标文字
                        if (mOnKLineListener != null) {
                            mOnKLineListener.onMainTechClick(this, mKLineChartTopTextRect, x, y);
                        }
                    } else if (mTechChartTopTextRect.contains(x, y)) {
                        //副技术指标文字
                        if (mOnKLineListener != null) {
                            mOnKLineListener.onSubTechClick(this, mSubTechRect);
                        }
                    } else if (mTechChartChangeEnable && !mKLineChartRect.contains(x, y)) {
                        if (mTechChartChangeEnable && mTechChartRect.contains(x, y)) {
                            String type = findNextTechType(mTechChartType);
                            if (!mTechChartType.equals(type)) {
                                setTechChartType(type);
                                if (mOnKLineListener != null) {
                                    mOnKLineListener.onTechChange(mTechChartType);
                                }
                            }
                        }
                    } else {
                        if (mOnKLineListener != null) {
                            if (!mTimeShareState) {
                                mOnKLineListener.onChartClick();
                            }
                        }
                    }
                }
                // The pending long press is always cancelled on lift, so a short tap never opens
                // the crosshair.
                removeCallbacks(mCrossRunnable);
                mIsPointDown = false;
                if (mTimeShareState) {
                    refreshCrossLine(x, y, true);
                } else {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //如果有移动点击就取消
                if (mIsCrossLineEnable) {
                    refreshCrossLine(x, y);
                } else if (mIsZoom && event.getPointerCount() >= 2) {
                    //两指间距
                    float x1 = event.getX(0) - event.getX(1);
                    float y1 = event.getY(0) - event.getY(1);
                    int distance = (int) Math.sqrt(x1 * x1 + y1 * y1);
                    // The first two-finger move only records a baseline. After that, a change
                    // larger than mZoomDistance resizes by one step and moves the baseline, so
                    // zooming moves in steps instead of continuously. Spreading the fingers calls
                    // zoomOut, which widens nodes.
                    if (mLastDistance > 0) {
                        final int oldZoom = mNodeWidth;
                        if (distance - mLastDistance > mZoomDistance) {
                            mLastDistance = distance;
                            zoomOut();
                        } else if (mLastDistance - distance > mZoomDistance) {
                            mLastDistance = distance;
                            zoomIn();
                        }
                        // The listener is told on every two-finger move, including when the width
                        // did not change.
                        if (mOnKLineListener != null) {
                            mOnKLineListener.onNodeWidthChanged(oldZoom, mNodeWidth);
                        }
                    } else {
                        mLastDistance = distance;
                    }
                } else if (mKLineChart != null && !mSkipMoveEventAfterZoom) {
                    if (mIsZoom) {
                        mIsZoom = false;
                        mLastDistance = -1;
                    }
                    // The distance is measured from the down point, not from the last event, so
                    // mMoveX always equals the total drag distance.
                    final int moveX = mPointDownX - x;
                    if (!mIsMoving) {
                        mIsMoving = Math.abs(moveX) > mTouchSlop;
                        // Once the drag passes the slop, the press can no longer become a tap or
                        // long press, and the parent may not take over the gesture.
                        if (mIsMoving) {
                            mIsPointDown = false;
                            ViewParent parent = this.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    if (mIsMoving) {
                        mMoveX = moveX;
                        moveKLine();
                        invalidate();
                    }
                }
                // Moving too far cancels both the tap and the delayed crosshair.
                if (mIsPointDown) {
                    if (Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop || Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop) {
                        mIsPointDown = false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom unless the crosshair is showing.
                if (!mIsCrossLineEnable) {
                    mIsPointDown = false;
                    if (mKLineChart != null) {
                        mIsZoom = true;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger resets the baseline, so the next two-finger distance does not
                // count as a jump.
                if (mIsZoom) {
                    mLastDistance = -1;
                }
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setShowPriceLine(boolean showPriceLine) {

        // Like the setters below, it stores the flag for charts built later and passes it to the
        // current chart only when it changed.
        if (mIsShowPriceLine != showPriceLine) {
            mIsShowPriceLine = showPriceLine;

            if (mKLineChart != null) {
                mKLineChart.setShowPriceLine(mIsShowPriceLine);
            }
        }

    }

    public void setShowOrderTrade(boolean showOrderTrade) {
        if (mIsShowOrderTrade != showOrderTrade) {
            mIsShowOrderTrade = showOrderTrade;

            if (mKLineChart != null) {
                mKLineChart.setShowOrderTrade(mIsShowOrderTrade);
            }
        }
    }

    public void setShowCompanyAct(boolean isShowCompanyAct) {
        if (mIsShowCompanyAct != isShowCompanyAct) {
            mIsShowCompanyAct = isShowCompanyAct;

            if (mKLineChart != null) {
                mKLineChart.setShowCompanyAct(mIsShowCompanyAct);
            }
        }
    }

    public void setKLineShape(int shape) {
        if (mKLineShape != shape) {
            mKLineShape = shape;
            if (mKLineChart != null) {
                mKLineChart.setKLineShape(mKLineShape);
            }
        }
    }

    public void setShowAboutIcon(boolean showAboutIcon) {
        if (mShowAboutIcon != showAboutIcon) {
            mShowAboutIcon = showAboutIcon;
            if (mKLineChart != null) {
                mKLineChart.setShowAboutIcon(showAboutIcon);
            }
        }
    }

    public void setShowAdjustType(boolean showAdjustType) {
        if (mShowAdjustType != showAdjustType) {
            mShowAdjustType = showAdjustType;
            if (mKLineChart != null) {
                mKLineChart.setAdjustType(showAdjustType);
            }
        }
    }


    /**
     * Resets data, stock, charts and scroll state to their empty values; the next addKLineData
     * then rebuilds everything and re-anchors the view at the right end.
     */
    public void clear() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mNodeList = null;
        mStock = null;
        mKLineChart = null;
        mTechChart = null;
        mStartX = 0;
        mChartStartIndex = -1;
        mChartEndIndex = -1;
        mChartOffsetX = 0;
        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;
        mMaxWidth = 0;
        mLastDistance = -1;
    }

    /**
     * Unlike clear, it keeps the charts, stock and scroll offsets, so the next data is shown at
     * the current position.
     */
    public void clearData() {
        synchronized (mNodeMap) {
            mNodeMap.clear();
        }
        mCrossLineIndex = -1;
        mIsCrossLineEnable = false;
        mNodeList = null;
    }

    public void setTimeShareEnable(boolean timeShareEnable) {
        mTimeShareEnable = timeShareEnable;
    }

    public void setTextHeight(int textHeight) {
        mTextHeight = textHeight;
    }

    /**
     * Compares against half the measured width, which includes padding, not against the chart
     * rect's centre.
     */
    public boolean isCrossLineXBeyondCenter() {
        return mCrossLineX >= getMeasuredWidth() / 2;
    }

    public boolean isFliping() {
        return mKLineScroller != null && mKLineScroller.flinging;
    }

    public boolean isCrossLineEnable() {
        return mIsCrossLineEnable;
    }

    public boolean isCrossLineState() {
        return mIsCrossLineEnable && mCrossLineIndex != -1;
    }

    public void setAutoHideCrossLine(boolean autoHide) {
        mAutoHideCrossLine = autoHide;
    }

    /**
     * The hit area extends 25 dp past the label box's right and bottom edges and has no left or
     * top limit.
     */
    private boolean isMainTechClick(int x, int y) {
        return x < mMainTechRect.right + UIUtil.dip2px(25) && y < mMainTechRect.bottom + UIUtil.dip2px(25);
    }

    private boolean isSubTechClick(int x, int y) {
        return x < mSubTechRect.right + UIUtil.dip2px(25) && y < mSubTechRect.bottom + UIUtil.dip2px(25)
                && y > mSubTechRect.top - UIUtil.dip2px(25);
    }

    /*
     * @description 查询时间
     * @param time
     * @return 节点索引
     */
    private int getIndexFromTime(long time) {
        // Linear scan for an exact time match; -1 when no node has that time.
        for (int i = 0; i < mNodeList.size(); i++) {
            if (mNodeList.get(i).time == time) {
                return i;
            }
        }
        return -1;
    }

    /*
     * @description 根据坐标查询节点
     * @param x
     * @return 节点索引
     */
    private int getIndexFromX(int x) {
        // Clamped at both ends. X left of the first visible candle can give an index below the
        // start, but never a negative index.
        return Math.max(0, Math.min(mChartStartIndex + (x - mKLineChartRect.left - mChartOffsetX) / (mNodeWidth + mNodeGap), mNodeList.size() - 1));
    }

    /**
     * Inverse of getIndexFromX: returns the centre pixel of the node, which lies left of the chart
     * for indices before the start.
     */
    private int getXFromIndex(int index) {
        return mKLineChartRect.left + mChartOffsetX + (index - mChartStartIndex) * (mNodeWidth + mNodeGap) + (mNodeWidth / 2);
    }

    private long getTimeFromX(int x) {
        return mNodeList.get(getIndexFromX(x)).time;
    }

    private int getXFromTime(long time) {
        return getXFromIndex(getIndexFromTime(time));
    }


    /**
     * 滑动K线并通知监听
     */
    private void moveKLine() {
        // Recomputes the range, then notifies the listener. onKLineMove fires only when the range
        // changed or the view sits at index 0, where it fires on every call; onKlineMove fires
        // each time.
        int preStartIndex = mChartStartIndex;
        int preEndIndex = mChartEndIndex;
        caculateDispPosition();
        if (mOnKLineListener != null) {
            if (mChartStartIndex == 0 || preStartIndex != mChartStartIndex || preEndIndex != mChartEndIndex) {
                int nodeCount = (mNodeList != null ? mNodeList.size() : 0);
                mOnKLineListener.onKLineMove(nodeCount, mChartStartIndex, mChartEndIndex, mIsMoving || mKLineScroller.flinging);
            }
            mOnKLineListener.onKlineMove(mChartEndIndex, mIsMoving || mKLineScroller.flinging);
        }
    }

    /*
     * @description 节点变窄
     */
    private void zoomIn() {
        KLineDrawUtils.logOut(TAG, "zoomIn");
        // The flag is set even when the width is already at its limit, so the rest of a pinch
        // never turns into a drag.
        mSkipMoveEventAfterZoom = true;
        if (mNodeWidth == 1) {
            return;
        }
        // A step of 2 keeps the width odd; the result is clamped to sNodeWidthMin.
        int nodeWidth = mNodeWidth - 2;
        reCalculateDispPosition(nodeWidth < sNodeWidthMin ? sNodeWidthMin : nodeWidth);
        invalidate();
    }

    /*
     * @description 节点变宽
     */
    private void zoomOut() {
        KLineDrawUtils.logOut(TAG, "zoomOut");
        mSkipMoveEventAfterZoom = true;
        if (mNodeWidth == mNodeWidthMax) {
            return;
        }
        int nodeWidth = mNodeWidth + 2;
        reCalculateDispPosition(nodeWidth <= mNodeWidthMax ? nodeWidth : mNodeWidthMax);
        invalidate();
    }

    /**
     * Keeps the content under the chart's centre in place by scaling the centre's offset by the
     * ratio of new to old content width. Example: 100 nodes, width 13→15, gap 4, 1000 px chart and
     * mStartX 696: the width grows from 1696 to 1896, the centre 1196 becomes 1337, so mStartX is
     * 837 (within its limit of 896).
     */
    private void reCalculateDispPosition(int nodeWidth) {
        //按中心位置比例缩放起始距离
        int nodeCount = (mNodeList != null ? mNodeList.size() : 0);
        int maxWidth = (nodeWidth + mNodeGap) * nodeCount - mNodeGap;
        int viewWidth = mKLineChartRect.width();
        if (maxWidth <= viewWidth) {
            //图形宽度没超出窗口，从头显示
            mStartX = 0;
        } else {
            float scale = (float) maxWidth / mMaxWidth;
            mStartX = (int) ((mStartX + viewWidth / 2) * scale) - viewWidth / 2;
            if (mStartX < 0) {
                mStartX = 0;
            } else if (mStartX > maxWidth - viewWidth) {
                mStartX = maxWidth - viewWidth;
            }
        }
        mMaxWidth = maxWidth;
        mNodeWidth = nodeWidth;
        calculateDispSection();
    }

    /**
     * Runs 3 s after lift when auto-hide is on; with the flag cleared, refreshCrossLine resets the
     * crosshair to -1 and notifies the listener.
     */
    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };
    /**
     * The delayed long press: it opens the crosshair at the down point only if the finger is still
     * down and has not started moving or zooming, and data and a chart exist.
     */
    private Runnable mCrossRunnable = new Runnable() {

        @Override
        public void run() {
            if (!mIsZoom && !mIsMoving && mNodeList != null && mKLineChart != null && mIsPointDown) {
                mIsPointDown = false;
                mIsCrossLineEnable = true;
                refreshCrossLine(mPointDownX, mPointDownY);
            }
        }
    };

    /**
     * Returns the next entry after the current type, lower-cased, wrapping to the first entry
     * after the last one or when the type is not in the list.
     */
    private String findNextTechType(String type) {
        for (int i = 0; i < mSupportTechList.size(); i++) {
            if (type.equalsIgnoreCase(mSupportTechList.get(i))) {
                //判断是否还有后续元素
                if (i < mSupportTechList.size() - 1) {
                    return mSupportTechList.get(i + 1).toLowerCase();
                }
                break;
            }
        }
        //如果没有找到类型，或者返回所有类型的第一个
        return mSupportTechList.get(0).toLowerCase();
    }

    /**
     * Always reporting horizontal scrollability tells parents that this view can scroll in either
     * direction at every scroll position.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    /*
     * @description K线图表变化监听
     */
    public interface OnKLineListener {
        void onNodeWidthChanged(int oldZoom, int newZoom);

        void onChartClick();

        boolean onChartDoubleClick();

        /**
         * The last flag is true while a drag or fling is in progress, which lets the listener tell
         * scrolling apart from data updates.
         */
        void onKLineMove(int nodeCount, int startIndex, int endIndex, boolean isBatchDate);

        void onKlineMove(int endIndex, boolean isBatchDate);

        void onMainTechClick(View v, Rect rect, int actionX, int actionY);

        void onSubTechClick(View v, Rect rect);

        void onTechChange(String type);

        void onTimeShareDateChanged(List datas, int crossIndex);

        void onCrossLineChanged(int crossIndex, KLineSnapshot crossNode);

    }

    private boolean mShowAboutIcon;
    /*是否显示复权信息*/
    private boolean mShowAdjustType;
    private Stock mStock;
    private SignalRightResponse mSignalRightResponse = null;

    public SignalRightResponse isHasSignalRight() {
        return mSignalRightResponse;
    }

    public void setHasSignalRight(SignalRightResponse signalResponse) {
        // An equal response is ignored, so repeated calls do not cause redraws; a null argument
        // always passes through.
        if (mSignalRightResponse != null && mSignalRightResponse.equals(signalResponse)) {
            return;
        }
        mSignalRightResponse = signalResponse;
        // Queued on the same single compute thread as the data merges, so it runs after any data
        // update queued before it.
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            synchronized (mNodeMap) {
                if (mKLineChart != null) {
                    post(() -> {
                        CandleChart kLineChart = mKLineChart;
                        if (kLineChart == null) return;

                        if (kLineChart instanceof KLineSignalView) {
                            ((KLineSignalView) kLineChart).setHasSignalRight(signalResponse);
                        }
                        invalidate();
                    });
                } else {
                    // With no chart yet, one is built from the current list. On the UI thread it
                    // is used only if no chart was installed meanwhile, and the signal permission
                    // is applied to the installed chart.
                    CandleChart kLineChart = bulidKLineCandleChart(mKLineChartType, mNodeList, mKLineChartRect, mKLineChartTopTextRect);
                    post(() -> {
                        if (mKLineChart == null) {
                            mKLineChart = kLineChart;
                        }
                        if (mKLineChart instanceof KLineSignalView) {
                            ((KLineSignalView) mKLineChart).setHasSignalRight(signalResponse);
                        }
                        invalidate();
                    });

                }
            }
        });
    }
}
