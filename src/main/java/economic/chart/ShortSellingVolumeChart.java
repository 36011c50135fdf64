/*
 * Draws one bar per entry for its short share count, rising from the bottom of bounds and scaled
 * so the largest count in the window fills the height. updateRange fixes the range from zero to
 * that largest count. draw walks the window left to right, one slot per entry, and the legend and
 * axis texts come from the same maximum.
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
 * 空头股数柱状图。
 */
public class ShortSellingVolumeChart extends BarChartBase {

    public ShortSellingVolumeChart(Stock stock, List items, Rect bounds,
                       Rect labelBounds, int textSize) {
        super(stock, items, bounds, labelBounds, textSize);
    }


    @Override
    public void draw(Canvas c, int xOffset, int startIndex, int endIndex,
                     int barWidth, int barGap, int visibleEndIndex) {
        super.draw(c, xOffset, startIndex, endIndex, barWidth, barGap, visibleEndIndex);
        EconomicUtils.logVerbose("SellingRatioTechChartVolume", "draw start");
        c.save();
        c.clipRect(bounds);
        // Each slot is barWidth wide with barGap after it, shifted by xOffset.
        int startX = bounds.left + xOffset;
        int bottom = bounds.bottom;
        int middle = (bounds.top + bottom) / 2;
        //绘制柱状图
        while (startIndex <= endIndex) {
            EconomicEntry item = getItem(startIndex);
            //空头股数
            drawBar(c, item, startX, bottom, middle, barWidth,
                    pixelsPerValue);
            startX += barWidth + barGap;
            startIndex++;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(1.2f);
        c.restore();
        EconomicUtils.logVerbose("SellingRatioTechChartVolume", "draw end");
    }

    /**
     * 为底部空头绘制矩形
     */
    private void drawBar(Canvas c, EconomicEntry item, int startX,
                               int bottom, int middle, int barWidth, double pixelsPerValue) {
        // Clears the corner effect and stroke style that draw leaves on the shared paint before
        // filling.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int height = 0;
        int top = 0;
        // Height is the count times pixelsPerValue, truncated; a maximum of 2,000,000 over 400
        // pixels gives 0.0002, so 500,000 shares draw 100 pixels.
        if (item.shortShares > 0) {
            height = (int) (item.shortShares * pixelsPerValue);
            top = bottom - height;
            if (top > bottom) {
                top = bottom - 1;
            }
        } else {
            // Zero or negative counts, like heights that truncate to zero, still get a one-pixel
            // bar at the bottom.
            top = bottom - 1;
        }
        if (top == bottom) {
            top = top - 1;
        }
        paint.setColor(EconomicUtils.getVolumeColor());
        c.drawRect(startX, top, startX + barWidth, bottom, paint);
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
        // The scale starts at zero, matching the range set in updateRange.
        return EconomicUtils.formatAmount(0);
    }

    @Override
    protected LabelText[] getLabels(int barWidth, int visibleEndIndex) {
        // Legend shows the window maximum with the short-count caption.
        String text = EconomicUtils.formatAmountWithUnit(maxValue, ColorUtils2.getString(R.string.short_selling_count));
        int textColor = ColorUtils2.getColor(R.color.dark_third_text_color);
        return new LabelText[]{new LabelText(text, textColor)};
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        EconomicEntry item = getItem(startIndex);
        // minValue is pinned to 0, so bars measure up from the bottom edge.
        minValue = 0;
        maxValue = item.shortShares;
        while (startIndex <= endIndex) {
            item = getItem(startIndex);
            maxValue = Math.max(maxValue, item.shortShares);
            startIndex++;
        }
        // With a maximum of zero the previous pixelsPerValue is kept and no division by zero
        // happens.
        if (maxValue - minValue != 0) {
            pixelsPerValue = bounds.height() / (maxValue - minValue);
        }
    }
}
