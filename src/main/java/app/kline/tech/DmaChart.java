/*
 * Draws the DMA indicator pane: the constructor builds a Dma series from the snapshots, and each
 * draw runs the base draw first, which refreshes the range through recalcRange when needed and
 * paints the labels from getTopTextItems. It then plots up to two polylines clipped to dispRect,
 * mapping values to pixels with the minValue and pixelsPerUnit that recalcRange set.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.Dma;

import java.util.List;

public class DmaChart extends TechChartBase {

    private Dma dmaData;

    public DmaChart(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
        super(stock, nodes, dispRect, topTextRect, fontSize, topTextSize, decimalPlaces);
        dmaData = new Dma(nodes);
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int disStart, int disEnd, int nodeWidth, int intervalWidth, int selectIndex, int type) {
        super.draw(canvas, offsetX, disStart, disEnd, nodeWidth, intervalWidth, selectIndex, type);
        //绘制曲线
        KLineDrawUtils.logOut("KLineTechChartDMA", "KLineTechChartDMA draw start");
        canvas.save();
        canvas.clipRect(dispRect);// clip the rect of drawing area

        // x walks node slots from left to right, each nodeWidth plus intervalWidth wide, and every
        // point sits at its slot's centre (nodeWidth / 2 is integer division).
        int x = dispRect.left + offsetX;
        final int baseY = dispRect.bottom;
        Path[] linePaths = new Path[2];
        for (int i = disStart; i <= disEnd; i++) {
            final float scaledX = x + nodeWidth / 2;
            // The difference line has no value until longPeriod nodes exist, so it starts at index
            // longPeriod - 1; e.g. longPeriod 50 starts it at 49.
            if (i >= dmaData.longPeriod - 1) {
                if (dmaData.showFirst)
                    addLinePoint(linePaths, 0, dmaData.diffs, i, scaledX, baseY);
            }

            // The averaged line also needs signalPeriod difference values, so it starts later:
            // longPeriod 50 and signalPeriod 10 put its first point at index 58.
            if (i >= dmaData.longPeriod + dmaData.signalPeriod - 2) {
                if (dmaData.showSecond)
                    addLinePoint(linePaths, 1, dmaData.dma, i, scaledX, baseY);
            }

            x += (nodeWidth + intervalWidth);
        }
        drawLines(canvas, linePaths);

        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartDMA", "KLineTechChartDMA draw end");
    }

    @Override
    protected TechChartBase2.TopTextItem[] getTopTextItems(int nodeWidth, int hoverIndex, int type) {
        int size = 1 + dmaData.getEnabledCount();
        TopTextItem[] textItems = new TopTextItem[size];
        int idx = 0;
        textItems[idx++] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.dma_tech)) + "(" +
                dmaData.shortPeriod + "," + dmaData.longPeriod + "," + dmaData.signalPeriod + ")", KLineDrawUtils.getTextColorDefault());

        if (dmaData.showFirst) {
            textItems[idx++] = new TopTextItem("DDD:" + KLineDrawUtils.reBuildNum(decimalPlaces, dmaData.diffs[hoverIndex]), KLineDrawUtils.getLineColor(0));
        }

        if (dmaData.showSecond) {
            // The second value goes into the last slot rather than idx, so it stays at the end of
            // the array whichever series are enabled.
            textItems[size - 1] = new TopTextItem("DDDMA:" + KLineDrawUtils.reBuildNum(decimalPlaces, dmaData.dma[hoverIndex]), KLineDrawUtils.getLineColor(1));
        }

        return textItems;
    }





    @Override
    protected void recalcRange(int disStart, int disEnd) {
        super.recalcRange(disStart, disEnd);
        startIndex = disStart;
        endIndex = disEnd;

        // Both bounds start at zero, so the range always contains zero even when every visible
        // value has the same sign.
        maxValue = 0;
        minValue = 0;

        for (int i = disStart; i <= disEnd; i++) {
            if (dmaData.showFirst) {
                maxValue = Math.max(maxValue, dmaData.diffs[i]);
                minValue = Math.min(minValue, dmaData.diffs[i]);
            }
            if (dmaData.showSecond) {
                maxValue = Math.max(maxValue, dmaData.dma[i]);
                minValue = Math.min(minValue, dmaData.dma[i]);
            }
        }

        // When all visible values are zero, or both series are hidden, the range is empty and
        // pixelsPerUnit keeps its previous value.
        if (maxValue - minValue != 0) {
            pixelsPerUnit = dispRect.height() / (maxValue - minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return dmaData;
    }
}
