/*
 * Draws each entry's change in short position as a bar from the vertical middle of bounds, upward
 * for increases and downward for decreases. updateRange builds the range from the entries that are
 * on screen and makes it symmetric around zero. Zero therefore sits on the middle line, and the
 * largest absolute change reaches an edge. The axis texts and the legend come from that range.
 */
package economic.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * 每天的空头头寸变化。
 */
public class VolumeChart extends BarChartBase {

    public VolumeChart(Stock stock, List items, Rect bounds,
                       Rect labelBounds, int textSize) {
        super(stock, items, bounds, labelBounds, textSize);
    }


    @Override
    public void draw(Canvas c, int xOffset, int startIndex, int endIndex,
                     int barWidth, int barGap, int visibleEndIndex) {
        super.draw(c, xOffset, startIndex, endIndex, barWidth, barGap, visibleEndIndex);
        EconomicUtils.logVerbose("EconomicTechChartVolume", "draw start");
        c.save();
        c.clipRect(bounds);
        int startX = bounds.left + xOffset;
        int bottom = bounds.bottom;
        // Zero line of the symmetric scale.
        int middle = (bounds.top + bottom) / 2;
        //绘制柱状图
        while (startIndex <= endIndex) {
            EconomicEntry item = getItem(startIndex);
            //成交量改变
            drawVolumeBar(c, item, startX, bottom, middle, barWidth,
                    pixelsPerValue);
            startX += barWidth + barGap;
            startIndex++;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(1.2f);
        c.restore();
        EconomicUtils.logVerbose("EconomicTechChartVolume", "draw end");
    }


    /**
     * The height variable ends up holding the bar's bottom edge, not its height: middle for
     * increases and below middle for decreases.
     */
    private void drawVolumeBar(Canvas c, EconomicEntry item, int startX,
                               int bottom, int middle, int barWidth, double pixelsPerValue) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int height = 0;
        int top = 0;
        // With a range of -300 to 300 over 600 pixels, pixelsPerValue is 1, so a change of 100
        // spans middle minus 100 to middle, and -300 spans middle to middle plus 300.
        if (item.changeVolume > 0) {
            height = (int) (item.changeVolume * pixelsPerValue);
            top = middle - height;
            // A height truncated to zero still leaves one pixel above middle; the negative branch
            // likewise keeps at least one pixel below it.
            if (top >= middle) {
                top = middle - 1;
            }
            height = middle;
        } else if (item.changeVolume < 0) {
            height = (int) (Math.abs(item.changeVolume) * pixelsPerValue);
            top = middle;
            height = middle + height;
            if (height <= middle) {
                height = middle + 1;
            }
        } else {
            top = middle + 1;
            height = middle;
        }
        if (top == bottom) {
            top = top - 1;
        }
        paint.setColor(EconomicUtils.getVolumeColor());
        c.drawRect(startX, top, startX + barWidth, height, paint);
    }


    @Override
    public String getMaxText() {
        return EconomicUtils.formatAmount(maxValue);
    }

    @Override
    public String getMidText() {
        return "";
    }

    @Override
    public String getMinText() {
        // Shows the negative bound, the mirror of maxValue.
        return EconomicUtils.formatAmount(minValue);
    }

    @Override
    protected LabelText[] getLabels(int barWidth, int visibleEndIndex) {
        String nyse = ColorUtils2.getString(R.string.economic_change_volume);
        nyse = EconomicUtils.formatAmountWithUnit(maxValue, nyse);
        int nyseColor = ColorUtils2.getColor(R.color.dark_third_text_color);
        return new LabelText[]{new LabelText(nyse, nyseColor)};
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.minValue = Double.MAX_VALUE;
        this.maxValue = Double.MIN_VALUE;
        EconomicEntry item = null;
        while (startIndex <= endIndex) {
            // Extremes are taken only from entries that isVisible reports, which relies on the
            // geometry the base draw stored just before this call.
            if(isVisible(startIndex)) {
                item = getItem(startIndex);
                this.maxValue = Math.max(this.maxValue, item.changeVolume);
                this.minValue = Math.min(this.minValue, item.changeVolume);
            }
            startIndex++;
        }
        // item stays null when no entry was visible, and the range then falls back to zero.
        if (item == null) {
            this.maxValue = 0;
            this.minValue = 0;
        }
        // Mirrors the larger magnitude: visible changes of -300 and 100 give a maximum of 300 and
        // a minimum of -300, so zero maps to the middle of bounds.
        maxValue = Math.max(Math.abs(maxValue), Math.abs(minValue));
        minValue = -maxValue;
        // An all-zero range keeps the previous pixelsPerValue.
        if (maxValue - minValue != 0) {
            pixelsPerValue = bounds.height() / (maxValue - minValue);
        }
    }
}
