/*
 * Draws SAR dots over the candlestick chart it extends. The parent draws the candles first; then a
 * hollow circle is drawn at each SAR value using the parent's minValue and pixelsPerUnit, so the
 * dots share the candle scale. Both the dots and the header are skipped at the minimum node width,
 * and the dots also need the indicator's visible flag. The header can start with the adjust-type
 * text and, when SAR is visible, ends with the SAR value at startIx.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.finance.QuoteFormatter;
import app.indicator.technical.BaseIndicator;
import app.indicator.technical.SarIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;
import app.kline.ConfigProvider;

import java.util.List;

public class SarChart extends CandleChart {
    private SarIndicator sarData;

    public SarChart(Stock stock, List<KLineSnapshot> list, Rect rect, Rect rect2, int nodeGap,
                    int itemCount, int dotRatioText) {
        super(stock, list, rect, rect2, nodeGap, itemCount, dotRatioText);
        this.sarData = new SarIndicator(list);
    }

    @Override
    public void draw(Canvas canvas, int rightX, int startIx, int endIx, int nodeWidth,
                     int nodeSpace, int padding, int paddingRight) {
        super.draw(canvas, rightX, startIx, endIx, nodeWidth, nodeSpace, padding, paddingRight);
        // At the narrowest zoom only the candles are drawn and the SAR dots are left out.
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return;
        }
        if (!this.sarData.visible) {
            return;
        }
        canvas.save();
        canvas.clipRect(this.dispRect);
        // These settings stay on the shared textPaint after this call, because save and restore
        // cover only canvas state.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setPathEffect(cornerEffect);
        textPaint.setStrokeWidth(1.0f);
        int leftX = this.dispRect.left + rightX;
        int bottom = this.dispRect.bottom;
        // The radius is 35 percent of the node width, capped at 3.2 dp; a 12 px node gives 4.2 px
        // before the cap is applied.
        float radius = nodeWidth * 0.35f;
        if (radius > DensityUtils.dpToPx(3.2f)) {
            radius = DensityUtils.dpToPx(3.2f);
        }
        for (int i = startIx; i <= endIx; i++) {
            int half = leftX + (nodeWidth / 2);
            // The colour reflects the SAR position against the close: above the close uses the
            // fall colour, and at or below it uses the rise colour.
            textPaint.setColor(this.sarData.sarValues[i] > ((KLineSnapshot) nodes.get(i)).close ? KLineDrawUtils.getFallColor() : KLineDrawUtils.getRiseColor());
            // No dot is drawn before index period - 1, but leftX still advances so that later dots
            // stay aligned with their candles.
            if (i >= this.sarData.period - 1) {
                // y = bottom - (value - minValue) * pixelsPerUnit; with bottom 300, minValue 10, a
                // scale of 5 and SAR 14, the centre sits at 280.
                canvas.drawCircle(
                        half,
                        (float) (bottom - ((this.sarData.sarValues[i] - this.minValue) * this.pixelsPerUnit)),
                        radius,
                        textPaint
                );
            }
            textPaint.setStrokeWidth(1.2f);
            leftX += nodeWidth + nodeSpace;
        }
        canvas.restore();
    }

    @Override
    protected TopTextItem[] getTopTextItems(int nodeWidth, int startIx, int endIx) {
        // Returns null at the minimum width, matching the skipped dots in draw.
        if (nodeWidth == KLineView.sNodeWidthMin) return null;

        TopTextItem[] items;
        // When getAdjustType() is true, the adjust-type label comes first and the SAR header moves
        // to slot 1; each layout gets one extra slot when SAR is visible.
        if (getAdjustType()) {
            items = new TopTextItem[this.sarData.visible ? 3 : 2];
            items[0] = new TopTextItem(QuoteFormatter.adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType()), KLineDrawUtils.getTextColorDefault());
            items[1] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.sar_tech)) + "(" + this.sarData.period + "," + this.sarData.stepPercent + "," + this.sarData.maxPercent + ")", KLineDrawUtils.getTextColorDefault());
        } else {
            items = new TopTextItem[this.sarData.visible ? 2 : 1];
            items[0] = new TopTextItem((topLabelInline ? "" : ResourceUtils.getString(R.string.sar_tech)) + "(" + this.sarData.period + "," + this.sarData.stepPercent + "," + this.sarData.maxPercent + ")", KLineDrawUtils.getTextColorDefault());
        }

        if (this.sarData.visible) {
            // The SAR value always takes the last slot, after whichever header layout was chosen.
            items[items.length - 1] = new TopTextItem("BB:" + KLineDrawUtils.reBuildNum(this.decimalPlaces, this.sarData.sarValues[startIx]), KLineDrawUtils.getLineColor(0));
        }
        return items;
    }

    @Override
    protected BaseIndicator getIndicator() {
        return this.sarData;
    }
}
