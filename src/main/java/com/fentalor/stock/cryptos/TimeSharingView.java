/*
 * Renders an intraday price chart above a time-label strip and a volume chart, and turns touches
 * into taps, double taps and a long-press crosshair. Stream data goes into the TimeSharingChart;
 * when that reports a change, the chart's TimeSharing node grid is handed to the volume chart and
 * a redraw is posted. rebuildChart recreates both charts from the current stock, day count, type
 * and quote bounds. onMeasure and initRect compute the layout rectangles, and rebuildChart hands
 * them to new charts. onDraw paints in a fixed order, and the dataConvert methods map screen
 * points to time and price pairs (and back) for the shape-drawing layer inherited from
 * BaseDrawView.
 */
package com.fentalor.stock.cryptos;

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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ColorUtils2;
import com.zaldavex.draw.DrawPoint;
import com.zaldavex.draw.DrawEnvironment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Extends BaseDrawView, which supplies drawingView, getDrawingView, setDrawn, isDrawn,
 * updateStockInfo, updateDisplayRect and updateKLineType, all used here to layer user-drawn shapes
 * over the price chart.
 */
public class TimeSharingView extends BaseDrawView {

  protected static final String TAG = "TimeSharingView";

  /**
   * Compared with the type of each request-source stream; a change triggers rebuildChart.
   * drawTimeSection branches on specific values of it such as 7, 71 and 8.
   */
  private int mType; //数据类型
  /**
   * rebuildChart builds a single-day TimeSharingChart when this is below 5 and a
   * TimeSharingFiveDayChart otherwise; setDays ignores a repeated value.
   */
  private int mDays; //天数
  /**
   * Both charts stay null until rebuildChart runs with a stock set, and clear and setDays set them
   * back to null.
   */
  private TimeSharingChart mTSChart;
  private TimeSharingTechChart mTechChart;
  /**
   * Filled in onMeasure from the padding; initRect slices it into the rectangles below.
   */
  private Rect mDisplayRect = new Rect(); //控件的绘制区域
  /**
   * The outer rect starts at the display top; the inner chart rect below it is inset by the chart
   * margins on top, left and right.
   */
  private Rect mTsChartOutRect = new Rect(); //分时图外框区域
  private Rect mTsChartRect = new Rect(); //分时图的绘制区域
  /**
   * An 18dp strip between the price chart and the volume chart that holds the axis labels, session
   * markers and the crosshair time label.
   */
  private Rect mTimeTextRect = new Rect();
  private Rect mTechChartOutRect = new Rect();
  private Rect mTechChartRect = new Rect();//技术的绘制区域
  /**
   * A quarter of the height left after the time strip and two vertical margins; the price chart
   * takes three of these cells and the volume chart gets the rest.
   */
  private int mCellHeight; //分时图一格单元格高度

  /**
   * The precision argument passed to KLineDrawUtils.reBuildNum when formatting prices; each
   * incoming stream replaces it.
   */
  private int mPriceBase = 2;

  private OnTimeSharingListener mOnTimeSharingListener;

  private QuoteInfo mQuoteInfo;

  /**
   * Distance in raw screen pixels beyond which a press counts as a drag, which cancels both the
   * tap and the pending crosshair.
   */
  private int mTouchSlop = 10;

  /**
   * Set on ACTION_DOWN and cleared when the finger moves past the slop, lifts, or the crosshair
   * appears; both the crosshair runnable and tap detection require it to still be true.
   */
  protected boolean mIsPointDown;
  /**
   * View-local down position, used to place the crosshair when the long-press runnable fires.
   */
  private float mPointDownX;
  private float mPointDownY;
  /**
   * Raw down position, used only for the slop test against later raw coordinates.
   */
  private float mPointDownRawX;
  private float mPointDownRawY;

  private boolean mIsShowPriceLine; //显示分时图的股价线
  private boolean mIsShowOrderTrade;
  private boolean mIsShowCostLine; //显示持仓成本价

  /**
   * When false, ACTION_DOWN never schedules the crosshair and isCrossLineShowing reports false.
   */
  private boolean mIsSupportCrossLine = true; // 支持十字寻线
  private boolean mIsCrossLineEnable;
  /**
   * When true, lifting the finger while the crosshair is visible schedules mHideCrossRunnable
   * after CROSS_DELAY_TIME.
   */
  private boolean mAutoHideCrossLine = false;
  /**
   * Node index within mCrossLineDayIndex's day; -1 means no crosshair, and drawCrossLine returns
   * early in that case.
   */
  private int mCrossLineIndex = -1;
  private int mCrossLineDayIndex = 0; //正在查看的数据是属于哪一天的
  /**
   * mCrossLineX is snapped to a node column and mCrossLineY is the finger y clamped to the price
   * chart; refreshCrossLine sets both to -1 when the crosshair is hidden.
   */
  private float mCrossLineX;
  private float mCrossLineY;
  private float mCrossDotRadius = UIUtil.dip2px(3.0f);

  private Stock mStock;
  private int mChartMarginX = KLineDrawUtils.dip2px(2.0f);
  private int mChartMarginY = KLineDrawUtils.dip2px(2.0f);
  private int mFontSize = KLineDrawUtils.sp2px(11.0f);
  /**
   * Horizontal inset used for labels in the price chart and the time strip, and passed to the
   * price chart.
   */
  private int mTopLabelMargin; //顶部标签显示内部留出的空间
  /**
   * Passed to the volume chart through its setTopLabelMargin.
   */
  private int mBottomLabelMargin; //底部标签显示内部留出的空间

  /**
   * Latest quote values; rebuildChart passes them to a new chart, and updateQuote forwards high
   * and low to an existing one. 0 is used as "unknown".
   */
  private double mPClosePrice;
  private double mHighestPrice;
  private double mLowestPrice;
  /**
   * Read only by the volume chart constructor, so a change takes effect at the next rebuildChart.
   */
  private boolean mVolumeLabel = true;

  /**
   * One paint shared by every draw routine. Each routine sets the style, colour, stroke, path
   * effect and shader it needs, and several reset the path effect or shader afterwards because
   * later routines reuse the paint.
   */
  private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Used only for double-tap detection; onTouchEvent feeds it every event first.
   */
  private GestureDetector mGestureDetector;

  /**
   * Marker bitmaps drawn in the time strip at the inner edges of the first and last trading
   * sections in the single-day extended-session layout.
   */
  private final Bitmap mUsPreBitmap;
  private final Bitmap mUsPostBitmap;
  /**
   * Milliseconds the crosshair stays after the finger lifts when auto-hide is on.
   */
  public static final int CROSS_DELAY_TIME = 3000;
  /**
   * -1 means no holding cost, and drawCostLine then draws nothing.
   */
  private double mCostPrice = -1d;

  /**
   * Passed to each new chart in rebuildChart and forwarded live by setAvgLineEnable.
   */
  private boolean mAvgLineEnable = true; //是否显示均价
  /**
   * Read by drawBackgroundLine to decide whether the previous-close dashed line may be drawn.
   */
  private boolean mPCloseLineEnable = true; //是否显示昨收线;

  /**
   * Callbacks from the chart. onCrossLineChange receives null when the crosshair is hidden or
   * lands on no node. The boolean from onChartDoubleClick becomes the detector's result, so true
   * consumes the event. onChartClick fires on a short press without movement.
   */
  public interface OnTimeSharingListener {

    void onCrossLineChange(TimeSharingNode node);

    boolean onChartDoubleClick();

    void onChartClick();
  }

  public TimeSharingView(Context context) {
    this(context, null);
  }

