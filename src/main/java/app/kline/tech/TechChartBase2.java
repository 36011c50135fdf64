/*
 * Shared base for indicator panes drawn on a Canvas: it holds the display and label rectangles,
 * the font settings, the value range and one TextPaint used for labels, bars and lines. A
 * subclass's draw calls this draw first, which stores the slot geometry, calls recalcRange when
 * data changed or the visible window moved, and paints the top label row from getTopTextItems. The
 * subclass then maps values to pixels with addLinePoint and addPoint and strokes them with
 * drawLines. updateLastNode refreshes the subclass's indicator and forces the next recalculation.
 */
package app.kline.tech;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.Gravity;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.utils.DensityUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.QuoteFormatter;
import app.indicator.technical.BaseIndicator;
import app.kline.ConfigProvider;
import theme.ThemeManager;

import java.util.List;

/**
 * Base for the tech indicator charts, whose value range (max and min) is calculated by each chart itself.
 */

public abstract class TechChartBase2 {



    public Paint getPaint() {
        return textPaint;
    }



    /**
     * One label in the top row, holding its text and color; as a non-static inner class, each
     * instance belongs to a chart instance.
     */
    public class TopTextItem {
        public final int color;
        public final String text;
        protected TopTextItem(String text, int color){
            this.color = color;
            this.text = text;
        }
    }

    /**
     * Midpoint of the current range, formatted to decimalPlaces; e.g. min -2 and max 6 give 2.
     */
    public String getCenterValueString(){
        return KLineDrawUtils.reBuildNum(decimalPlaces,(minValue + maxValue)/2.f);
    }

    public String getMaxValueString() {
        return KLineDrawUtils.reBuildNum(decimalPlaces,maxValue);

    }

    public String getMinValueString(){
        return KLineDrawUtils.reBuildNum(decimalPlaces,minValue);
    }





    protected abstract TopTextItem[] getTopTextItems(int nodeWidth, int hoverIndex, int type);

    /**
     * Shared by all drawing in the pane, so each drawing step sets the style, width, color and
     * path effect it needs rather than relying on what an earlier step left.
     */
    protected TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected Paint.FontMetrics fontMetrics;
    protected int fontSize;

    protected boolean adjustType = false;//默认不复权
    private final Rect iconRect = new Rect();
    private final int iconWidth = DensityUtils.dp2px(12.0F);
    protected boolean showAboutIcon = false;
    protected int textHeight;
    protected int textGap;
    protected int topTextSize;
    protected Rect dispRect;
    protected Rect topTextRect;
    protected Stock stock;
    protected List nodes;
    protected boolean topLabelInline;

    /**
     * startIndex and endIndex start at -1, so the first draw always differs from them and computes
     * the range.
     */
    protected int topLabelMargin, startIndex = -1, endIndex = -1;
    protected CornerPathEffect cornerEffect;
    /**
     * Scale between indicator values and pixels: y = bottom - (value - minValue) * pixelsPerUnit.
     */
    protected double pixelsPerUnit;// pixels per value unit
    protected volatile double minValue = 0;
    protected volatile double maxValue = 0;
    protected volatile boolean needsRedraw = false;
    protected int decimalPlaces;

    private final Bitmap questionIcon;

    protected TechChartBase2(Stock stock, List nodes, Rect dispRect, Rect topTextRect, int fontSize, int topTextSize, int decimalPlaces) {
        // The icon bitmap is chosen by theme mode at construction; the field is final, so a later
        // theme change does not reload it.
        if (!ThemeManager.getInstance().isNormalMode()) {
            questionIcon = BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.ic_question);
        } else {
            questionIcon = BitmapFactory.decodeResource(BaseApplication.get().getResources(), R.drawable.ic_question_black);
        }
        this.decimalPlaces = decimalPlaces;

        this.nodes = nodes;
        setStock(stock);
        setDispRect(dispRect);
        setTopTextRect(topTextRect);

        setFontSize(fontSize, topTextSize);

