/*
 * Draws the AR and BR lines of an ArbrIndicator as a sub-chart, after the drawing that
 * TechChartBase does first. recalcRange sets minValue, maxValue and pixelsPerUnit for the visible
 * index range. draw then adds one point per visible node and passes the paths to drawLines, and
 * getTopTextItems labels the values at one index. The indicator's showAr and showBr flags switch
 * each line on or off.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.ArbrIndicator;
import app.indicator.technical.BaseIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * description: ARBR
 */
public class ArbrChart extends TechChartBase {

    /**
     * Built in the constructor from the same node list the chart draws, so its arrays use the same
     * node indices.
     */
    private ArbrIndicator arbr;

    public ArbrChart(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect drawRect, int offset, int digits, int density) {
        super(stock, nodes, dispRect, drawRect, offset, digits, density);
        arbr = new ArbrIndicator(nodes);
    }

    @Override
    public void draw(Canvas canvas, int n, int m, int n2, int o, int n3, int index, int nd) {
        super.draw(canvas, n, m, n2, o, n3, index, nd);

        KLineDrawUtils.logOut("KLineTechChartARBR", "KLineTechChartARBR draw start");

        canvas.save();
        canvas.clipRect(dispRect);
        // n shifts the first column right of dispRect.left, and each column then advances by o +
        // n3 with its point o / 2 inside it; with n 4, o 6 and n3 2 the x values run 7, 15, 23
        // from the left edge.
        int totalOffset = dispRect.left + n;
        int yBase = dispRect.bottom;
        Path[] paths = new Path[2];
        for (int i = m; i <= n2; i++) {
            int l = totalOffset + o / 2;
            // Nodes before index period - 1 get no point, so both lines start at that index.
            if (i >= arbr.period - 1) {
                if (arbr.showAr) {
                    addLinePoint(paths, 0, arbr.arValues, i, l, yBase);
                }
                if (arbr.showBr) {
                    addLinePoint(paths, 1, arbr.brValues, i, l, yBase);
                }
            }
            totalOffset += o + n3;
        }

        drawLines(canvas, paths);
        canvas.restore();

        KLineDrawUtils.logOut("KLineTechChartARBR", "KLineTechChartARBR draw end");
    }

    @Override
    protected TechChartBase2.TopTextItem[] getTopTextItems(int m, int n, int m1) {
        // Slot 0 holds the period title, AR writes slot 1 and BR writes the last slot. A length of
        // 3 puts AR at 1 and BR at 2, while with a length of 2 both write slot 1 and BR, written
        // second, stays.
        TechChartBase2.TopTextItem[] topTextItems = new TechChartBase2.TopTextItem[arbr.visibleLineCount() + 1];
        topTextItems[0] = new TechChartBase2.TopTextItem((topLabelInline ? "" : ColorUtils2.getString(R.string.arbr_tech)) + "(" + arbr.period + ")",
                KLineDrawUtils.getTextColorDefault());

        if (arbr.showAr) {
            topTextItems[1] = new TechChartBase2.TopTextItem("AR" + ":" + KLineDrawUtils.reBuildNum(decimalPlaces, arbr.arValues[n]),
                    KLineDrawUtils.getLineColor(0));
        }
        if (arbr.showBr) {
            topTextItems[topTextItems.length - 1] = new TechChartBase2.TopTextItem("BR" + ":" + KLineDrawUtils.reBuildNum(decimalPlaces, arbr.brValues[n]),
                    KLineDrawUtils.getLineColor(1));
        }

        return topTextItems;
    }

    @Override
    protected void recalcRange(int startIndex, int endIndex) {
        super.recalcRange(startIndex, endIndex);

        this.startIndex = startIndex;
        this.endIndex = endIndex;

        int a;

        // maxValue starts at 0 rather than at a data value, so the top of the range is never below
        // 0. minValue is seeded from the first visible value of the first shown line.
        maxValue = 0;

        if (arbr.showAr) {
            minValue = arbr.arValues[startIndex];
        } else if (arbr.showBr) {
            minValue = arbr.brValues[startIndex];
        }

        for (a = startIndex; a <= endIndex; a++) {
            if (arbr.showAr) {
                maxValue = Math.max(maxValue, arbr.arValues[a]);
                minValue = Math.min(minValue, arbr.arValues[a]);
            }
            if (arbr.showBr) {
                maxValue = Math.max(maxValue, arbr.brValues[a]);
                minValue = Math.min(minValue, arbr.brValues[a]);
            }
        }

        // A flat range keeps the previous pixelsPerUnit; a 200-pixel rect with values from 80 to
        // 120 gives 200 / 40 = 5.
        if (maxValue - minValue != 0) {
            pixelsPerUnit = dispRect.height() / (maxValue - minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return arbr;
    }
}
