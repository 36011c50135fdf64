/*
 * Draws a price trend chart: a line through each point's price, a gradient fill beneath it, a
 * horizontal dashed reference line, and, when long press is enabled, a crosshair with a
 * price-and-time bubble at the touched point. setData stores the data and decimal places and
 * rebuilds the cached paths from the measured size, and onMeasure and onSizeChanged rebuild them
 * again. onDraw only paints those paths. The touch handler, two posted runnables, the drawing code
 * and the listener all read and write the shared state mState, which moves from idle to pressing,
 * then to a delayed state, and back to idle.
 */
package com.fentalor.stock.views.trend;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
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
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;

import java.util.List;

public class TrendView extends View {

  private static final String TAG = "TrendView";

  /**
   * Movement in pixels, on either axis from the down point, that cancels a pending long press
   * before it fires.
   */
  private static final int TOUCH_SLOP = 20;

  /** 静止状态 */
  public static final int STATE_IDLE = 0;

  /** 长按中 */
  public static final int STATE_LONG_PRESSING = 1;

  /** 长按收起的延迟状态 */
  public static final int STATE_LONG_PRESS_DELAY = 2;

  /**
   * Source of every coordinate; null or an empty point list leaves only the dashed line drawn.
   */
  private TrendData mData;
  /** 垂直线/水平线的颜色 */
  private final int CROSS_LINE_COLOR = ResourceUtils.getColor(R.color.dark_default_text_color);

  /** 长按气泡背景色 */
  private int mPressBgColor;

  private int mFlatColor;
  private float mLineWidth;
  /**
   * X of the finger during a long press; findPosition maps it to the point under the crosshair.
   */
  private float mMoveX;
  private boolean mSupportLongPress;
  private LongPressListener mLongPressListener;
  /** 闹钟图标 */
  private final Bitmap clockIcon = BitmapFactory.decodeResource(getResources(), R.drawable.clock);

  private DashPathEffect mDashPathEffect;
  private final Path mTrendPath;
  private final Path mDashPath;
  // we use this for drawing the background
  private final Path mFillPath;
  /**
   * True only while a long press is pending, from ACTION_DOWN until it fires, is cancelled by
   * movement, or the finger lifts.
   */
  private boolean mDelay;
  private float mDownX;
  private float mDownY;

  private int mState = STATE_IDLE;
  private Paint mPaint;
  private Paint mGradientPaint;
  private LinearGradient mLinearGradient;
  private int mStartColor;

  /**
   * Cleared once a long press fires, or by a down that ends a crosshair still showing, so the
   * click that follows is swallowed in performClick.
   */
  private boolean respondCLickListener = true;

  private TextPaint mTextPaint;

  /** 四角的弧度 */
  private final int PRESS_BG_CORNER = DensityUtils.dpToPx(2f);

  /** 气泡中字体与边框的边距 */
  private final int PRESS_PADDING = DensityUtils.dpToPx(4f);

  /** 气泡的height */
  private final int PRESS_RECT_HEIGHT = DensityUtils.dpToPx(28f);

  /**
   * Runs after the system long-press timeout unless removed first. It asks the parent not to
   * intercept touches so a scrolling container cannot take the drag, and it starts the crosshair
   * at the down point.
   */
  private final Runnable mLongPressRunnable =
      () -> {
        YXLog.d(TAG, "触发长按");
        mState = STATE_LONG_PRESSING;
        respondCLickListener = false;
        getParent().requestDisallowInterceptTouchEvent(true);
        mDelay = false;
        mMoveX = mDownX;
        invalidate();
      };

  /**
   * Posted 3000 ms after the finger lifts, so the crosshair stays visible in the delayed state
   * until this clears it.
   */
  private final Runnable mCancelLongPressRunnable =
      () -> {
        YXLog.d(TAG, "取消长按");
        mState = STATE_IDLE;
        invalidate();
      };

