/*
 * Draws one bar per visible node whose height is the node's volume, or its amount when the stock
 * is an hkIndex, and labels that value and the axis maximum. recalcRange finds the range and
 * pixelsPerUnit that draw then uses. Subclasses such as MaVolumeChart call draw first and draw
 * lines over the bars with the same scale. There is no indicator object, so getIndicator returns
 * null.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * @description: 成交量指标
 */
public class VolumeChart extends TechChartBase {

    /**
     * Set once from the stock and read throughout to choose amount over volume and to drop the
     * volume unit and label from the text.
     */
    protected boolean hkIndex;

    public VolumeChart(Stock stock, List<KLineSnapshot> list, Rect dispRect, Rect drawRect, int offset, int digits, int density) {
        super(stock, list, dispRect, drawRect, offset, digits, density);
        hkIndex = KLineDrawUtils.isHkIndex(stock);
    }

    private void drawVolumeBar(Canvas canvas, KLineSnapshot kNode, int left, int bottom, int nodeWidth, double unitPixels) {
        textPaint.setPathEffect(null);
        textPaint.setStyle(Paint.Style.FILL);
        int top = bottom - (int) ((hkIndex ? kNode.amount : kNode.volume - minValue) * unitPixels);
        // Forces at least a one-pixel bar when the height comes out as zero.
        if (top == bottom) {
            top--;
        }

        textPaint.setColor(KLineDrawUtils.getCandleColor(kNode));

        // Widths of 1 or less get a single vertical line at left instead of a rectangle.
        if (nodeWidth > 1) {
            canvas.drawRect(left, top, left + nodeWidth, bottom, textPaint);
        } else {
            canvas.drawLine(left, top, left, bottom, textPaint);
        }
    }

    @Override
    public void draw(Canvas canvas, int offset, int startIndex, int endIndex, int nodeWidth, int spacing, int unused1, int unused2) {
        super.draw(canvas, offset, startIndex, endIndex, nodeWidth, spacing, unused1, unused2);

        KLineDrawUtils.logOut("KLineTechChartVolume", "KTechChartVolume draw start");
        canvas.save();
        canvas.clipRect(dispRect);

        int kbodyLeft = dispRect.left + offset;
        int yBase = dispRect.bottom;
        for (int i = startIndex; i <= endIndex; i++) {
            KLineSnapshot node = getNode(i);
            drawVolumeBar(canvas, node, kbodyLeft, yBase, nodeWidth, pixelsPerUnit);
            kbodyLeft += nodeWidth + spacing;
        }

        // The bars left textPaint filled and with no path effect; these calls restore stroke
        // style, cornerEffect and width 1.2 on that shared paint for any drawing done after this.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setPathEffect(cornerEffect);
        textPaint.setStrokeWidth(1.2f);

        canvas.restore();
        KLineDrawUtils.logOut("KLineTechChartVolume", "KTechChartVolume draw end");
    }

    @Override
    public String getMaxValueString() {
        String suffix = hkIndex ? "" : ColorUtils2.getString(R.string.stock_unit);
        return KLineDrawUtils.formatNumWithUnit(maxValue) + suffix;
    }

    @Override
    public TechChartBase2.TopTextItem[] getTopTextItems(int startIndex, int endIndex, int nodeWidth) {
        KLineSnapshot node = getNode(endIndex);
        TechChartBase2.TopTextItem[] topTextItems = new TechChartBase2.TopTextItem[1];
        String volumeText = hkIndex ? KLineDrawUtils.formatNumWithUnit(node.amount) :
                ColorUtils2.getString(R.string.stock_detail_vol) + ":"
                        + KLineDrawUtils.formatNumWithUnit(node.volume) + ColorUtils2.getString(R.string.stock_unit);
        topTextItems[0] = new TechChartBase2.TopTextItem(volumeText, KLineDrawUtils.getTextColorDefault());

        return topTextItems;
    }

    /**
     * 成交量显示单位的换算倍数
     */
    protected double getUnitScale() {
        // Returns 100000000 for hkIndex and 10000 otherwise; MaVolumeChart passes it to each
        // formatted label.
        return hkIndex ? 100000000 : 10000;
    }

    @Override
    protected void recalcRange(int startIndex, int endIndex) {
        super.recalcRange(startIndex, endIndex);

        this.startIndex = startIndex;
        this.endIndex = endIndex;

        KLineSnapshot node = getNode(startIndex);
        // minValue starts at 0 and maxValue at the first visible node. With volumes 300, 500 and
        // 200 and a 100-pixel rect, the range is 0 to 500 and pixelsPerUnit is 0.2, which makes
        // the 500 bar full height.
        minValue = 0;
        maxValue = hkIndex ? node.amount : node.volume;

        for (int i = startIndex; i <= endIndex; i++) {
            KLineSnapshot n = getNode(i);
            maxValue = Math.max(maxValue, hkIndex ? n.amount : n.volume);
            minValue = Math.min(minValue, hkIndex ? n.amount : n.volume);
        }

        if (maxValue - minValue != 0) {
            pixelsPerUnit = dispRect.height() / (maxValue - minValue);
        }
    }

    @Override
    protected BaseIndicator getIndicator() {
        return null;
    }
}
