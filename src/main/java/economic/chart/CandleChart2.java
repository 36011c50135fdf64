/*
 * Plots the closing price of each entry in the window as one connected line and prints two scales
 * over the chart area: one for the combined NASDAQ and NYSE short shares and one for close price.
 * The base draw calls updateRange when the index window changes. updateRange scans the window for
 * both sets of extremes, and adjustRange rounds them and turns them into pixelsPerValue and
 * priceScale. draw and the pixel conversion methods then read those two scales. draw paints the
 * price path first and the eight scale texts after it.
 */
package economic.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.finance.QuoteFormatter;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * 蜡烛图
 */
public class CandleChart2 extends ChartIndicator {


    /**
     * Lowest and highest close in the current window after rounding and padding; they pin the
     * price line to the bottom and top edges of bounds.
     */
    private double lineMin = 0f;
    private double lineMax = 0f;
    /**
     * Pixels per unit of price, equal to the bounds height divided by lineMax minus lineMin; a
     * height of 200 with prices from 10 to 20 gives 20.
     */
    private double priceScale;//价格与图像的比例

    protected final String tag = getClass().getSimpleName();

    public CandleChart2(Stock stock, List items, Rect chartBounds, Rect axisBounds, int textSize) {
        super(stock, items, chartBounds, axisBounds, textSize);
    }

    /**
     * Returns an empty array, so the base drawLabels restores the canvas and draws no legend.
     */
    @Override
    protected LabelText[] getLabels(int barWidth, int visibleEndIndex) {
        return new LabelText[0];
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        // Storing the window lets the base draw skip the recompute while the same indexes come
        // back.
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        EconomicEntry item = getItem(startIndex);
        //计算空头的
        maxValue = 0;
        minValue = item.nasdaqShortShares + item.nyseShortShares;
        //价格
        lineMax = 0;
        lineMin = item.close;
        for (int i = startIndex; i <= endIndex; i++) {
            item = getItem(i);
            maxValue = Math.max(maxValue, item.nasdaqShortShares + item.nyseShortShares);
            minValue = Math.min(minValue, item.nasdaqShortShares + item.nyseShortShares);

            lineMax = Math.max(lineMax, item.close);
            lineMin = Math.min(lineMin, item.close);
        }
        adjustRange();
    }

    private void adjustRange() {
        //通过最小值求得精度
        decimals = minValue > 1 ? 2 : 3;//获取最小整体范围精度
        //对范围值进行转换
        maxValue = Double.parseDouble(EconomicUtils.formatNumber(decimals, maxValue));
        minValue = Double.parseDouble(EconomicUtils.formatNumber(decimals, minValue));
        // 当最大和最小值相同，的时候为了画出线，所以在旁边留一丢丢距离
        if (Double.compare(maxValue, minValue) == 0 && minValue > 0) {
            // Widens a flat window by one step of the precision on each side, so 5.00 and 5.00
            // become 4.99 and 5.01.
            minValue = minValue - Math.pow(10, -decimals);
            maxValue = maxValue + Math.pow(10, -decimals);
        }
        // Keeps the span at least 0.04, so the divisor below is never zero; a span of 0.01 above a
        // minimum of 3 becomes a maximum of 3.04.
        if (maxValue - minValue < 0.04f) maxValue = minValue + 0.04f;//按最小的范围来

        double range = maxValue - minValue;
        pixelsPerValue = bounds.height() / range;

        //格式化值
        lineMax = Double.parseDouble(EconomicUtils.formatNumber(decimals, lineMax));
        lineMin = Double.parseDouble(EconomicUtils.formatNumber(decimals, lineMin));
        // 当最大和最小值相同，的时候为了画出线，所以在旁边留一丢丢距离
        if (Double.compare(lineMax, lineMin) == 0 && lineMin > 0) {
            lineMin = lineMin - Math.pow(10, -fixedDigits);
            lineMax = lineMax + Math.pow(10, -fixedDigits);
        }
        double lineRange = lineMax - lineMin;
        priceScale = bounds.height() / lineRange;
    }

