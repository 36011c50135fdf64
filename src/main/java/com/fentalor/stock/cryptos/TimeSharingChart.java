/*
 * Draws an intraday price chart into a display rectangle: the price line, a gradient fill beneath
 * it, an optional average line, a dashed latest-price line, an end-of-line dot and buy/sell trade
 * marks. Quote and event data enter through the addData and addOrderData Singles, which run on a
 * compute executor and lock this object. Inside that lock they update the TimeSharing nodes and
 * call calculateMaxPrice, which rebuilds the rise range around the previous close and the
 * pixels-per-price scale. onDraw takes the same lock, so drawing never sees a half-updated range.
 * updateFixMaxPrice can only widen that range using outside high and low prices, and
 * getYPositionWithPrice and getPriceWithYPosition convert between price and y in both directions.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the price range and scale as fields shared by the compute thread and the drawing thread.
 * mTimeSharing must exist before setDisplayRect runs, because that method divides by its node
 * count and recomputes the range.
 */
public class TimeSharingChart {

    private static final String TAG = "TimeSharingChart";

    /**
     * Equals the display rect width and is set in setDisplayRect; getDayIndexWidhXPosition divides
     * x by it to find a day.
     */
    protected float mDayWidth;
    /**
     * Horizontal distance between adjacent nodes: day width / (node count - 1), so the first node
     * sits on the left edge and the last on the right. Example: width 600 with 241 nodes gives 2.5
     * px per node.
     */
    protected float mNodeWidth = 1;

    protected Stock mStock;

    protected Context mContext;
    protected TimeSharing mTimeSharing;
    protected TimeSharingView mTimeSharingView;
    protected Rect mDisplayRect;
    protected CornerPathEffect mCornerPathEffect;
    protected Paint mPaint;
    protected int mFontSize;
    protected Paint.FontMetrics mFontMetrics;

    /**
     * Outside high and low prices used to seed the range; calculateMaxPrice reads 0 as "not set"
     * and ignores it.
     */
    protected volatile double mHighestPrice;
    protected volatile double mLowestPrice;

    /**
     * 最大的涨跌的价格
     */
    protected volatile double mMaxRisePrice = 0;
    /**
     * 最小的涨跌的价格 也就是最小的跌价
     */
    protected volatile double mMiniRisePrice = 0;

    /**
     * Range offsets from the previous close, produced by updateFixMaxRisePrice; updateFixMaxPrice
     * uses them only to widen mMaxRisePrice and mMiniRisePrice.
     */
    protected volatile double mFixMaxRisePrice;
    /**
     * 最小的涨跌的价格 也就是最小的跌价
     */
    protected volatile double mFixMiniRisePrice;

    /**
     * 带有事件的最高价节点
     */
    protected volatile TimeSharingNode mMaxNode = null;


    /**
     * 前日收盘价
     */
    protected volatile double mPClosePrice = 0;

    /**
     * 高度比例的缩放
     */
    protected double mPriceHeightScale;

    /**
     * Radius of the dot drawn at the last point while the last node's time is before the closing
     * time.
     */
    private float mCrossDotRadius = UIUtil.dip2px(3);

    /**
     * Drawing the average line also requires TimeSharingUtil.isAvgLineAvailable for the stock.
     */
    protected boolean mAvgLineEnable = true;
    /**
     * 价格保留几位小数
     */
    protected int mPriceBase = 2;

    /**
     * Mode code passed to TimeSharing. Codes 4, 5, 6, 7 and 71 skip the constructor's high/low
     * seeds and take the first branch of updateFixMaxRisePrice.
     */
    protected int mType;
    /**
     * 区分是否是港股 时间轴 美股 时间轴
     */
    protected int mTimeSharingType = TimeSharingType.HS_TYPE;

    /**
     * Source-only int constants. HS_TYPE makes the range symmetric around the previous close;
     * HK_TYPE uses the actual distances above and below it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
    @interface TimeSharingType {
        int HK_TYPE = 0;
        int HS_TYPE = 1;
    }
    /**
     * Set to true once calculateMaxPrice has finished with data. Until then updateFixMaxRisePrice
     * returns false for multi-day data.
     */
    private boolean mIscalculate = false;

    protected boolean mIsShowPriceLine;

    /**
     * Turns on both drawOrder and the scale shrink in updateHeightScale.
     */
    protected boolean mIsShowOrderTrade;
    /**
     * Size of the order-mark bitmap. A mark sits mDashLineLength above its price point plus its
     * own height, and updateHeightScale uses the same sum.
     */
    protected float mKlineOrderWidth = UIUtil.dip2px(12);
    protected float mKlineOrderHeight = UIUtil.dip2px(12);
    protected float mDashLineLength = UIUtil.dip2px(7);
    protected int mTopLabelMargin;
    protected Rect mOrderRect = new Rect();