  /**
   * Decimal places used to format the bubble price, kept across size-driven rebuilds.
   */
  private int mPriceBase = 2;

  public TrendView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttrs(context, attrs);
    initPaint();
    mTrendPath = new Path();
    mDashPath = new Path();
    mFillPath = new Path();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Paths depend on the measured size, so they are rebuilt on each measure once data exists.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (mData != null) {
      setData(mData, mPriceBase);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Passes the current decimal places, keeping any precision set by an earlier
    // setData(data, n).
    setData(mData, mPriceBase);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The line and fill are painted only for a non-empty point list, so the dashed line is the
    // only thing drawn without data.
    super.onDraw(canvas);
    if (Check.isNotNull(mData) && Check.isNotEmpty(mData.getDatas())) {
      // 画走势线
      final int color = StockUiUtils.getPriceTextColor(mData.getChange());
      mPaint.setColor(color);
      // mPaint is shared with the dashed line, so the dash effect left from the previous frame is
      // cleared first.
      mPaint.setPathEffect(null);
      canvas.drawPath(mTrendPath, mPaint);
      // 画背景
      mGradientPaint.setShader(mLinearGradient);
      canvas.drawPath(mFillPath, mGradientPaint);
    }

    // The dash colour is set on its own because the block above is skipped when there are no
    // points; null data uses the flat colour.
    if (mData == null) {
      mPaint.setColor(mFlatColor);
    } else {
      mPaint.setColor(StockUiUtils.getPriceTextColor(mData.getChange()));
    }

    // 画虚线
    mPaint.setPathEffect(mDashPathEffect);
    canvas.drawPath(mDashPath, mPaint);

    // Drawn last so the crosshair and bubble lie on top of the chart.
    drawLongPress(canvas);
  }

  /** 是否绘制十字线 */
  public boolean drawCrossLine() {
    // True while pressing and during the 3 s delay after release, so the crosshair stays up in
    // both states.
    return mState != STATE_IDLE;
  }

  @Override
  public boolean canScrollVertically(int direction) {
    // Reports the view as scrollable only while the finger is held on a long press, so the drag
    // stays with this view.
    return mState == STATE_LONG_PRESSING;
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return mState == STATE_LONG_PRESSING;
  }

