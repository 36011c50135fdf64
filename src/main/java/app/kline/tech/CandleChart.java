/*
 * Renders the price pane of a K-line chart. recalcRange scans an index range for the highest high
 * and lowest low and turns them into a padded scale (minValue, maxValue, pixelsPerUnit). draw uses
 * that scale to map each node's prices to y pixels. At the minimum node width it draws a
 * close-price polyline, otherwise one candle per node, plus order markers, event dots, five y-axis
 * labels and an optional dashed line at the last close. textPaint is shared by every drawing step,
 * so each step sets its own style, colour and path effect before drawing.
 */
package app.kline.tech;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;

import app.indicator.technical.BaseIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class CandleChart extends TechChartBase2 {
    /**
     * Uses the runtime class name, so a subclass such as BollChart logs under its own name.
     */
    protected final String logTag = getClass().getSimpleName();
    /**
     * Index of the lowest low and the highest high in the last recalculated range; on ties the
     * later index wins because the comparisons use <= and >=.
     */
    protected int minIndex;
    protected int maxIndex;
    /**
     * Same as minIndex and maxIndex, but counting only nodes for which isNodeVisible holds; -1
     * when no node qualifies.
     */
    protected int lowFlagIndex;
    protected int highFlagIndex;
    protected KLineView.KLineChatListener chartListener;
    /**
     * 1 draws rising candles hollow, 2 draws open-high-low-close bars, and any other value draws
     * filled candles.
     */
    protected int shape;
    protected boolean showPriceLine;
    protected boolean showCompanyAct;
    private int orderDoubleColor;
    private int dividendColor;
    private int financialReportColor;
    protected float dotRadius;
    /**
     * Each marker icon is loaded and scaled on first use, then reused on every later draw.
     */
    private Bitmap buyBitmap;
    private Bitmap sellBitmap;
    private Bitmap bothBitmap;
    protected float lineWidth;
    protected boolean showOrderTrade;
    protected float iconWidth2;
    protected float iconHeight;
    protected float iconMargin;
    protected Rect tempRect;

    public CandleChart(Stock stock, List<KLineSnapshot> nodeList, Rect pPriceChartRect, Rect pTimeChartRect, int nodeWidth, int nodeSpacing, int pFontSize) {
        super(stock, nodeList, pPriceChartRect, pTimeChartRect, nodeWidth, nodeSpacing, pFontSize);
        // Sizes are converted from dp to pixels once here; icon height and margin later decide
        // where markers sit and how much top room recalcRange reserves.
        this.lineWidth = (float) UIUtil.dip2px(1.0F);
        this.iconWidth2 = (float) UIUtil.dip2px(14.0F);
        this.iconHeight = (float) UIUtil.dip2px(14.0F);
        this.iconMargin = (float) UIUtil.dip2px(5.0F);
        this.dotRadius = (float) UIUtil.dip2px(3.0F);
        this.financialReportColor = ColorUtils2.getColor(R.color.timesharingCostDashColor);
        this.dividendColor = ColorUtils2.getColor(R.color.timesharingAvgLineColor);
        this.orderDoubleColor = ColorUtils2.getColor(R.color.klineOrderDoubleColor);
        this.tempRect = new Rect();
    }

    @Override
    public void draw(Canvas pCanvas, int pOffsetX, int pStartIndex, int pEndIndex, int pNodeWidth, int pNodeSpacing, int pStartItemIndex, int pEndItemIndex) {
        super.draw(pCanvas, pOffsetX, pStartIndex, pEndIndex, pNodeWidth, pNodeSpacing, pStartItemIndex, pEndItemIndex);
        KLineDrawUtils.logOut(logTag, "KLineChartCandle draw start " +
                "startIndex = " + pStartIndex +
                " endIndex = " + pEndIndex +
                " mMaxValue = " + maxValue +
                " mMinValue = " + minValue);
        pCanvas.save();
        pCanvas.clipRect(dispRect);

        final int yBottom = dispRect.bottom;
        int x = dispRect.left + pOffsetX;


        // At the minimum width each node becomes a point on a close-price line instead of a
        // candle.
        if (pNodeWidth == KLineView.sNodeWidthMin) {
            int k = 0;
            Path path = null;
            KLineSnapshot node = null;
            for (int i = pStartIndex; i <= pEndIndex; i++) {
                // k counts indices in the range, not nodes found.
                k++;
                node = getNode(i);
                if (node != null) {
                    final int y = yBottom - (int) ((node.close - minValue) * pixelsPerUnit);
                    if (path == null) {
                        path = new Path();
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }

                    // A point has no body, so the marker's top and bottom are both the close y,
                    // and width 0 places it on x.
                    drawOrderMarker(pCanvas, node, x, y, y, 0);

                    drawEventDot(pCanvas, node, x, 0);
                }

                x += pNodeWidth + pNodeSpacing;
            }
            // A one-index range would leave a path with only a moveTo, which draws nothing, so the
            // line is extended flat to the next node position.
            if (k == 1 && node != null) {
                path.lineTo(x, yBottom - (int) ((node.close - minValue) * pixelsPerUnit));
            }

            if (path != null) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(1.6F);
                textPaint.setAntiAlias(true);
                textPaint.setColor(TimeSharingUtil.getPriceLineColor());
                pCanvas.drawPath(path, textPaint);
            }
        } else {

            textPaint.setStrokeWidth(1.6F);
            for (int i = pStartIndex; i <= pEndIndex; i++) {
                KLineSnapshot node = getNode(i);

                if (node != null) {
                    drawCandle(pCanvas, node, x, yBottom, pNodeWidth, pixelsPerUnit);
                }
                x += pNodeWidth + pNodeSpacing;
            }
        }
        // Fill style is restored because the branches above may leave the paint in stroke style.
        textPaint.setStyle(Paint.Style.FILL);

        // 绘制Y轴文字
        textPaint.setTextSize(fontSize);
        textPaint.setColor(KLineDrawUtils.getTextColorTitle());
        KLineDrawUtils.drawText(pCanvas, textPaint, KLineDrawUtils.reBuildNum(decimalPlaces, maxValue), dispRect, 4);
        // Five labels split the scale into quarters: with maxValue 12 and minValue 8 they read 12,
        // (36 + 8) / 4 = 11, 10, (12 + 24) / 4 = 9 and 8.
        double c = 3;
        KLineDrawUtils.drawText(pCanvas, textPaint, KLineDrawUtils.reBuildNum(decimalPlaces, ((c * maxValue) + minValue) / (c + 1)), dispRect, 4 | 256);

        KLineDrawUtils.drawText(pCanvas, textPaint, KLineDrawUtils.reBuildNum(decimalPlaces, (maxValue + minValue) / 2), dispRect, 16);

        KLineDrawUtils.drawText(pCanvas, textPaint, KLineDrawUtils.reBuildNum(decimalPlaces, (maxValue + c * minValue) / (c + 1)), dispRect, 8 | 256);
        KLineDrawUtils.drawText(pCanvas, textPaint, KLineDrawUtils.reBuildNum(decimalPlaces, minValue), dispRect, 8);

        // 绘制价虚线
        KLineSnapshot node = (KLineSnapshot) nodes.get(nodes.size() - 1);
        // The line uses the close of the last node in the whole list, not the last visible one,
        // and the clip hides it when that price is off the scale.
        if (node != null && showPriceLine) {
            textPaint.setColor(KLineDrawUtils.getPriceDashLineColor());
            textPaint.setStrokeWidth(2.5F);
            textPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
            //虚线位置
            int top = yBottom - (int) ((node.close - minValue) * pixelsPerUnit);
            pCanvas.drawLine(dispRect.left, top, dispRect.right, top, textPaint);
            // Clearing the dash effect keeps later drawing with the shared paint solid.
            textPaint.setPathEffect(null);
        }
        pCanvas.restore();
        KLineDrawUtils.logOut(logTag, "KLineChartCandle draw end");
    }

    /**
     * Draws a dot on the pane's bottom edge for a report or dividend event, coloured for both,
     * report only or dividend only; width 0 puts it on x, and a candle width centres it.
     */
    private void drawEventDot(Canvas canvas, KLineSnapshot node, int x, int width) {
        if (node.quoteEvent != null) {
            if (node.quoteEvent.hasFinancialReport() || node.quoteEvent.hasDividend()) {
                if (showCompanyAct) {
                    textPaint.setPathEffect(null);
                    textPaint.setStyle(Paint.Style.FILL);
                    if (node.quoteEvent.hasFinancialReport() && node.quoteEvent.hasDividend()) {
                        textPaint.setColor(orderDoubleColor);
                    } else if (node.quoteEvent.hasFinancialReport()) {
                        textPaint.setColor(financialReportColor);
                    } else {
                        textPaint.setColor(dividendColor);
                    }
                    canvas.drawCircle(x + width / 2F, dispRect.bottom - dotRadius, dotRadius, textPaint);
                }
            }
        }
    }

    /**
     * Chooses T for both bought and sold orders, S for sold only and B for bought only, then draws
     * the matching 14 dp icon centred on the node and iconMargin above top.
     */
    private void drawOrderMarker(Canvas canvas, KLineSnapshot node, int x, int top, int bottom, int width) {
        if (node.quoteEvent != null && node.quoteEvent.getOrderEvent() != null && node.quoteEvent.getOrderEvent().getContent() != null && showOrderTrade) {
            QuoteEventsResponse.ContentBean orderEventsBeans = node.quoteEvent.getOrderEvent().getContent();
            List<QuoteEventsResponse.OrderBean> orderBuyBeans = orderEventsBeans.getBoughtBeans();
            List<QuoteEventsResponse.OrderBean> orderSellBeans = orderEventsBeans.getSoldBeans();
            if ((orderBuyBeans != null && !orderBuyBeans.isEmpty()) || (orderSellBeans != null && !orderSellBeans.isEmpty())) {
                String str = null;
                textPaint.setPathEffect(null);
                textPaint.setStyle(Paint.Style.FILL);
                if (orderSellBeans != null && !orderSellBeans.isEmpty()) {
                    if (orderBuyBeans != null && !orderBuyBeans.isEmpty()) {
                        str = "T";
                        textPaint.setColor(KLineDrawUtils.getOrderDoubleColor());
                    } else {
                        str = "S";
                        textPaint.setColor(KLineDrawUtils.getOrderSellColor());
                    }
                } else {
                    str = "B";
                    textPaint.setColor(KLineDrawUtils.getOrderBuyColor());
                }
                if (!TextUtils.isEmpty(str)) {
                    Bitmap bitmap = null;
                    if ("T".equalsIgnoreCase(str)) {
                        // The scaled icon is cached in the field; if loading fails the field stays
                        // null, nothing is drawn, and loading is retried on the next call.
                        if (bothBitmap == null) {
                            Bitmap temp = UIUtil.getBitmap(R.drawable.icon_bs_point);
                            if (temp != null) {
                                bothBitmap = Bitmap.createScaledBitmap(temp, UIUtil.dip2px(14), UIUtil.dip2px(14), true);
                                // The scaled copy is kept, so the unscaled source bitmap is
                                // recycled when it is a separate object.
                                if (bothBitmap != temp) {
                                    temp.recycle();
                                }
                            }
                        }
                        bitmap = bothBitmap;
                    }
                    if ("B".equalsIgnoreCase(str)) {
                        if (buyBitmap == null) {
                            Bitmap temp = UIUtil.getBitmap(R.drawable.icon_b_point);
                            if (temp != null) {
                                buyBitmap = Bitmap.createScaledBitmap(temp, UIUtil.dip2px(14), UIUtil.dip2px(14), true);
                                if (buyBitmap != temp) {
                                    temp.recycle();
                                }
                            }
                        }
                        bitmap = buyBitmap;
                    }
                    if ("S".equalsIgnoreCase(str)) {
                        if (sellBitmap == null) {
                            Bitmap temp = UIUtil.getBitmap(R.drawable.icon_s_point);
                            if (temp != null) {
                                sellBitmap = Bitmap.createScaledBitmap(temp, UIUtil.dip2px(14), UIUtil.dip2px(14), true);
                                if (sellBitmap != temp) {
                                    temp.recycle();
                                }
                            }
                        }
                        bitmap = sellBitmap;
                    }
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, (int) (x + width / 2F - iconWidth2 / 2), (int) (top - iconMargin - iconHeight), textPaint);
                    }
                }
            }
        }
    }

    /**
     * pY0 is pixels per price unit; each price maps to pBottom minus its offset above minValue
     * times pY0, truncated to whole pixels. The marker and dot are drawn first, so the candle
     * paints over them where they overlap.
     */
    protected void drawCandle(Canvas pCanvas, KLineSnapshot pNode, int pLeft, int pBottom, int pWidth, double pY0) {

        textPaint.setPathEffect(null);
        float highTop = pBottom - (int) ((pNode.high - minValue) * pY0);
        float lowTop = pBottom - (int) ((pNode.low - minValue) * pY0);
        float openTop = pBottom - (int) ((pNode.open - minValue) * pY0);
        float closeTop = pBottom - (int) ((pNode.close - minValue) * pY0);

        // The smallest y is the highest point on screen, so the marker sits above the topmost of
        // high, open and close.
        int orderTop = (int) Math.min(highTop, Math.min(openTop, closeTop));
        int orderBottom = (int) Math.max(lowTop, Math.max(openTop, closeTop));
        drawOrderMarker(pCanvas, pNode, pLeft, orderTop, orderBottom, pWidth);
        drawEventDot(pCanvas, pNode, pLeft, pWidth);

        // 1: 空心
        if (shape == 1) {
            // Screen y grows downward, so openTop > closeTop means the close is above the open:
            // rising candles are outlined and falling ones filled.
            textPaint.setStyle(openTop > closeTop ? Paint.Style.STROKE : Paint.Style.FILL);
        } else {
            textPaint.setStyle(Paint.Style.FILL);
        }
        textPaint.setColor(KLineDrawUtils.getCandleColor(pNode));
        // Nodes one pixel wide or narrower get only their marker and dot.
        if (pWidth > 1) {
            // 2: 美国线
            if (shape == 2) {
                // Bar style draws a full high-low line, a left tick at the open and a right tick
                // at the close.
                float x = pLeft + pWidth / 2F;
                pCanvas.drawLine(x, highTop, x, lowTop, textPaint);
                pCanvas.drawLine(pLeft, openTop, x, openTop, textPaint);
                pCanvas.drawLine(x, closeTop, pLeft + pWidth, closeTop, textPaint);
            } else {
                // An equal open and close would give a zero-height rectangle, so a horizontal line
                // is drawn instead.
                if (openTop == closeTop)
                    pCanvas.drawLine(pLeft, openTop, pLeft + pWidth, closeTop, textPaint);
                else
                    pCanvas.drawRect(pLeft, Math.min(openTop, closeTop), pLeft + pWidth, Math.max(openTop, closeTop), textPaint);
                // Wicks are drawn only where the high or low reaches beyond the body.
                if (highTop < Math.min(openTop, closeTop)) {// 上影线
                    float x = pLeft + pWidth / 2F;
                    pCanvas.drawLine(x, Math.min(openTop, closeTop), x, highTop, textPaint);
                }
                if (lowTop > Math.max(openTop, closeTop)) {// 下影线
                    float x = pLeft + pWidth / 2F;
                    pCanvas.drawLine(x, Math.max(openTop, closeTop), x, lowTop, textPaint);
                }
            }
        }
    }

    public final int getCandleTopY(int pIndex) {
        KLineSnapshot node = getNode(pIndex);

        // The body top uses the larger of close and open, and the trailing -1 puts every getter
        // here one pixel above the drawn position.
        double d = Double.compare(node.close, node.open) > 0 ? node.close : node.open;
        return dispRect.bottom - (int) ((d - minValue) * pixelsPerUnit) - 1;
    }

    public final int getCandleBottomY(int pIndex) {
        KLineSnapshot node = getNode(pIndex);

        return dispRect.bottom - (int) (((Double.compare(node.close, node.open) > 0 ? node.open : node.close) - minValue) * pixelsPerUnit) - 1;
    }

    public final int getCandleMaxY(int pIndex) {
        return dispRect.bottom - (int) ((getNode(pIndex).high - minValue) * pixelsPerUnit) - 1;
    }

    public final int getCandleMinY(int pIndex) {
        return dispRect.bottom - (int) ((getNode(pIndex).low - minValue) * pixelsPerUnit) - 1;
    }

    /**
     * Inverts the price-to-y mapping: with bottom 400, minValue 10 and pixelsPerUnit 20, y 300
     * gives 100 / 20 + 10 = 15.
     */
    public final double getPrice(int pY) {
        return (dispRect.bottom - pY) / pixelsPerUnit + minValue;
    }

    public float getYPositionWithPrice(double pPrice) {
        // Truncates to whole pixels the same way the drawing code does, so the result lines up
        // with drawn candles.
        return (float) (dispRect.bottom - (int) ((pPrice - minValue) * pixelsPerUnit));
    }

    /**
     * Rounds both bounds to decimalPlaces, pads the span and derives pixelsPerUnit. The lower pad
     * uses the already widened span, so max 110 and min 100 give maxValue 111 and minValue about
     * 98.9. pSeparator pixels come off the height first, leaving that much empty room at the top.
     */
    protected void updateScale(double pMax, double pMin, int pSeparator) {
        maxValue = Double.valueOf(KLineDrawUtils.reBuildNum(decimalPlaces, pMax));
        minValue = Double.valueOf(KLineDrawUtils.reBuildNum(decimalPlaces, pMin));

        maxValue += (maxValue - minValue) * 0.1F;
        minValue -= (maxValue - minValue) * 0.1F;

        // A flat, positive range would have a zero span, so it is widened by one unit in the last
        // decimal place, e.g. 0.01 on each side when decimalPlaces is 2.
        if (Double.compare(maxValue, minValue) == 0 && minValue > 0) {
            minValue = minValue - Math.pow(10, -decimalPlaces);
            maxValue = maxValue + Math.pow(10, -decimalPlaces);
        }

        pixelsPerUnit = (dispRect.height() - pSeparator) / (maxValue - minValue);
    }

    protected void setPriceRange(double pMax, double pMin) {
        updateScale(pMax, pMin, 0);
    }

    @Override
    public void setDispRect(Rect pRect) {
        super.setDispRect(pRect);
        if (null != chartListener) {
            chartListener.onSizeChanged(dispRect.height());
        }
    }

    @Override
    protected void recalcRange(int pStartIndex, int pEndIndex) {
        super.recalcRange(pStartIndex, pEndIndex);
        startIndex = pStartIndex;
        endIndex = pEndIndex;
        maxIndex = minIndex = pStartIndex;
        lowFlagIndex = highFlagIndex = -1;
        // If no node in the range is non-null, min stays at MAX_VALUE and is then set to max, so
        // the scale is built from 0 to 0.
        double max = 0;
        double min = Double.MAX_VALUE;
        double maxCtrl = Double.MAX_VALUE;
        KLineSnapshot maxNode = null;
        KLineSnapshot minNode = null;
        KLineSnapshot highNode = null;
        KLineSnapshot lowNode = null;
        for (int i = pStartIndex; i <= pEndIndex; i++) {
            KLineSnapshot node = getNode(i);
            if (node != null) {
                max = Math.max(max, node.high);
                if (maxNode == null || Double.compare(node.high, maxNode.high) >= 0) {
                    maxIndex = i;
                    maxNode = node;
                }
                min = Math.min(min, node.low);
                if (minNode == null || Double.compare(node.low, minNode.low) <= 0) {
                    minIndex = i;
                    minNode = node;
                }
                // Max and min come from every non-null node, but the flag indices come only from
                // visible ones.
                if (isNodeVisible(i)) {
                    if (highNode == null || Double.compare(node.high, highNode.high) >= 0) {
                        highFlagIndex = i;
                        highNode = node;
                    }
                    if (lowNode == null || Double.compare(node.low, lowNode.low) <= 0) {
                        lowFlagIndex = i;
                        lowNode = node;
                    }
                }
            }
        }
        if (Double.compare(min, maxCtrl) == 0) {
            min = max;
        }
        setPriceRange(max, min);
        KLineSnapshot highSnapshot = getNode(highFlagIndex);
        if (highSnapshot != null && highSnapshot.quoteEvent != null && highSnapshot.quoteEvent.getOrderEvent() != null && highSnapshot.quoteEvent.getOrderEvent().getContent() != null && showOrderTrade) {
            QuoteEventsResponse.ContentBean contentBean = highSnapshot.quoteEvent.getOrderEvent().getContent();
            List<QuoteEventsResponse.OrderBean> buyList = contentBean.getBoughtBeans();
            List<QuoteEventsResponse.OrderBean> sellList = contentBean.getSoldBeans();
            if ((buyList != null && !buyList.isEmpty()) || (sellList != null && !sellList.isEmpty())) {
                // 最高点的买卖标记超出顶部留白时，压缩价格区间
                int yHigh = (int) ((dispRect.bottom - (int) ((highSnapshot.high - minValue) * pixelsPerUnit) - iconHeight - iconMargin) - (dispRect.top + (0.1 * dispRect.height())));
                // yHigh is the marker's top y minus the lower edge of the top 10% band. With top
                // 0, height 400, the high at y 50, a 42 px icon and a 15 px margin, it is 50 - 42
                // - 15 - 40 = -47, so 47 px are reserved and the scale is rebuilt from the
                // unpadded max and min.
                if (yHigh < 0) {
                    updateScale(max, min, -yHigh);
                }
            }
        }
        // The listener receives the final scale, after any marker adjustment.
        if (chartListener != null) {
            chartListener.onCalculated(maxValue, minValue, pixelsPerUnit);
            chartListener.onSizeChanged(dispRect.height());
        }
    }

    /**
     * These setters only store the value; none of them marks the chart for redraw.
     */
    public void setKLineShape(int pShape) {
        if (shape != pShape) {
            shape = pShape;
        }
    }

    public void setShowPriceLine(boolean pVisible) {
        if (showPriceLine != pVisible) {
            showPriceLine = pVisible;
        }
    }

    public void setShowCompanyAct(boolean showCompanyAct) {
        this.showCompanyAct = showCompanyAct;
    }

    public void setShowOrderTrade(boolean pVisible) {
        if (showOrderTrade != pVisible) {
            showOrderTrade = pVisible;
        }
    }

    public final int getMaxIndex() {
        return maxIndex;
    }

    public final int getMinIndex() {
        return minIndex;
    }

    public void setKlineChatListener(KLineView.KLineChatListener chartListener) {
        this.chartListener = chartListener;
    }

    /**
     * Swaps in the new list only when none is set yet or the sizes match, and then flags a redraw;
     * a null list or one of a different length is ignored.
     */
    public void updateKlNode(List<KLineSnapshot> snapshots) {
        if (snapshots != null && (nodes == null || snapshots.size() == nodes.size())) {
            this.nodes = snapshots;
            needsRedraw = true;
        }
    }

    @Override
    protected BaseIndicator getIndicator() {//蜡烛线不需要绘制指标。
        return null;
    }

    @Override
    protected TopTextItem[] getTopTextItems(int pNodeWidth, int pIndex, int position) {
        return null;
    }
}
