/*
 * Renders an intraday price chart onto a Canvas from a data model holding arrays of nodes, one per
 * day, and converts between prices and pixels. The three load methods return Singles that merge
 * stream, pro-stream or order-event data into the model on a compute executor. Each merge holds
 * the instance lock and then calls recalculateRange, which rebuilds the value range as offsets
 * from basePrice and derives pixelScale from it. onDraw takes the same lock and draws the price,
 * fill and average lines and the order tags through priceToY. updateLimits can widen the range
 * further. The constructor must create the data model before setChartRect, which divides by the
 * model's time node count.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;


public class TimeSharingChart {

    protected static final String TAG = "TimeSharingChart";
    protected Stock stock;
    protected View view;
    protected Context context;
    protected int periodType;

    protected float chartWidth;//  单日宽度
    protected float pointSpacing = 1;
    /**
     * Offsets from basePrice built from the last input limits in applyInputLimits. For the
     * excluded period types they instead remember the last maxValue and minValue seen.
     */
    protected volatile double minOffset, maxOffset;
    /**
     * maxValue and minValue are offsets from basePrice, not prices; getMaxPrice and getMinPrice
     * add basePrice back. They are written inside the load tasks on the compute executor and read
     * when drawing.
     */
    protected volatile double maxValue = 0, minValue = 0, basePrice = 0;
    protected volatile double limitHigh, limitLow;
    private float dotRadius = UIUtil.dip2px(3.0F);

    /**
     * Pixels per unit of price offset: chartRect height divided by (maxValue - minValue). A 300px
     * rect over a -0.5..0.5 range gives 300.
     */
    protected double pixelScale;
    protected boolean orderEventEnabled;
    protected boolean showPriceLine;
    protected int pricePrecision = 2;
    protected Rect chartRect;
    protected int chartMode = 1;

    /**
     * models
     */
    protected quote.chart.TimeSharingChart dataModel;
    /**
     * Set only after recalculateRange completes a pass that had data, and never cleared;
     * isFullyLoaded reads it.
     */
    private boolean dataReady = false;

    protected CornerPathEffect cornerEffect;
    protected Paint.FontMetrics fontMetrics;
    protected Paint paint;
    protected int textSize;

    protected float cornerRadius = UIUtil.dip2px(1.0F);
    protected float tagWidth = UIUtil.dip2px(9.0F);
    protected float tagHeight = UIUtil.dip2px(10.0F);
    /**
     * tagOffset is the gap between a price point and the bottom of its tag. adjustScaleForOrders
     * uses it with tagHeight to make room for the highest tag.
     */
    protected float tagOffset = UIUtil.dip2px(7.0F);
    protected Rect tagRect = new Rect();
    /**
     * The highest-priced node that carries a quote event. Ties go to the later node because
     * recalculateRange compares with >=.
     */
    protected volatile TimeSharingPoint highestNode = null;
    protected boolean showAvgLine = true;

    public TimeSharingChart(View view, Stock stock, int periodType, Rect chartRect, double base, double hp, double lp, boolean showAvgLine) {
        this.view = view;
        this.context = view.getContext();
        this.basePrice = base;

        // 这些周期类型不使用传入的最高/最低限价
        if (periodType != 4
                && periodType != 5
                && periodType != 6
                && periodType != 7
                && periodType != 71) {
            // For the period types excluded above, limitHigh and limitLow stay 0, so
            // recalculateRange seeds its high and low only from node prices.
            this.limitHigh = hp;
            this.limitLow = lp;
        }
        this.showAvgLine = showAvgLine;
        updateChartModeForStock(stock);
        // Must be set before setStock, because createDataModel passes periodType into the model.
        this.periodType = periodType;

        setStock(stock);
        // setStock builds a model only when the stock differs from the field. This covers the case
        // where it did not, such as a null stock matching the unset null field.
        if (dataModel == null) dataModel = createDataModel(stock);
        cornerEffect = new CornerPathEffect(KLineDrawUtils.dip2px(2.0F));

        textSize = KLineDrawUtils.dip2px(10.0F);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetrics();
        // Called last because setChartRect needs dataModel and periodType and then calls
        // recalculateRange.
        setChartRect(chartRect);
    }

    private float priceY(TimeSharingPoint node) {
        return priceToY(node.price);
    }

    protected quote.chart.TimeSharingChart createDataModel(Stock stock) {
        return new quote.chart.TimeSharingChart(stock, periodType);
    }

    /**
     * drawPriceLine for one line or several lines
     */
    protected void drawTimeSharingLine(Canvas canvas) {
        if (dataModel == null || dataModel.nodes == null) return;
        // Only the first day's array is drawn here; FiveDayTimeSharingChart overrides this to draw
        // every day.
        drawLineSeries(
                canvas, dataModel.nodes[0], chartRect.left, 2.5f, UIUtil.dip2px(1.0F));
    }

    protected void drawLineSeries(Canvas canvas, TimeSharingPoint[] series,
                                  float left, float fillWidth, float lineWidth) {
        drawPriceLine(canvas, series, left, fillWidth, lineWidth, pointSpacing);
    }

    /**
     * 绘制一天的价格线、填充区域和均价线
     */
    protected void drawPriceLine(Canvas canvas, TimeSharingPoint[] nodes, float left, float fillWidth, float lineWidth, float spacing) {
        // A spacing of 0 would stack every point at one x.
        if (nodes == null || spacing == 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setShader(null);

        int nodeIdx = 0;
        float ox = left;
        float last_ox = ox;
        Path path = null;
        Path fill = null;
        Path avgPath = null;
        int count = 0;
        TimeSharingPoint lastNode = null;
        // A null node advances x by one spacing but does not break the path; the next non-null
        // node is joined straight from the last one drawn. For nodes [a, null, b] with spacing 2
        // from left 10, a lands at 10 and b at 14.
        while (nodeIdx < nodes.length) {
            TimeSharingPoint node = nodes[nodeIdx];
            if (node == null) {
                ox += spacing;
            } else {
                count++;
                // Tags are drawn during the loop, before the paths are stroked, so the lines are
                // painted over them.
                drawOrderTag(canvas, node, ox, priceY(node));
                if (path == null) {
                    path = new Path();
                    fill = new Path();
                    path.moveTo(ox, priceY(node));
                    fill.moveTo(ox, priceY(node));
                } else {
                    path.lineTo(ox, priceY(node));
                    fill.lineTo(ox, priceY(node));
                }
                if (avgPath == null) {
                    avgPath = new Path();
                    avgPath.moveTo(ox, avgY(node));
                } else avgPath.lineTo(ox, avgY(node));
                last_ox = ox;
                lastNode = node;
                ox += spacing;
            }
            nodeIdx++;
        }

        // One point alone would give a zero-length path, so each path is extended one spacing to
        // the right as a short flat segment.
        if (count == 1 && lastNode != null) {
            path.lineTo(last_ox + spacing, priceY(lastNode));
            fill.lineTo(last_ox + spacing, priceY(lastNode));
            avgPath.lineTo(last_ox + spacing, avgY(lastNode));
        }

        TimeSharingPoint node = null;
        // The dashed price line uses the model's last node, not lastNode of this array. It is
        // drawn only for the series that starts at chartRect.left and spans the full chart width.
        node = dataModel.getLastNode();

        if (node != null && left == chartRect.left && showPriceLine) {
            paint.setColor( KLineDrawUtils.getPriceDashLineColor());
            paint.setPathEffect(KLineDrawUtils.getDashPathEffect());
            paint.setStrokeWidth(2.5f);
            float py = priceY(node);
            canvas.drawLine(chartRect.left, py, chartRect.right, py, paint);
            paint.setPathEffect(null);
        }
        // 最新点早于收盘时间时绘制圆点
        if (lastNode != null && dataModel.nodes.length == 1) {
            // The first matching branch picks the threshold. The last four digits of the node's
            // time are compared as an integer, so a time ending in 1455 against 1500 draws the
            // dot.
            String time = String.valueOf(lastNode.time);
            float ny = priceY(lastNode);
            long validGreyTime = 1600;
            if (stock.isStmStock() || stock.isGemStock()) {
                validGreyTime = 1530;
            } else if (stock.isHSStock()) {
                validGreyTime = 1500;
            } else if (stock.getGrey_flag() == 1) {
                validGreyTime = 1830;
            } else if (stock.getGrey_flag() == 2) {
                validGreyTime = 1630;
            } else if (periodType == 4) {
                validGreyTime = 930;
            } else if (periodType == 5
                    || periodType == 7) {
                validGreyTime = 2000;
            } else if (periodType == 6
                    || periodType == 71) {
                validGreyTime = 1700;
            }
            if (Integer.parseInt(time.substring(time.length() - 4)) < validGreyTime) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(TimeSharingUtil.getPriceLineColor());
                canvas.drawCircle(last_ox, ny, dotRadius, paint);
            }
        }



        canvas.save();
        // Clipping keeps the fill and lines inside chartRect even when priceToY returns a y
        // outside it.
        canvas.clipRect(chartRect);
        if (fill != null) {
            // Closes the area down to chartRect.bottom below the last drawn x, then back along the
            // bottom to left.
            fill.lineTo(last_ox, chartRect.bottom);
            fill.lineTo(left, chartRect.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(fillWidth);
            if (TimeSharingUtil.getPriceLineShadowColors() != null) {
                Shader mShader = new LinearGradient(0, chartRect.height(), 0, 0, TimeSharingUtil.getPriceLineShadowColors(), null,
                        Shader.TileMode.MIRROR);
                paint.setShader(mShader);
            } else {
                paint.setColor(TimeSharingUtil.getPriceLineShadowColor());
            }

            canvas.drawPath(fill, paint);
        }

        // The gradient shader is cleared so the stroke colours set below take effect.
        paint.setShader(null);
        if (path != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(fillWidth);
            paint.setColor(TimeSharingUtil.getPriceLineColor());
            canvas.drawPath(path, paint);
        }

        // The average line also needs the stock to pass isAvgLineAvailable, not just showAvgLine.
        if (showAvgLine && TimeSharingUtil.isAvgLineAvailable(stock) && avgPath != null) {
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(fillWidth);
            paint.setColor(TimeSharingUtil.getAvgLineColor());
            canvas.drawPath(avgPath, paint);
        }

        canvas.restore();
    }

    /**
     * 均价线 原理同上
     */
    private float avgY(TimeSharingPoint node) {
        // Uses the same mapping as priceY, applied to the node's avg, so the average line shares
        // the price axis.
        return priceToY(node.avg);
    }

    /**
     * 绘制订单标签
     */
    private void drawOrderTag(Canvas canvas, TimeSharingPoint node, float ox, float py) {
        // Draws only when order events are enabled and the node carries order content with at
        // least one bought or sold order.
        if (dataModel.nodes.length != 0 && node.quoteEvent != null && node.quoteEvent.getOrderEvent() != null && node.quoteEvent.getOrderEvent().getContent() != null && orderEventEnabled) {
            QuoteEventsResponse.ListBean quotesEvent = node.quoteEvent;
            QuoteEventsResponse.ContentBean orderEvent = quotesEvent.getOrderEvent().getContent();

            List<QuoteEventsResponse.OrderBean> boughtOrders = null;
            List<QuoteEventsResponse.OrderBean> soldOrders = null;

            boughtOrders = orderEvent.getBoughtBeans();
            soldOrders = orderEvent.getSoldBeans();

            if ((boughtOrders == null || boughtOrders.isEmpty()) && (soldOrders == null || soldOrders.isEmpty())) {
                return;
            }

            paint.setPathEffect(null);

            paint.setStyle(Paint.Style.FILL);

            String text = null;
            // If both lists are non-empty the tag is T with the double colour; if only sold orders
            // exist it is S; otherwise it is B.
            if (soldOrders != null && !soldOrders.isEmpty()) {
                if (boughtOrders != null && !boughtOrders.isEmpty()) {
                    paint.setColor(KLineDrawUtils.getOrderDoubleColor());
                    text = "T";
                } else {
                    paint.setColor(KLineDrawUtils.getOrderSellColor());
                    text = "S";
                }
            } else {
                paint.setColor(KLineDrawUtils.getOrderBuyColor());
                text = "B";
            }
            if(!TextUtils.isEmpty(text)){
                // The box is tagWidth wide and centred on ox, with its bottom tagOffset above the
                // price point. A dashed stem then joins the point to the box.
                tagRect.left = (int) (ox - tagWidth / 2);
                tagRect.bottom = (int) (py - tagOffset);
                tagRect.top = (int) (tagRect.bottom - tagHeight);
                tagRect.right = (int) (tagRect.left + tagWidth);
                canvas.drawRoundRect(tagRect.left, tagRect.top, tagRect.right, tagRect.bottom, cornerRadius, cornerRadius, paint);

                paint.setPathEffect(KLineDrawUtils.getOrderDashPathEffect());

                canvas.drawLine(ox, py, ox, py - tagOffset, paint);

                paint.setPathEffect(null);

                paint.setColor(Color.WHITE);
                paint.setTextSize(UIUtil.sp2px(8.0F));
                // Raises the box bottom by 2px before the letter is placed with Gravity.TOP.
                tagRect.bottom -= 2;
                KLineDrawUtils.drawText(
                        canvas, paint, text, tagRect, Gravity.TOP);
            }
        }
    }

    /**
     * 根据订单对比价格与订单最高点进行缩放
     */
    private void adjustScaleForOrders() {
        // Uses the same order conditions as drawOrderTag, applied to highestNode.
        if (highestNode != null &&
                dataModel.nodes.length != 0 &&
                highestNode.quoteEvent != null &&
                highestNode.quoteEvent.getOrderEvent() != null &&
                highestNode.quoteEvent.getOrderEvent().getContent() != null &&
                orderEventEnabled) {
            QuoteEventsResponse.ContentBean orderEvent = highestNode.quoteEvent.getOrderEvent().getContent();
            List<QuoteEventsResponse.OrderBean> boughtOrders = null;
            List<QuoteEventsResponse.OrderBean> soldOrders = null;
            boughtOrders = orderEvent.getBoughtBeans();
            soldOrders = orderEvent.getSoldBeans();
            if ((boughtOrders == null || boughtOrders.isEmpty()) && (soldOrders == null || soldOrders.isEmpty())) {
                return;
            }

            // py is the top of the highest node's tag. If it lies above chartRect.top, height is
            // negative and pixelScale shrinks to fit the range into the remaining pixels. For a
            // 300px rect with the tag top 20px above it, the scale becomes 280 / (maxValue -
            // minValue), which lowers every point.
            float py = priceY(highestNode) - tagHeight - tagOffset;
            int height = (int) (py - chartRect.top);
            if (height < 0) {
                pixelScale =  (chartRect.height() + height) / (maxValue - minValue);
            }
        }
    }

    /**
     * 绘制 interface
     */
    public void onDraw(Canvas canvas, int xIndexOfStart, int xIndexCount, float metricHeightPerPixel) {
        KLineDrawUtils.logOut(TAG, "TimeSharingChart onDraw start");
        if (chartRect.right == 0) {
            return;
        }
        // Uses the same lock as the add methods and recalculateRange, so the model is never drawn
        // mid-update.
        synchronized (this) {
            if (dataModel == null || !dataModel.hasData) return;
            drawTimeSharingLine(canvas);
        }
        KLineDrawUtils.logOut(TAG, "TimeSharingChart onDraw end");

    }


    /**
     * Runs on the compute executor. Missing input emits false and leaves the model untouched;
     * otherwise the data is merged under the lock, the range is rebuilt, and true is emitted.
     */
    private void addTimeSharingData(TimeSharingStream s, SingleEmitter emitter) {
        if (s == null || s.getDatas() == null) {
            emitter.onSuccess(false);
            return;
        }
        YXLog.d(TAG, "addData size = " + s.getDatas().size());
        // Precision is set before recalculateRange so the flat-range fallback uses the stream's
        // value.
        pricePrecision = s.getPrice_base();
        synchronized (this) {
            YXLog.d(TAG, "real run addData size = " + s.getDatas().size());
            if (dataModel != null)
                dataModel.updateFromStream(s);
            recalculateRange();
        }
        emitter.onSuccess(true);
    }

    private void addProData(TimeSharingProStream s, SingleEmitter emitter) {
        // A pro stream with zero days counts as no data.
        if (s == null || s.getDataOfDays() == 0) {
            emitter.onSuccess(false);
            return;
        }
        YXLog.d(TAG, "addData size = " + s.getDataOfDays());
        pricePrecision = s.getPrice_base();
        synchronized (this) {
            YXLog.d(TAG, "real run addData size = " + s.getDataOfDays());
            if (dataModel != null)
                dataModel.updateFromProStream(s);
            recalculateRange();
        }
        emitter.onSuccess(true);
    }

    private void addOrderData(QuoteEventsResponse e, SingleEmitter emitter) {
        // A null or empty event list emits false without recalculating.
        if (e == null || e.getListBeans() == null || e.getListBeans().isEmpty()) {
            emitter.onSuccess(false);
            return;
        }
        YXLog.d(TAG, "addOrderData size = " + e.getListBeans().size());
        synchronized (this) {
            YXLog.d(TAG, "real run addOrderData size = " + e.getListBeans().size());
            if (dataModel != null)
                dataModel.applyQuoteEvents(e);
            recalculateRange();
        }
        emitter.onSuccess(true);
    }


    /**
     * 刷新范围
     */
    protected synchronized void recalculateRange() {
        // Resetting first means an early return with no data leaves a zero range and a zero scale.
        maxValue = 0;

        minValue = 0;

        pixelScale = 0;
        Double h = null;


        if (dataModel == null || dataModel.nodes == null || !dataModel.hasData) {
            return;
        }

        // A non-zero limit seeds the high or low, so the range always includes it; 0 means unset.
        if (limitHigh != 0) h = limitHigh;
        Double l = null;

        if (limitLow != 0) l = limitLow;


        Double pc = null;
        highestNode = null;
        boolean isAvgLineAvailable = TimeSharingUtil.isAvgLineAvailable(stock);

        TimeSharingPoint[][] days = dataModel.nodes;
        int size = days.length;
        for (int i = 0; i < size; i++) {

            TimeSharingPoint[] sections = days[i];
            for (TimeSharingPoint node : sections) {
                if (node != null) {
                    // basePrice is taken from the first non-null node's preClose, or from its
                    // price when preClose is zero.
                    if (pc == null) {
                        pc = node.preClose;
                        if (KLineDrawUtils.doubleEqualsZero(pc)) {
                            pc = node.price;
                        }
                    }
                    if (node.quoteEvent != null && (highestNode == null || Double.compare(node.price, highestNode.price) >= 0))
                        highestNode = node;

                    if (h == null) h = node.price;
                    else h = Math.max(node.price, h);

                    if (l == null) l = node.price;
                    else l = Math.min(node.price, l);

                    // Averages widen the range whenever the average line is available, even if
                    // showAvgLine is off.
                    if (isAvgLineAvailable) {
                        h = Math.max(node.avg, h);
                        l = Math.min(node.avg, l);
                    }
                }
            }

        }

        if (pc != null) basePrice = pc;
        if (h != null && l != null) {
            // Symmetric mode centres the range on basePrice. With h 10.5, l 9.8 and base 10 it
            // gives 0.5 and -0.5; plain mode gives 0.5 and -0.2.
            if (isSymmetricMode()) {
                maxValue = Math.max(Math.abs(h - basePrice), Math.abs(l - basePrice));
                minValue = -maxValue;
            } else {
                maxValue = (h - basePrice);
                minValue = (l - basePrice);

            }
        }

        // A flat range would divide by zero, so it becomes plus or minus two units of the last
        // price digit. Precision 2 gives ±0.02.
        if (maxValue - minValue < 0.00001) {
            maxValue = (2 * Math.pow(10, -pricePrecision));
            minValue = -maxValue;
        }


        pixelScale = (chartRect.height()) / (maxValue - minValue);
        dataReady = true;
        // Must run after pixelScale is set, because it goes through priceY.
        adjustScaleForOrders();
    }

    /**
     * Nothing runs until the Single is subscribed; the merge then runs on the executor taken from
     * SingleManager's thread pool.
     */
    public Single loadTimeSharingData(TimeSharingStream data) {
        return Single.create(
                        emitter -> addTimeSharingData(data, emitter))
                .subscribeOn(Schedulers.from(SingleManager.getThreadPool().getComputeSingleExecutor()));
    }

    public Single loadProData(TimeSharingProStream data) {
        return Single.create(
                        emitter -> addProData(data, emitter))
                .subscribeOn(Schedulers.from(SingleManager.getThreadPool().getComputeSingleExecutor()));
    }

    public Single loadOrderEvents(QuoteEventsResponse e) {
        return Single.create(
                        emitter -> addOrderData(e, emitter))
                .subscribeOn(Schedulers.from(SingleManager.getThreadPool().getComputeSingleExecutor()));
    }

    /**
     * 是否对称
     */
    public boolean isSymmetricMode() {
        // chartMode starts at 1; updateChartModeForStock sets it to 0 for HK, US and US option
        // stocks.
        return chartMode == 1;
    }


    /**
     * 获取cursor水平位置索引
     */
    public int getPointIndex(float x) {
        // Returns the day column under x. With 100px columns from left 0, x 250 gives 2. A point
        // within 0.1px past a boundary counts as the previous column, so x 200 gives 1. The result
        // is then clamped to the model's days.
        int idx = (int) ((x - chartRect.left) / chartWidth);
        if (x - chartRect.left - idx * chartWidth < 0.1) idx--;
        if (idx >= dataModel.nodes.length)
            idx = dataModel.nodes.length - 1;
        else if (idx < 0)
            idx = 0;
        return idx;
    }

    public double getPriceAtY(float y) {
        // y is measured up from the bottom and clamped to the rect height, so points outside the
        // chart map to the ends of the range.
        float yp = chartRect.bottom - y;
        if (yp > chartRect.height()) yp = chartRect.height();
        else if (yp < 0) yp = 0;
        return pixelToPrice(yp, chartRect.height());
    }

    /**
     * 像素高度转换为相对基准价的差值
     */
    public double pixelToValue(float py, float height) {
        if (height == 0) {
            return 0;
        }
        // Linear interpolation: with height 300 and a range of -0.5..0.5, py 150 gives 0.
        return minValue + (maxValue - minValue) * py / height;
    }

    /**
     * 价格转换为纵坐标
     */
    public float priceToY(double price) {
        // With bottom 300, scale 300, base 10 and minValue -0.5, a price of 10.5 maps to y 0. This
        // uses pixelScale, which adjustScaleForOrders may have shrunk, rather than the rect
        // height.
        return (float) (chartRect.bottom - pixelScale * (price - basePrice - minValue));
    }

    /**
     * 基准价对应的纵坐标
     */
    public float getBasePriceY() {
        return priceToY(getBasePrice());
    }

    public double getMinPrice() {
        return getBasePrice() + getMinValue();
    }

    public double getBasePrice() {
        return basePrice;
    }

    public double getMaxPrice() {
        return getBasePrice() + getMaxValue();
    }

    public double getMinValue() {
        return minValue;
    }

    public float getPointSpacing() {
        return pointSpacing;
    }

    /**
     * Price
     * */
    public double pixelToPrice(float py, float height) {
        if (height == 0) {
            return 0;
        }
        return getBasePrice() + pixelToValue(py, height);
    }

    public float getSpacingAt(int position) {
        // The single-day chart uses one spacing for every position; FiveDayTimeSharingChart
        // returns a per-day value.
        return getPointSpacing();
    }

    public void setShowAvgLine(boolean showAvgLine) {
        this.showAvgLine = showAvgLine;
    }

    public void setOrderEventEnabled(boolean enabled) {
        if (orderEventEnabled != enabled) {
            orderEventEnabled = enabled;
        }
    }

    public void setShowPriceLine(boolean showPriceLine) {
        if (this.showPriceLine != showPriceLine) {
            this.showPriceLine = showPriceLine;
        }
    }

    public boolean applyInputLimits(double hp, double lp) {
        // For these period types hp and lp are ignored. If maxValue changed after loading, or
        // minValue changed, the method rebuilds pixelScale from the current range and requests a
        // redraw; it always returns false.
        if (periodType == 4
                || periodType == 5
                || periodType == 6
                || periodType == 7
                || periodType == 71) {
            if ((isFullyLoaded() && maxOffset != maxValue) || minOffset != minValue) {
                maxOffset = maxValue;
                minOffset = minValue;
                if (maxValue - minValue < 0.00001) {
                    maxValue = (2 * Math.pow(10, -pricePrecision));
                    minValue = -maxValue;
                }
                pixelScale = (chartRect.height()) / (maxValue - minValue);
                adjustScaleForOrders();
                // postInvalidate can be called off the UI thread.
                view.postInvalidate();
            }
            return false;
        }
        // For other types the limits are stored and turned into offsets from basePrice, the same
        // way recalculateRange does. It returns false until loaded, or when either limit is 0.
        this.limitHigh = hp;
        this.limitLow = lp;
        if (!isFullyLoaded() || this.limitHigh == 0 || this.limitLow == 0)
            return false;
        if (isSymmetricMode()) {
            maxOffset = Math.max(Math.abs(this.limitHigh - basePrice),
                    Math.abs(this.limitLow - basePrice));
            minOffset = -maxOffset;
        } else {
            maxOffset = (this.limitHigh - basePrice);
            minOffset = (this.limitLow - basePrice);
        }
        return true;
    }

    public synchronized void updateLimits(double high, double low) {
        if (!applyInputLimits(high, low))
            return;
        // Only widens the range: it returns when the limit offsets already fit. A range of
        // -0.3..0.3 with offsets -0.5..0.5 becomes -0.5..0.5.
        if (maxOffset <= maxValue && minOffset >= minValue)
            return;
        if (maxOffset > maxValue)
            maxValue = maxOffset;
        if (minOffset < minValue)
            minValue = minOffset;
        if (maxValue - minValue < 0.00001) {
            maxValue = (2 * Math.pow(10, -pricePrecision));
            minValue = -maxValue;
        }
        pixelScale = (chartRect.height()) / (maxValue - minValue);
        adjustScaleForOrders();
        view.postInvalidate();
    }

    /**
     * @return 纵坐标对应的相对基准价的百分比
     **/
    public double yToPercent(float y) {
        float py = chartRect.bottom - y;
        if (py > chartRect.height()) py = chartRect.height();
        else if (py < 0) py = 0;
        // An offset of 0.2 with a basePrice of 10 gives 2.
        return pixelToValue(py, chartRect.height()) / getBasePrice() * 100;
    }

    /**
     * 像素高度对应的百分比文本
     */
    public String formatPercent(float py, float height) {
        // A zero basePrice returns a fixed 0.00% instead of dividing.
        if (getBasePrice() == 0) return "0.00%";
        return KLineDrawUtils.reBuildNum(2, (pixelToValue(py, height) / getBasePrice()) * 100) + "%";
    }

    public boolean isFullyLoaded() {
        // True at once for single-day models; multi-day models need one completed recalculateRange
        // with data.
        return dataModel.nodes.length == 1 || dataReady;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public quote.chart.TimeSharingChart getDataModel() {
        return dataModel;
    }

    public void setStock(Stock stock) {
        // Compares by reference: a new model and precision are created only for a different Stock
        // object, replacing the old model and its data.
        if (this.stock != stock) {
            this.stock = stock;
            pricePrecision = TimeSharingUtil.getPriceBaseWithStock(stock);
            dataModel = createDataModel(stock);
        }
    }

    public void setChartMode(int chartMode) {
        this.chartMode = chartMode;
    }

    public void setChartRect(Rect chartRect) {
        this.chartRect = chartRect;
        chartWidth = chartRect.width();
        // Divides by gaps, not points: 391 nodes across 390px gives 1px spacing.
        pointSpacing = chartWidth / (dataModel.getTimeNodeCount(periodType) - 1);
        // The range is rebuilt because pixelScale depends on the rect height.
        recalculateRange();
    }

    public int getPointCount() {
        return dataModel.getTimeNodeCount(periodType);
    }

    public double getMaxValue() {
        return maxValue;
    }

    private void updateChartModeForStock(Stock stock) {
        // Stocks passing isHKStock, isUSStock or isUSStockOpt get plain mode 0; every other stock,
        // including null, gets symmetric mode 1.
        if (stock != null && (stock.isHKStock() || stock.isUSStock() || stock.isUSStockOpt())) {
            setChartMode(0);
        } else {
            setChartMode(1);
        }
    }
}