  /** 绘制长按后状态 */
  private void drawLongPress(Canvas canvas) {
    if (!drawCrossLine()) {
      return;
    }
    mTextPaint.setStyle(Paint.Style.FILL);
    mTextPaint.setColor(CROSS_LINE_COLOR);
    // findPosition returns -1 with no data, which skips the crosshair entirely.
    int index = findPosition(mMoveX);
    YXLog.d(TAG, "按下的index=" + index);
    if (index < 0) {
      return;
    }
    TimeSharingData info = mData.getDatas().get(index);
    if (info == null) {
      return;
    }
    // X is spaced by getNodeMax, not by the point count, so a partial session fills only part of
    // the width; for example, width 300, nodeMax 240 and index 120 give x = 150.
    float x = (index * getWidth() + 0f) / mData.getNodeMax();
    float y;
    if (mData.getRange() == 0) {
      y = getHeight() / 2f;
    } else {
      // Price is mapped so the maximum sits at the top; for example, max 10, range 2, price 9.5
      // and height 200 give y = 50. The result is then clamped into the view.
      y = (float) ((this.mData.getMax() - info.getPrice()) / mData.getRange() * getHeight());
    }
    y = Math.max(Math.min(y, getHeight()), 0);

    // 画十字线
    canvas.drawLine(x, 0, x, getHeight(), mTextPaint);
    canvas.drawLine(0, y, getWidth(), y, mTextPaint);

    String price = Utils.addCommaForNumStr(mPriceBase, info.getPrice());
    String date = DateUtil.formatQuoteTimeToHHmm(info.getTime());

    float priceWidth = mTextPaint.measureText(price);
    float dateWidth = mTextPaint.measureText(date);
    // The bubble is wide enough for the wider of the price or the clock icon plus the time, with
    // padding on both sides.
    float pressBgRectWidth = Math.max(priceWidth, dateWidth + clockIcon.getWidth()) + (PRESS_PADDING * 2);

    // 默认 Y 坐标是数据画线以下的 20
    float bgRectTop;
    // 如果 Y 坐标超过画图线，则绘制在数据线上
    if (y >= getHeight() / 2f) {
      // A point in the lower half puts the bubble above the line, and a point in the upper half
      // puts it below, offset by 20 dp plus half the bubble height.
      bgRectTop = y - (DensityUtils.dpToPx(20f) + (PRESS_RECT_HEIGHT * 0.5f));
    } else {
      bgRectTop = y + (DensityUtils.dpToPx(20f) + (PRESS_RECT_HEIGHT * 0.5f));
    }

    // 气泡的中心y，超出控件限制后
    float bgRectCenterY = Math.min(getHeight() - (PRESS_RECT_HEIGHT * 0.5f), bgRectTop);
    bgRectCenterY = Math.max(PRESS_RECT_HEIGHT * 0.5f, bgRectCenterY);
    // 气泡的中心x
    float bgRectCenterX =
        Math.max(pressBgRectWidth * 0.5f, Math.min(getWidth() - pressBgRectWidth * 0.5f, x));
    // 长按气泡背景
    float left = bgRectCenterX - pressBgRectWidth / 2f;
    float bgRectTopY = bgRectCenterY - PRESS_RECT_HEIGHT * 0.5f;
    float right = bgRectCenterX + pressBgRectWidth / 2f;
    float bottom = bgRectCenterY + PRESS_RECT_HEIGHT * 0.5f;
    mTextPaint.setColor(mPressBgColor);
    canvas.drawRoundRect(left, bgRectTopY, right, bottom, PRESS_BG_CORNER, PRESS_BG_CORNER, mTextPaint);
    mTextPaint.setTextAlign(Paint.Align.CENTER);
    mTextPaint.setColor(getResources().getColor(R.color.white));
    // The price baseline sits one descent above the centre line, so the price fills the upper half
    // of the bubble.
    float padding = bgRectCenterY - mTextPaint.getFontMetrics().bottom;
    canvas.drawText(price, (left + right) * 0.5f, padding, mTextPaint);
    mTextPaint.setTextAlign(Paint.Align.LEFT);
    // Subtracting the negative top metric puts the time text just below the centre line; the icon
    // and time are centred together as one run.
    float datePadding = bgRectCenterY - mTextPaint.getFontMetrics().top;
    float startX = (((left + right) - clockIcon.getWidth() - dateWidth) * 0.5f);
    canvas.drawBitmap(clockIcon, startX, bgRectCenterY, mPaint);
    canvas.drawText(date, startX + clockIcon.getWidth(), datePadding, mTextPaint);

    // Reports the current state and point on every frame the crosshair is drawn, so listeners
    // follow the finger.
    longPressCallBack(info);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The base handler still runs first, so click handling (and performClick) keeps working even
    // though this method always returns true.
    boolean handled = super.onTouchEvent(event);
    if (!mSupportLongPress) {
      return handled;
    }
    final float x = event.getX();
    final float y = event.getY();
    YXLog.d(TAG, "action=" + event.getAction());
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        YXLog.d(TAG, "ACTION_DOWN");
        mDownX = x;
        mDownY = y;
        // A down while the crosshair is still showing only dismisses it, and the click from this
        // gesture is suppressed.
        if (mState != STATE_IDLE) {
          // 说明是从长按后的状态唤醒
          respondCLickListener = false;
          mState = STATE_IDLE;
        } else {
          respondCLickListener = true;
        }

        invalidate();
        // Stops the scheduled 3 s clear so it cannot reset a new gesture partway through.
        removeCallbacks(mCancelLongPressRunnable);

        // Tells the listener the previous selection is gone before a new long press can begin.
        longPressCallBack(null);

        postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
        mDelay = true;
        break;

      case MotionEvent.ACTION_MOVE:
        YXLog.d(TAG, "ACTION_MOVE");
        mMoveX = x;
        // Once the crosshair is up, any movement redraws it; before that, movement past the slop
        // cancels the pending press.
        if (drawCrossLine()) {
          invalidate();
        } else if (!mDelay) {
          // Canceled
        } else if (Math.abs(mDownX - x) > TOUCH_SLOP || Math.abs(mDownY - y) > TOUCH_SLOP) {
          // The user has moved too far from his original down touch.
          removeCallbacks(mLongPressRunnable);
          mDelay = false;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      default:
        YXLog.d(TAG, "ACTION_UP/ACTION_CANCEL");
        mDelay = false;
        removeCallbacks(mLongPressRunnable);
        // The clear is posted on every up or cancel, even if no long press happened.
        postDelayed(mCancelLongPressRunnable, 3000);
        // A released long press moves to the delayed state so the crosshair stays; any other
        // gesture returns to idle.
        if (mState == TrendView.STATE_LONG_PRESSING) {
          mState = TrendView.STATE_LONG_PRESS_DELAY;
        } else {
          mState = TrendView.STATE_IDLE;
        }
        longPressCallBack(null);
        break;
    }
    return true; // 返回false会导致后续的ACTION_MOVE,ACTION_UP不能响应
  }

