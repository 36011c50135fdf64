/*
 * Draws the MACD pane: DIF and DEA as polylines scaled over the full pane height, and the
 * histogram as bars around the pane's vertical centre with a separate scale. recalcRange fills
 * both the line range (minValue, maxValue, pixelsPerUnit) and histogramScale for the visible
 * window. The base draw calls recalcRange before this class plots anything.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.MacdIndicator;

import java.util.List;

public class MacdChart extends TechChartBase {

    private MacdIndicator macdData;
    /**
     * Largest absolute histogram value in the visible window; it sets histogramScale so the
     * tallest bar reaches half the pane height.
     */
    private double maxAbsHistogram;
    private double histogramScale;

    public MacdChart(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
        super(stock, nodes, dispRect, topTextRect, fontSize, topTextSize, decimalPlaces);
        macdData = new MacdIndicator(nodes);
    }

    /**
     * Draws one bar from baseY over value * scale pixels, upward for positive values and downward
     * for negative ones, colored by sign. It reuses textPaint, so it clears the path effect and
     * forces fill style first.
     */
    private void drawBar(Canvas canvas, double value, int x, int baseY, int nodeWidth, double scale) {
        textPaint.setPathEffect(null);
        textPaint.setStyle(Paint.Style.FILL);
        // Truncation to int collapses bars shorter than one pixel to zero height.
        int bodyHeight = (int) (value * scale);
        int top = baseY - bodyHeight;
        textPaint.setColor(KLineDrawUtils.getCandleColor(value));

        if (nodeWidth > 1) {
            // For negative values top lies below baseY, so the bounds are swapped to keep top
            // above bottom; e.g. height 200 and max 4 give scale 25, and -2 puts top at baseY +
            // 50.
            canvas.drawRect(x, (top > baseY ? baseY : top), x + nodeWidth, (top > baseY ? top : baseY), textPaint);
        } else {
            // Slots one pixel wide or narrower get a vertical line instead of a rectangle.
            canvas.drawLine(x, top, x, baseY, textPaint);
        }
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int disStart, int disEnd, int nodeWidth, int intervalWidth, int selectIndex, int type) {
        super.draw(canvas, offsetX, disStart, disEnd, nodeWidth, intervalWidth, selectIndex, type);
        KLineDrawUtils.logOut("KLineTechChartMACD", "KTechChartMACD draw start");
        canvas.save();
        canvas.clipRect(dispRect);// 绘制前必须clip 防止画的背景和坐标轴超出范围

        int x = dispRect.left + offsetX;
        final int baseY = dispRect.bottom;
        // Bars hang from the middle of the pane, while lines use the bottom edge as their
        // baseline.
        final int barBaseY = dispRect.top + dispRect.height() / 2;

        Path[] linePaths = new Path[2];
        for (int i = disStart; i <= disEnd; i++) {
            final float scaledX = x + nodeWidth / 2;

            if (macdData.showDif) {
                addLinePoint(linePaths, 0, macdData.dif, i, scaledX, baseY);
            }
            if (macdData.showDea) {
                addLinePoint(linePaths, 1, macdData.dea, i, scaledX, baseY);
            }
            if (macdData.showMacd) {
                // Bars are drawn inside the loop, before the paths are stroked, so DIF and DEA end
                // up painted over them. Bars start at the slot's left edge, while line points sit
                // at its centre.
                drawBar(canvas, macdData.macdBar[i], x, barBaseY, nodeWidth, histogramScale);
            }

            x += (nodeWidth + intervalWidth);
        }

        drawLines(canvas, linePaths);

        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartMACD", "KTechChartMACD draw end");
    }

    @Override
    public TechChartBase2.TopTextItem[] getTopTextItems(int nodeWidth, int hoverIndex, int type) {
        int size = 1 + macdData.lineCount();
        TopTextItem[] textItems = new TopTextItem[size];
        int idx = 0;
        textItems[idx++] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.macd_tech)) + "(" +
                macdData.fastPeriod + "," + macdData.slowPeriod + "," + macdData.signalPeriod + ")", KLineDrawUtils.getTextColorDefault());

        if (macdData.showDif) {
            textItems[idx++] = new TopTextItem("DIF:" + KLineDrawUtils.reBuildNum(decimalPlaces, macdData.dif[hoverIndex]), KLineDrawUtils.getLineColor(0));
        }

        if (macdData.showDea) {
            textItems[idx++] = new TopTextItem("DEA:" + KLineDrawUtils.reBuildNum(decimalPlaces, macdData.dea[hoverIndex]), KLineDrawUtils.getLineColor(1));
        }

        if (macdData.showMacd) {
            // The histogram value always takes the last slot, after whichever line values are
            // enabled.
            textItems[size - 1] = new TopTextItem("MACD:" + KLineDrawUtils.reBuildNum(decimalPlaces, macdData.macdBar[hoverIndex]), KLineDrawUtils.getLineColor(2));
        }

        return textItems;
    }



    @Override
    protected void recalcRange(int disStart, int disEnd) {
        super.recalcRange(disStart, disEnd);
        startIndex = disStart;
        endIndex = disEnd;

        // maxValue starts at zero, so the top bound is never below zero, while minValue starts at
        // the first visible value of the first enabled series. With no series enabled, minValue
        // keeps its previous value.
        maxValue = 0;
        if (macdData.showDif) {
            minValue = macdData.dif[disStart];
        } else if (macdData.showDea) {
            minValue = macdData.dea[disStart];
        } else if (macdData.showMacd) {
            minValue = macdData.macdBar[disStart];
        }
        maxAbsHistogram = 0;

        for (int i = disStart; i <= disEnd; i++) {
            if (macdData.showDif) {
                maxValue = Math.max(maxValue, macdData.dif[i]);
                minValue = Math.min(minValue, macdData.dif[i]);
            }
            if (macdData.showDea) {
                maxValue = Math.max(maxValue, macdData.dea[i]);
                minValue = Math.min(minValue, macdData.dea[i]);
            }
            if (macdData.showMacd) {
                maxAbsHistogram = Math.max(maxAbsHistogram, Math.abs(macdData.macdBar[i]));
                // The histogram also widens the line range, so the line scale leaves room for bar
                // values even though the bars use histogramScale.
                maxValue = Math.max(maxValue, macdData.macdBar[i]);
                minValue = Math.min(minValue, macdData.macdBar[i]);
            }
        }

        if (maxValue - minValue != 0) {
            pixelsPerUnit = dispRect.height() / (maxValue - minValue);
        }

        // With an all-zero histogram, the previous histogramScale is kept.
        if (maxAbsHistogram > 0) {
            histogramScale = dispRect.height() / 2.0F / maxAbsHistogram;
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return macdData;
    }
}
