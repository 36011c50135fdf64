/*
 * Overlays EMA lines on the candle chart drawn by CandleChart, one line for each positive entry in
 * the EmaIndicator's periods, and labels their values at endIndex in the top text. When nodeWidth
 * equals KLineView.sNodeWidthMin, both draw and getTopTextItems skip their work, so the lines and
 * their labels disappear together. Otherwise the y scale comes from the inherited minValue and
 * pixelsPerUnit, since this class sets no range of its own.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.EmaIndicator;
import app.finance.QuoteFormatter;
import app.kline.ConfigProvider;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * @description: ema
 */
public class EmaChart extends CandleChart {

    private EmaIndicator ema;

    public EmaChart(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect drawRect, int offset, int digits, int density) {
        super(stock, nodes, dispRect, drawRect, offset, digits, density);
        ema = new EmaIndicator(nodes);
    }

    @Override
    public void draw(Canvas canvas, int leftPadding, int startIndex, int endIndex, int nodeWidth, int nodeSpacing, int index1, int index0) {
        super.draw(canvas, leftPadding, startIndex, endIndex, nodeWidth, nodeSpacing, index1, index0);

        if (nodeWidth == KLineView.sNodeWidthMin) {
            return;
        }

        canvas.save();
        canvas.clipRect(dispRect);
        int kbodyLeft = dispRect.left + leftPadding;
        int yBase = dispRect.bottom;
        // One path slot per period, so path index n always matches periods[n]; slots for periods
        // of 0 or less stay unused.
        Path[] paths = new Path[ema.periods.length];
        for (int i = startIndex; i <= endIndex; i++) {
            int rowOffset = kbodyLeft + nodeWidth / 2;

            int n = 0;
            while (n < ema.periods.length) {
                if (ema.periods[n] > 0) {
                    // minValue maps to the bottom edge: with yBase 300, minValue 10, pixelsPerUnit
                    // 5 and an EMA of 14, y = 300 - 4 * 5 = 280.
                    float emaY = (float) (yBase - (ema.getValue(n, i) - minValue) * pixelsPerUnit);
                    addPoint(paths, n, rowOffset, emaY);
                }
                n++;
            }

            kbodyLeft += nodeWidth + nodeSpacing;
        }

        drawLines(canvas, paths);
        canvas.restore();
    }

    @Override
    protected TechChartBase2.TopTextItem[] getTopTextItems(int nodeWidth, int endIndex, int extra) {
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return null;
        }
        boolean hasAdjust = getAdjustType();
        TechChartBase2.TopTextItem[] tti;
        // There are three layouts. Inline labels hold only the EMA values, from slot 0. With an
        // adjustment type, slot 0 shows its text and slot 1 the title, which pushes the values to
        // n + 2. Otherwise the title takes slot 0 and the values start at n + 1.
        if (topLabelInline) {
            tti = new TechChartBase2.TopTextItem[ema.periods.length];
        } else if (hasAdjust) {
            tti = new TechChartBase2.TopTextItem[ema.periods.length + 2];
            tti[0] = new TechChartBase2.TopTextItem(QuoteFormatter.adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType()), KLineDrawUtils.getTextColorDefault());
            tti[1] = new TechChartBase2.TopTextItem(ColorUtils2.getString(R.string.ema_tech), KLineDrawUtils.getTextColorDefault());
        } else {
            tti = new TechChartBase2.TopTextItem[ema.periods.length + 1];
            tti[0] = new TechChartBase2.TopTextItem(ColorUtils2.getString(R.string.ema_tech), KLineDrawUtils.getTextColorDefault());
        }
        int n = 0;
        while (n < ema.periods.length) {
            // Entries for non-positive periods stay null in the returned array.
            if (ema.periods[n] > 0) {
                tti[topLabelInline ? n : hasAdjust ? n + 2 : n + 1] = new TechChartBase2.TopTextItem("EMA" + ema.periods[n] + ":" + KLineDrawUtils.reBuildNum(decimalPlaces, ema.getValue(n, endIndex)), KLineDrawUtils.getLineColor(n));
            }
            n++;
        }
        return tti;
    }

    @Override
    protected BaseIndicator getIndicator() {
        return ema;
    }
}