  @Override
  public boolean performClick() {
    // 长按后不响应点击
    if (!respondCLickListener) {
      // Reports the click as handled without running the listener, swallowing the click that ends
      // a long press.
      return true;
    }
    return super.performClick();
  }

  public void setState(int state) {
    // Changes the state without redrawing or notifying the listener.
    this.mState = state;
  }

  public int getState() {
    return mState;
  }

  private void initAttrs(Context context, AttributeSet attributeSet) {
    TypedArray typedArray =
        context.obtainStyledAttributes(attributeSet, R.styleable.TrendView);
    mPressBgColor = ResourceUtils.getColor(R.color.chip_title);
    mFlatColor = ResourceUtils.getColorInt(context, R.color.flat);
    mLineWidth = typedArray.getDimension(R.styleable.TrendView_lineWidth, 1f);
    mStartColor = ResourceUtils.getColorInt(context, R.color.trend_start);
    // Long press is off unless enabled in XML, in which case onTouchEvent returns the base result
    // straight away.
    mSupportLongPress = typedArray.getBoolean(R.styleable.TrendView_supportLongPress, false);
    typedArray.recycle();
  }

  private void initPaint() {
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(mLineWidth);

    mGradientPaint = new Paint();
    mGradientPaint.setAntiAlias(true);
    mGradientPaint.setStyle(Paint.Style.FILL);

    mTextPaint = new TextPaint();
    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
    mTextPaint.setTypeface(typeface);
    mTextPaint.setAntiAlias(true);
    mTextPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
  }

  public void setData(TrendData data) {
    setData(data, 2);
  }

  public void setData(TrendData data, int decimalPlaces) {
    this.mData = data;
    mPriceBase = decimalPlaces;
    // Paths are rebuilt before invalidating so onDraw never paints stale geometry for new data.
    initPath();
    invalidate();
  }