    @Override
    public void draw(Canvas c, int xOffset, int startIndex, int endIndex,
                     int barWidth, int barGap, int visibleEndIndex) {
        super.draw(c, xOffset, startIndex, endIndex, barWidth, barGap, visibleEndIndex);
        EconomicUtils.logVerbose(tag, "EconomicChartCandle draw start startIndex = " + startIndex + " endIndex = " + endIndex + " mMaxValue = " + maxValue + " mMinValue = " + minValue);
        c.save();

        // x of the current slot's left edge; each step moves it by one bar plus the gap.
        int startX = bounds.left + xOffset;
        int borderY = bounds.bottom;

        EconomicEntry item = null;
        Path pathPrice = null;
        int barCount = 0;
        while(startIndex <= endIndex) {
            barCount++;
            item = getItem(startIndex);
            if(item != null) {
                float centerX = startX + barWidth * 0.5f;
                // Maps a close to y with lineMin on the bottom edge and lineMax on the top; with
                // priceScale 20 and lineMin 10, a close of 15 sits 100 pixels above the bottom.
                float value = (float) ((borderY) - ((item.close - lineMin) * priceScale));
                // Null entries are skipped, so the first non-null entry starts the path and each
                // later one extends it.
                if(pathPrice == null) {
                    pathPrice = new Path();
                    pathPrice.moveTo(centerX, value);
                } else {
                    pathPrice.lineTo(centerX, value);
                }
            }
            startX += barWidth + barGap;
            startIndex ++;
        }
        // 只有一个点时，补一段线
        if(barCount == 1 && item != null) {
            pathPrice.lineTo(startX, borderY - (int)((item.close - lineMin) * priceScale));
        }
        // 绘制曲线
        if(pathPrice != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UIUtil.dip2px(1));
            paint.setAntiAlias(true);
            paint.setColor(EconomicUtils.getPriceColor());
            c.drawPath(pathPrice, paint);
        }

        // 绘制左右侧坐标系，最后一个参数为文字在区域内的位置
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(EconomicUtils.getTitleTextColor());
        // The share texts show the maximum, two thirds, one third and the minimum of the range;
        // for 300 to 900 that is 900, 700, 500 and 300. The last argument picks where in bounds
        // each text goes.
        EconomicUtils.drawTextInRectPadded(c, paint, QuoteFormatter.formatAmount(maxValue, 1), bounds, 4);
        EconomicUtils.drawTextInRectPadded(c, paint, QuoteFormatter.formatAmount((maxValue * 2 + minValue) / 3, 1), bounds, 5);
        EconomicUtils.drawTextInRectPadded(c, paint, QuoteFormatter.formatAmount((maxValue + minValue * 2) / 3, 1), bounds, 272);
        EconomicUtils.drawTextInRectPadded(c, paint, QuoteFormatter.formatAmount(minValue, 1), bounds, 8);
        // 绘制价格范围
        EconomicUtils.drawTextInRectPadded(c, paint, EconomicUtils.formatNumber(fixedDigits, lineMax), bounds, 6);
        EconomicUtils.drawTextInRectPadded(c, paint, EconomicUtils.formatNumber(fixedDigits, (lineMax * 2 + lineMin) / 3), bounds, 7);
        EconomicUtils.drawTextInRectPadded(c, paint, EconomicUtils.formatNumber(fixedDigits, (lineMax + lineMin * 2) / 3), bounds, 274);
        EconomicUtils.drawTextInRectPadded(c, paint, EconomicUtils.formatNumber(fixedDigits, lineMin), bounds, 10);
        c.restore();
        EconomicUtils.logVerbose(tag, "EconomicChartCandle draw end");
    }

    /**
     * Inverse of lineValueToY: a y of bottom minus 100, with priceScale 20 and lineMin 10, gives
     * back 15.
     */
    public final double pixelToLineValue(int pixel) {
        // 像素位置转换为价格
        return ((bounds.bottom - pixel) / priceScale)	+ lineMin;
    }

    /**
     * Same inverse for the share scale, using the pixelsPerValue and minValue set by adjustRange.
     */
    public final double pixelToValue(int pixel) {
        // 像素位置转换为数值
        return ((bounds.bottom - pixel) / pixelsPerValue)
                + minValue;
    }
    public float lineValueToY(double value) {
        return (float) ((bounds.bottom) - (priceScale * (value - lineMin)));
    }
}
