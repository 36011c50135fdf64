/*
 * Adds Bollinger bands on top of the candle price pane. The constructor builds a
 * BollingerIndicator from the same node list. draw lets CandleChart paint the candles first, then
 * traces the upper, middle and lower bands across the visible range. getTopTextItems builds the
 * header with the period, the multiplier and the band values at one index. Bands and header are
 * both skipped at the minimum node width, where the parent draws a close-price line instead.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.finance.QuoteFormatter;
import app.indicator.technical.BaseIndicator;
import app.indicator.technical.BollingerIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;
import app.kline.ConfigProvider;

import java.util.List;

// 布林带图表
public class BollChart extends CandleChart {
    /**
     * Holds the band arrays, indexed like the node list, plus the period, multiplier and
     * visibility flags that draw and the header read.
     */
    private BollingerIndicator bollIndicator;

    public BollChart(Stock stock, List<KLineSnapshot> nodeList, Rect pPriceChartRect, Rect pTimeChartRect, int nodeWidth, int nodeSpacing, int pFontSize) {
        super(stock, nodeList, pPriceChartRect, pTimeChartRect, nodeWidth, nodeSpacing, pFontSize);
        // 初始化布林带指标
        bollIndicator = new BollingerIndicator(nodeList);
    }

    @Override
    public void draw(Canvas pCanvas, int pOffsetX, int pStartIndex, int pEndIndex, int pNodeWidth, int pNodeSpacing, int pItemMinutes, int pItem) {
        super.draw(pCanvas, pOffsetX, pStartIndex, pEndIndex, pNodeWidth, pNodeSpacing, pItemMinutes, pItem);
        
        // At this width the parent draws a close-price polyline, not candles, so no bands are
        // added.
        if (pNodeWidth == KLineView.sNodeWidthMin) {
            return;
        }
        
        pCanvas.save();
        pCanvas.clipRect(dispRect);

        final int yBottom = dispRect.bottom;
        int x = dispRect.left + pOffsetX;

        // 绘制布林带
        Path[] paths = new Path[3];
        // Slots 0, 1 and 2 of paths take the upper, middle and lower band; x steps one node width
        // plus spacing per index, matching the candle layout.
        for (int i = pStartIndex; i <= pEndIndex; i++) {
            final int centerX = x + pNodeWidth / 2;

            // Band values exist only once a full period of nodes is available, so with a period of
            // 20 the first point is added at index 19.
            if (i >= bollIndicator.period - 1) {
                addLinePoint(paths, 0, bollIndicator.upperBand, i, centerX, yBottom);
                addLinePoint(paths, 1, bollIndicator.middleBand, i, centerX, yBottom);
                addLinePoint(paths, 2, bollIndicator.lowerBand, i, centerX, yBottom);
            }
            x += pNodeWidth + pNodeSpacing;
        }
        drawLines(pCanvas, paths);

        pCanvas.restore();
    }

    @Override
    public TopTextItem[] getTopTextItems(int pNodeWidth, int pIndex, int position) {
        if (pNodeWidth == KLineView.sNodeWidthMin) {
            return null;
        }

        TopTextItem[] items;
        boolean isAdjustType = getAdjustType();
        // With an inline label the indicator name is dropped, and the title starts with the
        // bracketed parameters.
        String bollName = (topLabelInline) ? ("") : (ColorUtils2.getString(R.string.boll_tech));
        String title = bollName + "(" + bollIndicator.period + "," + bollIndicator.multiplier + ")";
        if (isAdjustType) {
            // There is one slot per visible band plus the title, and one more for the adjust text;
            // if visibleLineCount() returns 3, that gives adjust at 0, title at 1, UPPER 2, MID 3,
            // LOWER 4.
            items = new TopTextItem[bollIndicator.visibleLineCount() + 2];
            items[0] = new TopTextItem(QuoteFormatter.adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType()), KLineDrawUtils.getTextColorDefault());
            items[1] = new TopTextItem(title, KLineDrawUtils.getTextColorDefault());
        } else {
            items = new TopTextItem[bollIndicator.visibleLineCount() + 1];
            items[0] = new TopTextItem(title, KLineDrawUtils.getTextColorDefault());
        }
        // idx marks the last filled slot, and each band pre-increments it, so UPPER and MID land
        // right after the title.
        int idx = isAdjustType ? 1 : 0;

        if (bollIndicator.showUpper) {
            items[++idx] = new TopTextItem("UPPER:" + KLineDrawUtils.reBuildNum(decimalPlaces, bollIndicator.upperBand[pIndex]), KLineDrawUtils.getLineColor(0));
        }
        if (bollIndicator.showMiddle) {
            items[++idx] = new TopTextItem("MID:" + KLineDrawUtils.reBuildNum(decimalPlaces, bollIndicator.middleBand[pIndex]), KLineDrawUtils.getLineColor(1));
        }
        if (bollIndicator.showLower) {
            // LOWER takes the array's last slot rather than the next idx.
            items[items.length - 1] = new TopTextItem("LOWER:" + KLineDrawUtils.reBuildNum(decimalPlaces, bollIndicator.lowerBand[pIndex]), KLineDrawUtils.getLineColor(2));
        }

        return items;
    }
    @Override
    protected BaseIndicator getIndicator() {
        return bollIndicator;
    }
}
