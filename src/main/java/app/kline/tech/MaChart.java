/*
 * Adds moving-average lines on top of the candle chart: draw lets CandleChart paint first, then
 * plots one polyline per configured period using the inherited minValue and pixelsPerUnit.
 * getTopTextItems supplies one label per period for the hovered node. At the minimum node width
 * both the lines and these labels are skipped.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.QuoteFormatter;
import app.indicator.technical.BaseIndicator;
import app.indicator.technical.MaIndicator;
import app.kline.ConfigProvider;

import java.util.List;

public class MaChart extends CandleChart {
    private MaIndicator maData;

    public MaChart(Stock stock, List<KLineSnapshot> nodes, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
        super(stock, nodes, dispRect, topTextRect, fontSize, topTextSize, decimalPlaces);
        maData = new MaIndicator(nodes);
    }


    @Override
    public void draw(Canvas canvas, int offsetX, int startIndex, int endIndex, int nodeWidth, int intervalWidth, int infoPosition, int selectedLine) {
        super.draw(canvas, offsetX, startIndex, endIndex, nodeWidth, intervalWidth, infoPosition, selectedLine);

        if (KLineView.sNodeWidthMin == nodeWidth) {
            return;
        }
        canvas.save();
        canvas.clipRect(dispRect);

        int x = dispRect.left + offsetX;
        final int baseY = dispRect.bottom;
        Path[] linePaths = new Path[maData.periods.length];
        for (int i = startIndex; i <= endIndex; i++) {
            final float scaledX = x + nodeWidth / 2;
            int j = 0;
            for (int size = maData.maValues.length; j < size; j++) {
                int p = maData.periods[j];
                // Periods of zero or less are disabled; an enabled period p has a value only from
                // index p - 1, e.g. MA5 starts at the fifth node.
                if (p > 0 && i >= p - 1) {
                    addPoint(linePaths, j, scaledX, (float) (baseY - (maData.getValue(j, i) - minValue) * pixelsPerUnit));
                }
            }

            x += (nodeWidth + intervalWidth);
        }
        drawLines(canvas, linePaths);

        canvas.restore();
    }

    @Override
    protected BaseIndicator getIndicator() {
        return maData;
    }

    @Override
    protected TechChartBase2.TopTextItem[] getTopTextItems(int nodeWidth, int x, int y) {
        // Returning null makes drawTopText show only the adjustment text, and only when adjustment
        // is on.
        if (KLineView.sNodeWidthMin == nodeWidth) {
            return null;
        }

        TopTextItem[] textItems;
        boolean adjust = getAdjustType();
        // Slot layout: inline labels hold only period values; with adjustment the adjustment text
        // and the MA title take slots 0 and 1; otherwise the title takes slot 0.
        if (topLabelInline) {
            textItems = new TopTextItem[maData.periods.length];
        } else if (adjust) {
            textItems = new TopTextItem[2 + maData.periods.length];
            int idx = 0;
            textItems[idx++] = new TopTextItem(QuoteFormatter.adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType()), KLineDrawUtils.getTextColorDefault());
            textItems[idx++] = new TopTextItem(ResourceUtils.getString(R.string.ma_tech), KLineDrawUtils.getTextColorDefault());
        } else {
            textItems = new TopTextItem[1 + maData.periods.length];
            textItems[0] = new TopTextItem(ResourceUtils.getString(R.string.ma_tech), KLineDrawUtils.getTextColorDefault());
        }

        for (int i = 0; i < maData.periods.length; i++) {
            if (maData.periods[i] > 0) {
                // Disabled periods leave their slot null, which label drawing and width fitting
                // skip. x here receives the hover index passed by drawTopText.
                int idx = topLabelInline ? i : (adjust ? i + 2 : i + 1);
                textItems[idx] = new TopTextItem("MA" + maData.periods[i] + ":" + KLineDrawUtils.reBuildNum(decimalPlaces, maData.getValue(i, x)), KLineDrawUtils.getLineColor(i));
            }
        }

        return textItems;
    }
}
