/*
 * Draws the CR indicator pane of a candlestick chart: one CR line plus up to four moving-average
 * lines of it, all read from a CrIndicator built from the snapshot list. recalcRange finds the min
 * and max over the visible indexes and derives pixelsPerUnit, which draw then relies on when
 * addLinePoint places each point. getTopTextItems builds the header text from the values at
 * startIx. Each line keeps a fixed path slot and colour index, CR at 0 and moving average s at s +
 * 1, so the drawn lines and the header colours stay matched.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.CrIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class CrChart extends TechChartBase {
    /**
     * Indicator data computed once in the constructor from the list passed in; its arrays are
     * indexed by snapshot position.
     */
    private final CrIndicator crData;

    public CrChart(Stock stock, List<KLineSnapshot> list, Rect rect, Rect rect2, int nodeGap,
                   int itemCount, int dotRatioText) {
        super(stock, list, rect, rect2, nodeGap, itemCount, dotRatioText);
        this.crData = new CrIndicator(list);
    }

    @Override
    public void draw(Canvas canvas, int rightX, int startIx, int endIx, int nodeWidth,
                     int nodeSpace, int padding, int paddingRight) {
        super.draw(canvas, rightX, startIx, endIx, nodeWidth, nodeSpace, padding, paddingRight);
        KLineDrawUtils.logOut("KLineTechChartCR", "KLineTechChartCR draw start");
        canvas.save();
        canvas.clipRect(this.dispRect);
        int left = this.dispRect.left + rightX;
        int bottom = this.dispRect.bottom;
        // Five slots cover the CR line plus the four moving averages that the header also lists.
        Path[] paths = new Path[5];
        int nodeX = left;
        // Walks the visible nodes from left to right; with rightX 10, nodeWidth 8 and nodeSpace 2,
        // the points land at dispRect.left plus 14, 24, 34 and so on.
        for (int index = startIx; index <= endIx; index++) {
            int centerX = nodeX + (nodeWidth / 2);
            if (this.crData.crEnabled) {
                addLinePoint(paths, 0, this.crData.crValues, index, centerX, bottom);
            }
            // MA lines take the path slots after the CR line
            int s = 0;
            while (s < this.crData.maLines.length) {
                // A moving average has no value before index maPeriods[s] - 1 + maOffsets[s]; with
                // period 10 and offset 5, its first point is at index 14.
                if (index >= this.crData.maPeriods[s] - 1 + this.crData.maOffsets[s] && this.crData.maEnabled[s]) {
                    addLinePoint(paths, s + 1, this.crData.maLines[s], index, centerX, bottom);
                }
                s = s + 1;
            }
            nodeX += nodeWidth + nodeSpace;
        }
        // All lines are drawn after the loop, so each path holds the whole visible run; the
        // restore then drops the clip set above.
        drawLines(canvas, paths);
        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartCR", "KLineTechChartCR draw end");
    }

    @Override
    protected TopTextItem[] getTopTextItems(int nodeWidth, int startIx, int endIx) {
        // One header slot plus one per line counted by lineCount(). The header prints four
        // moving-average periods, so maPeriods needs at least four entries.
        TopTextItem[] topTextItemArr = new TopTextItem[(this.crData.lineCount() + 1)];
        topTextItemArr[0] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.cr_tech)) + "(" + this.crData.period + "," + this.crData.maPeriods[0] + "," + this.crData.maPeriods[1] + "," + this.crData.maPeriods[2] + "," + this.crData.maPeriods[3] + ")", KLineDrawUtils.getTextColorDefault());
        if (this.crData.crEnabled) {
            topTextItemArr[1] = new TopTextItem("CR:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.crData.crValues[startIx]), KLineDrawUtils.getLineColor(0));
        }
        for (int i = 0; i < this.crData.maEnabled.length; i++) {
            if (this.crData.maEnabled[i]) {
                // Slots shift left when CR is hidden: MA1 goes to slot 2 when CR is shown and to
                // slot 1 when it is not, while its colour index stays i + 1 so it matches the
                // drawn line.
                topTextItemArr[this.crData.crEnabled ? i + 1 + 1 : i + 1] = new TopTextItem("MA" + (i + 1) + ":" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.crData.maLines[i][startIx]), KLineDrawUtils.getLineColor(i + 1));
            }
        }
        return topTextItemArr;
    }

    @Override
    protected void recalcRange(int startIx, int endIx) {
        super.recalcRange(startIx, endIx);
        this.startIndex = startIx;
        this.endIndex = endIx;
        // maxValue starts at zero and only Math.max raises it, so when CR is shown the top of the
        // range never falls below zero; minValue is seeded from the first visible CR value
        // instead.
        this.maxValue = 0.0d;
        boolean hasValue = false;
        if (this.crData.crEnabled) {
            this.minValue = this.crData.crValues[startIx];
            hasValue = true;
        }
        for (int nodeWidth = startIx; nodeWidth <= endIx; nodeWidth++) {
            if (this.crData.crEnabled) {
                this.maxValue = Math.max(this.maxValue, this.crData.crValues[nodeWidth]);
                this.minValue = Math.min(this.minValue, this.crData.crValues[nodeWidth]);
            }
            for (int i = 0; i < this.crData.maLines.length; i++) {
                if (nodeWidth >= this.crData.maPeriods[i] - 1 + this.crData.maOffsets[i] && this.crData.maEnabled[i]) {
                    // When CR is hidden, the first eligible moving-average value seeds both bounds
                    // and replaces the zero start.
                    if (hasValue) {
                        this.maxValue = Math.max(this.maxValue, this.crData.maLines[i][nodeWidth]);
                        this.minValue = Math.min(this.minValue, this.crData.maLines[i][nodeWidth]);
                    } else {
                        this.maxValue = this.crData.maLines[i][nodeWidth];
                        this.minValue = this.crData.maLines[i][nodeWidth];
                        hasValue = true;
                    }
                }
            }
        }
        // With a zero spread, pixelsPerUnit keeps its previous value. Example: a 200 px pane with
        // a range of 20 to 120 gives 2 px per unit.
        if (this.maxValue - this.minValue != 0.0d) {
            this.pixelsPerUnit = this.dispRect.height() / (this.maxValue - this.minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return this.crData;
    }
}
