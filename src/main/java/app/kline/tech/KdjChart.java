/*
 * Draws the KDJ indicator pane: up to three lines, K, D and J, read from a KdjIndicator built from
 * the snapshot list, each drawn only when its show flag is set. recalcRange scans the shown lines
 * over the visible indexes for the min and max and turns their spread into pixelsPerUnit, which
 * draw relies on when addLinePoint places the points. getTopTextItems lists the parameters and the
 * values at startIx. K, D and J keep fixed path slots and colour indexes 0, 1 and 2 in both the
 * drawing and the header.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.KdjIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class KdjChart extends TechChartBase {
    /**
     * Per-index K, D and J arrays plus their show flags, indexed by snapshot position. draw has no
     * per-line start index, so every shown line gets a point at every visible index.
     */
    private KdjIndicator kdjData;

    public KdjChart(Stock stock, List<KLineSnapshot> list, Rect rect, Rect rect2, int nodeGap,
                    int itemCount, int dotRatioText) {
        super(stock, list, rect, rect2, nodeGap, itemCount, dotRatioText);
        this.kdjData = new KdjIndicator(list);
    }

    @Override
    public void draw(Canvas canvas, int rightX, int startIx, int endIx, int nodeWidth,
                     int nodeSpace, int padding, int paddingRight) {
        super.draw(canvas, rightX, startIx, endIx, nodeWidth, nodeSpace, padding, paddingRight);
        KLineDrawUtils.logOut("KLineTechChartKDJ", "KTechChartKDJ draw start");
        canvas.save();
        canvas.clipRect(this.dispRect);
        int left = this.dispRect.left + rightX;
        int bottom = this.dispRect.bottom;
        // Fixed slots: K uses 0, D uses 1 and J uses 2; the slot of a hidden line is never filled
        // here.
        Path[] paths = new Path[3];
        int index = startIx;
        int nodeX = left;
        while (index <= endIx) {
            // Centre of the current node; nodeX advances by nodeWidth plus nodeSpace at each step.
            int centerX = nodeX + (nodeWidth / 2);
            if (this.kdjData.showK) {
                addLinePoint(paths, 0, this.kdjData.kValues, index, centerX, bottom);
            }
            if (this.kdjData.showD) {
                addLinePoint(paths, 1, this.kdjData.dValues, index, centerX, bottom);
            }
            if (this.kdjData.showJ) {
                addLinePoint(paths, 2, this.kdjData.jValues, index, centerX, bottom);
            }
            nodeX += nodeWidth + nodeSpace;
            index++;
        }
        // Lines are stroked once after the loop while the clip is still active, and then restore
        // removes the clip.
        drawLines(canvas, paths);
        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartKDJ", "KTechChartKDJ draw end");
    }

    @Override
    public TopTextItem[] getTopTextItems(int nodeWidth, int startIx, int endIx) {
        // The length is lineCount() plus one slot for the parameter header.
        TopTextItem[] topTextItemArr = new TopTextItem[(this.kdjData.lineCount() + 1)];
        topTextItemArr[0] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.kdj_tech)) + "(" + this.kdjData.rsvPeriod + "," + this.kdjData.kPeriod + "," + this.kdjData.dPeriod + ")", KLineDrawUtils.getTextColorDefault());
        if (this.kdjData.showK) {
            topTextItemArr[1] = new TopTextItem("K:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.kdjData.kValues[startIx]), KLineDrawUtils.getLineColor(0));
        }
        if (this.kdjData.showD) {
            // D takes slot 2 after K, or slot 1 when K is hidden.
            topTextItemArr[this.kdjData.showK ? 2 : 1] = new TopTextItem("D:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.kdjData.dValues[startIx]), KLineDrawUtils.getLineColor(1));
        }
        if (this.kdjData.showJ) {
            // J is written to the last slot no matter which of the other lines are shown.
            topTextItemArr[topTextItemArr.length - 1] = new TopTextItem("J:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.kdjData.jValues[startIx]), KLineDrawUtils.getLineColor(2));
        }
        return topTextItemArr;
    }

    @Override
    protected void recalcRange(int startIx, int endIx) {
        super.recalcRange(startIx, endIx);
        this.startIndex = startIx;
        this.endIndex = endIx;
        // maxValue starts at zero and only grows, so the top of the range never drops below zero.
        this.maxValue = 0.0d;
        // minValue is seeded at startIx from the first shown line, in K, D, J order. With nothing
        // shown, it keeps its previous value and the loop below adds nothing.
        if (this.kdjData.showK || this.kdjData.showD || this.kdjData.showJ) {
            if (this.kdjData.showK) {
                this.minValue = this.kdjData.kValues[startIx];
            } else if (this.kdjData.showD) {
                this.minValue = this.kdjData.dValues[startIx];
            } else {
                this.minValue = this.kdjData.jValues[startIx];
            }
        }
        for (int nodeWidth = startIx; nodeWidth <= endIx; nodeWidth++) {
            if (this.kdjData.showK) {
                this.maxValue = Math.max(this.maxValue, this.kdjData.kValues[nodeWidth]);
                this.minValue = Math.min(this.minValue, this.kdjData.kValues[nodeWidth]);
            }
            if (this.kdjData.showD) {
                this.maxValue = Math.max(this.maxValue, this.kdjData.dValues[nodeWidth]);
                this.minValue = Math.min(this.minValue, this.kdjData.dValues[nodeWidth]);
            }
            if (this.kdjData.showJ) {
                this.maxValue = Math.max(this.maxValue, this.kdjData.jValues[nodeWidth]);
                this.minValue = Math.min(this.minValue, this.kdjData.jValues[nodeWidth]);
            }
        }
        // A flat range leaves pixelsPerUnit unchanged. Example: with only K shown, K between 10
        // and 90 in a 160 px pane gives 2 px per unit.
        if (this.maxValue - this.minValue != 0.0d) {
            this.pixelsPerUnit = this.dispRect.height() / (this.maxValue - this.minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return this.kdjData;
    }
}
