/*
 * Renders a candlestick price chart with an indicator sub-chart below it, and turns touch into
 * panning, flinging, pinch zoom and a long-press cross line. addKLineData, addKlineOrder and
 * addSignalData merge data into the time-keyed mNodeMap on a background compute thread and build
 * chart objects there. They then post to the UI thread, which swaps mNodeList and the charts and
 * runs mCaculateDispPositionRunnable. Layout comes from onMeasure through caculateDispRect, and it
 * must exist before positions are computed. Scrolling is held as the pixel offsets mStartX plus
 * mMoveX, which calculateDispSection turns into the visible index range used by onDraw, the cross
 * line and the dataConvert methods for drawn shapes.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.graphics.Canvas;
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
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.zaldavex.draw.DrawEnvironment;
import com.zaldavex.draw.DrawMode;
import com.zaldavex.draw.DrawPoint;
import com.zaldavex.draw.DrawUtils;
import com.zaldavex.draw.shape.Shape;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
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
     * Smallest candle width in pixels; zoomIn never goes below it, and a width equal to it makes
     * isBrokeLineMode report true.
     */
    public static int sNodeWidthMin = UIUtil.dip2px(1.5f);
    private static final String TAG = "KLineView";

    /**
     * Label margin given to the tech chart, while mTopLabelMargin is the main chart's; both are
     * set through setTopLabelMargin(int, int).
     */
    private int mBottomLabelMargin;

    private int mChartMarginX;
    private int mChartMarginY;
    private int mCrossLineX;
    private int mCrossLineY;
    private int mFontSize;
    private IKlineChatListener mIKlineChatListener;
    private boolean mIsCrossLineEnable;
    private boolean mIsMoving;
    private boolean mIsPointDown;
    private boolean mIsShowCompanyAct;
    private boolean mIsShowCostLine;
    private boolean mIsShowOrderTrade;
    private boolean mIsShowPriceLine;
    private boolean mIsZoom;
    private KLineChartCandle mKLineChart;
    private KLineScroller mKLineScroller;
    private int mKLineDirect = 0;
    private int mKLineShape;
    private int mKLineType = 0;
    /**
     * Node width and gap saved on entering BTC line mode and restored when leaving it.
     */
    private float mLastGapWidth;
    private float mLastNodeWidth;
    private int mLimitPriceLabelArrowHeight;
    private int mLimitPriceLabelArrowWidth;
    private int mLimitPriceLabelFontSize;
    private int mLimitPriceLabelLineWidth;
    private TextView mMainTechText;
    private View mMainTechView;
    /**
     * Content width in pixels from the last position pass: n nodes take n*(width+gap)-gap. Zero
     * makes caculateDispPosition treat the next pass as a first load and put the newest node at
     * the right edge.
     */
    private int mMaxWidth;
    /**
     * Space between candles; initView sets it to a third of the node width, zoom leaves it alone,
     * and BTC line mode sets it to 0.
     */
    private float mNodeGap;
    private List<KLineNode> mNodeList;
    private float mNodeWidth;
    private float mNodeWidthMax;
    private OnKLineListener mOnKLineListener;
    private Paint mPaint;
    /**
     * Raw coordinates give the tap-slop test a screen-fixed reference; the local ones are where
     * the long-press cross line appears.
     */
    private float mPointDownRawX;
    private float mPointDownRawY;
    private int mPointDownX;
    private int mPointDownY;
    private QuoteInfo mQuoteInfo;
    private boolean mShowAboutIcon;
    private boolean mShowAdjustType;
    private Disposable mSortKlineDisposable;
    /**
     * Committed pixels from the left end of the content to the left edge of the visible window;
     * mMoveX is the uncommitted delta of a running drag or fling, and calculateDispSection reads
     * their sum.
     */
    private int mStartX;
    private Stock mStock;
    private TextView mSubTechText;
    private View mSubTechView;
    private List<String> mSupportTechList;
    private BaseKLineChart mTechChart;
    private int mTechMinWidth;
    private int mTechTextHeight;
    private int mTextHeight;
    private int mTopLabelMargin;
    private int mTopTextFontSize;
    /**
     * Price base handed to reBuildNum and to every chart at build; setStock resets it to 2, then
     * non-crypto streams or crypto quotes replace it.
     */
    private int mPriceBase = 2;
    /**
     * Every node received, keyed by its time. A TreeMap, so values() comes out in ascending time
     * order and index 0 of a built list is the earliest node. Each access here is wrapped in
     * synchronized(mNodeMap) because both the compute thread and the UI thread touch it.
     */
    private final TreeMap<Long, KLineNode> mNodeMap = new TreeMap<>();
    private String mKLineChartType = "ma";
    private String mTechChartType = "mavol";
    /**
     * Layout rects filled by caculateDispRect: each OutLine rect is a chart's framed area, the
     * matching chart rect is that area inset by the margins, and each TopText rect is the label
     * row above a chart.
     */
    private Rect mKLineChartOutLineRect = new Rect();
    private Rect mKLineChartRect = new Rect();
    private Rect mKLineChartTopTextRect = new Rect();
    private Rect mTechChartOutLineRect = new Rect();
    private Rect mTechChartRect = new Rect();
    private Rect mTechChartTopTextRect = new Rect();
    private Rect mTimeTextRect = new Rect();
    private Rect mMainTechRect = new Rect();
    private Rect mSubTechRect = new Rect();
    /**
     * Where the cross-line date tag was last drawn; ACTION_DOWN hit-tests it to enter time-share
     * mode.
     */
    private RectF mDateIndexRect = new RectF();
    private int mCellHeight = 0;
    /**
     * Visible section: first and last drawn node index, plus the x shift of the first node, which
     * is zero or negative when the left edge cuts it. A value of -1 means no section has been
     * computed yet.
     */
    private int mChartStartIndex = -1;
    private int mChartEndIndex = -1;
    private int mChartOffsetX = 0;
    /**
     * Pixels a finger may move and still count as a tap; raw pixels, not dp.
     */
    private int mTouchSlop = 10;
    private int mMoveX = 0;
    /**
     * In this mode the chart is a fixed window of nodeCount nodes squeezed to fit the width, with
     * no gap, no pinch zoom and no scrolling past the newest node.
     */
    private boolean mIsBtcLineMode = false;
    /**
     * Pinch change in pixels needed per zoom step; initView replaces this 22 with 15dp.
     */
    private int mZoomDistance = 22;
    private int mCrossLineIndex = -1;
    private boolean mTechChartChangeEnable = true;
    private boolean mTechChartPopEnable = true;
    /**
     * Finger spread at the last zoom step, or -1 when no baseline has been taken yet.
     */
    private int mLastDistance = -1;
    private boolean mIsAreaInitiated = false;
    private boolean mAutoHideCrossLine = false;
    /**
     * Set by any zoom step and cleared on the next ACTION_DOWN, so a pinch that ends with one
     * finger still down does not turn into a pan.
     */
    private boolean mSkipMoveEventAfterZoom = false;
    private boolean mShowSubTech = true;
    /**
     * Shares of mCellHeight for the main and sub chart; setSubTechVisible switches them to 1.0 and
     * 0.0.
     */
    private double mMainHeightRatio = 0.662, mSubHeightRatio = 0.338;
    /**
     * Text rows subtracted from the height: the main label row, the time row and, when the sub
     * chart shows, its label row.
     */
    private int mTextLineCount = 3;
    /**
     * A value of -1 means no cost line is drawn.
     */
    private double mCostPrice = -1.0;
    /**
     * mTimeShareEnable lets the date tag offer time-share; mTimeShareState is true while it is on,
     * and the cross line then stays drawn and reports its node through onTimeShareDateChanged.
     */
    private boolean mTimeShareState = false;
    private boolean mTimeShareEnable = false;
    /**
     * Recorded whenever a new list is installed; the position runnable reads it to decide whether
     * the time-share cross line must be refreshed.
     */
    private boolean mNodeSizeChanged = false;
    private SignalRightResponse mSignalRightResponse = null;
    /**
     * Nodes that fill the chart width in BTC line mode; setBtcLineMode stores its argument times
     * 1440.
     */
    private float nodeCount = 1440;


    public KLineView(Context context) {
        this(context, null);
    }


    public KLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initDrawingView runs first; initView then reads pixel sizes from KLineDrawUtils and the
     * indicator list from ConfigProvider.
     */
    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawingView();
        initView();
    }

    /**
     * Wraps each non-null item in a KLineNode and keeps the input order; null items are dropped,
     * so the output can be shorter than the input.
     */
    private List<KLineNode> buildNodeList(List<KLineData> items) {
        List<KLineNode> nodes = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                nodes.add(new KLineNode(items.get(i)));
            }
        }
        return nodes;
    }


    /**
     * Picks the main chart class by type key and builds it by reflection through the shared
     * seven-argument constructor; an unknown key keeps the plain KLineChartCandle class. If
     * reflection fails for any reason, it logs and builds a KLineChartMA on the view's own main
     * rects, which are the rects every caller here passes anyway. The view's display flags, quote
     * and listener are then copied in, so a rebuilt chart looks like the one it replaces. Returns
     * null only for a null list.
     */
    private KLineChartCandle bulidKLineCandleChart(String techType, List<KLineNode> nodeList, Rect chartRect, Rect topTextRect) {
        if (nodeList == null) {
            return null;
        }
        KLineChartCandle chart;
        Class kLineChartClass = KLineChartCandle.class;
        switch (techType) {
            case "ma":
                kLineChartClass = KLineChartMA.class;
                break;
            case "ema":
                kLineChartClass = KLineChartEMA.class;
                break;
            case "sar":
                kLineChartClass = KLineChartSAR.class;
                break;
            case "boll":
                kLineChartClass = KLineChartBoll.class;
                break;
            case "zaldavex_channel":
                kLineChartClass = KLineChartZaldavexChannel.class;
                break;
        }
        try {
            // setAccessible lets a non-public constructor be used; a missing constructor throws
            // into the fallback below.
            Constructor<KLineChartCandle> constructor = kLineChartClass.getDeclaredConstructor(Stock.class, List.class, Rect.class, Rect.class, int.class, int.class, int.class);
            constructor.setAccessible(true);
            chart = constructor.newInstance(mStock, nodeList, chartRect, topTextRect, mFontSize, mTopTextFontSize, mPriceBase);
        } catch (Exception exception) {
            YXLog.d(TAG, "bulidKLineCandleChart;Exception=" + exception + ";" + exception.getCause());
            chart = new KLineChartMA(mStock, nodeList, mKLineChartRect, mKLineChartTopTextRect, mFontSize, mTopTextFontSize, mPriceBase);
        }
        // The flags live on the view and are pushed into each new chart here, because the setters
        // further down only reach the chart that exists at call time.
        chart.setTopLabelMargin(false, mTopLabelMargin);
        chart.setShowPriceLine(mIsShowPriceLine);
        chart.setShowOrderTrade(mIsShowOrderTrade);
        chart.setShowCompanyAct(mIsShowCompanyAct);
        chart.setKLineShape(mKLineShape);
        chart.setShowAboutIcon(mShowAboutIcon);
        chart.setAdjustType(mShowAdjustType);
        chart.setBrokenLineMode(mIsBtcLineMode);
        chart.setQuoteInfo(mQuoteInfo);
        chart.setKlineChatListener(mIKlineChatListener);
        if (chart instanceof KLineChartZaldavexChannel) {
            ((KLineChartZaldavexChannel) chart).setHasSignalRight(mSignalRightResponse);
        }
        YXLog.d(TAG, "bulidKLineCandleChart;techType=" + techType + ";chart=" + chart);
        return chart;
    }

    /**
     * Same reflective build for the indicator chart. A null list or an empty type gives null,
     * which leaves onDraw with no sub chart; an unknown key and any reflection failure both give a
     * volume chart. Only the label margin and the about icon are copied in.
     */
    private BaseKLineChart bulidTechChart(String techType, List<KLineNode> nodeList, Rect chartRect, Rect topTextRect) {
        if (nodeList == null || TextUtils.isEmpty(techType)) {
            return null;
        }
        BaseKLineChart chart;
        Class kLineChartClass;
        switch (techType) {
            case "macd":
                kLineChartClass = KLineTechChartMACD.class;
                break;
            case "volume":
                kLineChartClass = KLineTechChartVolume.class;
                break;
            case "kdj":
                kLineChartClass = KLineTechChartKDJ.class;
                break;
            case "rsi":
                kLineChartClass = KLineTechChartRSI.class;
                break;
            case "arbr":
                kLineChartClass = KLineTechChartARBR.class;
                break;
            case "dma":
                kLineChartClass = KLineTechChartDMA.class;
                break;
            case "emv":
                kLineChartClass = KLineTechChartEMV.class;
                break;
            case "wr":
                kLineChartClass = KLineTechChartWR.class;
                break;
            case "cr":
                kLineChartClass = KLineTechChartCR.class;
                break;
            case "mavol":
                kLineChartClass = KLineTechChartMAVolume.class;
                break;
            default:
                kLineChartClass = KLineTechChartVolume.class;
                break;
        }
        try {
            Constructor<KLineTechChart> constructor = kLineChartClass.getDeclaredConstructor(Stock.class, List.class, Rect.class, Rect.class, int.class, int.class, int.class);
            constructor.setAccessible(true);
            chart = constructor.newInstance(mStock, nodeList, chartRect, topTextRect, mFontSize, mTopTextFontSize, mPriceBase);
        } catch (Exception exception) {
            chart = new KLineTechChartVolume(mStock, nodeList, mTechChartRect, mTechChartTopTextRect, mFontSize, mTopTextFontSize, mPriceBase);
        }
        chart.setTopLabelMargin(false, mBottomLabelMargin);
        chart.setShowAboutIcon(mShowAboutIcon);
        return chart;
    }

    /**
     * Keeps the window placed when the content width changes, then recomputes the visible section.
     * On a first pass (mMaxWidth 0) the newest node goes to the right edge: 100 nodes of width 5
     * and gap 5/3 make 665 px, so in a 600 px chart mStartX becomes 65. When content grows,
     * mStartX moves by the added width, which keeps the window's distance from the right end of
     * the content. When content shrinks, the window snaps back to the right end.
     */
    private void caculateDispPosition() {
        if (mIsBtcLineMode && mKLineChartRect.width() != 0) {
            // The width is derived again on every pass so that exactly nodeCount nodes span the
            // chart: 1440 nodes in 720 px get 0.5 px each, with no gap.
            mNodeWidth = mKLineChartRect.width() / (nodeCount);
            mNodeGap = 0;
        }
        // This local shadows the field, so from here on nodeCount is the list size.
        float nodeCount = mNodeList != null ? mNodeList.size() : 0;
        // The last node has no trailing gap, hence the one gap subtracted.
        int totalWidth = (int) (nodeCount * (mNodeWidth + mNodeGap) - mNodeGap);
        int chartWidth = mKLineChartRect.width();
        if (this.mMaxWidth == 0) {

            this.mMaxWidth = totalWidth;
            if (totalWidth <= chartWidth) {
                mStartX = 0;
            } else {
                mStartX = totalWidth - chartWidth;
            }
        } else {
            if (this.mMaxWidth < totalWidth) {
                mStartX = mStartX + totalWidth - this.mMaxWidth;
            } else if (this.mMaxWidth > totalWidth) {
                if (totalWidth <= chartWidth) {
                    mStartX = 0;
                } else {
                    mStartX = totalWidth - chartWidth;
                }
            }
            mMaxWidth = totalWidth;
        }
        YXLog.d(TAG, "caculateDispPosition startX= " + mStartX + "  maxWidth= " + mMaxWidth);
        this.calculateDispSection();
    }

    /**
     * Splits the area inside the padding, top to bottom, into the main label row, main chart, time
     * row, sub label row and sub chart. mCellHeight is what remains after the text rows and one
     * margin: with realH 400, 36 px rows, three rows and a 2 px margin it is 290, giving 191 px to
     * the main outline and 98 to the sub outline. Does nothing when either real size is zero or
     * less.
     */
    private synchronized void caculateDispRect(int w, int h) {
        int realW = w - this.getPaddingLeft() - this.getPaddingRight();
        int realH = h - this.getPaddingTop() - this.getPaddingBottom();
        if (realW > 0 && realH > 0) {
            int oldKLineWidth = this.mKLineChartOutLineRect.width();
            int oldTimeLineHeight = mTimeTextRect.bottom - mKLineChartTopTextRect.top;

            mCellHeight = realH - mTextLineCount * mTextHeight - mChartMarginY;
            // The main label row is placed first because the main outline starts at its bottom; in
            // the same way, the sub label row depends on the time row placed after it.
            this.caculateMainTechTextDispRect(realW, realH);
            mKLineChartOutLineRect.top = mKLineChartTopTextRect.bottom;
            mKLineChartOutLineRect.bottom = mKLineChartOutLineRect.top + (int) (mMainHeightRatio * mCellHeight);
            mKLineChartOutLineRect.left = this.getPaddingLeft();
            mKLineChartOutLineRect.right = this.getPaddingLeft() + realW;
            mKLineChartRect.top = mKLineChartOutLineRect.top + mChartMarginY;
            mKLineChartRect.bottom = mKLineChartOutLineRect.bottom - mChartMarginY;
            mKLineChartRect.left = mKLineChartOutLineRect.left + mChartMarginX;
            mKLineChartRect.right = mKLineChartOutLineRect.right - mChartMarginX;
            mTimeTextRect.top = mKLineChartOutLineRect.bottom;
            mTimeTextRect.bottom = mTimeTextRect.top + mTextHeight;
            mTimeTextRect.left = mKLineChartRect.left;
            mTimeTextRect.right = mKLineChartRect.right;
            this.caculateSubTechTextDispRect(realW, realH);
            mTechChartOutLineRect.top = mTechChartTopTextRect.bottom;
            mTechChartOutLineRect.bottom = mTechChartOutLineRect.top + (int) (mSubHeightRatio * mCellHeight);
            mTechChartOutLineRect.left = mKLineChartOutLineRect.left;
            mTechChartOutLineRect.right = mKLineChartOutLineRect.right;
            mTechChartRect.top = mTechChartOutLineRect.top + mChartMarginY;
            // The sub chart rect keeps only a 1 px inset at the bottom instead of the vertical
            // margin.
            mTechChartRect.bottom = mTechChartOutLineRect.bottom - 1;
            mTechChartRect.left = mKLineChartRect.left;
            mTechChartRect.right = mKLineChartRect.right;
            // From here on the position runnable may do its work instead of reposting itself.
            mIsAreaInitiated = true;
            // Hands the main chart rect to the drawing-layer base class.
            updateDisplayRect(mKLineChartRect);
            if (mNodeList != null) {
                // A changed width or main-area height makes the old pixel positions meaningless,
                // so the window is anchored to the newest node again, as on a first load.
                if (oldKLineWidth != mKLineChartOutLineRect.width() || oldTimeLineHeight != mTimeTextRect.bottom - mKLineChartTopTextRect.top) {
                    this.mMaxWidth = 0;
                    this.mCaculateDispPositionRunnable.run();
                }
            }
        }
    }

    /**
     * Sizes the main label box to its text plus 8dp and 5dp of padding, never under mTechMinWidth,
     * and zero wide when popups are off; the main top text row starts where the box ends. At
     * density 2, a 40 px label gives 16 + 40 + 10 = 66 px, above the 64 px minimum.
     */
    private void caculateMainTechTextDispRect(int width, int height) {
        int realWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        int realHeight = height - this.getPaddingTop() - this.getPaddingBottom();
        if (realWidth > 0 && realHeight > 0) {
            int minRectWidth = mTechMinWidth;
            int rectWidth;
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(KLineDrawUtils.sp2px(10));
            float ss = textPaint.measureText(getMainTechText().getText().toString());
            if (KLineDrawUtils.dip2px(8) + ss + KLineDrawUtils.dip2px(5) >= minRectWidth) {
                rectWidth = (int) ss + KLineDrawUtils.dip2px(5) + KLineDrawUtils.dip2px(8);
            } else {
                rectWidth = minRectWidth;
            }
            mMainTechRect.top = this.getPaddingTop();
            mMainTechRect.bottom = mMainTechRect.top + mTechTextHeight;
            mMainTechRect.left = this.getPaddingLeft() + mChartMarginX;
            if (!mTechChartPopEnable) {
                rectWidth = 0;
            }
            mMainTechRect.right = mMainTechRect.left + rectWidth;
            mKLineChartTopTextRect.top = this.getPaddingTop();
            mKLineChartTopTextRect.bottom = mKLineChartTopTextRect.top + mTextHeight;
            mKLineChartTopTextRect.left = mMainTechRect.right;
            mKLineChartTopTextRect.right = this.getPaddingLeft() + realWidth - mChartMarginX;
            this.getMainTechView().measure(mMainTechRect.width(), mMainTechRect.height());
            this.getMainTechView().layout(mMainTechRect.left, mMainTechRect.top, mMainTechRect.right, mMainTechRect.bottom);
        }
    }

    /**
     * Returns without touching the rects while the sub chart is hidden, so they keep their last
     * values.
     */
    private void caculateSubTechTextDispRect(int width, int height) {
        if (!mShowSubTech) {
            return;
        }
        int realWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        int realHeight = height - this.getPaddingTop() - this.getPaddingBottom();
        if (realWidth > 0 && realHeight > 0) {
            int minRectWidth = mTechMinWidth;
            int recWidth;
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(KLineDrawUtils.sp2px(10));
            float ss = textPaint.measureText(getSubTechText().getText().toString());
            if (KLineDrawUtils.dip2px(8) + ss + KLineDrawUtils.dip2px(5) >= minRectWidth) {
                recWidth = (int) ss + KLineDrawUtils.dip2px(5) + KLineDrawUtils.dip2px(8);
            } else {
                recWidth = minRectWidth;
            }
            // Placed one margin below the time row, the same offset drawTechView translates to.
            mSubTechRect.top = mTimeTextRect.bottom + mChartMarginY;
            mSubTechRect.bottom = mSubTechRect.top + mTechTextHeight;
            mSubTechRect.left = mKLineChartRect.left;
            if (!mTechChartPopEnable) {
                recWidth = 0;
            }
            mSubTechRect.right = mSubTechRect.left + recWidth;
            mTechChartTopTextRect.top = mTimeTextRect.bottom + mChartMarginY;
            mTechChartTopTextRect.bottom = mTechChartTopTextRect.top + mTextHeight;
            mTechChartTopTextRect.left = mSubTechRect.right;
            mTechChartTopTextRect.right = mKLineChartRect.right;
            // the tech label view is not attached to a parent, so it is measured and laid out by hand
            this.getSubTechView().measure(mSubTechRect.width(), mSubTechRect.height());
            this.getSubTechView().layout(mSubTechRect.left, mSubTechRect.top, mSubTechRect.right, mSubTechRect.bottom);
        }
    }

    /**
     * Refreshes both label boxes; setTechChartPopEnable uses it when popups are toggled.
     */
    private void caculateTextDispRect(int width, int height) {
        this.caculateMainTechTextDispRect(width, height);
        this.caculateSubTechTextDispRect(width, height);
    }

    /**
     * Turns the pixel offset into the visible index range. The start index is the window start
     * divided by the node step and rounded down, and mChartOffsetX is how far that node sticks out
     * on the left. With step 6.67 and a start of 65 this gives index 9 and offset (int)(60.03 -
     * 65) = -4. The end index then grows until the nodes cover the chart width or the list ends.
     * An empty list leaves the old indices in place.
     */
    private void calculateDispSection() {
        KLineDrawUtils.logOut(TAG, "calculateDispSection moveX= " + mMoveX);
        int size = mNodeList != null ? mNodeList.size() : 0;
        if (size > 0) {
            int offsetX = mStartX + mMoveX;
            int dispStartX = 0;
            // A negative offset or content narrower than the chart pins the window to the first
            // node. Otherwise the start is clamped: in BTC line mode it stops when the newest node
            // reaches the right edge, and in other modes half the chart may be left empty.
            if (offsetX >= 0 && mMaxWidth >= mKLineChartRect.width()) {
                if (mIsBtcLineMode) {
                    dispStartX = Math.min(offsetX, mMaxWidth - mKLineChartRect.width());
                } else {
                    dispStartX = Math.min(offsetX, mMaxWidth - mKLineChartRect.width() / 2);
                }
            }
            // A zero step keeps the previous start index instead of dividing by zero.
            if ((mNodeWidth + mNodeGap) != 0) {
                mChartStartIndex = (int) (dispStartX / (mNodeWidth + mNodeGap));
            }
            if (mChartStartIndex <= 0) {
                mChartStartIndex = 0;
            }
            mChartOffsetX = (int) (mChartStartIndex * (mNodeWidth + mNodeGap) - dispStartX);
            mChartEndIndex = mChartStartIndex;
            while ((mChartEndIndex - mChartStartIndex + 1) * (mNodeWidth + mNodeGap) + mChartOffsetX < mKLineChartRect.width()) {
                if (mChartEndIndex >= size - 1) {
                    break;
                }
                mChartEndIndex++;
            }
        }
        KLineDrawUtils.logOut(TAG, "calculateDispSection end mStartIndex = " + mChartStartIndex + "  mEndIndex = " + mChartEndIndex + " mChartOffsetX = " + mChartOffsetX);
    }

    /**
     * Draws a price tag pointing at the lowest or highest candle of the section: an arrowhead and
     * a short leader from the candle's center x at height avlue, then the price text. The tag goes
     * to the right when arrow, text and leader fit before the chart's right edge. Otherwise it
     * mirrors to the left, with the text ending where the leader ends. Skipped in broken-line
     * mode.
     */
    private void drawCandleMinOrMaxPriceText(Canvas canvas, int index, int avlue, double price) {
        if (isBrokeLineMode()) {
            return;
        }
        mPaint.setTextSize(mLimitPriceLabelFontSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(KLineDrawUtils.getTextColorLabel());
        mPaint.setStrokeWidth(1);
        // Same center-x formula as getXFromIndex, clamped into the chart so a half-visible extreme
        // candle still gets its tag.
        int indexCandleX = (int) (mKLineChartRect.left + mChartOffsetX + (index - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
        if (indexCandleX < mKLineChartRect.left) {
            indexCandleX = mKLineChartRect.left;
        } else if (indexCandleX > mKLineChartRect.right) {
            indexCandleX = mKLineChartRect.right;
        }
        String priceStr = KLineDrawUtils.reBuildNum(mPriceBase, price);
        int priceTextWidth = KLineDrawUtils.getTextWidth(priceStr, mPaint);
        int labelWidth = mLimitPriceLabelArrowWidth + priceTextWidth + mLimitPriceLabelLineWidth;
        Path labelPath = new Path();
        int halfTextHeight = KLineDrawUtils.getTextHeight(mPaint.getFontMetrics()) / 2;
        int labelBaseX;
        int labelLineEndX;
        int labelArrowX;
        int labelY = avlue;
        // Near the frame edges the text is nudged 2 px inward; the arrow itself stays at avlue.
        if (labelY + halfTextHeight > mKLineChartOutLineRect.bottom) {
            labelY = avlue - 2;
        } else if (labelY - halfTextHeight < mKLineChartOutLineRect.top) {
            labelY = avlue + 2;
        }
        if (indexCandleX + labelWidth < mKLineChartRect.right) {
            labelLineEndX = indexCandleX + mLimitPriceLabelLineWidth;
            labelBaseX = labelLineEndX;
            labelArrowX = indexCandleX + mLimitPriceLabelArrowWidth;
        } else {
            canvas.drawPath(labelPath, mPaint);
            labelLineEndX = indexCandleX - mLimitPriceLabelLineWidth;
            labelBaseX = labelLineEndX - priceTextWidth;
            labelArrowX = indexCandleX - mLimitPriceLabelArrowWidth;
        }
        canvas.drawLine(indexCandleX, avlue, labelArrowX, avlue - mLimitPriceLabelArrowHeight / 2, mPaint);
        canvas.drawLine(indexCandleX, avlue, labelArrowX, avlue + mLimitPriceLabelArrowHeight / 2, mPaint);
        canvas.drawLine(indexCandleX, avlue, labelLineEndX, avlue, mPaint);
        KLineDrawUtils.drawText(canvas, mPaint, priceStr, labelBaseX, labelY, Gravity.CENTER_VERTICAL);
    }

    /**
     * Runs 3 s after a finger lifts when auto-hide is on; with the flag off, refreshCrossLine
     * resets the cross line to -1 and notifies the listener.
     */
    private Runnable mHideCrossRunnable = new Runnable() {
        @Override
        public void run() {
            mIsCrossLineEnable = false;
            refreshCrossLine(mPointDownX, mPointDownY);
        }
    };

    /**
     * Posted 250 ms after an ACTION_DOWN over a chart. Any pan, zoom or movement past the slop
     * clears mIsPointDown before then, so only a still press opens the cross line.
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
     * With the cross line on (or time-share active) and data present, draws a price tag on the
     * horizontal line, dashed horizontal and vertical lines, and a date tag in the time row.
     * Otherwise draws the low and high price tags of the visible section. The price tag sits on
     * the side away from the cross line: when the line is right of center, the tag is at the left
     * edge and the horizontal line runs from it to the right edge.
     */
    private void drawCrossLine(Canvas canvas) {
        if ((mIsCrossLineEnable || mTimeShareState) && Check.isNotEmpty(mNodeList)) {
            mPaint.setPathEffect(null);
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);
            int shadeWidth;
            int shadeHeight;
            int shadeTop;
            int shadeBottom;
            int shadeRight;
            int shadeLeft;
            int lineEndX;
            int lineStartX;
            shadeWidth = KLineDrawUtils.getTextWidth(KLineDrawUtils.reBuildNum(mPriceBase, mKLineChart.getPrice(mCrossLineY)), mPaint) + mChartMarginX * 2;
            shadeHeight = KLineDrawUtils.getTextHeight(mPaint.getFontMetrics());
            // The tag is centered on the line but kept inside the main frame; when pushed, it
            // keeps its height.
            shadeTop = mCrossLineY - shadeHeight / 2 - mChartMarginY;
            shadeBottom = shadeTop + shadeHeight + mChartMarginY * 2;
            if (shadeTop < mKLineChartOutLineRect.top) {
                shadeTop = mKLineChartOutLineRect.top;
                shadeBottom = shadeTop + shadeHeight + mChartMarginY * 2;
            } else if (shadeBottom > mKLineChartOutLineRect.bottom) {
                shadeBottom = mKLineChartOutLineRect.bottom;
                shadeTop = shadeBottom - shadeHeight - mChartMarginY * 2;
            }
            if (mCrossLineX > mKLineChartOutLineRect.centerX()) {
                shadeLeft = mKLineChartOutLineRect.left;
                shadeRight = shadeLeft + shadeWidth;
                lineStartX = shadeRight;
                lineEndX = mKLineChartOutLineRect.right;
            } else {
                shadeRight = mKLineChartOutLineRect.right;
                shadeLeft = shadeRight - shadeWidth;
                lineStartX = mKLineChartOutLineRect.left;
                lineEndX = shadeLeft;
            }

            if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                LinearGradient linearGradient = new LinearGradient(shadeLeft, shadeTop, shadeRight, shadeBottom, KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                mPaint.setShader(linearGradient);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            }

            canvas.drawRoundRect(shadeLeft, shadeTop, shadeRight, shadeBottom, UIUtil.dip2px(2), UIUtil.dip2px(2), mPaint);
            mPaint.setShader(null);
            mPaint.setColor(KLineDrawUtils.getCrossTextColor());
            KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase, mKLineChart.getPrice(mCrossLineY)), shadeLeft + shadeWidth / 2, shadeTop + shadeHeight / 2 + 2, Gravity.TOP);
            mPaint.setColor(KLineDrawUtils.getCrossLineColor());
            mPaint.setStrokeWidth(1.5f);
            mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
            canvas.drawLine(lineStartX, mCrossLineY, lineEndX, mCrossLineY, mPaint);
            canvas.drawLine(mCrossLineX, mKLineChartOutLineRect.top, mCrossLineX, mKLineChartOutLineRect.bottom, mPaint);
            // The vertical line skips the time row: it runs through the main frame, then from the
            // time row's bottom through the sub frame.
            canvas.drawLine(mCrossLineX, mTimeTextRect.bottom, mCrossLineX, mTechChartOutLineRect.bottom, mPaint);
            mPaint.setPathEffect(null);
            String dateStr = "";
            // With time-share available but off, the date tag shows a prompt string instead of the
            // node date, in its own colors.
            if (mCrossLineIndex >= 0) {
                if (mTimeShareEnable && !mTimeShareState) {
                    dateStr = ResourceUtils.getString(R.string.check_current_time_share);
                } else {
                    dateStr = KLineDrawUtils.formatDateForCrossline(mKLineType, mNodeList.get(mCrossLineIndex).mTime);
                }
            }
            int dateTextWidth = (int) mPaint.measureText(dateStr) + 2 * mChartMarginX;
            // Centered under the line, then shifted to stay inside the time row.
            int dateShadowStartX = mCrossLineX - dateTextWidth / 2;
            if (dateShadowStartX < mTimeTextRect.left) {
                dateShadowStartX = mTimeTextRect.left;
            } else if (dateShadowStartX + dateTextWidth > mTimeTextRect.right) {
                dateShadowStartX = mTimeTextRect.right - dateTextWidth;
            }
            if (KLineDrawUtils.getCrossTextColorsBg() != null) {
                LinearGradient linearGradient = new LinearGradient(dateShadowStartX, mTimeTextRect.top, dateShadowStartX + dateTextWidth, mTimeTextRect.bottom, KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);
                mPaint.setShader(linearGradient);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
            }
            mPaint.setAlpha(255);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mFontSize);

            // Remembered so the next ACTION_DOWN can test for a press on the tag.
            mDateIndexRect.set(dateShadowStartX, mTimeTextRect.top, dateShadowStartX + dateTextWidth, mTimeTextRect.bottom);
            if (mTimeShareEnable && !mTimeShareState) {
                mPaint.setColor(KLineDrawUtils.getCheckTimeShareBg());
                canvas.drawRoundRect(mDateIndexRect, UIUtil.dip2px(1.5f), UIUtil.dip2px(1.5f), mPaint);
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
                canvas.drawRoundRect(mDateIndexRect, UIUtil.dip2px(2), UIUtil.dip2px(2), mPaint);
            }
            mPaint.setShader(null);
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            if (mTimeShareEnable && !mTimeShareState) {
                mPaint.setColor(KLineDrawUtils.getCheckTimeTextColor());
            } else {
                mPaint.setColor(KLineDrawUtils.getCrossTextColor());
            }
            // onDraw sets alignment back to LEFT at its start, so this CENTER does not carry into
            // the next frame.
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Baseline that centers the text vertically in the tag: the center, plus half the font
            // box height, minus the descent.
            int dateTextBaseline = (int) (mDateIndexRect.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.descent);
            canvas.drawText(dateStr, mDateIndexRect.centerX(), dateTextBaseline, mPaint);
        } else if (mKLineChart != null && mNodeList != null) {
            // The min and max indexes come from the main chart's last draw; the prices are the low
            // and high of those nodes.
            int minIndex = mKLineChart.getMinIndex();
            int y = mKLineChart.getCandleMinY(minIndex);
            double price = mNodeList.get(minIndex).mLow;
            drawCandleMinOrMaxPriceText(canvas, minIndex, y, price);
            int maxIndex = mKLineChart.getMaxIndex();
            y = mKLineChart.getCandleMaxY(maxIndex);
            price = mNodeList.get(maxIndex).mHigh;
            drawCandleMinOrMaxPriceText(canvas, maxIndex, y, price);
        }
    }

    /**
     * The label views are inflated without a parent, so nothing else draws them. View.draw paints
     * in the view's own coordinates, so the canvas is translated to each label's spot, vertically
     * centered in its text row. The sub label is skipped while the sub chart is hidden.
     */
    private void drawTechView(Canvas canvas) {
        if (mTechChartPopEnable) {
            canvas.save();
            canvas.translate(mChartMarginX, (mTextHeight - mTechTextHeight) / 2f);
            this.getMainTechView().draw(canvas);
            canvas.restore();
            if (!mShowSubTech) {
                return;
            }
            canvas.save();
            canvas.translate(mChartMarginX, mTimeTextRect.bottom + mChartMarginY + (mTextHeight - mTechTextHeight) / 2f);
            this.getSubTechView().draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Returns the entry after currentTechType in mSupportTechList, lowercased, matching without
     * regard to case. After the last entry, or when the type is not listed, it wraps to the first:
     * with [MACD, KDJ, RSI], "rsi" gives "macd".
     */
    private String findNextTechType(String currentTechType) {
        int index = 0;
        while (index < this.mSupportTechList.size()) {
            if (!currentTechType.equalsIgnoreCase(this.mSupportTechList.get(index))) {
                ++index;
                continue;
            }
            if (index < this.mSupportTechList.size() - 1) {
                return this.mSupportTechList.get(index + 1).toLowerCase();
            }
            break;
        }
        return this.mSupportTechList.get(0).toLowerCase();
    }

    /**
     * Linear search for the node with exactly this time; returns -1 when there is none.
     */
    private int getIndexFromTime(long time) {
        for (int i = 0; i < mNodeList.size(); i++) {
            if (mNodeList.get(i).mTime == time) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a screen x to a node index using the same start index and offset as drawing. Both ends
     * are clamped, so x left of the first visible node can give an index below the start index,
     * but never below 0.
     */
    private int getIndexFromX(int x) {
        return Math.max(0, Math.min((int) (mChartStartIndex + (x - mKLineChartRect.left - mChartOffsetX) / (mNodeWidth + mNodeGap)), mNodeList.size() - 1));
    }


    private TextView getMainTechText() {
        if (mMainTechText == null) {
            mMainTechText = this.getMainTechView().findViewById(R.id.tech_tv);
        }
        return mMainTechText;
    }

    /**
     * Time of the node under x; needs a non-empty list because getIndexFromX clamps to size - 1.
     */
    private long getTimeFromX(int x) {
        KLineNode node = mNodeList.get(getIndexFromX(x));
        return node.mTime;
    }


    /**
     * Inflated lazily with no parent, so it never joins the view tree. It is measured and laid out
     * by hand here and in caculateMainTechTextDispRect, and drawn by drawTechView.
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

    private TextView getSubTechText() {
        if (mSubTechText == null) {
            mSubTechText = this.getSubTechView().findViewById(R.id.tech_tv);
        }
        return mSubTechText;
    }

    /**
     * Center x of a node in view coordinates, the inverse of getIndexFromX. With start 9, offset
     * -4, step 6.67 and width 5, node 10 sits at left + 5.
     */
    private int getXFromIndex(int index) {
        Log.d(TAG, "getXFromIndex: " + mChartOffsetX + "  index =" + index + "  startIndex =" + mChartStartIndex);
        return (int) (mKLineChartRect.left + mChartOffsetX + (index - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
    }

    /**
     * Expects a time present in the list; otherwise getIndexFromTime gives -1 and the x is
     * computed for index -1.
     */
    private int getXFromTime(long time) {
        return getXFromIndex(getIndexFromTime(time));
    }

    /**
     * Sets every pixel size from dp and sp. The default and maximum node widths are bumped by one
     * when even, so both start odd, and the ±2 zoom steps keep that parity until a clamp. The gap
     * is a third of the node width. Called from the constructor and again by reInit, which
     * therefore also resets the node width and gap to their defaults.
     */
    private void initView() {
        KLineDrawUtils.logOut(TAG, "KLineView initView");
        KLineDrawUtils.init(this.getContext());
        this.mSupportTechList = ConfigProvider.getKlineTechConfig().getSubTechNames();
        this.mKLineScroller = new KLineScroller();
        this.mTextHeight = KLineDrawUtils.dip2px(18);
        this.mTechTextHeight = KLineDrawUtils.dip2px(12.5f);
        this.mTechMinWidth = KLineDrawUtils.dip2px(32);
        this.mTopTextFontSize = KLineDrawUtils.sp2px(8);
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mFontSize = KLineDrawUtils.dip2px(10);
        this.mPaint.setTextSize(this.mFontSize);
        KLineDrawUtils.dip2px(1);
        this.mChartMarginX = KLineDrawUtils.dip2px(2);
        this.mChartMarginY = KLineDrawUtils.dip2px(1);

        this.mNodeWidthMax = KLineDrawUtils.dip2px(16);
        if (this.mNodeWidthMax % 2 == 0) {
            ++this.mNodeWidthMax;
        }
        this.mNodeWidth = KLineDrawUtils.dip2px(4.1f);
        if (this.mNodeWidth % 2 == 0) {
            ++this.mNodeWidth;
        }
        this.mNodeGap = mNodeWidth / 3.0F;
        this.mLimitPriceLabelArrowWidth = KLineDrawUtils.dip2px(4);
        this.mLimitPriceLabelArrowHeight = KLineDrawUtils.dip2px(4);
        this.mLimitPriceLabelLineWidth = KLineDrawUtils.dip2px(20);
        this.mLimitPriceLabelFontSize = KLineDrawUtils.dip2px(7);
        this.mZoomDistance = KLineDrawUtils.dip2px(15);

    }

    /**
     * Hit area for the main label: anything left of its right edge plus 25dp and above its bottom
     * plus 25dp, with no left or top bound.
     */
    private boolean isMainTechClick(int x, int y) {
        if (x >= mMainTechRect.right + UIUtil.dip2px(25) || y >= mMainTechRect.bottom + UIUtil.dip2px(25)) {
            return false;
        }
        return true;
    }

    // true when either list is missing or the sizes differ
    private boolean isSameSize(List<?> oldList, List<?> newList) {
        return oldList == null || newList == null || oldList.size() != newList.size();
    }

    /**
     * Like isMainTechClick, but also bounded 25dp above the sub label.
     */
    private boolean isSubTechClick(int x, int y) {
        if (x >= mSubTechRect.right + UIUtil.dip2px(25) || y >= mSubTechRect.bottom + UIUtil.dip2px(25) || y <= mSubTechRect.top - UIUtil.dip2px(25)) {
            return false;
        }
        return true;
    }

    /**
     * Recomputes the section and reports it. onKLineMove fires only when the start or end index
     * changed or the window is at the first node, while onKlineMove fires every time with the end
     * index. Both are told whether a drag or fling is running.
     */
    private void moveKLine() {
        int startIndex = mChartStartIndex;
        int endIndex = mChartEndIndex;
        caculateDispPosition();
        if (mOnKLineListener != null) {
            if (mChartStartIndex == 0 || startIndex != mChartStartIndex || endIndex != mChartEndIndex) {
                mOnKLineListener.onKLineMove(mNodeList != null ? mNodeList.size() : 0, mChartStartIndex, mChartEndIndex, mIsMoving || mKLineScroller.mIsFliping);
            }
            mOnKLineListener.onKlineMove(mChartEndIndex, mIsMoving || mKLineScroller.mIsFliping);
        }
    }

    /**
     * Sends the listener the cross-line index and its node (null at -1). The time-share date
     * callback is added only when forced, in time-share and with a node. Always redraws.
     */
    private void notifyCrossLineChanged(boolean forceTimeShare) {
        KLineNode node = null;
        if (mCrossLineIndex >= 0) {
            node = mNodeList.get(mCrossLineIndex);
        }
        if (mOnKLineListener != null) {
            mOnKLineListener.onCrossLineChange(mCrossLineIndex, node);
            if (mTimeShareState && forceTimeShare && node != null) {
                mOnKLineListener.onTimeShareDateChanged(mNodeList, mCrossLineIndex);
            }
        }
        KLineDrawUtils.logOut(TAG, "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX + " mCrossLineY = " + mCrossLineY);
        invalidate();
    }

    /**
     * Applies a new node width while keeping the node at the window's center in place. The center
     * position is scaled by the ratio of new to old content width, half the chart width is
     * subtracted, and the result is clamped to the content. With 100 nodes, gap 1.67, a 600 px
     * chart and mStartX 65, going from width 5 (665 px) to 7 (865 px) gives (65 + 300) * 865 / 665
     * - 300 = 174. The gap is not scaled.
     */
    private void reCalculateDispPosition(float nodeWidth) {
        int size = mNodeList != null ? mNodeList.size() : 0;
        int totalWidth = (int) (size * (nodeWidth + mNodeGap) - mNodeGap);
        int realWidth = mKLineChartRect.width();
        if (totalWidth <= realWidth) {
            mStartX = 0;
        } else {
            int halfWidth = realWidth / 2;
            int startX = (int) ((mStartX + halfWidth) * ((float) totalWidth / mMaxWidth)) - halfWidth;
            mStartX = startX;
            if (mStartX < 0) {
                mStartX = 0;
            } else if (mStartX > totalWidth - realWidth) {
                mStartX = totalWidth - realWidth;
            }
        }
        mMaxWidth = totalWidth;
        mNodeWidth = nodeWidth;
        calculateDispSection();
    }

    /**
     * Builds a chart for the current type on the compute thread from a snapshot of mNodeList. Back
     * on the UI thread it is installed only if mNodeList is still that same list. If new data
     * replaced the list in the meantime, the build starts over, so the chart never holds a stale
     * list.
     */
    private void rebuildKLineChart() {
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            List<KLineNode> nodeList = mNodeList;
            KLineChartCandle chart = bulidKLineCandleChart(mKLineChartType, nodeList, mKLineChartRect, mKLineChartTopTextRect);
            post(() -> {
                if (nodeList == mNodeList) {
                    mKLineChart = chart;
                    invalidate();
                } else {
                    rebuildKLineChart();
                }
            });

        });
    }

    /**
     * Same snapshot-and-check scheme for the indicator chart.
     */
    private void rebuildKTechChart() {
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            List<KLineNode> nodeList = mNodeList;
            BaseKLineChart chart = bulidTechChart(mTechChartType, nodeList, mTechChartRect, mTechChartTopTextRect);
            post(() -> {
                if (nodeList == mNodeList) {
                    mTechChart = chart;
                    invalidate();
                } else {
                    rebuildKTechChart();
                }
            });
        });
    }

    /**
     * With the cross line on or time-share active, snaps the line to the center of the node under
     * x and clamps y into the main chart rect. getIndexFromX can land on a node whose center lies
     * outside the chart when an edge cuts it, so the index is stepped inward until the center is
     * inside. When neither is active, the index and both coordinates become -1. Either way the
     * listener is notified and the view redrawn.
     */
    private void refreshCrossLine(int x, int y, boolean forceTimeShareChange) {
        if (mIsCrossLineEnable || mTimeShareState) {
            int size = mNodeList != null ? mNodeList.size() : 0;
            mCrossLineIndex = getIndexFromX(x);
            if (mCrossLineIndex >= size) {
                mCrossLineIndex = size - 1;
            } else if (mCrossLineIndex < 0) {
                mCrossLineIndex = 0;
            }
            mCrossLineX = (int) (mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
            while (mCrossLineX < mKLineChartRect.left && mCrossLineIndex < size - 1) {
                mCrossLineIndex++;
                mCrossLineX = (int) (mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2);

            }
            while (mCrossLineX > mKLineChartRect.right && mCrossLineIndex > 0) {
                mCrossLineIndex--;
                mCrossLineX = (int) (mKLineChartRect.left + mChartOffsetX + (mCrossLineIndex - mChartStartIndex) * (mNodeWidth + mNodeGap) + mNodeWidth / 2);
            }
            // Final clamp. With an empty list this leaves index -1.
            mCrossLineIndex = Math.min(mCrossLineIndex, size - 1);
            mCrossLineIndex = size > 0 ? Math.max(mCrossLineIndex, 0) : -1;
            mCrossLineY = y;
            if (mCrossLineY < mKLineChartRect.top) {
                mCrossLineY = mKLineChartRect.top;
            } else if (mCrossLineY > mKLineChartRect.bottom) {
                mCrossLineY = mKLineChartRect.bottom;
            }
        } else {
            mCrossLineIndex = -1;
            mCrossLineX = -1;
            mCrossLineY = -1;
        }
        notifyCrossLineChanged(forceTimeShareChange);
    }

    private void refreshCrossLine(int x, int y) {
        refreshCrossLine(x, y, false);
    }

    /**
     * Narrows candles by 2 px, not below sNodeWidthMin, and keeps the center through
     * reCalculateDispPosition; a width of exactly 1 returns early. The skip flag is set first,
     * even on early return, so the rest of the gesture does not pan.
     */
    private void zoomIn() {
        KLineDrawUtils.logOut(TAG, "zoomIn");
        this.mSkipMoveEventAfterZoom = true;
        if (this.mNodeWidth == 1) {
            return;
        }
        float nodeWidth = this.mNodeWidth - 2.0F;
        if (nodeWidth < KLineView.sNodeWidthMin) {
            nodeWidth = KLineView.sNodeWidthMin;
        }
        reCalculateDispPosition(nodeWidth);
        invalidate();
    }

    /**
     * Widens candles by 2 px up to mNodeWidthMax, the mirror of zoomIn.
     */
    private void zoomOut() {
        KLineDrawUtils.logOut(TAG, "zoomOut");
        this.mSkipMoveEventAfterZoom = true;
        if (this.mNodeWidth == this.mNodeWidthMax) {
            return;
        }
        float nodeWidth = this.mNodeWidth + 2.0F;
        if (nodeWidth > this.mNodeWidthMax) {
            nodeWidth = mNodeWidthMax;
        }
        reCalculateDispPosition(nodeWidth);
        invalidate();
    }

    /**
     * Merges a stream of K-line data into mNodeMap and installs the result. Streams that are not a
     * data source or carry no items are ignored. The price base comes from the stream, except for
     * crypto, whose base updateQuote sets.
     */
    public void addKLineData(KLineStream items) {
        KLineDrawUtils.logOut(TAG, "addKLineData items = " + items);
        if (items == null || !items.isDataSource() || items.getDatas() == null || items.getDatas().size() == 0) {
            return;
        }
        if (!items.isCryptos()) {
            mPriceBase = items.getPrice_base();
        }
        KLineDrawUtils.logOut(TAG, "items length = " + items.getDatas().size());
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            List<KLineNode> nodeList = buildNodeList(items.getDatas());
            List<KLineNode> allDataList = new ArrayList<>();
            KLineNode lastNode = null;
            synchronized (mNodeMap) {
                // A one-node push in BTC line mode either updates the newest node (same time) or
                // adds a new one; a new one evicts the oldest entry, so the window keeps its node
                // count.
                if (items.isPushSource() && mIsBtcLineMode && mNodeMap.size() > 0
                        && nodeList.size() == 1) {
                    long nodeTime = nodeList.get(0).mTime;
                    long lastNodeTime = mNodeMap.lastKey();
                    if (nodeTime == lastNodeTime) {
                        // Read before the put below, so lastNode is the node being replaced; its
                        // presence selects the in-place update path.
                        lastNode = mNodeMap.lastEntry().getValue();
                    } else {
                        mNodeMap.remove(mNodeMap.firstKey());
                    }
                } else if (items.isPushSource() && mNodeMap.size() > 0
                        && nodeList.size() == 1) {
                    long nodeTime = nodeList.get(0).mTime;
                    long lastNodeTime = mNodeMap.lastKey();
                    if (nodeTime == lastNodeTime) {
                        lastNode = mNodeMap.lastEntry().getValue();
                    }
                }
                for (KLineNode node : nodeList) {
                    // A node whose time is already present replaces the old one but keeps the
                    // event and signal beans that addKlineOrder and addSignalData attached.
                    KLineNode oldNode = mNodeMap.get(node.mTime);
                    if (oldNode != null) {
                        node.mEventListBean = oldNode.mEventListBean;
                        node.mSignalBean = oldNode.mSignalBean;
                    }
                    mNodeMap.put(node.mTime, node);
                }
                allDataList.addAll(mNodeMap.values());
            }
            if (allDataList.size() == 0) {
                return;
            }

            // In-place path: a push that replaced the newest node while both charts exist only
            // updates the last node in each chart, with no rebuild.
            if (lastNode != null && mKLineChart != null && mTechChart != null) {
                final KLineNode finalLastNode = lastNode;
                post(() -> {
                    if (this.mKLineChart == null || this.mTechChart == null) {
                        return;
                    }
                    mNodeSizeChanged = isSameSize(mNodeList, allDataList);
                    this.mNodeList = allDataList;
                    this.mKLineChart.updateLastNode(allDataList, finalLastNode);
                    this.mTechChart.updateLastNode(mNodeList, finalLastNode);
                    mCaculateDispPositionRunnable.run();
                });
            } else {
                // Otherwise both charts are built here, off the UI thread, and installed together
                // with the list in one posted step.
                KLineChartCandle chart = bulidKLineCandleChart(mKLineChartType, allDataList, mKLineChartRect, mKLineChartTopTextRect);
                BaseKLineChart techChart = bulidTechChart(mTechChartType, allDataList, mTechChartRect, mTechChartTopTextRect);
                post(() -> {
                    if (mMaxWidth < mKLineChartRect.width()) {
                        // content narrower than the chart: let the start position be recomputed from scratch
                        mMaxWidth = 0;
                    }
                    mNodeSizeChanged = isSameSize(mNodeList, allDataList);
                    this.mNodeList = allDataList;
                    this.mKLineChart = chart;
                    this.mTechChart = techChart;
                    mCaculateDispPositionRunnable.run();
                    // Reports the range when the window starts within 20 nodes of the first one;
                    // isNeedMoreData uses the same bound inclusively.
                    if (mChartStartIndex < 20 && mOnKLineListener != null) {
                        mOnKLineListener.onKLineMove(mNodeList != null ? mNodeList.size() : 0, mChartStartIndex, mChartEndIndex, mIsMoving || mKLineScroller.mIsFliping);
                    }
                });
            }
        });
    }

    /**
     * Attaches each event bean to the node whose time equals its latest time; beans without a
     * matching node are dropped. The main chart is then updated in place, or built when none
     * exists; the tech chart is left as it is.
     */
    public void addKlineOrder(QuoteEventsResponseV2 response) {
        if (response == null || response.getListBeans() == null || response.getListBeans().isEmpty()) {
            return;
        }

        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            synchronized (mNodeMap) {

                List<KLineNode> allDataList = new ArrayList<>();
                for (QuoteEventsResponseV2.ListBean order : response.getListBeans()) {
                    KLineNode node = mNodeMap.get(order.getLatestTime());
                    if (node != null) {
                        node.mEventListBean = order;
                    }
                }
                allDataList.addAll(mNodeMap.values());
                if (allDataList.isEmpty()) {
                    return;
                }
                if (this.mKLineChart != null) {
                    post(() -> {
                        if (this.mKLineChart == null) {
                            return;
                        }
                        mNodeSizeChanged = isSameSize(mNodeList, allDataList);
                        this.mNodeList = allDataList;
                        this.mKLineChart.updateKlNode(allDataList);
                        mCaculateDispPositionRunnable.run();
                    });
                } else {
                    KLineChartCandle chart = bulidKLineCandleChart(mKLineChartType, allDataList, mKLineChartRect, mKLineChartTopTextRect);
                    post(() -> {
                        if (mMaxWidth < mKLineChartRect.width()) {
                            // content narrower than the chart: let the start position be recomputed from scratch
                            mMaxWidth = 0;
                        }
                        mNodeSizeChanged = isSameSize(mNodeList, allDataList);
                        this.mNodeList = allDataList;
                        this.mKLineChart = chart;
                        mCaculateDispPositionRunnable.run();
                    });
                }
            }
        });

    }

    /**
     * Attaches signals to nodes in the same way. The caller's list is copied before iteration, and
     * each signal date is multiplied by 1,000,000,000 to look it up among node times. Signals with
     * no matching node are skipped.
     */
    public void addSignalData(List<HistorySignalResponse.SignalBean> signalList) {
        if (signalList == null || signalList.isEmpty()) {
            return;
        }

        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            synchronized (mNodeMap) {

                List<KLineNode> allDataList = new ArrayList<>();
                List<HistorySignalResponse.SignalBean> copyList = new ArrayList<>(signalList);
                for (HistorySignalResponse.SignalBean order : copyList) {
                    long time = order.getDate() * 1000000000L;
                    KLineNode node = mNodeMap.get(time);
                    if (node == null) {
                        continue;
                    }
                    node.mSignalBean = order;
                }
                allDataList.addAll(mNodeMap.values());
                if (allDataList.isEmpty()) {
                    return;
                }
                if (this.mKLineChart != null) {
                    post(() -> {
                        if (this.mKLineChart == null) {
                            return;
                        }
                        mNodeSizeChanged = isSameSize(mNodeList, allDataList);
                        this.mNodeList = allDataList;
                        this.mKLineChart.updateKlNode(allDataList);
                        mCaculateDispPositionRunnable.run();
                    });
                } else {
                    KLineChartCandle chart = bulidKLineCandleChart(mKLineChartType, allDataList, mKLineChartRect, mKLineChartTopTextRect);
                    post(() -> {
                        if (mMaxWidth < mKLineChartRect.width()) {
                            // content narrower than the chart: let the start position be recomputed from scratch
                            mMaxWidth = 0;
                        }
                        mNodeSizeChanged = isSameSize(mNodeList, allDataList);
                        this.mNodeList = allDataList;
                        this.mKLineChart = chart;
                        mCaculateDispPositionRunnable.run();
                    });
                }
            }
        });

    }

    /**
     * Full reset for a new instrument: nodes, stock, both charts, scroll state, cross line and
     * zoom baseline. mMaxWidth 0 makes the next data load right-align again.
     */
    public void clear() {
        synchronized (mNodeMap) {
            this.mNodeMap.clear();
        }
        this.mNodeList = null;
        this.mStock = null;
        this.mKLineChart = null;
        this.mTechChart = null;
        this.mStartX = 0;
        this.mChartStartIndex = -1;
        this.mChartEndIndex = -1;
        this.mChartOffsetX = 0;
        this.mCrossLineIndex = -1;
        this.mIsCrossLineEnable = false;
        this.mMaxWidth = 0;
        this.mLastDistance = -1;
    }

    /**
     * Drops only the data and the cross line. Charts, stock and scroll position stay, and the
     * charts keep the list they were built with until they are replaced.
     */
    public void clearData() {
        synchronized (mNodeMap) {
            this.mNodeMap.clear();
        }
        this.mCrossLineIndex = -1;
        this.mIsCrossLineEnable = false;
        this.mNodeList = null;
    }

    /**
     * The framework calls this while drawing; it advances a running fling.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        mKLineScroller.computeScroll();
    }

    /**
     * Moves a drawn point by a drag delta and converts it to chart data, starting from the last
     * moved position when one is set (-1 marks none). Time comes from the node under x and price
     * from y; the offset ratio is the distance from the node center in node widths (width 5,
     * center 100, x 102 gives 0.4). With magnet on and x within the click threshold, the price
     * snaps to the nearest of high, low, open and close when its y is within the price threshold;
     * x then snaps to the center with ratio 0.
     */
    @NonNull
    @Override
    public DrawPoint dataConvertMove(@NonNull DrawPoint drawPoint, float deltaX, float deltaY, boolean magnet) {
        DrawPoint newDrawPoint;
        if (drawPoint.getMoveX() != -1 && drawPoint.getMoveY() != -1) {
            newDrawPoint = new DrawPoint(drawPoint.getMoveX() + deltaX, drawPoint.getMoveY() + deltaY);
        } else {
            newDrawPoint = new DrawPoint(drawPoint.getX() + deltaX, drawPoint.getY() + deltaY);
        }
        newDrawPoint.setTime(getTimeFromX((int) newDrawPoint.getX()));
        newDrawPoint.setPrice(mKLineChart.getPrice((int) newDrawPoint.getY()));
        int newX = getXFromTime(newDrawPoint.getTime());
        float differenceX = newDrawPoint.getX() - newX;
        float rateX = differenceX / mNodeWidth;
        newDrawPoint.setOffsetRatio(rateX);
        DrawEnvironment drawEnvINstance = DrawEnvironment.Companion.getInstance();
        float offsetThreshold = drawEnvINstance.getConfig().getClickThreshold();
        boolean start = Math.abs(differenceX) < offsetThreshold;
        // The unsnapped position is kept as the move position, so the next delta builds on the
        // finger's position rather than a snapped point.
        newDrawPoint.setMoveX(newDrawPoint.getX());
        newDrawPoint.setMoveY(newDrawPoint.getY());
        if (magnet && start) {
            int index = getIndexFromX((int) newDrawPoint.getX());
            KLineNode node = mNodeList.get(index);
            YXLog.d(TAG, "dataConvertMove moveX = " + SingleManager.getGson().toJson(node));
            double newPrice = DrawUtils.getClosestPrice(newDrawPoint.getPrice(), node.mHigh, node.mLow, node.mOpen, node.mClose);
            float newY = mKLineChart.getYPositionWithPrice(newPrice);
            float distance2 = Math.abs(newY - newDrawPoint.getY());
            float priceThreshold = drawEnvINstance.getConfig().getPriceThreshold();
            if (distance2 < priceThreshold) {
                newDrawPoint.setPrice(newPrice);
                newDrawPoint.setY(newY);
                newDrawPoint.setX(newX);
                newDrawPoint.setOffsetRatio(0d);
            }
        }
        YXLog.d(TAG, "dataConvertMove moveX = " + drawPoint.getMoveX() + "  moveY = " + drawPoint.getMoveY());
        YXLog.d(TAG, "dataConvertMove X = " + drawPoint.getX() + "  Y = " + drawPoint.getY() + "  newX= " + newDrawPoint.getY() + "newY= " + newDrawPoint.getY());
        return newDrawPoint;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertValue(@NonNull DrawPoint drawPoint, boolean magnet) {
        drawPoint.setTime(getTimeFromX((int) drawPoint.getX()));
        int currentX = getXFromTime(drawPoint.getTime());
        float offsetRatio = (drawPoint.getX() - currentX);
        drawPoint.setPrice(mKLineChart.getPrice((int) drawPoint.getY()));
        drawPoint.setOffsetRatio(offsetRatio / mNodeWidth);
        YXLog.d(TAG, "dataConvertValue X= " + drawPoint.getX() + " Y= " + drawPoint.getY());
        return drawPoint;
    }

    @NonNull
    @Override
    public DrawPoint dataConvertXY(@NonNull DrawPoint drawPoint, boolean magnet) {
        int newX = getXFromTime(drawPoint.getTime());
        float newY = mKLineChart.getYPositionWithPrice(drawPoint.getPrice());
        drawPoint.setX((float) (newX + drawPoint.getOffsetRatio() * mNodeWidth));
        YXLog.d(TAG, "dataConvertXY  offsetRatio = " + drawPoint.getOffsetRatio());
        drawPoint.setY(newY);
        return drawPoint;
    }

    /**
     * While panning, zooming or showing the cross line, the parent is asked not to intercept, so
     * it cannot take over the gesture. Otherwise a lift is offered to the drawing view so it can
     * select a shape.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.mIsMoving || this.mIsZoom || this.mIsCrossLineEnable) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            drawingView.isSelected(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fling support: a GestureDetector catches flings and a Scroller animates them, with progress
     * stored in mMoveX and applied from computeScroll. onTouchEvent feeds it events only outside
     * zoom and cross-line mode.
     */
    private final class KLineScroller {
        private boolean mIsFliping = false;
        protected Scroller mScroller = new Scroller(KLineView.this.getContext());
        private GestureDetector mDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Default handling when tech switching is on and the tap falls outside the main
                // chart, when there is no listener, or in time-share; otherwise the listener
                // decides.
                int x = (int) e.getX();
                int y = (int) e.getY();
                if ((mTechChartChangeEnable && !mKLineChartRect.contains(x, y)) || mOnKLineListener == null || mTimeShareState) {
                    return super.onDoubleTap(e);
                }
                return mOnKLineListener.onChartDoubleClick();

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

            // The scroller runs from 0 toward the sign of the velocity and is bounded by the
            // velocity itself: [0, v] for a rightward fling, [v, 0] for a leftward one.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (velocityX > 0) {
                    startFliping(0, (int) velocityX, 0, (int) velocityX);
                } else {
                    startFliping(0, (int) velocityX, (int) velocityX, 0);
                }
                return false;
            }
        }, new Handler(Looper.getMainLooper()));

        private KLineScroller() {
        }

        /**
         * Each frame, the scroller's x, negated, becomes mMoveX, so a rightward fling lowers the
         * window start and shows earlier nodes. Reaching either end (start at 0, or at content
         * width minus half the chart) ends the fling; otherwise the section is recomputed and
         * another frame requested. A scroller that finishes by itself is committed too.
         */
        private void computeScroll() {
            if (mScroller.computeScrollOffset()) {
                KLineDrawUtils.logOut(TAG, "Scroller x = " + mScroller.getCurrX());
                mMoveX = -mScroller.getCurrX();
                int startX = mStartX + mMoveX;
                if (startX >= mMaxWidth - mKLineChartRect.width() / 2 || startX <= 0) {
                    stopFliping();
                } else {
                    moveKLine();
                    postInvalidate();
                }
            } else if (mIsFliping) {
                KLineDrawUtils.logOut(TAG, "Scroller over");
                stopFliping();
            }
        }

        private void onTouchEvent(MotionEvent event) {
            mDetector.onTouchEvent(event);
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // A new ACTION_DOWN halts a running fling so the touch can grab the chart.
            if (action == MotionEvent.ACTION_DOWN && mIsFliping) {
                stopFliping();
            }
        }

        /**
         * Ignored while a fling is already running.
         */
        private void startFliping(int fromX, int velocityX, int minX, int maxX) {
            if (mIsFliping) {
                return;
            }
            mIsFliping = true;
            mScroller.fling(fromX, 0, velocityX, 0, minX, maxX, 0, 0);
            postInvalidate();
        }

        /**
         * Commits the fling: mMoveX is folded into mStartX, which is clamped between 0 and content
         * width minus half the chart, then the section is recomputed and reported. In time-share
         * the cross line is refreshed at its old screen x, so it now points at whatever node lies
         * there.
         */
        private void stopFliping() {
            if (mScroller.computeScrollOffset() || mIsFliping) {
                mScroller.forceFinished(true);
                mIsFliping = false;
                mStartX = mStartX + mMoveX;
                mMoveX = 0;
                if (mStartX > mMaxWidth - mKLineChartRect.width() / 2) {
                    mStartX = mMaxWidth - mKLineChartRect.width() / 2;
                }

                if (mStartX < 0) {
                    mStartX = 0;
                }
                moveKLine();
                if (mTimeShareState) {
                    YXLog.e(TAG, "mCrossLineIndex stopFliping");
                    refreshCrossLine(mCrossLineX, mCrossLineY, true);
                } else {
                    postInvalidate();
                }

            }
        }
    }

    /**
     * Draws the drawing layer's shapes with the same section values onDraw uses.
     */
    @Override
    public void drawShape(@NonNull Canvas canvas) {
        getDrawingView().drawShape(canvas, this.mChartOffsetX, this.mChartStartIndex, this.mChartEndIndex, this.mNodeWidth, this.mNodeGap);
    }

    /**
     * Redraws only when the drawing view is in normal mode or shapes were painted in the last
     * frame.
     */
    @Override
    public void invalidateBg() {
        if (getDrawingView().isNormal() || isDrawn()) {
            this.postInvalidate();
        }
    }

    /**
     * Time of the earliest node, or 0 when there is none.
     */
    public long getBeginNodeTime() {
        KLineNode mBeginNode = getNode(0);
        return mBeginNode != null ? mBeginNode.mTime : 0;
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

    /**
     * index 越低时间越早
     */
    public KLineNode getNode(int index) {
        return index >= 0 && mNodeList != null && index < mNodeList.size() ? mNodeList.get(index) : null;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    /**
     * Last node of the visible section; null before any section is computed.
     */
    public KLineNode getScreenEndNode() {
        return getNode(mChartEndIndex);
    }

    public String getTechChartType() {
        return mTechChartType;
    }

    public int getTextHeight() {
        return mTextHeight;
    }

    /**
     * True at the minimum zoom width or in BTC line mode; the extreme price tags are hidden then.
     */
    public boolean isBrokeLineMode() {
        return mNodeWidth == KLineView.sNodeWidthMin || mIsBtcLineMode;
    }

    public boolean isCrossLineEnable() {
        return this.mIsCrossLineEnable;
    }

    /**
     * Compares against half the measured view width, not the chart-rect center that drawCrossLine
     * uses.
     */
    public boolean isCrossLineXBeyondCenter() {
        return mCrossLineX >= this.getMeasuredWidth() / 2;
    }

    public boolean isFliping() {
        return this.mKLineScroller != null ? this.mKLineScroller.mIsFliping : false;
    }

    public SignalRightResponse isHasSignalRight() {
        return mSignalRightResponse;
    }

    /**
     * True when the window starts within 20 nodes of the earliest loaded one, and also before any
     * section exists (-1).
     */
    public boolean isNeedMoreData() {
        return mChartStartIndex <= 20;
    }

    /**
     * Subscribes to ChartRefreshEvent on the RxBus and reloads the supported indicator list on
     * each event, which changes what tapping the sub chart cycles through. The subscription is
     * kept in mSortKlineDisposable and disposed on detach, so each attach makes a fresh one.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        YXLog.v(TAG, "onAttachedToWindow");
        SingleManager.getRxBus().toObservable(ChartRefreshEvent.class).subscribe(new NextObserver<ChartRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mSortKlineDisposable = d;
            }

            @Override
            public void onNext(ChartRefreshEvent chartRefreshEvent) {
                super.onNext(chartRefreshEvent);
                mSupportTechList = ConfigProvider.getKlineTechConfig().getSubTechNames();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        YXLog.v(TAG, "onDetachedFromWindow");
        if (this.mSortKlineDisposable != null && !mSortKlineDisposable.isDisposed()) {
            this.mSortKlineDisposable.dispose();
            mSortKlineDisposable = null;
        }
    }

    /**
     * Draws, in order: the grid, the main chart and drawing-layer shapes, the sub chart with its
     * value labels, the label boxes, the cost line, both frames and the sub grid, and the first
     * and last visible dates. Last come the cross line or the extreme price tags, so they sit on
     * top. Everything after the main grid needs a non-empty list.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        KLineDrawUtils.logOut(TAG, "KLineView onDraw start");
        canvas.save();
        this.mPaint.setPathEffect(null);
        this.mPaint.setColor(KLineDrawUtils.getDividerColor());
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeWidth(1);
        this.mPaint.setTextAlign(Paint.Align.LEFT);
        int v_width = KLineDrawUtils.dip2px(1.0f);

        int left = this.mKLineChartOutLineRect.left + v_width;
        int right = this.mKLineChartOutLineRect.right - v_width;
        // The main frame is split into 4 rows by horizontal lines and 3 columns by vertical lines,
        // inset by 1dp at the sides.
        float i = 4;
        float divisionHeight = mKLineChartOutLineRect.height() / i;
        float height = this.mKLineChartOutLineRect.top;

        for (int j = 1; j < i; j++) {
            height += divisionHeight;
            canvas.drawLine(left, height, right, height, this.mPaint);
        }
        // After the loop, height is the third line, so one more division gives the frame's bottom
        // line.
        float bottom = height + divisionHeight;

        canvas.drawLine(left, bottom, right, bottom, this.mPaint);
        // i stays 3 and is reused for the sub chart's columns below.
        i = 3;
        int top = this.mKLineChartOutLineRect.top + v_width;
        bottom = this.mKLineChartOutLineRect.bottom - v_width;
        float tempWidth = this.mKLineChartOutLineRect.width() * 1.0f / i;
        float lineStartX = this.mKLineChartOutLineRect.left;
        for (int k = 1; k < i; k++) {
            lineStartX += tempWidth;
            canvas.drawLine(lineStartX, top, lineStartX, bottom, this.mPaint);
        }
        canvas.drawLine(left, this.mTechChartTopTextRect.top, right, this.mTechChartTopTextRect.top, this.mPaint);

        KLineDrawUtils.logOut(TAG, "mStartIndex = " + this.mChartStartIndex + "  mEndIndex = " + this.mChartEndIndex);
        if (this.mNodeList != null && !mNodeList.isEmpty()) {
            if (mChartStartIndex >= 0 && mChartEndIndex >= mChartStartIndex) {
                int maxNodeIndex = this.mNodeList.size() - 1;
                // The list may be shorter than when the section was computed, so the cross index
                // and end index are clamped to it before drawing.
                this.mCrossLineIndex = Math.min(this.mCrossLineIndex, maxNodeIndex);
                this.mChartEndIndex = Math.min(this.mChartEndIndex, maxNodeIndex);
                this.mChartEndIndex = Math.max(this.mChartEndIndex, 0);
                if (this.mKLineChart != null) {
                    YXLog.d(TAG, "draw mKLineChart=" + mKLineChart);
                    this.mKLineChart.draw(canvas, this.mChartOffsetX, this.mChartStartIndex, this.mChartEndIndex, this.mNodeWidth, this.mNodeGap, this.mCrossLineIndex, this.mKLineType);
                    YXLog.d(TAG, " -----------------    " + mChartOffsetX + "  " + this.mChartStartIndex + "  " + this.mChartEndIndex + "  " + this.mNodeWidth + "  " + this.mNodeGap
                            + "  " + this.mCrossLineIndex + "  " + this.mKLineType);
                    // setDrawn records whether shapes were painted this frame; invalidateBg reads
                    // it.
                    if (getDrawingView().isNormal()) {
                        getDrawingView().drawShape(canvas, this.mChartOffsetX, this.mChartStartIndex, this.mChartEndIndex, this.mNodeWidth, this.mNodeGap);
                        setDrawn(true);
                    } else {
                        setDrawn(false);
                    }
                }
                if (mShowSubTech && this.mTechChart != null) {
                    this.mTechChart.draw(canvas, this.mChartOffsetX, this.mChartStartIndex, this.mChartEndIndex, this.mNodeWidth, this.mNodeGap, this.mCrossLineIndex, this.mKLineType);
                    this.mPaint.setStyle(Paint.Style.FILL);
                    this.mPaint.setTextSize(this.mFontSize);
                    this.mPaint.setColor(KLineDrawUtils.getTextColorTitle());
                    int baseX = this.mTechChartRect.left + mTopLabelMargin;
                    int baseY = this.mTechChartOutLineRect.top - 2;
                    // Max value above the sub frame, center value inside it, and min value below
                    // it except for the volume chart.
                    KLineDrawUtils.drawText(canvas, this.mPaint, this.mTechChart.getMaxValueString(), baseX, baseY, 4);
                    KLineDrawUtils.drawText(canvas, this.mPaint, this.mTechChart.getCenterValueString(), this.mTechChartRect, mTopLabelMargin, Gravity.CENTER_VERTICAL);
                    if (!TextUtils.equals(getTechChartType(), "volume")) {
                        baseX = this.mTechChartRect.left + mTopLabelMargin;
                        baseY = this.mTechChartOutLineRect.bottom + 2;
                        KLineDrawUtils.drawText(canvas, this.mPaint, this.mTechChart.getMinValueString(), baseX, baseY, 8);
                    }
                }
            }


            drawTechView(canvas);
            // The dashed cost line is drawn only when a cost price is set and its y falls inside
            // the main chart rect.
            if (this.mCostPrice != -1.0d && this.mIsShowCostLine && this.mKLineChart != null) {
                this.mPaint.setColor(KLineDrawUtils.getCostDashLineColor());
                this.mPaint.setStrokeWidth(2.5f);
                this.mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());

                float mCostPriceY = this.mKLineChart.getYPositionWithPrice(this.mCostPrice);

                if (mCostPriceY >= this.mKLineChartRect.top && mCostPriceY <= this.mKLineChartRect.bottom) {
                    canvas.drawLine(this.mKLineChartRect.left, mCostPriceY, this.mKLineChartRect.right, mCostPriceY, this.mPaint);
                }
            }
            this.mPaint.setPathEffect(null);
            this.mPaint.setColor(KLineDrawUtils.getDividerColor());
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setStrokeWidth(1);
            canvas.drawRect(this.mKLineChartOutLineRect, this.mPaint);
            canvas.drawRect(this.mTechChartOutLineRect, this.mPaint);
            this.mPaint.setPathEffect(null);
            this.mPaint.setColor(KLineDrawUtils.getDividerColor());
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setStrokeWidth(1);
            // The sub chart gets a horizontal middle line and the same 3-column split as the main
            // grid.
            canvas.drawLine(this.mTechChartOutLineRect.left, mTechChartRect.centerY(), this.mTechChartOutLineRect.right, mTechChartRect.centerY(), this.mPaint);
            top = this.mTechChartOutLineRect.top + v_width;
            bottom = this.mTechChartOutLineRect.bottom - v_width;
            tempWidth = this.mTechChartOutLineRect.width() * 1.0f / i;
            lineStartX = this.mTechChartOutLineRect.left;
            for (int k = 1; k < i; k++) {
                lineStartX += tempWidth;
                canvas.drawLine(lineStartX, top, lineStartX, bottom, this.mPaint);
            }
            if (this.mChartStartIndex >= 0 && this.mChartEndIndex >= this.mChartStartIndex && this.mNodeList != null) {
                this.mPaint.setStyle(Paint.Style.FILL);
                this.mPaint.setColor(KLineDrawUtils.getTextColorDefault());
                this.mPaint.setTextSize(this.mFontSize);
                // Dates of the first and last visible nodes, on the left and right of the time
                // row.
                String date = KLineDrawUtils.formatDate(this.mKLineType, this.mNodeList.get(this.mChartStartIndex).mTime);
                KLineDrawUtils.drawText(canvas, this.mPaint, date, this.mTimeTextRect, this.mTopLabelMargin, 17);
                date = KLineDrawUtils.formatDate(this.mKLineType, this.mNodeList.get(this.mChartEndIndex).mTime);
                KLineDrawUtils.drawText(canvas, this.mPaint, date, this.mTimeTextRect, -this.mTopLabelMargin, 18);
            }


            drawCrossLine(canvas);
            canvas.restore();
            KLineDrawUtils.logOut(TAG, "KLineView onDraw end");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        KLineDrawUtils.logOut(TAG, "onMeasure widthMeasureSpec = " + widthMeasureSpec + "  heightMeasureSpec = " + heightMeasureSpec);
        // Layout is recomputed from the spec sizes on every measure pass; caculateDispRect
        // re-anchors the window only when the size actually changed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int realWidth = MeasureSpec.getSize(widthMeasureSpec);
        int realHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.caculateDispRect(realWidth, realHeight);
    }

    /**
     * Recomputes the window and redraws, but only on the main thread once layout exists; otherwise
     * it reposts itself every 100 ms until both hold. Data updates call it directly from posted
     * UI-thread code.
     */
    private Runnable mCaculateDispPositionRunnable = new Runnable() {
        @Override
        public void run() {

            if (mIsAreaInitiated && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                caculateDispPosition();
                // in time-share mode a changed node count moves the cross line, so it is recalculated
                if (mNodeSizeChanged && mTimeShareState) {
                    refreshCrossLine(mCrossLineX, mCrossLineY, true);
                } else {
                    postInvalidate();
                }
            } else {
                postDelayed(this, 100);
            }
        }
    };

    /**
     * Gesture handling for pan, pinch zoom, the long-press cross line, taps on labels and charts,
     * and time-share. When the drawing layer is drawing or has an active shape, it owns the touch:
     * the pending long press is cancelled and false is returned. Every other event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (getDrawingView().isDrawing() || getDrawingView().isActive()) {
            this.removeCallbacks(mCrossRunnable);
            mIsPointDown = false;
            return false;
        }
        KLineDrawUtils.logOut(TAG, "touchEvent:" + event.toString());
        int tx = (int) event.getX();
        int ty = (int) event.getY();
        // The fling detector sees the event only outside zoom and cross-line mode.
        if (!mIsZoom && !mIsCrossLineEnable && mKLineChart != null) {
            mKLineScroller.onTouchEvent(event);
        }
        if (event.getAction() == 150994943) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift leaves the cross line shown. With auto-hide on, it is hidden 3 s later,
                // except while time-share is both enabled and active.
                if (this.mIsCrossLineEnable) {
                    if (mAutoHideCrossLine && (!mTimeShareState || !mTimeShareEnable)) {
                        this.postDelayed(mHideCrossRunnable, 3000);
                    }
                } else {
                    if (this.mIsZoom) {
                        this.mIsZoom = false;
                        this.mLastDistance = -1;
                    } else {
                        // End of a pan: the drag is committed into mStartX and clamped. BTC line
                        // mode stops at the newest node on the right edge; otherwise up to half
                        // the chart may be left empty.
                        if (this.mIsMoving) {
                            this.mIsMoving = false;
                            mStartX = mStartX + mMoveX;
                            mMoveX = 0;
                            if (mIsBtcLineMode) {
                                if (mStartX > mMaxWidth - mKLineChartRect.width()) {
                                    mStartX = mMaxWidth - mKLineChartRect.width();
                                }
                            } else if (mStartX > mMaxWidth - mKLineChartRect.width() / 2) {
                                mStartX = mMaxWidth - mKLineChartRect.width() / 2;
                            }

                            if (mStartX < 0) {
                                mStartX = 0;
                            }
                            moveKLine();
                        } else {
                            // A tap is a press that never moved past the slop in raw coordinates.
                            // It is routed by area: main label row, then sub label row, then the
                            // sub chart (which cycles the indicator when switching is on), else a
                            // chart click. With switching on, a tap outside the main chart that
                            // also misses the sub chart does nothing.
                            if (this.mIsPointDown
                                    && !(Math.abs(event.getRawX() - this.mPointDownRawX) > mTouchSlop || Math.abs(event.getRawY() - this.mPointDownRawY) > mTouchSlop)) {
                                if (mKLineChartTopTextRect.contains(tx, ty)) {
                                    if (mOnKLineListener != null) {
                                        mOnKLineListener.onMainTechClick(this, mKLineChartTopTextRect, tx, ty);
                                    }
                                } else if (mTechChartTopTextRect.contains(tx, ty)) {
                                    if (mOnKLineListener != null) {
                                        mOnKLineListener.onSubTechClick(this, mSubTechRect);
                                    }
                                } else if (mTechChartChangeEnable && !mKLineChartRect.contains(tx, ty)) {
                                    if (mTechChartChangeEnable && mTechChartRect.contains(tx, ty)) {
                                        String techType = this.findNextTechType(this.getTechChartType());
                                        if (!mTechChartType.equals(techType)) {
                                            this.setTechChartType(techType);
                                            if (mOnKLineListener != null) {
                                                mOnKLineListener.onTechChange(mTechChartType);
                                            }
                                        }
                                    }
                                } else if (mOnKLineListener != null && !mTimeShareState) {
                                    mOnKLineListener.onChartClick();
                                }
                            }
                        }

                    }
                }
                this.removeCallbacks(mCrossRunnable);
                this.mIsPointDown = false;
                // In time-share the cross line follows the lift position and pushes its date.
                if (mTimeShareState) {
                    refreshCrossLine(tx, ty, true);
                } else {
                    invalidate();
                }
                break;
            // Start of a gesture: remember the position, cancel any pending auto-hide, then decide
            // by mode. In time-share the cross-line flag is dropped but the line stays, since
            // drawing also checks mTimeShareState.
            case MotionEvent.ACTION_DOWN:
                this.mSkipMoveEventAfterZoom = false;
                this.mPointDownX = tx;
                this.mPointDownY = ty;
                this.mPointDownRawX = event.getRawX();
                this.mPointDownRawY = event.getRawY();
                this.mIsPointDown = true;
                this.removeCallbacks(mHideCrossRunnable);
                if (mTimeShareState) {
                    mIsCrossLineEnable = false;
                    mMoveX = 0;
                    mIsMoving = false;
                } else if (mIsCrossLineEnable) {
                    RectF rectF = mDateIndexRect;
                    // A press within 20 px above or below and 30 px beside the date tag enters
                    // time-share when it is enabled. The rest of the gesture is then cancelled, so
                    // it neither pans nor long-presses.
                    float nearLineTop = rectF.top - 20;
                    float nearLineBottom = rectF.bottom + 20;
                    float nearLineLeft = rectF.left - 30;
                    float nearLineRight = rectF.right + 30;
                    if (tx <= nearLineRight && tx >= nearLineLeft && ty >= nearLineTop && ty <= nearLineBottom) {
                        if (mTimeShareEnable) {
                            mTimeShareState = true;
                            refreshCrossLine(mCrossLineX, mCrossLineY, true);
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            return super.onTouchEvent(event);
                        }
                    }
                    // Any other press while the cross line shows dismisses it. mIsPointDown is
                    // false here, so the long press scheduled below finds nothing to do.
                    mIsCrossLineEnable = false;
                    mIsPointDown = false;
                    refreshCrossLine(tx, ty);
                } else {
                    mIsPointDown = true;
                    mMoveX = 0;
                    mIsMoving = false;
                }
                // The long press is scheduled only over the main or sub chart, and not when the
                // edge-flag bit tested here is set.
                if (!(!mKLineChartRect.contains(tx, ty) && !mTechChartRect.contains(tx, ty))) {
                    if ((event.getEdgeFlags() & 0x8000000) == 0) {
                        this.postDelayed(mCrossRunnable, 250);
                        break;
                    } else {
                        mIsPointDown = false;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // In cross-line mode the line follows the finger instead of panning.
                if (mIsCrossLineEnable) {
                    refreshCrossLine(tx, ty);
                } else if (mIsZoom && event.getPointerCount() >= 2) {
                    // Pinch: the spread between the first two pointers. A step is taken only when
                    // the spread changed by more than mZoomDistance since the last step, and the
                    // baseline moves then. Spreading widens candles through zoomOut, and pinching
                    // narrows them through zoomIn. The listener gets the old and new width on
                    // every move, whether they differ or not.
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    int distance = (int) Math.sqrt((dx * dx + dy * dy));
                    if (this.mLastDistance > 0) {
                        float startWidth = mNodeWidth;
                        if (distance - this.mLastDistance > this.mZoomDistance) {
                            this.mLastDistance = distance;
                            this.zoomOut();
                        } else if (this.mLastDistance - distance > this.mZoomDistance) {
                            this.mLastDistance = distance;
                            this.zoomIn();
                        }
                        if (mOnKLineListener != null) {
                            mOnKLineListener.onKLineZoom(startWidth, mNodeWidth);
                        }
                    } else {
                        this.mLastDistance = distance;
                    }
                } else if (mKLineChart != null && !this.mSkipMoveEventAfterZoom) {
                    if (this.mIsZoom) {
                        this.mIsZoom = false;
                        this.mLastDistance = -1;
                    }
                    // Dragging left gives a positive mMoveX, which moves the window toward newer
                    // nodes. Panning begins only once the drag passes the slop, and the parent is
                    // then told not to intercept.
                    int tempMoveX = this.mPointDownX - tx;
                    if (!this.mIsMoving) {
                        this.mIsMoving = Math.abs(tempMoveX) > mTouchSlop;
                        if (this.mIsMoving) {
                            this.mIsPointDown = false;
                            ViewParent parent = this.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }

                    if (this.mIsMoving) {
                        this.mMoveX = tempMoveX;
                        this.moveKLine();
                        this.invalidate();
                    }
                }

                // Moving past the slop cancels both the pending long press and the tap.
                if (this.mIsPointDown && (Math.abs(event.getRawX() - this.mPointDownRawX) > mTouchSlop || Math.abs(event.getRawY() - this.mPointDownRawY) > mTouchSlop)) {
                    this.mIsPointDown = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger resets the zoom baseline, so the next spread is measured
                // fresh.
                if (this.mIsZoom) {
                    this.mLastDistance = -1;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts zoom unless the cross line shows, no chart exists, or BTC
                // line mode is on.
                if (!this.mIsCrossLineEnable) {
                    this.mIsPointDown = false;
                    if (!(this.mKLineChart == null || this.mIsBtcLineMode)) {
                        this.mIsZoom = true;
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Re-reads sizes and the indicator list and redoes layout at the current size; node width and
     * gap return to their defaults.
     */
    public void reInit() {
        this.initView();
        this.caculateDispRect(getWidth(), getHeight());
    }

    /**
     * Leaving time-share also hides the cross line; with both flags off, refreshCrossLine clears
     * it and notifies the listener.
     */
    public void resetTimeShareState() {
        mTimeShareState = false;
        mIsCrossLineEnable = false;
        refreshCrossLine(mCrossLineX, mCrossLineY);
    }

    public void setAutoHideCrossLine(boolean autoHideCrossLine) {
        mAutoHideCrossLine = autoHideCrossLine;
    }

    /**
     * Stores the window size even when the mode is unchanged; with nodeCount 1 the window is 1440
     * nodes. Entering saves the current width and gap and, once the chart has a width, fits the
     * window to it; before the first measure, caculateDispPosition does the fitting. Leaving
     * restores the saved width and gap. The tech chart is told directly, while the main chart gets
     * the mode when it is next built.
     */
    public void setBtcLineMode(boolean btcLineMode, int nodeCount) {
        this.nodeCount = nodeCount * 1440 * 1f;
        if (mIsBtcLineMode == btcLineMode) {
            return;
        }
        mIsBtcLineMode = btcLineMode;
        if (mIsBtcLineMode) {
            mLastNodeWidth = mNodeWidth;
            mLastGapWidth = mNodeGap;
            if (mKLineChartRect.width() == 0) {
                //还没走到onMeasure，先赋值，到onMeasure在更新offset
            } else {
                mLastNodeWidth = mNodeWidth;
                mLastGapWidth = mNodeGap;
                mNodeWidth = mKLineChartRect.width() / (this.nodeCount);
                mNodeGap = 0;
                reCalculateDispPosition(mNodeWidth);
            }

        } else {
            if (mNodeWidth != mLastNodeWidth && mLastNodeWidth != 0) {
                mNodeWidth = mLastNodeWidth;
                mNodeGap = mLastGapWidth;
                reCalculateDispPosition(mLastNodeWidth);
            }
        }

        if (mTechChart != null) {
            this.mTechChart.setBrokenLineMode(mIsBtcLineMode);
        }

    }

    /**
     * Steps the cross line one node toward index; only the direction of index counts, not its
     * distance. If the step stays inside the chart, the line just moves. Otherwise the window
     * scrolls by one step instead, and at the first or last node the line is put at the chart
     * edge. refreshCrossLine then snaps it to a node center and notifies the listener.
     */
    public void setCrossIndex(Integer index) {
        int offset;
        if (index > mCrossLineIndex) {
            offset = (int) (mCrossLineX + mNodeGap + mNodeWidth);
            if (offset <= mKLineChartRect.right) {
                mCrossLineX = offset;
            } else {
                //需要移动图表才能显示
                mStartX = mStartX + offset - mCrossLineX;

                if (mNodeList != null) {
                    if (index == mNodeList.size() - 1) {
                        mCrossLineX = mKLineChartRect.right;
                    }
                }
                moveKLine();
            }

        } else if (index < mCrossLineIndex) {
            offset = (int) (mCrossLineX - (mNodeGap + mNodeWidth));
            if (offset >= mKLineChartRect.left) {
                mCrossLineX = offset;
            } else {
                //需要移动图表才能显示
                mStartX = mStartX + offset - mCrossLineX;
                if (index == 0) {
                    mCrossLineX = mKLineChartRect.left;
                }
                moveKLine();
            }
        }

        refreshCrossLine(mCrossLineX, mCrossLineY, false);
    }

    public void setHardwareAccelerationEnabled(boolean enable) {
        if (enable) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Skips a value equal to the current one. With a chart present, the right is applied on the UI
     * thread when the chart is the channel subclass. Without one, a chart is built from the
     * current list and installed only if no other chart appeared in the meantime.
     */
    public void setHasSignalRight(SignalRightResponse signalRightResponse) {
        if (this.mSignalRightResponse != null) {
            if (this.mSignalRightResponse.equals(signalRightResponse)) {
                return;
            }
        }
        this.mSignalRightResponse = signalRightResponse;
        SingleManager.getThreadPool().executeInComputeSingle(() -> {
            synchronized (mNodeMap) {
                if (this.mKLineChart != null) {
                    post(() -> {
                        if (this.mKLineChart == null) {
                            return;
                        }
                        if (this.mKLineChart instanceof KLineChartZaldavexChannel) {
                            ((KLineChartZaldavexChannel) this.mKLineChart).setHasSignalRight(signalRightResponse);
                        }
                        invalidate();
                    });
                } else {
                    KLineChartCandle chart = bulidKLineCandleChart(mKLineChartType, mNodeList, mKLineChartRect, mKLineChartTopTextRect);
                    post(() -> {
                        if (this.mKLineChart == null) {
                            this.mKLineChart = chart;
                        }
                        if (this.mKLineChart instanceof KLineChartZaldavexChannel) {
                            ((KLineChartZaldavexChannel) this.mKLineChart).setHasSignalRight(signalRightResponse);
                        }
                        invalidate();
                    });
                }
            }
        });
    }

    /**
     * Refreshes only while shown; otherwise the next onDraw reads the new price directly.
     */
    public void setHoldCostPrice(double holdCostPrice) {
        if (mCostPrice != holdCostPrice) {
            mCostPrice = holdCostPrice;
            if (isShown()) {
                mCaculateDispPositionRunnable.run();
            }
        }
    }

    /**
     * Updates the label even when the type is unchanged, then rebuilds only on a real change. The
     * localized channel name maps to the internal key "zaldavex_channel".
     */
    public void setKLineChartType(@io.reactivex.rxjava3.annotations.NonNull String KLineChartType) {
        if (mTechChartPopEnable && !getMainTechText().getText().toString().equalsIgnoreCase(KLineChartType)) {
            getMainTechText().setText(KLineChartType.toUpperCase());
            // The label text changed width, so the main label box and the text row after it are
            // recomputed.
            caculateMainTechTextDispRect(getWidth(), getHeight());
        }
        if (mKLineChartType.equalsIgnoreCase(KLineChartType)) {
            return;
        }
        KLineChartType = ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(KLineChartType) ? "zaldavex_channel" : KLineChartType;
        mKLineChartType = KLineChartType.toLowerCase();
        YXLog.d(TAG, "setKLineChartType=" + KLineChartType);
        rebuildKLineChart();
    }

    public void setKLineDirect(int KLineDirect) {
        mKLineDirect = KLineDirect;
    }

    public void setKLineShape(int shape) {
        if (this.mKLineShape != shape) {
            this.mKLineShape = shape;
            if (mKLineChart != null) {
                mKLineChart.setKLineShape(shape);
            }
        }
    }

    public void setKLineType(int KLineType) {
        mKLineType = KLineType;
        updateKLineType(KLineType);
    }

    public void setKlineChatListener(IKlineChatListener KlineChatListener) {
        mIKlineChatListener = KlineChatListener;
        if (mKLineChart != null) {
            this.mKLineChart.setKlineChatListener(KlineChatListener);
        }
    }

    public void setOnKLineListener(OnKLineListener onKLineListener) {
        mOnKLineListener = onKLineListener;
    }


    public void setShowAboutIcon(boolean showAboutIcon) {
        if (this.mShowAboutIcon != showAboutIcon) {
            this.mShowAboutIcon = showAboutIcon;
            if (mKLineChart != null) {
                mKLineChart.setShowAboutIcon(showAboutIcon);
            }
        }
    }

    public void setShowAdjustType(boolean showAdjustType) {
        if (this.mShowAdjustType != showAdjustType) {
            this.mShowAdjustType = showAdjustType;
            if (mKLineChart != null) {
                mKLineChart.setAdjustType(showAdjustType);
            }
        }
    }

    public void setShowCompanyAct(boolean showCompanyAct) {
        if (this.mIsShowCompanyAct != showCompanyAct) {
            this.mIsShowCompanyAct = showCompanyAct;
            if (this.mKLineChart != null) {
                this.mKLineChart.setShowCompanyAct(showCompanyAct);
            }
        }
    }

    public void setShowCostLine(boolean showCostLine) {
        if (mIsShowCostLine != showCostLine) {
            mIsShowCostLine = showCostLine;
        }
    }

    public void setShowOrderTrade(boolean showOrderTrade) {
        if (this.mIsShowOrderTrade != showOrderTrade) {
            this.mIsShowOrderTrade = showOrderTrade;
            if (this.mKLineChart != null) {
                this.mKLineChart.setShowOrderTrade(showOrderTrade);
            }
        }
    }

    public void setShowPriceLine(boolean showPriceLine) {
        if (this.mIsShowPriceLine != showPriceLine) {
            this.mIsShowPriceLine = showPriceLine;
            if (this.mKLineChart != null) {
                this.mKLineChart.setShowPriceLine(showPriceLine);
            }
        }
    }

    /**
     * The price base goes back to 2 until a stream or quote sets one; the new stock is pushed into
     * both charts and to the base class.
     */
    public void setStock(Stock Stock) {
        this.mStock = Stock;
        this.mPriceBase = 2;
        if (mKLineChart != null) {
            this.mKLineChart.setStock(Stock);
        }
        if (this.mTechChart != null) {
            this.mTechChart.setStock(Stock);
        }
        if (this.mStock != null) {
            this.updateStockInfo(this.mStock.getCode(), this.mStock.getMarket(), mStock.isUSStock());
        }
    }

    /**
     * Hiding the sub chart gives the main chart the full cell height and drops one text row. The
     * main chart is rebuilt and layout is requested, so onMeasure recomputes the rects.
     */
    public void setSubTechVisible(boolean visible) {
        if (this.mShowSubTech == visible) {
            // 不用处理
            return;
        }

        this.mShowSubTech = visible;
        if (mShowSubTech) {
            mMainHeightRatio = 0.662;
            mSubHeightRatio = 0.338;
            mTextLineCount = 3;
        } else {
            mMainHeightRatio = 1.0;
            mSubHeightRatio = 0.0;
            mTextLineCount = 2;
        }

        rebuildKLineChart();
        requestLayout();
    }

    public void setTechChartChangeEnable(boolean techChartChangeEnable) {
        mTechChartChangeEnable = techChartChangeEnable;
    }

    /**
     * Label boxes become zero wide when popups are off, which moves the top text rows, so both
     * boxes are laid out again and both charts rebuilt.
     */
    public void setTechChartPopEnable(boolean popEnable) {
        if (mTechChartPopEnable != popEnable) {
            mTechChartPopEnable = popEnable;
            caculateTextDispRect(getWidth(), getHeight());
            rebuildKLineChart();
            rebuildKTechChart();
        }
    }

    /**
     * Updates the sub label first; then, on a real change, stores the type lowercased and rebuilds
     * the tech chart. An empty type hides the sub chart, and bulidTechChart returns null for it.
     */
    public void setTechChartType(String techChartType) {
        if (mTechChartPopEnable && !getSubTechText().getText().toString().equalsIgnoreCase(techChartType)) {
            getSubTechText().setText(techChartType.toUpperCase());
            caculateSubTechTextDispRect(getWidth(), getHeight());
        }
        if (mTechChartType.equalsIgnoreCase(techChartType)) {
            return;
        }
        mTechChartType = techChartType.toLowerCase();
        rebuildKTechChart();

        setSubTechVisible(!TextUtils.isEmpty(mTechChartType));
    }

    /**
     * Takes effect on the next layout pass.
     */
    public void setTextHeight(int textHeight) {
        mTextHeight = textHeight;
    }

    public void setTimeShareEnable(boolean timeShareEnable) {
        mTimeShareEnable = timeShareEnable;
    }

    public void setTopLabelMargin(int topLabelMargin) {
        setTopLabelMargin(topLabelMargin, topLabelMargin);
    }

    /**
     * Ignores quotes without stock or crypto data. The quote is stored even when no tech chart
     * exists yet, and crypto quotes also set the price base. With a tech chart, the quote is
     * passed on and a redraw may be posted depending on the old and new change values.
     */
    public void updateQuote(QuoteInfo quote) {
        if (quote == null || (quote.getQuote_data() == null && quote.getCryptos_quote_data() == null)) {
            return;
        }
        Double preChangeValue = QuoteUtil.getQuoteChange(mQuoteInfo);
        Double changeValue = QuoteUtil.getQuoteChange(quote);
        mQuoteInfo = quote;
        if (quote.getCryptos_quote_data() != null) {
            mPriceBase = QuoteUtil.getQuotePriceBase(quote);
        }
        if (this.mTechChart == null) {
            return;
        }
        this.mTechChart.setQuoteInfo(quote);
        if (preChangeValue == null) {
            postInvalidate();
        } else {
            if (changeValue != null) {
                if ((preChangeValue > 0 && changeValue <= 0) || preChangeValue < 0 || changeValue >= 0) {
                    postInvalidate();
                } else if ((preChangeValue == 0 && changeValue != 0)) {
                    postInvalidate();
                }
            }
        }
    }

    /**
     * The first margin goes to the main chart and the second to the tech chart. Each is pushed
     * only when it changes, and new charts take both at build.
     */
    public void setTopLabelMargin(int aboveChart, int belowTech) {
        if (this.mTopLabelMargin != aboveChart) {
            this.mTopLabelMargin = aboveChart;
            if (mKLineChart != null) {
                this.mKLineChart.setTopLabelMargin(aboveChart);
            }
        }
        if (this.mBottomLabelMargin != belowTech) {
            this.mBottomLabelMargin = belowTech;
            if (mTechChart != null) {
                this.mTechChart.setTopLabelMargin(belowTech);
            }
        }
    }

    /**
     * Always true in both directions, so parents that ask about child scrolling leave horizontal
     * drags to this view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    /**
     * Handed to the main chart at build time and by setKlineChatListener; the chart makes these
     * calls.
     */
    public interface IKlineChatListener {
        public void onSizeChanged(int count);

        public void onCalculated(double max, double min, double multiplier);
    }

    public interface OnKLineListener {
        void onTechChange(String techType);

        void onMainTechClick(View view, Rect rect, int x, int y);

        void onSubTechClick(View view, Rect rect);

        /**
         * Range report from moveKLine and from data loads; forceRefresh is true during a drag or
         * fling.
         */
        void onKLineMove(int size, int startIndex, int endIndex, boolean forceRefresh);

        void onKLineZoom(float lastNodeWidth, float nodeWidth);

        /**
         * Sent on every move with the last visible index.
         */
        void onKlineMove(int rightIndex, boolean noAnim);

        void onCrossLineChange(int crossLineIndex, KLineNode node);

        void onTimeShareDateChanged(List<KLineNode> mNodeList, int mCrossLineIndex);

        void onChartClick();

        /**
         * The returned value becomes the result of the double tap.
         */
        boolean onChartDoubleClick();
    }

    public interface OnDrawStatusChangeListener {
        void onDrawStatusChange(@io.reactivex.rxjava3.annotations.NonNull DrawMode drawMode, Shape shape);

        void outside(String msg);
    }

}
