/*
 * Draws the EMV line and its moving-average signal line from an Emv indicator, and labels both at
 * one node. recalcRange fixes the vertical scale for the visible range, and draw adds a point per
 * node wherever each line has data. getTopTextItems shows the two periods plus the values. The
 * showFirst and showSecond flags gate each line in all three.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.Emv;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * description: EMV
 */
public class EmvChart extends TechChartBase {

    private Emv emv;

    public EmvChart(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect drawRect, int offset, int digits, int density) {
        super(stock, nodes, dispRect, drawRect, offset, digits, density);
        emv = new Emv(nodes);
    }


    @Override
    public void draw(Canvas canvas, int n, int m, int n2, int o, int n3, int index, int nd) {
        super.draw(canvas, n, m, n2, o, n3, index, nd);

        KLineDrawUtils.logOut("KLineTechChartEMV", "KTechChartKDJ draw start");

        canvas.save();
        canvas.clipRect(dispRect);
        int totalOffset = dispRect.left + n;
        int yBase = dispRect.bottom;
        Path[] paths = new Path[2];
        // m to n2 is the inclusive node range; x advances by o + n3 per node, with the point o / 2
        // inside the column.
        for (int i = m; i <= n2; i++) {
            int l = totalOffset + o / 2;

            if (i >= emv.emvStart) {
                if (emv.showFirst) {
                    addLinePoint(paths, 0, emv.emv, i, l, yBase);
                }

                // This check is nested inside the emvStart check, so a signal point needs the
                // index to pass both starts.
                if (i >= emv.signalStart) {
                    if (emv.showSecond) {
                        addLinePoint(paths, 1, emv.maEmv, i, l, yBase);
                    }
                }
            }

            totalOffset += o + n3;
        }

        drawLines(canvas, paths);
        canvas.restore();

        KLineDrawUtils.logOut("KLineTechChartEMV", "KTechChartEMV draw end");
    }

    @Override
    public TechChartBase2.TopTextItem[] getTopTextItems(int m, int n, int m1) {
        // Slot 0 carries the periods, so period 14 and signalPeriod 9 end the title in (14,9). EMV
        // fills slot 1 and EMVA the last slot, which is also slot 1 when the array has length 2.
        TechChartBase2.TopTextItem[] topTextItems = new TechChartBase2.TopTextItem[emv.getEnabledCount() + 1];
        topTextItems[0] = new TechChartBase2.TopTextItem((topLabelInline ? "" : ColorUtils2.getString(R.string.emv_tech)) + "(" + emv.period + "," + emv.signalPeriod + ")",
                KLineDrawUtils.getTextColorDefault());

        if (emv.showFirst) {
            topTextItems[1] = new TechChartBase2.TopTextItem("EMV" + ":" + KLineDrawUtils.reBuildNum(decimalPlaces, emv.emv[n]),
                    KLineDrawUtils.getLineColor(0));
        }

        if (emv.showSecond) {
            topTextItems[topTextItems.length - 1] = new TechChartBase2.TopTextItem("EMVA" + ":" + KLineDrawUtils.reBuildNum(decimalPlaces, emv.maEmv[n]),
                    KLineDrawUtils.getLineColor(1));
        }

        return topTextItems;
    }

    @Override
    protected void recalcRange(int startIndex, int endIndex) {
        super.recalcRange(startIndex, endIndex);

        this.startIndex = startIndex;
        this.endIndex = endIndex;

        int i;
        // Both bounds start at 0, so the scale always includes zero, even when every value is
        // positive or every value is negative.
        maxValue = 0;
        minValue = 0;
        for (i = startIndex; i <= endIndex; i++) {
            if (i >= emv.period - 1 && emv.showFirst) {
                maxValue = Math.max(maxValue, emv.emv[i]);
                minValue = Math.min(minValue, emv.emv[i]);
            }
            // The signal line is read from index period + signalPeriod - 2, which is 21 for
            // periods 14 and 9, while EMV is read from period - 1, which is 13.
            if (i >= emv.period + emv.signalPeriod - 2 && emv.showSecond) {
                maxValue = Math.max(maxValue, emv.maEmv[i]);
                minValue = Math.min(minValue, emv.maEmv[i]);
            }
        }

        if (maxValue - minValue != 0) {
            pixelsPerUnit = dispRect.height() / (maxValue - minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return emv;
    }
}
