/*
 * Base for the economic sub-charts: it holds the entry list, the plot and label rectangles, one
 * shared Paint, and the value range that subclasses fill in. Each draw stores the bar geometry and
 * calls updateRange only on the first draw or when the index window changes. It then draws the
 * legend texts from getLabels into labelBounds. Subclasses call super.draw first and then plot
 * with pixelsPerValue and minValue, the same fields valueToY reads.
 */
package economic.chart;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;

import com.fentalor.stock.module.quote.view.economic.EconomicEntry;
import com.fentalor.stock.module.quote.view.economic.EconomicUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public abstract class ChartIndicator {

    protected Stock stock;
    //实例初始化的时候赋值
    Rect bounds;

    private Rect labelBounds;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int textSize;
    private int labelSpacing;

    //每次计算重绘的时候会被更新
    protected int startIndex = -1;
    protected int endIndex = -1;
    CornerPathEffect cornerEffect;
    double minValue = 0f;
    double maxValue = 0f;
    /**
     * Pixels per unit of value, set by subclasses; valueToY and the bar heights scale by it.
     */
    double pixelsPerValue;
    int decimals = 2;
    private int xOffset;
    private int barWidth;
    private int barGap;

    final int fixedDigits = 3;
    private List items;

    /**
     * The constructor sets this so the first draw always computes the range; draw clears it
     * afterwards.
     */
    private volatile boolean needsRecalc;

    ChartIndicator(Stock stock, List items, Rect bounds, Rect labelBounds,
                   int textSize) {
        this.items = items;
        setStock(stock);
        setBounds(bounds);
        configureText(textSize);
        cornerEffect = new CornerPathEffect(EconomicUtils.dipToPx(2));
        this.labelBounds = labelBounds;
        needsRecalc = true;
    }

    private void configureText(int textSize) {
        this.textSize = textSize;
        // Gap between legend texts, half the text size.
        this.labelSpacing = textSize / 2;

        paint.setTextSize(textSize);
        paint.setTypeface(EconomicUtils.getMediumTypeface());
    }

    private void setBounds(Rect inBounds) {
        this.bounds = inBounds;
    }

    public void draw(Canvas c, int xOffset, int startIndex, int endIndex,
                     int barWidth, int barGap, int visibleEndIndex) {
        // Geometry is stored before updateRange runs, so isVisible sees this draw's offset, width
        // and gap during the recompute.
        this.xOffset = xOffset;
        this.barWidth = barWidth;
        this.barGap = barGap;
        if (needsRecalc
                || this.startIndex != startIndex
                || this.endIndex != endIndex) {
            updateRange(startIndex, endIndex);
            needsRecalc = false;
        }
        // A negative visibleEndIndex falls back to endIndex.
        drawLabels(c, barWidth, visibleEndIndex >= 0 ? visibleEndIndex : endIndex);
    }

    protected void updateRange(int startIndex, int endIndex) {

    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }


    public String getMinText() {
        return EconomicUtils.formatNumber(decimals, minValue);
    }

    public String getMidText() {
        return EconomicUtils.formatNumber(decimals, (minValue + maxValue) / 2);
    }

    public String getMaxText() {
        return EconomicUtils.formatNumber(decimals, maxValue);
    }


    /**
     * Maps a value to y with minValue on the bottom edge; minValue 0, pixelsPerValue 0.5 and a
     * value of 100 give bottom minus 50.
     */
    public float valueToY(double value) {
        return (float) ((bounds.bottom) - (pixelsPerValue * (value - minValue)));
    }

    private void drawLabels(Canvas c, int barWidth, int visibleEndIndex) {
        c.save();
        // Legend text is clipped to labelBounds, and the save is undone on both the early return
        // and the normal path.
        c.clipRect(labelBounds);
        LabelText[] labels = getLabels(barWidth, visibleEndIndex);

        if (labels == null || labels.length <= 0) {
            c.restore();
            return;
        }

        int left = labelBounds.left;
        int labelY = labelBounds.centerY();
        // Legend texts use 10sp, and the paint keeps that size afterwards, so any later text must
        // set its own size.
        int spTextSize = UIUtil.sp2px(10);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1.2f);
        paint.setPathEffect(null);
        paint.setTextSize(spTextSize);
        // Texts run left to right on the vertical center, each shifted by the previous text's
        // width plus labelSpacing; null entries take no space.
        for (LabelText l : labels) {
            if (l == null) continue;
            paint.setColor(l.color);
            KLineDrawUtils.drawText(c, paint, l.text, left, labelY, Gravity.CENTER_VERTICAL);
            left += KLineDrawUtils.getTextWidth(l.text, paint) + labelSpacing;
        }
        c.restore();
    }

    public static class LabelText {
        final String text;
        final int color;

        protected LabelText(String t, int color) {
            this.color = color;
            text = t;
        }
    }

    protected abstract LabelText[] getLabels(int barWidth,
                                             int visibleEndIndex);

    /**
     * Returns null for a missing list or an index outside it instead of throwing.
     */
    EconomicEntry getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return null;
        }
        return (EconomicEntry) items.get(index);
    }

    boolean isVisible(int index) {
        // Left edge of the bar at index, counted from startIndex with the last draw's offset,
        // width and gap; the bar counts as visible while any part of it overlaps bounds
        // horizontally.
        int x = bounds.left + xOffset + ((index - startIndex) * (barWidth + barGap));
        return x <= bounds.right && (x + barWidth) >= bounds.left;
    }
}
