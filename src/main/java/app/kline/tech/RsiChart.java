/*
 * Draws the RSI pane: one line for each entry of the RsiIndicator's rsiValues, each shown when its
 * showRsi flag is set. recalcRange sets the vertical range and scale from the shown lines over the
 * visible indexes. It clears everything to zero when the view ends before any period could produce
 * a value. draw then places points through addLinePoint, and getTopTextItems lists the periods and
 * the values at startIx. Line i uses path slot i and colour index i in both places.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.RsiIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class RsiChart extends TechChartBase {
    private RsiIndicator rsiData;

    public RsiChart(Stock stock, List<KLineSnapshot> list, Rect rect, Rect rect2, int nodeGap,
                    int itemCount, int dotRatioText) {
        super(stock, list, rect, rect2, nodeGap, itemCount, dotRatioText);
        this.rsiData = new RsiIndicator(list);
    }

    @Override
    public void draw(Canvas canvas, int rightX, int startIx, int endIx, int nodeWidth,
                     int nodeSpace, int padding, int paddingRight) {
        super.draw(canvas, rightX, startIx, endIx, nodeWidth, nodeSpace, padding, paddingRight);
        KLineDrawUtils.logOut("KLineTechChartRSI", "KTechChartRSI draw start");
        canvas.save();
        canvas.clipRect(this.dispRect);
        int left = this.dispRect.left + rightX;
        int bottom = this.dispRect.bottom;
        // One path per RSI series, so the slot count follows the indicator rather than a fixed
        // number.
        Path[] paths = new Path[this.rsiData.rsiValues.length];
        int index = startIx;
        int nodeX = left;
        while (index <= endIx) {
            int centerX = nodeX + (nodeWidth / 2);
            // Every shown series gets a point at every visible index; there is no per-period start
            // check here.
            for (int line = 0; line < this.rsiData.rsiValues.length; line++) {
                if (this.rsiData.showRsi[line]) {
                    addLinePoint(paths, line, this.rsiData.rsiValues[line], index, centerX, bottom);
                }
            }
            nodeX += nodeWidth + nodeSpace;
            index++;
        }
        drawLines(canvas, paths);
        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartRSI", "KTechChartRSI draw end");
    }

    @Override
    public TopTextItem[] getTopTextItems(int nodeWidth, int startIx, int endIx) {
        // One header slot plus one per period. Series i goes to slot i + 1 whether or not earlier
        // series are shown. The header prints three periods, so periods needs at least three
        // entries.
        TopTextItem[] items = new TopTextItem[(this.rsiData.periods.length + 1)];
        items[0] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.rsi_tech)) + "(" + this.rsiData.periods[0] + "," + this.rsiData.periods[1] + "," + this.rsiData.periods[2] + ")", KLineDrawUtils.getTextColorDefault());
        for (int i = 0; i < this.rsiData.periods.length; i++) {
            if (this.rsiData.showRsi[i]) {
                items[i + 1] = new TopTextItem("RSI" + (i + 1) + ":" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.rsiData.rsiValues[i][startIx]), KLineDrawUtils.getLineColor(i));
            }
        }
        return items;
    }

    @Override
    protected void recalcRange(int startIx, int endIx) {
        super.recalcRange(startIx, endIx);
        this.startIndex = startIx;
        this.endIndex = endIx;
        // All three values are reset here, so a flat or empty range ends with a zero scale rather
        // than the previous one.
        this.maxValue = 0.0d;
        this.minValue = 0.0d;
        this.pixelsPerUnit = 0.0d;
        // If the last visible index comes before the first value of every series, the pane stays
        // at zero. Example: with periods 6, 12 and 24 and endIx 4, the method returns here, since
        // 4 is below 5, 11 and 23.
        if (endIx < this.rsiData.periods[0] - 1 && endIx < this.rsiData.periods[1] - 1 && endIx < this.rsiData.periods[2] - 1) {
            return;
        }
        // The first shown value seeds both bounds, so the range is not pinned to zero the way a
        // zero start would pin it.
        boolean hasValue = false;
        for (int nodeWidth = startIx; nodeWidth <= endIx; nodeWidth++) {
            for (int i = 0; i < this.rsiData.rsiValues.length; i++) {
                if (this.rsiData.showRsi[i]) {
                    if (hasValue) {
                        this.maxValue = Math.max(this.maxValue, this.rsiData.rsiValues[i][nodeWidth]);
                        this.minValue = Math.min(this.minValue, this.rsiData.rsiValues[i][nodeWidth]);
                    } else {
                        this.maxValue = this.rsiData.rsiValues[i][nodeWidth];
                        this.minValue = this.rsiData.rsiValues[i][nodeWidth];
                        hasValue = true;
                    }
                }
            }
        }
        // Example: RSI between 30 and 70 in a 120 px pane gives 3 px per unit.
        if (this.maxValue - this.minValue != 0.0d) {
            this.pixelsPerUnit = this.dispRect.height() / (this.maxValue - this.minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return this.rsiData;
    }
}
