/*
 * Draws, for each entry, the combined NYSE and NASDAQ short shares as a bar from the bottom of
 * bounds, with the NASDAQ part painted over its lower section in a second color. The uncovered top
 * of each bar is the NYSE part. updateRange scales the window so its largest combined total fills
 * the height, and draw then walks the window slot by slot. No legend is drawn because getLabels
 * returns null.
 */
package economic.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * 同一天的空头合约总数，分别由在美国证券交易所（NYSE）及纳斯达克电子交易所（NASDAQ）持仓的空头合约股数总和。
 */
public class StackedVolumeChart extends BarChartBase {

    public StackedVolumeChart(Stock stock, List items, Rect bounds,
                              Rect labelBounds, int textSize) {
        super(stock, items, bounds, labelBounds, textSize);
    }


    @Override
    public void draw(Canvas c, int xOffset, int startIndex, int endIndex,
                     int barWidth, int barGap, int visibleEndIndex) {
        super.draw(c, xOffset, startIndex, endIndex, barWidth, barGap, visibleEndIndex);
        EconomicUtils.logVerbose("SellingRatioTechChartVolume", "draw start");
        c.save();
        c.clipRect(bounds);
        int startX = bounds.left + xOffset;
        int bottom = bounds.bottom;
        int middle = (bounds.top + bottom) / 2;
        //绘制柱状图
        while (startIndex <= endIndex) {
            EconomicEntry item = getItem(startIndex);
            //空头总数
            drawSumBar(c, item, startX, bottom, middle, barWidth,
                    pixelsPerValue);
            //NASDAQ空头
            drawBar(c, item, startX, bottom, middle, barWidth,
                    pixelsPerValue);
            startX += barWidth + barGap;
            startIndex++;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(1.2f);
        c.restore();
        EconomicUtils.logVerbose("SellingRatioTechChartVolume", "draw end");
    }

    /**
     * 绘制NYSE与NASDAQ空头总和的矩形
     */
    private void drawSumBar(Canvas c, EconomicEntry item, int startX,
                                int bottom, int middle, int barWidth, double pixelsPerValue) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int height = 0;
        int top = 0;
        // Zero or negative totals, like heights truncated to zero, become a one-pixel bar so every
        // slot shows a mark.
        if (item.nyseShortShares + item.nasdaqShortShares > 0) {
            height = (int) ((item.nyseShortShares + item.nasdaqShortShares) * pixelsPerValue);
            top = bottom - height;
            if (top > bottom) {
                top = bottom - 1;
            }
        } else {
            top = bottom - 1;
        }
        if (top == bottom) {
            top = top - 1;
        }
        paint.setColor(EconomicUtils.getVolumeColor());
        c.drawRect(startX, top, startX + barWidth, bottom, paint);
    }

    /**
     * 为底部空头绘制矩形
     */
    private void drawBar(Canvas c, EconomicEntry item, int startX,
                               int bottom, int middle, int barWidth, double pixelsPerValue) {
        // Resets the paint on each call because draw leaves stroke style and a corner effect on
        // it.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int height = 0;
        int top = 0;
        // Uses the same scale as the total, so with non-negative counts this bar is never taller
        // than the total.
        if (item.nasdaqShortShares > 0) {
            height = (int) (item.nasdaqShortShares * pixelsPerValue);
            top = bottom - height;
            if (top > bottom) {
                top = bottom - 1;
            }
        } else {
            top = bottom - 1;
        }
        if (top == bottom) {
            top = top - 1;
        }
        paint.setColor(EconomicUtils.getNasdaqVolumeColor());
        c.drawRect(startX, top, startX + barWidth, bottom, paint);
    }


    @Override
    public String getMaxText() {
        return EconomicUtils.formatAmount(maxValue);
    }

    @Override
    public String getMidText() {
        return "";
    }

    @Override
    public String getMinText() {
        return EconomicUtils.formatAmount(0);
    }

    @Override
    protected LabelText[] getLabels(int barWidth, int visibleEndIndex) {
        // Returning null makes the base drawLabels skip the legend.
        return null;
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        EconomicEntry item = getItem(startIndex);
        minValue = 0;
        // The scale runs from zero to the largest NYSE plus NASDAQ total in the window.
        maxValue = item.nasdaqShortShares + item.nyseShortShares;
        while (startIndex <= endIndex) {
            item = getItem(startIndex);
            maxValue = Math.max(maxValue, item.nyseShortShares + item.nasdaqShortShares);
            startIndex++;
        }
        // A zero maximum keeps the previous pixelsPerValue instead of dividing by zero.
        if (maxValue - minValue != 0) {
            pixelsPerValue = bounds.height() / (maxValue - minValue);
        }
    }
}
