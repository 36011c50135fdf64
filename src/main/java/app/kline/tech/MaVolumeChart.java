/*
 * Adds moving-average lines from a VolumeMaIndicator over the bars that VolumeChart draws. The
 * lines share the bars' scale, because recalcRange here only delegates to VolumeChart. The top
 * text shows the raw value at endIndex followed by each positive period's average, and the axis
 * labels show half of maxValue and all of it.
 */
package app.kline.tech;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.technical.BaseIndicator;
import app.indicator.technical.VolumeMaIndicator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * description: 均量线
 */
public class MaVolumeChart extends VolumeChart {

    private VolumeMaIndicator maVolume;

    public MaVolumeChart(Stock stock, List<KLineSnapshot> list, Rect dispRect, Rect drawRect, int offset, int digits, int density) {
        super(stock, list, dispRect, drawRect, offset, digits, density);
        maVolume = new VolumeMaIndicator(stock, list);
    }

    @Override
    public void draw(Canvas canvas, int leftPadding, int startIndex, int endIndex, int nodeWidth, int nodeSpacing, int unused1, int unused2) {
        super.draw(canvas, leftPadding, startIndex, endIndex, nodeWidth, nodeSpacing, unused1, unused2);

        canvas.save();
        canvas.clipRect(dispRect);
        int kbodyLeft = dispRect.left + leftPadding;
        int yBase = dispRect.bottom;
        // There is one more slot than there are periods. Slot 0 stays empty and average n - 1 goes
        // into slot n, the same one-step shift the top text uses, where colour 0 belongs to the
        // raw value.
        Path[] paths = new Path[maVolume.periods.length + 1];
        for (int i = startIndex; i <= endIndex; i++) {
            int rowOffset = kbodyLeft + nodeWidth / 2;

            for (int n = 1; n <= maVolume.maValues.length; n++) {
                // Skips non-positive periods and the first period - 1 nodes, so a 5-node average
                // starts at index 4.
                if (maVolume.periods[n - 1] > 0 && i >= (maVolume.periods[n - 1] - 1)) {
                    float y = (float) (yBase - (maVolume.valueAt(n - 1, i) - minValue) * pixelsPerUnit);
                    addPoint(paths, n, rowOffset, y);
                }
            }

            kbodyLeft += nodeWidth + nodeSpacing;
        }

        drawLines(canvas, paths);
        canvas.restore();
    }


    @Override
    public String getCenterValueString() {
        // Half of maxValue is the midpoint because VolumeChart's range starts minValue at 0 and
        // only lowers it, which leaves it at 0 for non-negative data.
        return KLineDrawUtils.formatNumPriceBase(maxValue / 2, decimalPlaces);
    }


    @Override
    public String getMaxValueString() {
        // The resource string serves as the String.format pattern, so it needs a specifier for the
        // number to appear; for hkIndex the number is shown bare.
        String suffix = hkIndex ? "%s" : ColorUtils2.getString(R.string.stock_detail_unit);
        return String.format(suffix, KLineDrawUtils.formatNumWithUnitPriceBase(maxValue, decimalPlaces));
    }

    @Override
    public String getMinValueString() {
        // No label is shown at the bottom of the axis.
        return "";
    }

    @Override
    public TechChartBase2.TopTextItem[] getTopTextItems(int startIndex, int endIndex, int nodeWidth) {
        KLineSnapshot node = getNode(endIndex);

        double unitScale = getUnitScale();

        TechChartBase2.TopTextItem[] tti;
        if (topLabelInline) {
            tti = new TechChartBase2.TopTextItem[maVolume.periods.length + 1];
        } else {
            tti = new TechChartBase2.TopTextItem[maVolume.periods.length + 2];
            tti[0] = new TechChartBase2.TopTextItem(ColorUtils2.getString(R.string.mavol_tech), KLineDrawUtils.getTextColorDefault());
        }
        // The raw amount or volume at endIndex comes before the averages under the name VOL1, and
        // getUnitScale supplies the scale passed to every entry.
        tti[topLabelInline ? 0 : 1] = new TechChartBase2.TopTextItem("VOL1" + ":" + KLineDrawUtils.formatNumWithoutUnit(decimalPlaces, hkIndex ? node.amount : node.volume, unitScale), KLineDrawUtils.getLineColor(0));
        for (int n = 0; n < maVolume.periods.length; n++) {
            if (maVolume.periods[n] > 0) {
                tti[topLabelInline ? n + 1 : n + 2] = new TechChartBase2.TopTextItem("VOL" + maVolume.periods[n] + ":" + KLineDrawUtils.formatNumWithoutUnit(decimalPlaces, maVolume.valueAt(n, endIndex), unitScale), KLineDrawUtils.getLineColor(n + 1));
            }
        }
        return tti;
    }

    @Override
    protected void recalcRange(int startIndex, int endIndex) {
        super.recalcRange(startIndex, endIndex);
    }

    @Override
    protected BaseIndicator getIndicator() {
        return maVolume;
    }
}