    /**
     * The call order matters. mType must be set before setStock, because buildTimeSharing passes
     * mType on. setDisplayRect comes last because it needs mTimeSharing, and calculateMaxPrice
     * needs mDisplayRect.
     */
    public TimeSharingChart(TimeSharingView timeSharingView, Stock stock,
                            int type, Rect displayRect, double lastClose, double hightPrice, double lowerPrice,
                            boolean isShowAvgLine) {
        mTimeSharingView = timeSharingView;
        mContext = timeSharingView.getContext();
        mPClosePrice = lastClose;
        // For these mode codes the range comes only from node data; mHighestPrice and mLowestPrice
        // stay 0 and are ignored later.
        if (type != 4 && type != 5 && type != 6 && type != 7 && type != 71) {
            mHighestPrice = hightPrice;
            mLowestPrice = lowerPrice;
        }

        mAvgLineEnable = isShowAvgLine;

        setTimeSharingType(stock);
        mType = type;
        setStock(stock);
        // setStock builds a TimeSharing only when the stock differs from mStock, which starts as
        // null. A null stock therefore builds nothing there, and this fallback fills the gap.
        if (mTimeSharing == null) {
            mTimeSharing = buildTimeSharing(stock);
        }

        mCornerPathEffect = new CornerPathEffect(KLineDrawUtils.dip2px(2));
        mFontSize = KLineDrawUtils.dip2px(10);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mFontSize);
        mFontMetrics = mPaint.getFontMetrics();
        // Sets the node width and runs the first calculateMaxPrice. With no data yet that call
        // returns early and leaves the scale at 0.
        setDisplayRect(displayRect);
    }

    /**
     * Inverse of getYPositionWithPrice. Example: bottom 500, height 400, y 300 gives dValue 200;
     * with scale 1000, previous close 10 and min rise -0.2 the result is 10 - 0.2 + 0.2 = 10.0. A
     * y outside the rect is clamped to its edges. A scale of 0 means the range was never computed,
     * so the price is interpolated through getFractionPrice instead.
     */
    public double getPriceWithYPosition(float y) {
        float dValue = mDisplayRect.bottom - y;
        if (dValue > mDisplayRect.height()) {
            dValue = mDisplayRect.height();
        } else if (dValue < 0) {
            dValue = 0;
        }
        if (mPriceHeightScale == 0) {
            return getFractionPrice(dValue, mDisplayRect.height());
        }
        return getPClosePrice() + getMiniRisePrice() + dValue / mPriceHeightScale;
    }

    /**
     * Same clamping and mapping, but returns the rise as a percent of the previous close. Example:
     * with the values above, y 100 gives dValue 400, so (-0.2 + 0.4) / 10 * 100 = 2%.
     */
    public double getRiseWithYPosition(float y) {
        float dValue = mDisplayRect.bottom - y;
        if (dValue > mDisplayRect.height()) {
            dValue = mDisplayRect.height();
        } else if (dValue < 0) {
            dValue = 0;
        }
        if (mPriceHeightScale == 0) {
            return getFractionRisePrice(dValue, mDisplayRect.height()) / getPClosePrice() * 100;
        }
        return (getMiniRisePrice() + dValue / mPriceHeightScale) / getPClosePrice() * 100;
    }


    /**
     * 增加数据
     *
     * @param datas {@link TimeSharingStream}
     * @return
     */
    public Single<Boolean> addData(final TimeSharingStream datas) {
        // Does nothing until subscribed, then runs on the compute single executor. mPriceBase is
        // written before the lock is taken. It emits false only for null input and true otherwise,
        // even when mTimeSharing is null.
        return Single.<Boolean>create(emitter -> {
            if (datas == null || datas.getDatas() == null) {
                emitter.onSuccess(false);
            } else {
                YXLog.d(TAG, "addData size = " + datas.getDatas().size());
                mPriceBase = datas.getPrice_base();
                synchronized (TimeSharingChart.this) {
                    YXLog.d(TAG, "real run addData size = " + datas.getDatas().size());
                    if (mTimeSharing != null) {
                        mTimeSharing.addData(datas);
                    }
                    calculateMaxPrice();
                }
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.from(SingleManager.getThreadPool().getComputeSingleExecutor()));
    }


    /**
     * 增加数据
     *
     * @param datasPro {@link TimeSharingProStream}
     * @return
     */
    public Single<Boolean> addData(final TimeSharingProStream datasPro) {
        // Same flow for the pro stream, which counts as empty when its day count is 0.
        return Single.<Boolean>create(emitter -> {
            if (datasPro == null || datasPro.getDataOfDays() == 0) {
                emitter.onSuccess(false);
            } else {
                YXLog.d(TAG, "addData size = " + datasPro.getDataOfDays());
                mPriceBase = datasPro.getPrice_base();
                synchronized (TimeSharingChart.this) {
                    YXLog.d(TAG, "real run addData size = " + datasPro.getDataOfDays());
                    if (mTimeSharing != null) {
                        mTimeSharing.addData(datasPro);
                    }
                    calculateMaxPrice();
                }
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.from(SingleManager.getThreadPool().getComputeSingleExecutor()));
    }

    /**
     * Recomputes the range after attaching events, because mMaxNode and the order-mark room in
     * updateHeightScale depend on which nodes carry events.
     */
    public Single<Boolean> addOrderData(final QuoteEventsResponseV2 orderData) {
        return Single.<Boolean>create(emitter -> {
            if (orderData == null || orderData.getListBeans() == null || orderData.getListBeans().isEmpty()) {
                emitter.onSuccess(false);
            } else {
                YXLog.d(TAG, "addOrderData size = " + orderData.getListBeans().size());
                synchronized (TimeSharingChart.this) {
                    YXLog.d(TAG, "real run addOrderData size = " + orderData.getListBeans().size());
                    if (mTimeSharing != null) {
                        mTimeSharing.addOrder(orderData);
                    }
                    calculateMaxPrice();
                }
                emitter.onSuccess(true);
            }
        }).subscribeOn(Schedulers.from(SingleManager.getThreadPool().getComputeSingleExecutor()));
    }

    /**
     * Factory hook that reads mType, so mType must be assigned before this runs.
     */
    protected TimeSharing buildTimeSharing(Stock stock) {
        return new TimeSharing(stock, mType);
    }

    /**
     * Resets the range and scale to 0 first. If there is no data it returns with scale 0, which
     * makes the position-to-price methods fall back to interpolation. The method is synchronized
     * on the same monitor the Singles lock; the lock is reentrant, so those nested calls do not
     * block.
     */
    protected synchronized void calculateMaxPrice() {
        mMaxRisePrice = 0;
        mMiniRisePrice = 0;
        mPriceHeightScale = 0;
        if (mTimeSharing == null || mTimeSharing.mNodes == null || !mTimeSharing.mIsHaveData) {
            return;
        }

        // A nonzero outside high or low starts the search, so the range always covers it even when
        // no node reaches it.
        Double maxPrice = mHighestPrice == 0 ? null : mHighestPrice;
        Double miniPrice = mLowestPrice == 0 ? null : mLowestPrice;
        Double pClosePrice = null;

        mMaxNode = null;
        boolean showAvg = TimeSharingUtil.isAvgLineAvailable(mStock);
        // Walks every day and every node. Null entries are gaps and are skipped.
        for (TimeSharingNode[] timeSharingNodes : mTimeSharing.mNodes) {
            for (TimeSharingNode tNode : timeSharingNodes) {
                if (tNode == null) {
                    continue;
                }
                // The first non-null node supplies the previous close. If its pclose is 0, its own
                // price is used instead, so the range is never centred on 0.
                if (pClosePrice == null) {
                    pClosePrice = tNode.mPClose;
                    if (KLineDrawUtils.doubleEqualsZero(pClosePrice)) {
                        // pclose 有时候会为0，这里做了保护
                        pClosePrice = tNode.mPrice;
                    }
                }
                // Keeps the highest-priced node that has events. Because of >=, a later node with
                // an equal price replaces an earlier one.
                if(tNode.mEventListBean != null) {
                    if (mMaxNode == null) {
                        mMaxNode = tNode;
                    } else if (Double.compare(tNode.mPrice, mMaxNode.mPrice) >= 0 ) {
                        mMaxNode = tNode;
                    }
                }

                if (maxPrice == null) {
                    maxPrice = tNode.mPrice;
                } else {
                    maxPrice = Math.max(tNode.mPrice, maxPrice);
                }

                if (miniPrice == null) {
                    miniPrice = tNode.mPrice;
                } else {
                    miniPrice = Math.min(tNode.mPrice, miniPrice);
                }

                // Average prices widen the range only when the average line can be shown, which
                // keeps that line inside the chart.
                if (showAvg) {
                    maxPrice = Math.max(tNode.mAvg, maxPrice);
                    miniPrice = Math.min(tNode.mAvg, miniPrice);
                }
            }
        }

        // A previous close found in the data overrides the lastClose given to the constructor.
        if (pClosePrice != null) {
            mPClosePrice = pClosePrice;
        }

        if (maxPrice != null && miniPrice != null) {
            // Example: previous close 10, max 10.3, min 9.8. HS type gives max(0.3, 0.2) = 0.3, so
            // the range is -0.3 to +0.3. The other type gives +0.3 and -0.2.
            if (isHSTimeSharing()) {
                mMaxRisePrice = Math.max(Math.abs(maxPrice - mPClosePrice), Math.abs(miniPrice - mPClosePrice));
                mMiniRisePrice = -mMaxRisePrice;
            } else {
                mMaxRisePrice = maxPrice - mPClosePrice;
                mMiniRisePrice = miniPrice - mPClosePrice;
            }
        }

        // A flat range would make the scale divide by zero. It is padded to ±2 units of the last
        // price digit; with mPriceBase 2 that is ±0.02.
        if (mMaxRisePrice - mMiniRisePrice < 1E-5) {
            // 防止最大最小价格都一样的情况下
            mMaxRisePrice = Math.pow(10, -mPriceBase) * 2;
            mMiniRisePrice = -mMaxRisePrice;
        }
        // Pixels per price unit. Example: height 400 over a span of 0.6 gives about 666.7.
        mPriceHeightScale = mDisplayRect.height() / (mMaxRisePrice - mMiniRisePrice);
        mIscalculate = true;
        // May shrink the scale again so that an order mark on the highest event node fits below
        // the top edge.
        updateHeightScale();
    }

    /**
     * Returns before drawing while the rect has no right edge, such as before layout. It holds the
     * lock shared with the data Singles while drawing.
     */
    public void onDraw(Canvas canvas, int leftIndex, int rightIndex, float width) {
        KLineDrawUtils.logOut(TAG, "TimeSharingChart onDraw start");
        if (mDisplayRect.right == 0) {
            return;
        }
        synchronized (this) {
            if (mTimeSharing == null || !mTimeSharing.mIsHaveData) {
                return;
            }
            drawTimeSharingLine(canvas);
        }
        KLineDrawUtils.logOut(TAG, "TimeSharingChart onDraw end");
    }

    /**
     * Draws only the first day's node array, starting at the left edge with a 2.5 px outline width
     * and 1 dp line width.
     */
    protected void drawTimeSharingLine(Canvas canvas) {
        if (mTimeSharing != null && mTimeSharing.mNodes != null) {
            drawTimeSharingLine(canvas, mTimeSharing.mNodes[0], mDisplayRect.left, 2.5f, UIUtil.dip2px(1));
        }
    }

    /**
     * Uses mNodeWidth as the horizontal step between nodes.
     */
    protected void drawTimeSharingLine(Canvas canvas, TimeSharingNode[] nodes, float startX,
                                       float lineOutlineWidth, float lineWidth) {
        drawTimeSharingLine(canvas, nodes, startX, lineOutlineWidth, lineWidth, mNodeWidth);
    }

    /**
     * Collects bought and sold orders from events of type 0 only. If both lists have orders it
     * picks the T mark, if only sold the S mark, if only bought the B mark, and otherwise draws
     * nothing. The mark is centred on the point's x and placed mDashLineLength above the point.
     */
    private void drawOrder(Canvas canvas, TimeSharingNode node, float lastLineX, float lastStartY){
        if(mTimeSharing.mNodes.length==0){
            return;
        }
        if(node.mEventListBean == null || node.mEventListBean.getOrderEvent() == null) return;
        if(!mIsShowOrderTrade) return;

        List<QuoteEventsResponseV2.EventBean> beans = node.mEventListBean.getEventBeans();
        if(Check.isEmpty(beans)) return;

        List<QuoteEventsResponseV2.OrderBean> buyList = new ArrayList<>();
        List<QuoteEventsResponseV2.OrderBean> sellList = new ArrayList<>();

        for (QuoteEventsResponseV2.EventBean bean: beans){
            // 只统计订单类型的事件
            if(bean.getType() != 0){
                continue;
            }
            List<QuoteEventsResponseV2.OrderBean> buyOrder = bean.getContent().getBoughtBeans();
            List<QuoteEventsResponseV2.OrderBean> sellOrder = bean.getContent().getSoldBeans();
            if(buyOrder!=null){
                buyList.addAll(buyOrder);
            }
            if(sellOrder!=null){
                sellList.addAll(sellOrder);
            }
        }

        Bitmap tradeMark = null;
        if (Check.isNotEmpty(sellList) && Check.isNotEmpty(buyList)) {
            tradeMark = KLineDrawUtils.getTradeMarkT((int) mKlineOrderWidth, (int) mKlineOrderHeight);
        } else if (Check.isNotEmpty(sellList)) {
            tradeMark = KLineDrawUtils.getTradeMarkS((int) mKlineOrderWidth, (int) mKlineOrderHeight);
        } else if (Check.isNotEmpty(buyList)) {
            tradeMark = KLineDrawUtils.getTradeMarkB((int) mKlineOrderWidth, (int) mKlineOrderHeight);
        }

        if (tradeMark != null) {
            // x is truncated to a whole pixel after centring the bitmap.
            float x = (int) (lastLineX - (tradeMark.getWidth() / 2));
            float y = lastStartY - mDashLineLength - tradeMark.getHeight();
            canvas.drawBitmap(tradeMark, x, y, mPaint);
        }

    }

    /**
     * The price line and the gradient outline share the same points. A null node only moves x
     * forward, so the path draws a straight segment across any gap. Order marks are drawn inside
     * the loop, before the fill and lines, so those are painted over them.
     */
    protected void drawTimeSharingLine(Canvas canvas, TimeSharingNode[] nodes, float startX,
                                       float lineOutlineWidth, float lineWidth, float step) {
        if (nodes == null || step == 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);

        // 增加渐变色方式
        mPaint.setShader(null);

        Path gradientPath = null;
        Path linePath = null;
        Path avgLinePath = null;
        float lastX = 0f;

        // With a half width of 0, the first slot sits exactly at startX.
        float halfNodeWidth = 0;
        TimeSharingNode lastNode = null;
        float currentX = startX + halfNodeWidth;
        int count = 0;
        for (int i = 0; i < nodes.length; i++) {
            TimeSharingNode node = nodes[i];
            if (node == null) {
                currentX += step;
                continue;
            }
            count++;
            lastNode = node;
            lastX = currentX;
            drawOrder(canvas, node, currentX, getRisePriceScale(node));
            if (gradientPath == null) {
                linePath = new Path();
                gradientPath = new Path();
                linePath.moveTo(currentX, getRisePriceScale(node));
                gradientPath.moveTo(currentX, getRisePriceScale(node));
            } else {
                linePath.lineTo(currentX, getRisePriceScale(node));
                gradientPath.lineTo(currentX, getRisePriceScale(node));
            }

            if (avgLinePath == null) {
                avgLinePath = new Path();
                avgLinePath.moveTo(currentX, getAvgPriceScale(node));
            } else {
                avgLinePath.lineTo(currentX, getAvgPriceScale(node));
            }
            currentX += step;
        }

        // A single node would make a path with no length, so each path is extended one step to the
        // right at the same height.
        if (count == 1 && lastNode != null) {
            linePath.lineTo(lastX + step, getRisePriceScale(lastNode));
            gradientPath.lineTo(lastX + step, getRisePriceScale(lastNode));
            avgLinePath.lineTo(lastX + step, getAvgPriceScale(lastNode));
        }

        // 绘制最新价虚线
        TimeSharingNode lastTimeSharingNode = mTimeSharing.getLastTimeSharingNode();
        // The dashed latest-price line uses the last node of the whole TimeSharing, not of this
        // array. It is drawn only when the array starts at the left edge.
        if (lastTimeSharingNode != null && startX == mDisplayRect.left) {
            if (mIsShowPriceLine) {
                mPaint.setColor(KLineDrawUtils.getPriceDashLineColor());
                mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
                mPaint.setStrokeWidth(2.5f);
                float y = getRisePriceScale(lastTimeSharingNode);
                canvas.drawLine(mDisplayRect.left, y, mDisplayRect.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
        }

        // 时间轴折线
        if(lastNode != null && mTimeSharing.mNodes.length == 1) {
            String node = lastNode.mTime + "";
            float y = getRisePriceScale(lastNode);
            long endTime;
            if (mStock.isStmStock() || mStock.isGemStock()) {
                endTime = 1530;
            } else if (mStock.isHSStock()) {
                endTime = 1500;
            } else if (mStock.getGrey_flag() == 1) {
                endTime = 1830;
            } else if (mStock.getGrey_flag() == 2) {
                endTime = 1630;
            } else {
                switch (mType) {
                    case 5:
                    case 7:
                        endTime = 2000;
                        break;
                    case 6:
                    case 71:
                        endTime = 1700;
                        break;
                    case 4:
                        endTime = 930;
                        break;
                    default:
                        endTime = 1600;
                        break;
                }
            }
            // 取时间末四位（时分）与收盘时间比较，未收盘时绘制末端圆点
            if (Integer.parseInt(node.substring(node.length() - 4)) < endTime) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(QuoteExtKt.getPriceLineColor(mTimeSharingView.getQuoteInfo()));
                canvas.drawCircle(lastX, y, mCrossDotRadius, mPaint);
            }
        }

        // Clipping keeps the fill and lines inside the rect when points fall outside the range;
        // restore undoes it at the end.
        canvas.save();
        canvas.clipRect(mDisplayRect);
        // 绘制渐变区域
        if (gradientPath != null) {
            // Closes the fill region down to the bottom edge, from the last x back to startX.
            gradientPath.lineTo(lastX, mDisplayRect.bottom);
            gradientPath.lineTo(startX, mDisplayRect.bottom);
            gradientPath.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(lineOutlineWidth);
            int[] gradientColors = QuoteExtKt.getPriceLineShadowColors(mTimeSharingView.getQuoteInfo());
            if (gradientColors != null) {
                // The gradient runs vertically from y = rect height to y = 0, and MIRROR repeats
                // it beyond that span.
                LinearGradient gradient = new LinearGradient(0f, mDisplayRect.height(), 0, 0,
                        gradientColors, null, Shader.TileMode.MIRROR);
                mPaint.setShader(gradient);
            } else {
                mPaint.setColor(TimeSharingUtil.getPriceLineShadowColor());
            }

            canvas.drawPath(gradientPath, mPaint);
        }
        // 绘制主价格
        mPaint.setShader(null);
        if (linePath != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(lineOutlineWidth);
            mPaint.setColor(QuoteExtKt.getPriceLineColor(mTimeSharingView.getQuoteInfo()));
            canvas.drawPath(linePath, mPaint);
        }
        // 绘制均价
        if (mAvgLineEnable && TimeSharingUtil.isAvgLineAvailable(mStock)) {
            if (avgLinePath != null) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(lineOutlineWidth);
                mPaint.setColor(TimeSharingUtil.getAvgLineColor());
                canvas.drawPath(avgLinePath, mPaint);
            }
        }
        canvas.restore();
    }

    /**
     * 获取为比例的价格
     *
     * @param dNumerator   分子
     * @param dDenominator 分母
     * @return
     */
    public double getFractionPrice(float dNumerator, float dDenominator) {
        // A zero denominator returns 0, not the previous close.
        if (dDenominator == 0) {
            return 0;
        }
        return getPClosePrice() + getFractionRisePrice(dNumerator, dDenominator);
    }

    /**
     * 获取最高价格
     *
     * @return
     */
    public double getHighestPrice() {
        // Top of the current range, which may be padded or widened by updateFixMaxPrice.
        return getPClosePrice() + getMaxRisePrice();

    }

    /**
     * 获取最低价格
     *
     * @return
     */
    public double getLowestPrice() {
        return getPClosePrice() + getMiniRisePrice();
    }

    /**
     * 获取前日收盘价
     *
     * @return
     */
    public double getPClosePrice() {
        return mPClosePrice;
    }

    /**
     * HK, US, US option, SG and FX stocks use the asymmetric HK_TYPE; every other stock, and a
     * null stock, uses the symmetric HS_TYPE.
     */
    private void setTimeSharingType(Stock stock) {
        if (stock != null && (stock.isHKStock() || stock.isUSStock() || stock.isUSStockOpt() || stock.isSGStock() || stock.isFXStock())) {
            setTimeSharingType(TimeSharingType.HK_TYPE);
        } else {
            setTimeSharingType(TimeSharingType.HS_TYPE);
        }
    }

    /**
     * 获取最高的上升比例
     *
     * @return
     */
    public double getMaxRisePrice() {
        return mMaxRisePrice;
    }

    /**
     * 获取最低的回落比例
     *
     * @return
     */
    public double getMiniRisePrice() {
        return mMiniRisePrice;
    }

    /**
     * @param dayIndex 天数
     * @return 一天里面K线的宽度
     */
    public float getNodeWidth(int dayIndex) {
        return getNodeWidth();
    }

    public float getDayWidth() {
        return mDayWidth;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public TimeSharing getTimeSharing() {
        return mTimeSharing;
    }

    /**
     * Single-day data always counts as calculated, so the fix-range update is not held back until
     * the first calculation.
     */
    public boolean isCalculate() {
        if (mTimeSharing.mNodes.length == 1) {
            return true;
        } else {
            return mIscalculate;
        }
    }

    /**
     * Keeps the given Rect object and recomputes node width, range and scale for it. mTimeSharing
     * must not be null here.
     */
    public void setDisplayRect(Rect rect) {
        mDisplayRect = rect;
        mDayWidth = rect.width();
        mNodeWidth = mDayWidth / (mTimeSharing.getTimeNodeCount(mType) - 1);

        calculateMaxPrice();
    }

    public void setAvgLineEnable(boolean addAvgLine) {
        mAvgLineEnable = addAvgLine;
    }

    /**
     * Only a different stock instance rebuilds TimeSharing, which discards the nodes collected so
     * far and resets mPriceBase from the stock.
     */
    public void setStock(Stock mStock) {
        if (this.mStock != mStock) {
            this.mStock = mStock;
            mPriceBase = TimeSharingUtil.getPriceBaseWithStock(mStock);
            mTimeSharing = buildTimeSharing(mStock);
        }
    }

    /**
     * Only stores the flag. The next onDraw picks it up; nothing is invalidated here.
     */
    public void setShowPriceLine(boolean showPriceLine) {
        if (mIsShowPriceLine != showPriceLine) {
            mIsShowPriceLine = showPriceLine;
        }
    }
    public void setShowOrderTrade(boolean showOrderTrade) {
        if (mIsShowOrderTrade != showOrderTrade) {
            mIsShowOrderTrade = showOrderTrade;
        }
    }

    public float getNodeWidth() {
        return mNodeWidth;
    }

    public int getTradeTimeNodeCountOfDay() {
        return mTimeSharing.getTimeNodeCount(mType);
    }

    public void setTimeSharingType(int timeSharingType) {
        mTimeSharingType = timeSharingType;
    }

    public boolean isHSTimeSharing() {
        return mTimeSharingType == TimeSharingType.HS_TYPE;
    }

    /**
     * Linear interpolation across the rise range. Example: min -0.2, max 0.4, fraction 1/4 gives
     * -0.2 + 0.6 * 0.25 = -0.05. A zero denominator returns 0.
     */
    public double getFractionRisePrice(float dNumerator, float dDenominator) {
        if (dDenominator == 0) {
            return 0;
        }

        return getMiniRisePrice() + (getMaxRisePrice() - getMiniRisePrice()) * dNumerator / dDenominator;
    }

    public double getFixMaxRisePrice() {
        return mFixMaxRisePrice;
    }


    /**
     * Only widens the range and never narrows it. If the widened span is flat it pads it,
     * rescales, and calls postInvalidate, which may be called from a worker thread. It holds the
     * same monitor as calculateMaxPrice.
     */
    public synchronized void updateFixMaxPrice( double hightPrice, double lowerPrice) {
        if(updateFixMaxRisePrice(hightPrice, lowerPrice)){
            if (mFixMaxRisePrice > mMaxRisePrice || mFixMiniRisePrice < mMiniRisePrice) {
                if (mFixMaxRisePrice > mMaxRisePrice) {
                    mMaxRisePrice = mFixMaxRisePrice;
                }

                if (mFixMiniRisePrice < mMiniRisePrice) {
                    mMiniRisePrice = mFixMiniRisePrice;
                }

                if (mMaxRisePrice - mMiniRisePrice < 1E-5) {
                    // 防止最大最小价格都一样的情况下
                    mMaxRisePrice = Math.pow(10, -mPriceBase) * 2;
                    mMiniRisePrice = -mMaxRisePrice;
                }

                mPriceHeightScale = mDisplayRect.height() / (mMaxRisePrice - mMiniRisePrice);
                updateHeightScale();
                mTimeSharingView.postInvalidate();
            }
        }
    }

    /**
     * For modes 4, 5, 6, 7 and 71 it copies the computed range into the fix fields, rescales and
     * redraws when they differ, and always returns false so the caller does not widen. For other
     * modes it stores the outside high and low and returns true only after a calculation with both
     * values nonzero. Example: HK type, close 10, high 10.5, low 9.9 gives +0.5 and -0.1.
     */
    public boolean updateFixMaxRisePrice( double hightPrice, double lowerPrice) {
        if (mType == 4 || mType == 5 || mType == 6 || mType == 7 || mType == 71) {
            if (isCalculate() && mFixMaxRisePrice != mMaxRisePrice || mFixMiniRisePrice != mMiniRisePrice) {

                mFixMaxRisePrice = mMaxRisePrice;
                mFixMiniRisePrice = mMiniRisePrice;

                if (mMaxRisePrice - mMiniRisePrice < 1E-5) {
                    // 防止最大最小价格都一样的情况下
                    mMaxRisePrice = Math.pow(10, -mPriceBase) * 2;
                    mMiniRisePrice = -mMaxRisePrice;
                }

                mPriceHeightScale = mDisplayRect.height() / (mMaxRisePrice - mMiniRisePrice);
                updateHeightScale();
                mTimeSharingView.postInvalidate();
            }
            return false;

        } else {

            mHighestPrice = hightPrice;
            mLowestPrice = lowerPrice;

            if (!isCalculate() || mHighestPrice == 0 || mLowestPrice == 0) {
                return false;
            }

            if (isHSTimeSharing()) {
                mFixMaxRisePrice = Math.max(Math.abs(mHighestPrice - mPClosePrice), Math.abs(mLowestPrice - mPClosePrice));
                mFixMiniRisePrice = -mFixMaxRisePrice;
            } else {
                mFixMaxRisePrice = mHighestPrice - mPClosePrice;
                mFixMiniRisePrice = mLowestPrice - mPClosePrice;
            }

            return true;
        }

    }

    /**
     * 订单标记超出顶部时，缩小高度比例以留出标记空间
     *
     */
    private void updateHeightScale() {
        // Stops when there is no event node, no order content, marks are hidden, or neither order
        // list has entries.
        if (mMaxNode == null
                || mTimeSharing.mNodes.length == 0
                || mMaxNode.mEventListBean==null
                || mMaxNode.mEventListBean.getOrderEvent()==null
                || mMaxNode.mEventListBean.getOrderEvent().getContent()==null
                || !mIsShowOrderTrade
        ) {
            return;
        }
        QuoteEventsResponseV2.ContentBean contentBean = mMaxNode.mEventListBean.getOrderEvent().getContent();
        List<QuoteEventsResponseV2.OrderBean> boughtBeans = contentBean.getBoughtBeans();
        List<QuoteEventsResponseV2.OrderBean> soldBeans = contentBean.getSoldBeans();
        if(boughtBeans==null || boughtBeans.isEmpty()){
            if(soldBeans==null || soldBeans.isEmpty()){
                return;
            }
        }

        // mxy is where the mark's top would sit. Example: node y 30, mark 36, dash 21 gives -27;
        // with top 0, mDin is -27 and the scale becomes (height - 27) / span.
        float mxy = getRisePriceScale(mMaxNode) - mKlineOrderHeight - mDashLineLength;
        float mMarkDin = (mxy - mDisplayRect.top);
        int mDin = (int) mMarkDin;

        if (mDin < 0) {
            mPriceHeightScale = (mDisplayRect.height() + mDin) / (mMaxRisePrice - mMiniRisePrice);
        }
    }


    /**
     * y = bottom - scale * (price - close - minRise). Example: bottom 500, scale 1000, close 10,
     * min -0.2, price 10.1 gives 500 - 300 = 200.
     */
    public float getYPositionWithPrice(double data) {
        return (float) (mDisplayRect.bottom - mPriceHeightScale * (data - mPClosePrice - mMiniRisePrice));
    }

    public float getYPositionPClosePrice() {
        return getYPositionWithPrice(getPClosePrice());
    }

    private float getRisePriceScale(TimeSharingNode tData) {
        return getYPositionWithPrice(tData.mPrice);
    }

    private float getAvgPriceScale(TimeSharingNode tData) {
        return getYPositionWithPrice(tData.mAvg);
    }


    /**
     * x values within 0.1 px past a day boundary are counted in the previous day. Example: day
     * width 300 and x 300.05 gives 1, then 0. The result is clamped to 0 through the last day.
     */
    public int getDayIndexWidhXPosition(float x) {
        int index = (int) ((x - mDisplayRect.left) / mDayWidth);
        //当x坐标刚好在正中间的位置的时候，计算出来结果进位到下一个index，这里做了一层兼容
        if (x - mDisplayRect.left - index * mDayWidth < 0.1) {
            index = index - 1;
        }
        if (index >= mTimeSharing.mNodes.length) {
            index = mTimeSharing.mNodes.length - 1;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }


    /**
     * 获取涨跌幅的百分比
     * 分数相加总和为  自身
     *
     * @param dNumerator   分子
     * @param dDenominator 分母
     * @return
     */
    public String getPercentRise(float dNumerator, float dDenominator) {
        if (getPClosePrice() == 0.0) {
            return "0.00%";
        }

        String percent = KLineDrawUtils.reBuildNum(2, getFractionRisePrice(dNumerator, dDenominator) / getPClosePrice() * 100);
        return String.format("%s%%", percent);
    }


    public void setTopLabelMargin(int margin) {
        mTopLabelMargin = margin;
    }
}