  private void initPath() {
    int width = getRealWidth();
    int height = getRealHeight();
    // Before layout the measured size is zero, so nothing is built and the onMeasure or
    // onSizeChanged call builds the paths later.
    if (width == 0 || height == 0) {
      return;
    }
    initDashPath();

    if (Check.isNull(mData) || Check.isEmpty(mData.getDatas())) {
      return;
    }
    initTrendPath();

    int color;
    // The gradient end colour follows the sign of change; a value of 1 in the user's line-colour
    // setting shows rises in red, and any other value shows them in green. Zero change is grey.
    int quoteColor = SingleManager.getUserInfo().getLineColorHk();
    if (mData.getChange() > 0D) {
      if (quoteColor == 1) {
        color = getResources().getColor(R.color.trend_red_end);
      } else {
        color = getResources().getColor(R.color.trend_green_end);
      }
    } else if (mData.getChange() < 0D) {
      if (quoteColor == 1) {
        color = getResources().getColor(R.color.trend_green_end);
      } else {
        color = getResources().getColor(R.color.trend_red_end);
      }
    } else {
      color = getResources().getColor(R.color.trend_grey_end);
    }
    // The gradient runs from the start colour at the bottom to the direction colour at the top.
    mLinearGradient = new LinearGradient(0, height, 0, 0, new int[] {this.mStartColor, color}, null,
        Shader.TileMode.CLAMP);
  }

  private int getRealWidth() {
    return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
  }

  private int getRealHeight() {
    return getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
  }

  private void initDashPath() {
    mDashPath.reset();
    int height = getRealHeight();
    float y;
    if (mData == null || mData.getRange() == 0) {
      y = height / 2f;
    } else {
      // The dash value is mapped like a price: max 10, range 2, dash value 9 and height 200 give y
      // = 100.
      y = (float) ((this.mData.getMax() - this.mData.getDashValue()) / mData.getRange() * height);
    }
    // A line exactly on the top or bottom edge is moved 1 px inward so the stroke is not half
    // clipped.
    if (y == 0) {
      y += 1;
    } else if (y == height) {
      y -= 1;
    }
    mDashPath.moveTo(0, y);
    mDashPath.lineTo(getRealWidth(), y);
    mDashPathEffect = new DashPathEffect(new float[] {4, 6}, 0);
  }

  private void initTrendPath() {
    int width = getRealWidth();
    int height = getRealHeight();
    mTrendPath.reset();
    mFillPath.reset();
    // The fill starts at the bottom-left, follows every point, then drops to the bottom at the
    // last x, closing the area under the line.
    mFillPath.moveTo(0, height);
    List<TimeSharingData> list = mData.getDatas();
    float realX = 0;
    for (int index = 0; index < list.size(); index++) {
      // X is computed in floats; with nodeMax 240 and width 300, each point is 1.25 px further
      // along.
      realX = (index * width) / (0f + mData.getNodeMax());
      float realY;
      if (mData.getRange() == 0) {
        realY = height / 2f;
      } else {
        realY =
            (float) ((mData.getMax() - list.get(index).getPrice()) / mData.getRange() * height);
      }

      if (index == 0) {
        mTrendPath.moveTo(realX, realY);
      } else {
        mTrendPath.lineTo(realX, realY);
      }
      mFillPath.lineTo(realX, realY);
    }
    mFillPath.lineTo(realX, height);
  }

  private int findPosition(float x) {
    if (mData == null) {
      return -1;
    }
    List<TimeSharingData> list = mData.getDatas();
    if (list == null || list.isEmpty()) {
      return -1;
    }
    // Rounds the touch x to the nearest slot, then clamps it to the existing points. For example,
    // with width 300 and nodeMax 240 the slot is 1.25 px, so x = 100 gives 80, and any x past the
    // last point gives size - 1.
    int index = Math.max(0, Math.round(x / ((getWidth() + 0f) / mData.getNodeMax())));
    index = Math.min(index, list.size() - 1);
    return index;
  }

  public void setLongPressListener(LongPressListener longPressListener) {
    this.mLongPressListener = longPressListener;
  }

  private void longPressCallBack(@Nullable TimeSharingData info) {
    if (mLongPressListener != null) {
      // Receives the state from mState at the moment of the call; info is null on down and up, and
      // is the touched point while the crosshair is drawn.
      mLongPressListener.onLongPressChanged(mState, info);
    }
  }

  public interface LongPressListener {

    /**
     * 长按发生变化的回调
     *
     * @param state 长按状态
     * @param info 长按数据
     */
    void onLongPressChanged(int state, TimeSharingData info);
  }
}
