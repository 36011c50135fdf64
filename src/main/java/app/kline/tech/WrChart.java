/*
 * Draws the WR pane: two lines, WR1 and WR2, read from a WrIndicator built from the snapshot list,
 * each with its own period and show flag. recalcRange finds the range over the visible indexes. It
 * counts a line only from index period - 1 and seeds the bounds where the shorter-period line
 * starts. draw uses the resulting pixelsPerUnit through addLinePoint and follows the same start
 * rule. getTopTextItems lists both periods and the values at startIx. WR1 uses slot and colour 0,
 * and WR2 uses slot and colour 1.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.WrIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class WrChart extends TechChartBase {
    private final WrIndicator wrData;

    public WrChart(Stock stock, List<KLineSnapshot> list, Rect rect, Rect rect2, int nodeGap,
                   int itemCount, int dotRatioText) {
        super(stock, list, rect, rect2, nodeGap, itemCount, dotRatioText);
        this.wrData = new WrIndicator(list);
    }

    @Override
    public void draw(Canvas canvas, int rightX, int startIx, int endIx, int nodeWidth,
                     int nodeSpace, int padding, int paddingRight) {
        super.draw(canvas, rightX, startIx, endIx, nodeWidth, nodeSpace, padding, paddingRight);
        KLineDrawUtils.logOut("KLineTechChartWR", "KLineTechChartWR draw start");
        canvas.save();
        canvas.clipRect(this.dispRect);
        int left = this.dispRect.left + rightX;
        int bottom = this.dispRect.bottom;
        // Slot 0 holds WR1 and slot 1 holds WR2.
        Path[] paths = new Path[2];
        int index = startIx;
        int nodeX = left;
        while (index <= endIx) {
            int centerX = nodeX + (nodeWidth / 2);
            // A line gets points only from index period - 1 onward; with period1 14, the first WR1
            // point is at index 13.
            if (index >= this.wrData.period1 - 1 && this.wrData.showWr1) {
                addLinePoint(paths, 0, this.wrData.wr1Values, index, centerX, bottom);
            }
            if (index >= this.wrData.period2 - 1 && this.wrData.showWr2) {
                addLinePoint(paths, 1, this.wrData.wr2Values, index, centerX, bottom);
            }
            nodeX += nodeWidth + nodeSpace;
            index++;
        }
        drawLines(canvas, paths);
        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartWR", "KLineTechChartWR draw end");
    }

    @Override
    protected TopTextItem[] getTopTextItems(int nodeWidth, int startIx, int endIx) {
        // One header slot plus lineCount(); WR1 goes to slot 1 and WR2 to the last slot.
        TopTextItem[] topTextItemArr = new TopTextItem[(this.wrData.lineCount() + 1)];
        topTextItemArr[0] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.wr_tech)) + "(" + this.wrData.period1 + "," + this.wrData.period2 + ")", KLineDrawUtils.getTextColorDefault());
        if (this.wrData.showWr1) {
            topTextItemArr[1] = new TopTextItem("WR1:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.wrData.wr1Values[startIx]), KLineDrawUtils.getLineColor(0));
        }
        if (this.wrData.showWr2) {
            topTextItemArr[topTextItemArr.length - 1] = new TopTextItem("WR2:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.wrData.wr2Values[startIx]), KLineDrawUtils.getLineColor(1));
        }
        return topTextItemArr;
    }

    @Override
    protected void recalcRange(int startIx, int endIx) {
        int nodeWidth;
        // The bounds are not cleared on entry. They are overwritten only at a seed index below;
        // otherwise the Math.max and Math.min steps extend whatever values they already held.
        super.recalcRange(startIx, endIx);
        this.startIndex = startIx;
        this.endIndex = endIx;
        int nodeWidth2 = startIx;
        while (nodeWidth2 <= endIx) {
            // Seed the range at the first index where the shorter-period line has a value
            if (nodeWidth2 == this.wrData.period2 - 1 && this.wrData.period2 < this.wrData.period1 && this.wrData.showWr2) {
                // Example: with period1 14 and period2 6, WR2 seeds both bounds at index 5, and
                // WR1 joins from index 13.
                this.maxValue = this.wrData.wr2Values[nodeWidth2];
                nodeWidth = nodeWidth2;
                this.minValue = this.wrData.wr2Values[nodeWidth];
            } else {
                nodeWidth = nodeWidth2;
                // The mirror case: WR1 seeds when its period is the shorter one; when the two
                // periods are equal, neither line seeds.
                if (nodeWidth == this.wrData.period1 - 1 && this.wrData.period1 < this.wrData.period2 && this.wrData.showWr1) {
                    this.maxValue = this.wrData.wr1Values[nodeWidth];
                    this.minValue = this.wrData.wr1Values[nodeWidth];
                }
            }
            // Each shown line widens the range only from its own first valid index.
            if (nodeWidth >= this.wrData.period1 - 1 && this.wrData.showWr1) {
                this.maxValue = Math.max(this.maxValue, this.wrData.wr1Values[nodeWidth]);
                this.minValue = Math.min(this.minValue, this.wrData.wr1Values[nodeWidth]);
            }
            if (nodeWidth >= this.wrData.period2 - 1 && this.wrData.showWr2) {
                this.maxValue = Math.max(this.maxValue, this.wrData.wr2Values[nodeWidth]);
                this.minValue = Math.min(this.minValue, this.wrData.wr2Values[nodeWidth]);
            }
            // The loop steps through nodeWidth2, with nodeWidth holding the current index.
            nodeWidth2 = nodeWidth + 1;
        }
        // A zero spread leaves pixelsPerUnit as it was. Example: values from 20 to 80 in a 120 px
        // pane give 2 px per unit.
        if (this.maxValue - this.minValue != 0.0d) {
            this.pixelsPerUnit = this.dispRect.height() / (this.maxValue - this.minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return this.wrData;
    }
}