  public TimeSharingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * TimeSharingUtil.init runs before anything else. Long clicks are disabled because a long press
   * is handled by the delayed mCrossRunnable instead.
   */
  public TimeSharingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TimeSharingUtil.init(context);
    initDrawingView();
    setLongClickable(false);
    // The detector posts to the main looper. Without a listener, onDoubleTap falls back to the
    // default result, false, and the event continues to the switch below.
    mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        //双击屏幕
        if (mOnTimeSharingListener != null) {
          return mOnTimeSharingListener.onChartDoubleClick();
        }
        return super.onDoubleTap(e);
      }
    }, new Handler(Looper.getMainLooper()));

    // The drawables are converted to bitmaps once here and reused on every draw.
    mUsPreBitmap = ImageUtils.drawable2Bitmap(
        ColorUtils2.getDrawable(context, R.drawable.ic_us_pre));
    mUsPostBitmap = ImageUtils.drawable2Bitmap(
        ColorUtils2.getDrawable(context, R.drawable.ic_us_post));
  }

  /**
   * 设置是否使用硬件加速
   */
  public void setHardwareAccelerationEnabled(boolean enabled) {
    // Hardware layer when enabled, software layer otherwise.
    if (enabled) {
      setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  /**
   * 设置是否支持十字线
   */
  public void setSupportCrossLine(boolean supportCrossLine) {
    mIsSupportCrossLine = supportCrossLine;
  }

  public void setAutoHideCrossLine(boolean autoHideCrossLine) {
    mAutoHideCrossLine = autoHideCrossLine;
  }

  public void setVolumeLabel(boolean volumeLabel) {
    mVolumeLabel = volumeLabel;
  }

  /**
   * Applies the same margin to the price chart and the volume chart.
   */
  public void setTopLabelMargin(int topLabelMargin) {
    setTopLabelMargin(topLabelMargin, topLabelMargin);
  }

  /**
   * Each margin is stored and pushed to its chart only when it changes; rebuildChart reapplies the
   * stored values to new charts.
   */
  public void setTopLabelMargin(int topLabelMargin, int bottomLabelMargin) {
    if (mTopLabelMargin != topLabelMargin) {
      mTopLabelMargin = topLabelMargin;
      if (mTSChart != null) {
        mTSChart.setTopLabelMargin(topLabelMargin);
      }
    }

    if (mBottomLabelMargin != bottomLabelMargin) {
      mBottomLabelMargin = bottomLabelMargin;
      if (mTechChart != null) {
        mTechChart.setTopLabelMargin(bottomLabelMargin);
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    YXLog.v(TAG, "onAttachedToWindow");
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    YXLog.v(TAG, "onDetachedFromWindow");
  }

  public QuoteInfo getQuoteInfo() {
    return mQuoteInfo;
  }

  /**
   * A null quote or null quote data zeroes all three bounds but keeps the previous mQuoteInfo.
   * With a nonzero previous close, high and low are replaced only when nonzero, so a zero keeps
   * the old value; for example pclose 10, high 11 and low 0 gives highest 11 with lowest
   * unchanged. A zero previous close resets both.
   */
  public void updateQuote(QuoteInfo quoteInfo) {

    if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
      mPClosePrice = mHighestPrice = mLowestPrice = 0.0f;
    } else {
      mQuoteInfo = quoteInfo;

      QuoteData data = quoteInfo.getQuote_data();
      mPClosePrice = data.getPclose();
      if (!KLineDrawUtils.doubleEqualsZero(mPClosePrice)) {
        if (!KLineDrawUtils.doubleEqualsZero(data.getHigh())) {
          mHighestPrice = data.getHigh();
        }
        if (!KLineDrawUtils.doubleEqualsZero(data.getLow())) {
          mLowestPrice = data.getLow();
        }
      } else {
        mHighestPrice = mLowestPrice = 0.0f;
      }
    }

    // An existing chart gets the new bounds here; a chart built later receives them through
    // rebuildChart.
    if (mTSChart != null) {
      mTSChart.updateFixMaxPrice(mHighestPrice, mLowestPrice);
    }
  }

  /**
   * Empty or null responses and a missing chart are ignored. The chart adds orders asynchronously,
   * a redraw is posted when that completes, and errors are only logged.
   */
  public void addOrder(QuoteEventsResponseV2 resp) {
    if (resp == null || resp.getListBeans() == null || resp.getListBeans().isEmpty()) {
      return;
    }
    if (mTSChart == null) {
      return;
    }

    mTSChart.addOrderData(resp)
        .subscribe(o -> postInvalidate(), throwable -> YXLog.e(TAG, throwable));
  }

  /**
   * The price base is always taken from the stream, but a type change is honoured only for
   * request-source streams, and it forces a rebuild.
   */
  public void addData(TimeSharingStream stream) {
    mPriceBase = stream.getPrice_base();
    if (stream.isRequestSource() && (mType != stream.getType())) {
      mType = stream.getType();
      rebuildChart();
    }

    // Builds the charts lazily on the first stream after clear or a first setStock; rebuildChart
    // does nothing without a stock, hence the second null check, which drops the data.
    if (mTSChart == null) {
      rebuildChart();
    }
    if (mTSChart == null) {
      return;
    }
    // Only a true result from the chart leads to work: the volume chart is refreshed from the same
    // TimeSharing, then a redraw is posted.
    mTSChart.addData(stream)
        .filter(aBoolean -> aBoolean)
        .subscribe(aBoolean -> {
          if (mTechChart != null) {
            mTechChart.updateData(mTSChart.getTimeSharing());
          }
          postInvalidate();
        }, throwable -> YXLog.e(getClass().getSimpleName(), throwable));
  }

  /**
   * Same flow as the other addData, except the type is derived from the stream through
   * TimeSharingUtil.getTimeSharingType.
   */
  public void addData(TimeSharingProStream stream) {
    mPriceBase = stream.getPrice_base();
    int type = TimeSharingUtil.getTimeSharingType(stream);
    if (stream.isRequestSource() && (mType != type)) {
      mType = type;
      rebuildChart();
    }

    if (mTSChart == null) {
      rebuildChart();
    }
    if (mTSChart == null) {
      return;
    }
    mTSChart.addData(stream)
        .filter(aBoolean -> aBoolean)
        .subscribe(aBoolean -> {
          if (mTechChart != null) {
            mTechChart.updateData(mTSChart.getTimeSharing());
          }
          postInvalidate();
        }, throwable -> YXLog.e(TAG, throwable));
  }

  public void clearData() {
    // Only the previous close, high and low are reset. The charts are kept.
    mPClosePrice = mHighestPrice = mLowestPrice = 0;
  }

  /**
   * A new day count resets the crosshair state and discards both charts before rebuilding. If no
   * stock is set, rebuildChart returns early and the charts stay null instead of keeping the old
   * layout.
   */
  public void setDays(int days) {
    if (mDays == days) {
      return;
    }
    mDays = days;
    mIsCrossLineEnable = false;
    mCrossLineIndex = -1;
    mCrossLineDayIndex = 0;
    mTechChart = null;
    mTSChart = null;
    rebuildChart();
    postInvalidate();
  }

  /**
   * Drops both charts and the quote bounds; the next addData rebuilds the charts.
   */
  public void clear() {
    mTSChart = null;
    mTechChart = null;
    postInvalidate();
    mPClosePrice = 0.0f;
    mHighestPrice = 0.0f;
    mLowestPrice = 0.0f;
  }

  /**
   * The same instance is ignored. A first stock, clearing to null, or a stock with the same id
   * only swaps the reference and keeps the chart data. A different stock clears and rebuilds at
   * once with zeroed bounds. Any non-null stock is then passed to updateStockInfo.
   */
  public void setStock(Stock stock) {
    final Stock result = stock;
    if (mStock == result) {
      return;
    }
    if (mStock == null || result == null || mStock.equalsId(result)) {
      mStock = result;
    } else {
      mStock = result;
      clear();
      rebuildChart();
    }

    if (mStock != null) {
      updateStockInfo(mStock.getCode(), mStock.getMarket(), mStock.isUSStock());
    }

  }

  public int getDays() {
    return mDays;
  }

  /**
   * onMeasure has already filled mDisplayRect, so the sub-rectangles can be recomputed from it
   * here.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    initRect();
  }

  /**
   * The display rect is the padded content area, with 0.5dp trimmed from the right and from the
   * top.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int actualWidth = MeasureSpec.getSize(widthMeasureSpec)
        - getPaddingLeft() - getPaddingRight();
    int actualHeight = MeasureSpec.getSize(heightMeasureSpec)
        - getPaddingTop() - getPaddingBottom();

    mDisplayRect.left = getPaddingLeft();
    mDisplayRect.right = getPaddingLeft() + actualWidth - UIUtil.dip2px(0.5f);
    mDisplayRect.top = getPaddingTop() + UIUtil.dip2px(0.5f);
    mDisplayRect.bottom = getPaddingTop() + actualHeight;
  }

  /**
   * Example at a density where 18dp is 18px and 2dp is 2px: a 300px display gives techHeight 282
   * and mCellHeight (282-4)/4 = 69. The price chart then spans 209px, the time strip the next
   * 18px, and the volume chart the last 73px.
   */
  protected void initRect() {
    final int drawHeight = mDisplayRect.height();

    final int timeHeight = KLineDrawUtils.dip2px(18.0f);
    final int techHeight = drawHeight - timeHeight;

    mCellHeight = (techHeight - mChartMarginY * 2) / 4;
    mTsChartOutRect.top = mDisplayRect.top;
    mTsChartOutRect.bottom =
        mDisplayRect.top + (mCellHeight * 3) + mChartMarginY;
    mTsChartOutRect.left = mDisplayRect.left;
    mTsChartOutRect.right = mDisplayRect.right;

    mTsChartRect.top = mTsChartOutRect.top + mChartMarginY;
    mTsChartRect.bottom = mTsChartOutRect.bottom;
    mTsChartRect.left = mTsChartOutRect.left + mChartMarginX;
    mTsChartRect.right = mTsChartOutRect.right - mChartMarginX;

    mTimeTextRect.top = mTsChartOutRect.bottom;
    mTimeTextRect.bottom = mTimeTextRect.top + timeHeight;
    mTimeTextRect.left = mTsChartRect.left;
    mTimeTextRect.right = mTsChartRect.right;

    mTechChartOutRect.top = mTimeTextRect.bottom;
    mTechChartOutRect.bottom = mDisplayRect.bottom;
    mTechChartOutRect.left = mTsChartOutRect.left;
    mTechChartOutRect.right = mTsChartOutRect.right;

    mTechChartRect.top = mTechChartOutRect.top + mChartMarginY;
    mTechChartRect.bottom = mTechChartOutRect.bottom - 1;
    mTechChartRect.left = mTsChartRect.left;
    mTechChartRect.right = mTsChartRect.right;

    // The volume chart takes the day width and node width from the price chart so that its columns
    // line up; it is updated only when a price chart exists.
    if (mTSChart != null) {
      mTSChart.setDisplayRect(mTsChartRect);
      if (mTechChart != null) {
        mTechChart.setDisplayRect(mTechChartRect, mTSChart.getDayWidth(),
            mTSChart.getNodeWidth());
      }
    }
    // Gives the drawing layer the price chart area for its shapes.
    updateDisplayRect(mTsChartRect);
  }

  /**
   * While the crosshair is shown, the parent is told not to intercept, so drags move the crosshair
   * instead of scrolling the parent. Otherwise each ACTION_UP is passed to drawingView.isSelected.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (mIsCrossLineEnable) {
      getParent().requestDisallowInterceptTouchEvent(true);
    } else {
      if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
        drawingView.isSelected(ev);
      }
    }
    return super.dispatchTouchEvent(ev);

  }

  /**
   * While the drawing layer is drawing or active, the pending crosshair is cancelled and the event
   * is left unconsumed so the shapes get the gesture.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (getDrawingView().isDrawing() || getDrawingView().isActive()) {
      removeCallbacks(mCrossRunnable);
      mIsPointDown = false;
      return false;
    }
    KLineDrawUtils.logOut(TAG, "onTouchEvent：" + event.toString());
    float x = event.getX();
    float y = event.getY();
    // A consumed double tap ends handling here, before the switch sees the event.
    if (mGestureDetector.onTouchEvent(event)) {
      return true;
    }
    switch (event.getAction()) {
      // A press while the crosshair is visible hides it. Because mIsPointDown is cleared, the
      // crosshair runnable posted below returns without showing it again, so that press only
      // dismisses.
      case MotionEvent.ACTION_DOWN:
        KLineDrawUtils.logOut(TAG, "ACTION_DOWN");
        mPointDownX = x;
        mPointDownY = y;
        mPointDownRawX = event.getRawX();
        mPointDownRawY = event.getRawY();
        mIsPointDown = true;

        // A new press cancels any pending auto-hide from the previous gesture.
        removeCallbacks(mHideCrossRunnable);

        if (mIsCrossLineEnable) {
          mIsCrossLineEnable = false;
          mIsPointDown = false;
          refreshCrossLine(x, y);
        }
        // The crosshair appears only if the finger is still down and unmoved after 225 ms, and
        // only when it is supported and the edge-flag bit is clear.
        if (mIsSupportCrossLine && (event.getEdgeFlags() & 0x8000000) == 0) {
          //按住一段时间后再显示十字线
          postDelayed(mCrossRunnable, 225L);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        KLineDrawUtils.logOut(TAG, "ACTION_MOVE");
        // With the crosshair showing, it follows the finger and the event is consumed.
        if (mIsCrossLineEnable) {
          refreshCrossLine(x, y);
          super.onTouchEvent(event);
          return true;
        } else {
          //小于滑动距离认为是同一个点的操作
          if (mIsPointDown && (Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop
              || Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {
            mIsPointDown = false;
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case 150994943:
        KLineDrawUtils.logOut(TAG, "ACTION_UP");
        // The crosshair stays after the finger lifts, and is hidden later only when auto-hide is
        // on.
        if (mIsCrossLineEnable) {
          if (mAutoHideCrossLine) {
            postDelayed(mHideCrossRunnable, CROSS_DELAY_TIME);
          }
        } else {
          // Counts as a click only if the press was never cancelled by movement and the lift is
          // still within the slop of the down point.
          if (mIsPointDown && !(Math.abs(event.getRawX() - mPointDownRawX) > mTouchSlop
              || Math.abs(event.getRawY() - mPointDownRawY) > mTouchSlop)) {
            if (mOnTimeSharingListener != null) {
              mOnTimeSharingListener.onChartClick();
            }
          }
        }
        // Removing the pending runnable keeps a short press from showing the crosshair after the
        // finger has lifted.
        removeCallbacks(mCrossRunnable);
        mIsPointDown = false;
        invalidate();
        break;
    }
    super.onTouchEvent(event);

    return true;
  }

  /**
   * Runs 225 ms after ACTION_DOWN; it shows the crosshair at the down position only if
   * mIsPointDown survived that long.
   */
  private Runnable mCrossRunnable = new Runnable() {
    @Override
    public void run() {
      if (!mIsPointDown) {
        return;
      }
      mIsPointDown = false;
      mIsCrossLineEnable = true;
      refreshCrossLine(mPointDownX, mPointDownY);
    }
  };

  /**
   * Clearing the flag makes refreshCrossLine reset the index and coordinates, notify the listener
   * with null, and invalidate.
   */
  private Runnable mHideCrossRunnable = new Runnable() {
    @Override
    public void run() {
      mIsCrossLineEnable = false;
      refreshCrossLine(mPointDownX, mPointDownY);
    }
  };

  /**
   * 更新十字线
   */
  private void refreshCrossLine(float x, float y) {
    if (mTSChart == null) {
      return;
    }
    final TimeSharing timeSharing = mTSChart.getTimeSharing();
    mCrossLineDayIndex = mTSChart.getDayIndexWidhXPosition(x);
    // The loop stops at day 0, so day 0 is used even when it is empty; the check below only
    // triggers if getDayIndexWidhXPosition returns a negative value.
    while (mCrossLineDayIndex > 0 && (timeSharing.mNodes[mCrossLineDayIndex][0] == null)) {
      mCrossLineDayIndex -= 1;
    }
    if (mCrossLineDayIndex < 0) {
      mIsCrossLineEnable = false;
    }

    TimeSharingNode[] nodes = null;
    if (mIsCrossLineEnable) {
      nodes = timeSharing.mNodes[mCrossLineDayIndex];
      final float left = mTsChartRect.left + mCrossLineDayIndex * mTSChart.getDayWidth();
      final float right = left + mTSChart.getDayWidth();

      mCrossLineIndex = (int) ((x - left) / mTSChart.getNodeWidth());
      KLineDrawUtils.logOut(TAG,
          "left = " + left + " right = " + right + " x = " + x + " mNodeWidth = "
              + mTSChart.getNodeWidth() + " mCrossLineIndex = " + mCrossLineIndex);

      if (mCrossLineIndex >= nodes.length) {
        mCrossLineIndex = nodes.length - 1;
      } else if (mCrossLineIndex < 0) {
        mCrossLineIndex = 0;
      }

      // If every node up to the index is null, this ends at -1; X is then clamped back to the
      // day's left edge, the listener gets null, and drawCrossLine skips drawing.
      while (mCrossLineIndex >= 0 && nodes[mCrossLineIndex] == null) {
        mCrossLineIndex -= 1;
      }

      mCrossLineX = left + mCrossLineIndex * mTSChart.getNodeWidth();
      if (mCrossLineX < left) {
        mCrossLineX = left;
      } else if (mCrossLineX > right) {
        mCrossLineX = right;
      }
      mCrossLineY = y;
      // The horizontal line and labels stay inside the price chart even if the finger is over the
      // time strip or the volume chart.
      if (y < mTsChartRect.top) {
        mCrossLineY = mTsChartRect.top;
      } else if (y > mTsChartRect.bottom) {
        mCrossLineY = mTsChartRect.bottom;
      }
    } else {
      mCrossLineIndex = -1;
      mCrossLineX = mCrossLineY = -1.0f;
    }
    // The listener is notified on every refresh, including hides, so it can clear its own display.
    if (mOnTimeSharingListener != null) {
      TimeSharingNode node = null;
      if (nodes != null && mCrossLineIndex >= 0) {
        node = nodes[mCrossLineIndex];
      }
      mOnTimeSharingListener.onCrossLineChange(node);
    }
    KLineDrawUtils.logOut(TAG,
        "mCrossLineIndex = " + mCrossLineIndex + " mCrossLineX = " + mCrossLineX
            + " mCrossLineY = "
            + mCrossLineY);
    invalidate();
  }

  /**
   * Index counted across all days from the chart's left edge; -1 when there is no chart.
   */
  private int getIndexFromX(int x) {
    int index = -1;
    if (mTSChart != null) {
      index = (int) ((x - mTsChartRect.left) / mTSChart.getNodeWidth());
    }
    return index;
  }

  /**
   * Splits a flat index using mNodeTimes.length - 1 nodes per day; for example a length of 391
   * gives 390 per day, so index 400 becomes day 1, node 10. Callers must have a chart.
   */
  private TimeSharingNode getNodeFromIndex(int index) {
    int nodeNumberOfDay = mTSChart.getTimeSharing().mNodeTimes.length - 1;
    int dayIndex = index / nodeNumberOfDay;
    int nodeIndex = index % nodeNumberOfDay;
    return mTSChart.getTimeSharing().mNodes[dayIndex][nodeIndex];
  }

  /**
   * Returns the node's own time when the slot has a node. Otherwise it keeps everything above the
   * last four digits of the day's first node time and adds that slot's mNodeTimes value: first
   * time 5550930 with slot value 1015 gives 5551015. That fallback relies on the day's first node
   * being present.
   */
  private long getTimeFromX(int x) {
    if (mTSChart == null) {
      return -1;
    }
    int index = getIndexFromX(x);
    int dayIndex = mTSChart.getDayIndexWidhXPosition(x);
    //减去前几天的宽度，再除以每一点的宽度，得到当天的节点下标
    int nodeIndex = (int) ((x - (mTsChartRect.left + dayIndex * mTSChart.getDayWidth())) / mTSChart
        .getNodeWidth());
    YXLog.d(TAG, "getTimeFromX:X= " + x + " totalIndex= " + index + " dayIndex= " + dayIndex
        + " length= " + mTSChart.getTimeSharing().mNodeTimes.length + " index= " + nodeIndex);
    // dayIndex and nodeIndex are clamped to mNodes and mNodeTimes, so an x outside the chart maps
    // to the nearest slot.
    dayIndex = Math.max(0, Math.min(dayIndex, mTSChart.getTimeSharing().mNodes.length - 1));
    nodeIndex = Math.max(0, Math.min(nodeIndex, mTSChart.getTimeSharing().mNodeTimes.length - 1));
    TimeSharingNode[] sharingNodes = mTSChart.getTimeSharing().mNodes[dayIndex];
    if (sharingNodes.length > nodeIndex) {
      TimeSharingNode node = sharingNodes[nodeIndex];
      if (node != null) {
        return node.mTime;
      }
    }
    return ((sharingNodes[0]).mTime / 10000) * 10000
        + mTSChart.getTimeSharing().mNodeTimes[nodeIndex];
  }

  /**
   * Left edge of a node column: days before it times the day width, plus nodes before it times the
   * node width.
   */
  private float getXFromIndex(int dayIndex, int index) {
    if (mTSChart == null) {
      return -1;
    }
    return mTsChartRect.left + dayIndex * mTSChart.getDayWidth()
        + index * mTSChart.getNodeWidth();
  }

  /**
   * Linear search over every day and node, rebuilding times for null slots the same way
   * getTimeFromX does so that time to x to time round-trips. Days whose first node is null are
   * skipped, and -1 means no match. The cost grows with the total node count.
   */
  private float getXFromTime(long time) {
    if (mTSChart == null) {
      return -1;
    }
    int nodeNumberOfDay = mTSChart.getTimeSharing().mNodeTimes.length;
    int dayIndex = 0;
    TimeSharingNode[][] timeSharingNodes = mTSChart.getTimeSharing().mNodes;
    long resultTime = 0;
    for (TimeSharingNode[] dayNode : timeSharingNodes) {
      int index = 0;
      for (TimeSharingNode timeSharingNode : dayNode) {
        if (timeSharingNode == null) {
          if (dayNode[0] == null) {
            index++;
            continue;
          }
          // The modulo keeps the slot index inside mNodeTimes even when a day holds more nodes
          // than mNodeTimes has entries.
          resultTime = ((dayNode[0]).mTime / 10000) * 10000
              + mTSChart.getTimeSharing().mNodeTimes[index % nodeNumberOfDay];
        } else {
          resultTime = timeSharingNode.mTime;
        }
        if (time == resultTime) {
          break;
        }
        index++;
      }

      if (time == resultTime) {
        return getXFromIndex(dayIndex, index);
      }
      dayIndex++;
    }

    return -1;
  }

  /**
   * Delegates to the chart's price scale; -1 without a chart.
   */
  private float getYFromPrice(double price) {
    if (mTSChart != null) {
      return mTSChart.getYPositionWithPrice(price);
    } else {
      return -1;
    }
  }

  /**
   * Stored even without a chart so that rebuildChart can reapply it; pushed to an existing chart
   * only on change.
   */
  public void setShowPriceLine(boolean showPriceLine) {
    if (mIsShowPriceLine != showPriceLine) {
      mIsShowPriceLine = showPriceLine;
      if (mTSChart != null) {
        mTSChart.setShowPriceLine(showPriceLine);
      }
    }
  }

  public void setShowOrderTrade(boolean showOrder) {
    if (mIsShowOrderTrade != showOrder) {
      mIsShowOrderTrade = showOrder;
      if (mTSChart != null) {
        mTSChart.setShowOrderTrade(showOrder);
      }
    }
  }

  /**
   * Only stored; drawCostLine reads it on the next draw.
   */
  public void setShowCostLine(boolean showCostLine) {
    if (mIsShowCostLine != showCostLine) {
      mIsShowCostLine = showCostLine;
    }
  }

  /**
   * Two layouts. For a five-day TimeSharing it draws day dividers, type-7 session shading per day,
   * and one date label per day. Otherwise it draws start and end time labels, extended-session
   * shading and markers, and a middle break label with a divider.
   */
  protected void drawTimeSection(Canvas canvas) {
    if (mTSChart == null) {
      return;
    }
    TimeSharing timeSharing = mTSChart.getTimeSharing();
    if (timeSharing instanceof TimeSharingFiveDay) {
      mPaint.setPathEffect(null);
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setColor(KLineDrawUtils.getDividerColor());
      mPaint.setStrokeWidth(1.0f);

      float startX = mTsChartRect.left + mTSChart.getDayWidth() + 1;
      // Four dividers mark the boundaries between five day columns, across both the price chart
      // and the volume chart.
      for (int i = 0; i < 4; i++) {
        KLineDrawUtils.drawLineWithPath(canvas, mPaint, startX, mTsChartOutRect.top, startX,
            mTsChartOutRect.bottom);
        KLineDrawUtils.drawLineWithPath(canvas, mPaint, startX, mTechChartOutRect.top, startX,
            mTechChartOutRect.bottom);
        startX += mTSChart.getDayWidth();
      }

      mPaint.setTextSize(mFontSize);
      mPaint.setStyle(Paint.Style.FILL);
      // Shades, for each day, the part of the first and last trading sections already covered by
      // data.
      if (mType == 7) {
        int startTime;
        int endTime;
        int closeTimeOffset;
        float left;
        float right;
        int count;
        for (int i = 0; i < timeSharing.mNodes.length; i++) {
          int dayNodeCount = timeSharing.getTimeNodeCount(mType, i);
          int[][] times = timeSharing.getTradeTimeSections(i);

          float startx = mTimeTextRect.left + i * mTSChart.getDayWidth();

          startTime = times[0][0];
          // HHmm is converted to minutes of the day, e.g. 930 becomes 9*60+30 = 570; all section
          // widths below are measured in these minutes.
          int startOffset = startTime / 100 * 60 + startTime % 100;
          TimeSharingNode last = timeSharing.getLastTimeSharingNode(i);
          closeTimeOffset = -1;
          if (last != null) {
            // The last four digits of the node time are read as HHmm.
            int closeTime = (int) (last.mTime % 10000);
            closeTimeOffset = closeTime / 100 * 60 + closeTime % 100;
          }
          // 前盘偏移不变，根据收盘时间计算前盘右边界偏移
          endTime = times[0][1];
          int endOffset = endTime / 100 * 60 + endTime % 100;
          // Minutes of the first section covered by data: 0 before it starts, up to the last node
          // while inside it, and the full section once past its end. For example, with a section
          // of offsets 240 to 570 and a last node at offset 360, count is 121.
          if (closeTimeOffset < startOffset) {
            count = 0;
          } else if (endOffset > closeTimeOffset) {
            count = closeTimeOffset - startOffset + 1;
          } else {
            count = endOffset - startOffset + 1;
          }
          left = startx;
          // The width scales the covered minutes against the day width divided by the day's node
          // count.
          right = startx + count * mTSChart.getDayWidth() / dayNodeCount;
          mPaint.setColor(TimeSharingUtil.getUsLightColor());
          mPaint.setPathEffect(null);
          canvas
              .drawRect(left, mTsChartOutRect.top, right, mTsChartOutRect.bottom,
                  mPaint);
          // The dashed boundary appears only once data has reached the end of the section.
          if (closeTimeOffset >= endOffset) {
            mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
            mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
            canvas
                .drawLine(right, mTsChartOutRect.top, right, mTsChartOutRect.bottom,
                    mPaint);
          }

          // 后盘根据开盘偏移和收盘偏移
          int startOffset2 = times[times.length - 1][0] / 100 * 60 + times[times.length - 1][0] % 100;
          int endOffset2 = times[times.length - 1][1] / 100 * 60 + times[times.length - 1][1] % 100;
          if (closeTimeOffset < startOffset2) {
            count = 0;
          } else if (closeTimeOffset < endOffset2) {
            count = closeTimeOffset - startOffset2 + 1;
          } else {
            count = endOffset2 - startOffset2 + 1;
          }
          left = startx + mTSChart.getDayWidth() - (endOffset2 - startOffset2 + 1) * mTSChart.getDayWidth() / dayNodeCount;
          right = left + count * mTSChart.getDayWidth() / dayNodeCount;
          mPaint.setPathEffect(null);
          mPaint.setColor(TimeSharingUtil.getUsLightColor());
          canvas.drawRect(left, mTsChartOutRect.top, right, mTsChartOutRect.bottom,
              mPaint);

          if (closeTimeOffset >= endOffset2) {
            mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
            mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
            canvas
                .drawLine(left, mTsChartOutRect.top, left, mTsChartOutRect.bottom,
                    mPaint);
          }
        }
      }
      mPaint.setColor(KLineDrawUtils.getTextColorDefault());
      mPaint.setPathEffect(null);

      // The labels use the default-locale formatter. Each day is labelled with its first non-null
      // node, and drawing stops right after the label that equals today's MM-dd, so later days
      // stay unlabelled.
      SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
      Date date = new Date(System.currentTimeMillis());
      String now = formatter.format(date);
      startX = mTimeTextRect.left;
      for (int i = 0; i < timeSharing.mNodes.length; i++) {
        for (int j = 0; j < timeSharing.mNodes[i].length; j++) {
          TimeSharingNode node = timeSharing.mNodes[i][j];
          if (node == null) {
            continue;
          }
          String timeString = TimeSharingUtil.getTimeMMDDStr(node.mTime);
          // Only the first day's label is inset by mTopLabelMargin.
          KLineDrawUtils.drawText(canvas, mPaint, timeString, (int) (i == 0 ? startX + mTopLabelMargin : startX),
              mTimeTextRect.centerY(), i == 0 ? 16 : 48);
          //画到当天为止
          if (timeString.equals(now)) {
            return;
          }
          break;
        }
        startX += mTSChart.getDayWidth();
      }
    } else {
      // The single-day layout takes its section table from TimeSharingUtil for the stock and type.
      int[][] times = TimeSharingUtil.getTradeTimeSections(mStock, mType);
      int dayNodeCount = timeSharing.getTimeNodeCount(mType);
      int first;
      mPaint.setTextSize(mFontSize);
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(KLineDrawUtils.getTextColorDefault());
      // The first section's start and the last section's end are drawn at the strip's two sides,
      // inset by the label margin.
      int text = times[0][0];
      KLineDrawUtils
          .drawText(canvas, mPaint, TimeSharingUtil.getTimeHHmmStr(text),
              mTimeTextRect, mTopLabelMargin, 17);

      text = times[times.length - 1][1];
      KLineDrawUtils
          .drawText(canvas, mPaint, TimeSharingUtil.getTimeHHmmStr(text),
              mTimeTextRect, -mTopLabelMargin, 18);

      float left;
      float right;
      int closeTimeOffset;
      int count;
      // Extended-session layout, used for type 7 with four sections or type 71 with three.
      if ((mType == 7 && times.length == 4)
          || (mType == 71 && times.length == 3)) {
        mPaint.setStyle(Paint.Style.FILL);
        first = times[0][0];
        int startOffset = first / 100 * 60 + first % 100;
        TimeSharingNode last = timeSharing.getLastTimeSharingNode();
        closeTimeOffset = -1;
        if (last != null) {
          int closeTime = (int) (last.mTime % 10000);
          closeTimeOffset = closeTime / 100 * 60 + closeTime % 100;
        }
        // 前盘偏移不变，根据收盘时间计算前盘右边界偏移
        int endTime = times[0][1];
        int endOffset = endTime / 100 * 60 + endTime % 100;
        if (closeTimeOffset < startOffset) {
          count = 0;
        } else if (endOffset > closeTimeOffset) {
          count = closeTimeOffset - startOffset + 1;
        } else {
          count = endOffset - startOffset + 1;
        }
        // Here left is the right edge of the shaded, data-covered part of the first section, and
        // right is the full section end where the marker is centred.
        left =
            mTimeTextRect.left + count * mTimeTextRect.width() / dayNodeCount;
        mPaint.setColor(TimeSharingUtil.getUsLightColor());
        mPaint.setPathEffect(null);
        canvas.drawRect(mTimeTextRect.left, mTsChartOutRect.top, left,
            mTsChartOutRect.bottom, mPaint);
        right = mTimeTextRect.left
            + (endOffset - startOffset + 1) * mTimeTextRect.width() / dayNodeCount;
        canvas.drawBitmap(mUsPreBitmap, right - mUsPreBitmap.getWidth() / 2.0f,
            mTimeTextRect.top
                + mTimeTextRect.height() / 2.0f - mUsPostBitmap.getHeight() / 2.0f, null);
        if (closeTimeOffset >= endOffset) {
          mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
          mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
          canvas
              .drawLine(left, mTsChartOutRect.top, left, mTsChartOutRect.bottom,
                  mPaint);
        }

        // 后盘根据开盘偏移和收盘偏移
        int startTime = times[times.length - 1][0];
        startOffset = startTime / 100 * 60 + startTime % 100;
        endTime = times[times.length - 1][1];
        endOffset = endTime / 100 * 60 + endTime % 100;
        if (closeTimeOffset < startOffset) {
          count = 0;
        } else if (closeTimeOffset < endOffset) {
          count = closeTimeOffset - startOffset + 1;
        } else {
          count = endOffset - startOffset + 1;
        }
        // The last section is aligned to the strip's right edge; its marker is centred on the
        // section start.
        left = mTimeTextRect.right - (endOffset - startOffset + 1)
            * mTimeTextRect.width() / dayNodeCount;
        right = left + count * mTimeTextRect.width() / dayNodeCount;
        mPaint.setColor(TimeSharingUtil.getUsLightColor());
        mPaint.setPathEffect(null);
        canvas.drawRect(left, mTsChartOutRect.top, right, mTsChartOutRect.bottom,
            mPaint);
        canvas.drawBitmap(mUsPostBitmap, left - mUsPostBitmap.getWidth() / 2.0f,
            mTimeTextRect.top
                + mTimeTextRect.height() / 2.0f - mUsPostBitmap.getHeight() / 2.0f, null);
        if (closeTimeOffset >= endOffset) {
          mPaint.setColor(TimeSharingUtil.getUsDashLineColor());
          mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
          canvas
              .drawLine(left, mTsChartOutRect.top, left, mTsChartOutRect.bottom,
                  mPaint);
        }

        // With three sections there is no middle break, so drawing ends after the two outer
        // sections.
        if (times.length == 3) {
          return;
        }
        // The break position is the end of the second section measured from the first start. The
        // label shows one time when the sections touch, or end/start when there is a gap.
        first = times[0][0];
        startOffset = first / 100 * 60 + first % 100;
        text = times[1][1];
        count = text / 100 * 60 + text % 100 - startOffset + 1;
        int middle = mTimeTextRect.left + mTimeTextRect.width() * count / dayNodeCount;
        mPaint.setColor(KLineDrawUtils.getTextColorDefault());
        mPaint.setPathEffect(null);
        if (times[1][1] == times[2][0]) {
          KLineDrawUtils.drawText(canvas, mPaint,
              TimeSharingUtil.getTimeHHmmStr(times[1][1]),
              middle, mTimeTextRect.centerY(), 48);
        } else {
          KLineDrawUtils.drawText(canvas, mPaint,
              TimeSharingUtil.getTimeHHmmStr(times[1][1]) + "/" + TimeSharingUtil
                  .getTimeHHmmStr(times[2][0]), middle, mTimeTextRect.centerY(), 48);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(KLineDrawUtils.getDividerColor());
        mPaint.setStrokeWidth(1.0f);
        // The break divider is drawn across the price chart and the volume chart at the same
        // proportion.
        left = mTsChartOutRect.left + mTsChartOutRect.width() * count / dayNodeCount;

        KLineDrawUtils.drawLineWithPath(canvas, mPaint, left, mTsChartOutRect.top, left,
            mTsChartOutRect.bottom);
        KLineDrawUtils.drawLineWithPath(canvas, mPaint, left, mTechChartOutRect.top, left,
            mTechChartOutRect.bottom);

      } else if (times.length == 2) {
        first = times[0][0];
        int startOffset = first / 100 * 60 + first % 100;
        int count1 = times[0][1];
        int endOffset = count1 / 100 * 60 + count1 % 100 - startOffset + 1;
        int offset;
        if (mType == 8) {
          offset = 719;
        } else {
          offset = endOffset;
        }
        int halfOffset = offset / 2;
        int middle = mTimeTextRect.left + mTimeTextRect.width() * offset / dayNodeCount;
        text = times[0][1];
        if (text == times[1][0]) {
          KLineDrawUtils.drawText(canvas, mPaint,
              TimeSharingUtil.getTimeHHmmStr(text),
              middle, mTimeTextRect.centerY(), 48);
        } else {
          KLineDrawUtils.drawText(canvas, mPaint,
              TimeSharingUtil.getTimeHHmmStr(times[0][1]) + "/" + TimeSharingUtil
                  .getTimeHHmmStr(times[1][0]), middle, mTimeTextRect.centerY(), 48);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(KLineDrawUtils.getDividerColor());
        mPaint.setStrokeWidth(1.0f);
        first = mTsChartOutRect.left;

        float middleX = mTsChartOutRect.left
            + mTsChartOutRect.width() * halfOffset / timeSharing.getTimeNodeCount(mType);
        left = mTsChartOutRect.left
            + mTsChartOutRect.width() * offset / timeSharing.getTimeNodeCount(mType);
        int secondStart = times[1][0] / 100 * 60 + times[1][0] % 100;
        int secondHalf = (times[1][1] / 100 * 60 + times[1][1] % 100 - secondStart + 1) / 2;
        right =
            first + mTsChartOutRect.width() * (offset + secondHalf)
                / timeSharing.getTimeNodeCount(mType);
      }
    }
  }

  /**
   * Draws percentage labels at the five quarter lines on one side and prices at the same heights
   * on the other, only when the TimeSharing has data.
   */
  private void drawLimitPriceInfo(Canvas canvas) {
    if (mTSChart == null) {
      return;
    }

    mPaint.setTextSize(mFontSize);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(ColorUtils2.getColor(R.color.dark_third_text_color));
    if (mTSChart.getTimeSharing().mIsHaveData) {
      KLineDrawUtils.drawText(canvas, mPaint, mTSChart.getPercentRise(4.0f, 4.0f),
          mTsChartRect, -mTopLabelMargin, 6);
      KLineDrawUtils.drawText(canvas, mPaint, mTSChart.getPercentRise(3.0f, 4.0f),
          mTsChartRect, -mTopLabelMargin, 262);
      KLineDrawUtils.drawText(canvas, mPaint, mTSChart.getPercentRise(2.0f, 4.0f),
          mTsChartRect, -mTopLabelMargin, 18);
      KLineDrawUtils.drawText(canvas, mPaint, mTSChart.getPercentRise(1.0f, 4.0f),
          mTsChartRect, -mTopLabelMargin, 266);
      KLineDrawUtils.drawText(canvas, mPaint, mTSChart.getPercentRise(0.0f, 4.0f),
          mTsChartRect, -mTopLabelMargin, 10);
    }

    // Nothing more to draw without data.
    if (!mTSChart.getTimeSharing().mIsHaveData) {
      return;
    }
    KLineDrawUtils
        .drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase,
            mTSChart.getHighestPrice()), mTsChartRect, mTopLabelMargin, 5);
    KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase,
        mTSChart.getFractionPrice(3.0f, 4.0f)), mTsChartRect, mTopLabelMargin, 260);
    KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase,
        mTSChart.getFractionPrice(1.0f, 2.0f)), mTsChartRect, mTopLabelMargin, 17);
    KLineDrawUtils.drawText(canvas, mPaint, KLineDrawUtils.reBuildNum(mPriceBase,
        mTSChart.getFractionPrice(1.0f, 4.0f)), mTsChartRect, mTopLabelMargin, 264);
    KLineDrawUtils.drawText(canvas, mPaint,
        KLineDrawUtils.reBuildNum(mPriceBase, mTSChart.getLowestPrice()),
        mTsChartRect, mTopLabelMargin, 9);
  }

  /**
   * Needs a valid crosshair index and a non-null node. It draws a price box on the left, a
   * percentage box on the right when the previous close is nonzero, the lines between them, a time
   * box in the strip, and dots on the price and average lines.
   */
  private void drawCrossLine(Canvas canvas) {
    if (mTSChart == null) {
      return;
    }
    TimeSharing timeSharing = mTSChart.getTimeSharing();
    if (mCrossLineIndex < 0) {
      return;
    }
    final TimeSharingNode node = timeSharing.mNodes[mCrossLineDayIndex][mCrossLineIndex];
    if (node == null) {
      return;
    }
    mPaint.setPathEffect(null);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setTextSize(mFontSize);
    int textHeight =
        KLineDrawUtils.getTextHeight(mPaint.getFontMetrics());
    String text = null;
    int left;
    int top;
    int right;
    int bottom;
    double price =
        mTSChart.getPriceWithYPosition(mCrossLineY);
    String formatPrice = KLineDrawUtils.reBuildNum(mPriceBase, price);
    int priceTextWidth = KLineDrawUtils.getTextWidth(formatPrice, mPaint)
        + 2 * mChartMarginX;
    int textWidth = 0;
    if (!KLineDrawUtils
        .doubleEqualsZero(mTSChart.getPClosePrice())) { //昨收价不为0才显示涨跌幅;
      text = KLineDrawUtils.reBuildNum(2,
          mTSChart.getRiseWithYPosition(mCrossLineY)) + "%";
      textWidth = KLineDrawUtils.getTextWidth(text, mPaint) + 2 * mChartMarginX;
    }


    // The boxes are centred on the crosshair y and then shifted to stay inside the price chart.
    // For example, y 100 with text height 14 and margin 2 gives top 91 and bottom 109.
    top = (int) mCrossLineY - textHeight / 2 - mChartMarginY;
    bottom = top + textHeight + mChartMarginY * 2;
    if (top < mTsChartOutRect.top) {
      top = mTsChartOutRect.top;
      bottom = top + textHeight + mChartMarginY * 2;
    } else if (bottom > mTsChartOutRect.bottom) {
      bottom = mTsChartOutRect.bottom;
      top = bottom - textHeight - mChartMarginY * 2;
    }
    left = mTsChartOutRect.left + priceTextWidth;
    right = mTsChartOutRect.right;
    Shader mShader;
    // A gradient fills the box when a colour array is provided; otherwise a solid colour is used.
    if (KLineDrawUtils.getCrossTextColorsBg() != null) {
      mShader =
          new LinearGradient(mTsChartOutRect.left, top, left, bottom,
              KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);              //最后参数代表颜色的渐变模式
      mPaint.setShader(mShader);
    } else {
      mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
    }
    canvas.drawRoundRect(mTsChartOutRect.left, top, left, bottom, UIUtil.dip2px(2.0f), UIUtil.dip2px(2.0f), mPaint);
    mPaint.setShader(null);
    mPaint.setColor(KLineDrawUtils.getCrossTextColor());
    KLineDrawUtils.drawText(canvas, mPaint, formatPrice,
        mTsChartRect.left, top + textHeight / 2 + 2, 16);


    if (text != null) {
      // The horizontal line runs from the end of the price box to the start of the percentage box,
      // or to the chart edge when there is no percentage.
      right = right - textWidth;
      if (KLineDrawUtils.getCrossTextColorsBg() != null) {
        mShader =
            new LinearGradient(right, top, mTsChartOutRect.right, bottom,
                KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);              //最后参数代表颜色的渐变模式
        mPaint.setShader(mShader);
      } else {
        mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
      }
      canvas
          .drawRoundRect(right, top, mTsChartOutRect.right, bottom, UIUtil.dip2px(2.0f), UIUtil.dip2px(2.0f),
              mPaint);
      mPaint.setShader(null);
      mPaint.setColor(KLineDrawUtils.getCrossTextColor());
      KLineDrawUtils.drawText(canvas, mPaint, text,
          mTsChartRect.right, top + textHeight / 2 + 2,
          18);
    }


    mPaint.setColor(KLineDrawUtils.getCrossLineColor());
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setStrokeWidth(1.2f);
    canvas.drawLine(left, mCrossLineY, right, mCrossLineY, mPaint);


    // The vertical line covers the price chart and, separately, the volume chart, skipping the
    // time strip where the time box sits.
    canvas.drawLine(mCrossLineX, mTsChartOutRect.top, mCrossLineX,
        mTsChartOutRect.bottom, mPaint);
    canvas.drawLine(mCrossLineX, mTimeTextRect.bottom, mCrossLineX, mTechChartOutRect.bottom,
        mPaint);

    String time = DateUtils2.formatTime12(
        timeSharing.mNodes[mCrossLineDayIndex][mCrossLineIndex].mTime, R.string.format_MM_DD_HH_MM);
    textWidth = (int) mPaint.measureText(time) + mChartMarginX * 2;
    // The time box is centred on the crosshair x and pushed back inside the strip at either end.
    left = (int) (mCrossLineX - textWidth / 2);
    if (left < mTimeTextRect.left) {
      left = mTimeTextRect.left;
    }
    right = left + textWidth;
    if (right > mTimeTextRect.right) {
      right = mTimeTextRect.right;
      left = right - textWidth;
    }
    if (KLineDrawUtils.getCrossTextColorsBg() != null) {
      mShader =
          new LinearGradient(left, mTimeTextRect.top, right, mTimeTextRect.bottom,
              KLineDrawUtils.getCrossTextColorsBg(), null, Shader.TileMode.CLAMP);              //最后参数代表颜色的渐变模式
      mPaint.setShader(mShader);
    } else {
      mPaint.setColor(KLineDrawUtils.getCrossTextColorBg());
    }
    mPaint.setTextSize(mFontSize);
    canvas.drawRoundRect(left, mTimeTextRect.top, right, mTimeTextRect.bottom, UIUtil.dip2px(2.0f), UIUtil.dip2px(2.0f), mPaint);
    mPaint.setShader(null);
    mPaint.setColor(KLineDrawUtils.getCrossTextColor());
    KLineDrawUtils.drawText(canvas, mPaint, time, left + textWidth / 2, mTimeTextRect.centerY(), 48);

    //画点
    float y = mTSChart.getYPositionWithPrice(node.mPrice);
    mPaint.setColor(TimeSharingUtil.getPriceLineColor());
    canvas.drawCircle(mCrossLineX, y, mCrossDotRadius, mPaint);
    mPaint.setColor(KLineDrawUtils.getCrossTextColor());
    canvas.drawCircle(mCrossLineX, y, mCrossDotRadius - 2, mPaint);

    y = mTSChart.getYPositionWithPrice(node.mAvg);
    mPaint.setColor(TimeSharingUtil.getAvgLineColor());
    canvas.drawCircle(mCrossLineX, y, mCrossDotRadius, mPaint);
    mPaint.setColor(KLineDrawUtils.getCrossTextColor());
    canvas.drawCircle(mCrossLineX, y, mCrossDotRadius - 2, mPaint);
  }

  /**
   * Drawn only with a cost price set, the flag on, and a chart present, and only when the cost's y
   * falls within the price chart.
   */
  private void drawCostLine(Canvas canvas) {
    if (mCostPrice != -1d && mIsShowCostLine && mTSChart != null) {
      mPaint.setColor(KLineDrawUtils.getCostDashLineColor());
      mPaint.setStrokeWidth(2.5f);
      mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
      final float y = mTSChart.getYPositionWithPrice(mCostPrice);
      if (y >= mTsChartRect.top && y <= mTsChartRect.bottom) {
        canvas.drawLine(mTsChartRect.left, y, mTsChartRect.right, y, mPaint);
      }
      mPaint.setPathEffect(null);
    }
  }

  /**
   * Rise, fall or flat colour, chosen by the sign of the chart's fractional rise price between the
   * two y values.
   */
  private void setPaintColor(float startY, float endY) {
    double risePrice =
        mTSChart.getFractionRisePrice(startY, endY);
    if (risePrice > 0) {
      mPaint.setColor(KLineDrawUtils.getRiseColor());
    } else if (risePrice < 0) {
      mPaint.setColor(KLineDrawUtils.getFallColor());
    } else {
      mPaint.setColor(KLineDrawUtils.getFlatColor());
    }
  }

  /**
   * The bottom border line is always drawn. The previous-close dashed line needs a non-HS chart,
   * the flag on, a y strictly inside the chart and not on any of the five quarter lines (i = 0 to
   * 4), and a non-FX stock.
   */
  private void drawBackgroundLine(Canvas canvas) {
    mPaint.setColor(KLineDrawUtils.getDividerColor());
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(1.0f);
    int offset = KLineDrawUtils.dip2px(1.0f);
    int left = mTsChartOutRect.left + offset;
    int right = mTsChartOutRect.right - offset;
    final float fractionCount = 4.0f;
    final float cellHeight = mTsChartRect.height() / fractionCount;
    float y = mTsChartRect.top + mTsChartRect.height();
    KLineDrawUtils.drawLineWithPath(canvas, mPaint, left, y, right, y);
    if (mTSChart != null && !mTSChart.isHSTimeSharing() && mPCloseLineEnable) {
      y = mTSChart.getYPositionPClosePrice();
      // needY set to true means the dashed line is skipped, either because it is out of range or
      // because it would duplicate a grid line.
      boolean needY = (y <= mTsChartRect.top || y >= mTsChartRect.bottom);
      int i = 0;
      while (i <= fractionCount && !needY) {
        if (y == mTsChartRect.top + i * cellHeight) {
          needY = true;
        }
        i++;
      }
      if (!needY) {
        if (mStock != null && !mStock.isFXStock()) {
          mPaint.setColor(TimeSharingUtil.getPricePCloseLineColor());
          mPaint
              .setPathEffect(new DashPathEffect(new float[]{8f, 8f, 8f, 8f}, 0));
          mPaint.setStrokeWidth(2.5f);
          KLineDrawUtils.drawLineWithPath(canvas, mPaint, left, y, right, y);
        }
      }
    }
    mPaint.setPathEffect(null);
  }

  /**
   * Later steps paint over earlier ones, so the crosshair and cost line sit on top. setDrawn
   * records whether shapes were painted this frame, and invalidateBg reads it.
   */
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawBackgroundLine(canvas);
    if (mTSChart != null) {
      mTSChart.onDraw(canvas, mCrossLineDayIndex, mCrossLineIndex, mCrossLineX);
    }
    if (mTechChart != null) {
      mTechChart.onDraw(canvas, mCrossLineDayIndex, mCrossLineIndex, mCrossLineX);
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

  /**
   * Uses the stock, type, rectangles, bounds and flags as they are at call time. The volume chart
   * shares the price chart's TimeSharing and widths, and the drawing layer is told which layout is
   * in use.
   */
  public void rebuildChart() {
    if (mStock == null) {
      return;
    }

    mTSChart =
        mDays < 5 ? new TimeSharingChart(this, mStock, mType, mTsChartRect, mPClosePrice,
            mHighestPrice,
            mLowestPrice, mAvgLineEnable)
            : new TimeSharingFiveDayChart(this, mStock, mType, mTsChartRect, mPClosePrice,
                mHighestPrice,
                mLowestPrice, mAvgLineEnable);
    mTSChart.setShowPriceLine(mIsShowPriceLine);
    mTSChart.setShowOrderTrade(mIsShowOrderTrade);
    mTSChart.setTopLabelMargin(mTopLabelMargin);

    if (mTSChart != null) {
      mTechChart =
          new TimeSharingVolumeChart(mTechChartRect, mTSChart.getTimeSharing(),
              mTSChart.getDayWidth(),
              mTSChart.getNodeWidth(), mVolumeLabel);
      mTechChart.setTopLabelMargin(mBottomLabelMargin);
    }
    if (mDays < 5) {
      updateKLineType(100);
    } else {
      updateKLineType(101);
    }
  }

  /**
   * Time is scaled by 10000 for the drawing layer and dataConvertXY divides it back; -1 passes
   * through unscaled. Price is -1 without a chart.
   */
  @NonNull
  @Override
  public DrawPoint dataConvertValue(@NonNull DrawPoint point, boolean magnet) {
    long time = getTimeFromX((int) point.getX());
    time = time == -1 ? time : time * 10000L;
    double price = mTSChart != null ? mTSChart.getPriceWithYPosition(point.getY()) : -1d;
    point.setPrice(price);
    point.setTime(time);
    return point;
  }

  @NonNull
  @Override
  public DrawPoint dataConvertXY(@NonNull DrawPoint point, boolean magnet) {
    float x = getXFromTime(point.getTime() / 10000L);
    point.setX(x);
    if (mTSChart != null) {
      point.setY(mTSChart.getYPositionWithPrice(point.getPrice()));
    } else {
      point.setY(-1f);
    }
    YXLog.d(TAG, "dataConvertXY: X = " + point.getX() + " Y= " + point.getY() + " time = " + point.getTime()
        + " price = "
        + point.getPrice());
    return point;
  }

  /**
   * The dragged point moves from the last raw move position when magnet is on and one exists,
   * otherwise from its current position. It snaps to a node's column and price only when both lie
   * within the configured magnet ranges. The move coordinates keep the unsnapped position so the
   * next drag follows the finger.
   */
  @NonNull
  @Override
  public DrawPoint dataConvertMove(@NonNull DrawPoint point, float disX, float disY,
      boolean magnet) {
    YXLog.d(TAG, "dataConvertMove moveX = " + point.getMoveX() + "  moveY = " + point.getMoveY()
        + " X = " + point.getX() + "  Y = " + point.getY()
        + "  disX= " + disX);
    DrawPoint point1;
    // A move coordinate of -1 marks a point that has not been dragged yet.
    if (!magnet || point.getMoveX() == -1 || point.getMoveY() == -1) {
      point1 = new DrawPoint(point.getX() + disX, point.getY() + disY);
    } else {
      point1 = new DrawPoint(point.getMoveX() + disX, point.getMoveY() + disY);
    }
    long time = getTimeFromX((int) point1.getX());
    time = time == -1 ? time : time * 10000;
    point1.setTime(time);
    double price = mTSChart != null ? mTSChart.getPriceWithYPosition(point1.getY()) : -1d;
    point1.setPrice(price);

    // x1 is the column x of the time under the point; the distance to it decides the horizontal
    // snap.
    float x1 = getXFromTime(point1.getTime() / 10000L);
    float diffDrawX = point1.getX() - x1;
    DrawEnvironment.Companion companion = DrawEnvironment.Companion;
    boolean needXMagnet =
        Math.abs(diffDrawX) < companion.getInstance().getConfig().getMagnetRangeX();

    point1.setMoveX(point1.getX());
    point1.setMoveY(point1.getY());
    YXLog.d(TAG, "dataConvertMove Magnet = " + magnet + "  " + needXMagnet + "   " + diffDrawX);
    if (magnet && needXMagnet) {
      int index =
          getIndexFromX((int) point1.getX());
      TimeSharingNode node = getNodeFromIndex(index);
      if (node != null) {
        YXLog.d(TAG, "dataConvertMove Magnet = " + SingleManager.getGson().toJson(node));
        float y = getYFromPrice(node.mPrice);
        if (Math.abs(y - point1.getY()) < companion.getInstance().getConfig()
            .getMagnetRangeY()) {
          point1.setPrice(node.mPrice);
          point1.setY(y);
          point1.setX(x1);
        }
      }
    }
    return point1;
  }

  /**
   * Repaints only in normal mode or when shapes were painted last frame.
   */
  @Override
  public void invalidateBg() {
    if (getDrawingView().isNormal() || isDrawn()) {
      postInvalidate();
    }
  }

  @Override
  public void drawShape(@NonNull Canvas canvas) {
    getDrawingView().drawShape(canvas);
  }

  /**
   * Takes effect on the next draw through drawBackgroundLine.
   */
  public void setPCloseLineEnable(boolean pCloseLineEnable) {
    mPCloseLineEnable = pCloseLineEnable;
    invalidate();
  }

  public void setAvgLineEnable(boolean avgLineEnable) {
    mAvgLineEnable = avgLineEnable;
    if (mTSChart != null) {
      mTSChart.setAvgLineEnable(avgLineEnable);
    }
    invalidate();
  }

  /**
   * Compared with half the measured width; a hidden crosshair has x -1, so this returns false
   * then.
   */
  public boolean isCrossLineXBeyondCenter() {
    return mCrossLineX >= getMeasuredWidth() / 2.0;
  }

  /**
   * @return X轴方向的十字线是否正在显示
   */
  public boolean isCrossLineShowing() {
    return mIsSupportCrossLine && mIsCrossLineEnable;
  }

  public void setTimeSharingListener(OnTimeSharingListener timeSharingListener) {
    this.mOnTimeSharingListener = timeSharingListener;
  }

  /**
   * Redraws only when the value changes and the view is shown; -1 hides the cost line.
   */
  public void setHoldCostPrice(double costPrice) {
    if (mCostPrice != costPrice) {
      mCostPrice = costPrice;
      if (isShown()) {
        postInvalidate();
      }
    }
  }

  /**
   * Returns 0 when no chart has been built.
   */
  public int getTradeTimeNodeCountOfDay() {
    return mTSChart != null ? mTSChart.getTradeTimeNodeCountOfDay() : 0;
  }
}