        cornerEffect = new CornerPathEffect(KLineDrawUtils.dip2px(2.0F));// 折线平滑：为线条添加圆角
        needsRedraw = true;
    }

    /**
     * Marks the range stale, so the next draw recalculates it even if the visible window is
     * unchanged.
     */
    public void updateLastNode(List<KLineSnapshot> nodes, KLineSnapshot lastNode) {
        this.nodes = nodes;
        BaseIndicator baseData = getIndicator();
        if (baseData != null) {
            baseData.update(nodes, lastNode);
        }
        needsRedraw = true;
    }

    protected abstract BaseIndicator getIndicator();

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setDispRect(Rect dispRect) {
        this.dispRect = dispRect;
    }

    public void setFontSize(int fontSize, int topTextSize) {
        this.fontSize = fontSize;
        textPaint.setTextSize(fontSize);
        textPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
        fontMetrics = textPaint.getFontMetrics();
        // Line height runs from top to descent, rounded up plus two pixels; the gap between labels
        // is half the font size, e.g. 12 for size 24.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        this.textGap = this.fontSize / 2;

        this.topTextSize = topTextSize;
    }

    public void setShowAboutIcon(boolean showAboutIcon) {
        if (this.showAboutIcon != showAboutIcon) {
            this.showAboutIcon = showAboutIcon;
        }
    }

    public void setTopLabelMargin(int topLabelMargin) {
        // A non-zero margin also turns on inline labels, and zero turns them off.
        setTopLabelMargin(topLabelMargin != 0, topLabelMargin);
    }

    public void setTopLabelMargin(boolean inline, int topLabelMargin) {
        this.topLabelInline = inline;
        this.topLabelMargin = topLabelMargin;
    }

    public void setTopTextRect(Rect topTextRect) {
        this.topTextRect = topTextRect;
    }

    /**
     * 设置复权类型
     *
     * @param adjust 复权类型
     */
    public void setAdjustType(boolean adjust) {
        if (adjustType != adjust) {
            adjustType = adjust;
        }
    }

    protected boolean getAdjustType() {
        return adjustType;
    }

    protected int countVisibleItems(TechChartBase2.TopTextItem[] topTextItems) {
        // With adjustment on, at most five inline or six non-inline labels are drawn; extra items
        // are dropped, not wrapped.
        if (getAdjustType()) {
            return topLabelInline ? Math.min(5, topTextItems.length) : Math.min(6, topTextItems.length);
        }

        return topTextItems.length;
    }

    public void draw(Canvas canvas, int offsetX, int disStart, int disEnd, int nodeWidth, int intervalWidth, int selectIndex, int type) {
        this.offsetX = offsetX;
        this.nodeWidth = nodeWidth;
        this.nodeSpacing = intervalWidth;

        // recalcRange runs only when data changed or the visible window moved, so redrawing the
        // same window reuses the stored range.
        if (needsRedraw || startIndex != disStart || endIndex != disEnd) {
            recalcRange(disStart, disEnd);
            needsRedraw = false;
        }

        //draw top text
        int hoverIndex = (selectIndex >= 0 ? selectIndex : disEnd);
        drawTopText(canvas, nodeWidth, hoverIndex, type);

    }

    protected void drawTopText(Canvas canvas, int nodeWidth, int hoverIndex, int type) {
        canvas.save();
        canvas.clipRect(topTextRect);

        boolean adjust = getAdjustType();
        TechChartBase2.TopTextItem[] mTopTexts = getTopTextItems(nodeWidth, hoverIndex, type);
        if (mTopTexts != null && mTopTexts.length > 0) {
            int x = topTextRect.left;
            final int y = topTextRect.centerY();

            // The fitted size is written back to topTextSize, so the label size only shrinks
            // across draws until setFontSize sets it again.
            topTextSize = fitTopTextSize(mTopTexts, topTextSize, textGap, topTextRect.width(), textPaint);

            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(1.2f);
            textPaint.setPathEffect(null);
            textPaint.setTextSize(topTextSize);

            int index = 0;
            for (; index < countVisibleItems(mTopTexts); index++) {
                TechChartBase2.TopTextItem item = mTopTexts[index];
                if(item==null){
                    continue;
                }


                textPaint.setColor(item.color);
                KLineDrawUtils.drawText(canvas, textPaint, mTopTexts[index].text, x, y, Gravity.CENTER_VERTICAL);
                x += KLineDrawUtils.getTextWidth(mTopTexts[index].text, textPaint) + textGap;

                // The about icon follows the title: slot 1 when the adjustment text occupies slot
                // 0, otherwise slot 0.
                if (showAboutIcon && (adjust && index == 1 || !adjust && index == 0)) {
                    iconRect.set(x, topTextRect.top, x + iconWidth, topTextRect.bottom);
                    canvas.drawBitmap(questionIcon, null, iconRect, textPaint);
                    x += iconWidth + textGap;
                }
            }
        } else if (adjust) {
            String adjustString = QuoteFormatter.adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType());

            textPaint.setTextSize(topTextSize);
            textPaint.setColor(KLineDrawUtils.getTextColorTitle());
            KLineDrawUtils.drawText(canvas, textPaint, adjustString, topTextRect.left, topTextRect.centerY(), Gravity.CENTER_VERTICAL);
        }

        canvas.restore();
    }

    private int nodeWidth, nodeSpacing, offsetX;

    /**
     * 保证每一个元素都能放的下
     */
    protected int fitTopTextSize(TechChartBase2.TopTextItem[] textWithInt, int maxSize, int WIDTH_BETWEEN_WORD, int width, Paint paint) {
        // Sums label widths and gaps at maxSize and, while the total exceeds width, retries one
        // pixel smaller, stopping at size 1. It leaves paint's text size set as a side effect. The
        // gap after the last item is subtracted.
        int totalWidth = 0, index = 0;
        paint.setTextSize(maxSize);
        for (; index < countVisibleItems(textWithInt); index++) {
            TechChartBase2.TopTextItem item = textWithInt[index];
            if(item==null){
                continue;
            }
            totalWidth += KLineDrawUtils.getTextWidth(item.text, paint);
            totalWidth += WIDTH_BETWEEN_WORD;
            // Icon room is reserved only at slot 0 and is measured with the bitmap's own width.
            if (showAboutIcon && index == 0) {
                totalWidth += (questionIcon.getWidth() + textGap);
            }
        }
        totalWidth -= WIDTH_BETWEEN_WORD;

        if (totalWidth > width && maxSize > 1) {
            maxSize--;
            return fitTopTextSize(textWithInt, maxSize, WIDTH_BETWEEN_WORD, width, paint);
        } else {
            return maxSize;
        }
    }

    protected void recalcRange(int disStart, int disEnd) {
    }

    /**
     * 该节点是否在当前显示视图内
     *
     * @param index 当前节点
     * @return 是否在显示
     */
    boolean isNodeVisible(int index) {
        // Left edge of the node counted from startIndex; e.g. left 0, offsetX 5, index startIndex
        // + 3 and 10 + 2 pixel slots give x = 41, visible if 51 fits within right.
        int x = dispRect.left + offsetX + (index - startIndex) * (nodeWidth + nodeSpacing);
        return x >= dispRect.left && x + nodeWidth <= dispRect.right;
    }



    protected KLineSnapshot getNode(int index) {
        // A missing list or out-of-range index returns null instead of throwing.
        if (nodes == null || index < 0 || index >= nodes.size()) {
            return null;
        }

        return (KLineSnapshot) nodes.get(index);
    }

    protected void addPoint(Path[] pathList, int index, float scaledX, float scaledY) {
        // A null slot means the line has not started, so its first point is a moveTo and later
        // ones a lineTo; a series that starts late is never joined back to the left edge.
        if (pathList[index] == null) {
            pathList[index] = new Path();
            pathList[index].moveTo(scaledX, scaledY);
        } else {
            pathList[index].lineTo(scaledX, scaledY);
        }
    }

    protected void addLinePoint(Path[] paths, int id, double[] value, int index, float x, float bottomY) {
        double currentValue = value[index];
        // E.g. bottom 300, minValue -2, pixelsPerUnit 10 and value 3 give y = 250.
        final float y = (float) (bottomY - (currentValue - minValue) * pixelsPerUnit);
        addPoint(paths, id, x, y);
    }

    protected void drawLines(Canvas canvas, Path[] linePaths) {
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setPathEffect(cornerEffect);
        textPaint.setStrokeWidth(1.6f);
        for (int i = 0; i < linePaths.length; i++) {
            if (linePaths[i] != null) {
                // Color is chosen by path index, so each series' slot position fixes its color.
                textPaint.setColor(KLineDrawUtils.getLineColor(i));
                canvas.drawPath(linePaths[i], textPaint);
            }
        }
        // Clearing the corner effect keeps it from rounding text or bars drawn later with the same
        // paint.
        textPaint.setPathEffect(null);
    }
}
