/*
 * Draws one index price line over the capital-flow chart's area, after the base chart has drawn,
 * and labels the price axis. The index drawn depends on indexCode: "000001" selects shIndexPrice,
 * "399001" selects szIndexPrice and "HSI" selects hsiIndexPrice. onIndexRangeChanged scans the
 * visible items for minValue and maxValue, and adjustRange rounds them and derives scale in pixels
 * per price unit. draw and pixelToValue both map prices against bounds.bottom, which stands for
 * minValue. For any other code no line is drawn and the previous range is kept, apart from
 * rounding.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.yx.basic.utils.UIUtil;

import java.util.List;

import quote.render.ChartPaint;

public class CapitalFlowIndexChart extends AbstractCapitalChart {
    /**
     * Log tag used only for the verbose start and end messages of draw.
     */
    protected final String tag2 = getClass().getSimpleName();
    private String indexCode;


    public CapitalFlowIndexChart(List<CapitalFlowNode> data, Rect bounds, int decimals, String indexCode) {
        super(data, bounds, decimals);
        this.indexCode = indexCode;
    }

    /**
     * Items sit in slots candleWidth + candleSpace wide, starting at bounds.left + offsetX, and
     * each point is placed at its slot's centre. The y position is bounds.bottom - (price -
     * minValue) * scale. For example, with bottom 300, minValue 3000 and scale 0.5, a price of
     * 3100 lands at y = 250.
     */
    @Override
    public void draw(Canvas canvas, int offsetX, int firstIndex, int lastIndex, int candleWidth, int candleSpace, int border) {
        super.draw(canvas, offsetX, firstIndex, lastIndex, candleWidth, candleSpace, border);

        ChartPaint.logVerbose(tag2, "CapitalFlowIndexChart draw start startIndex = " + firstIndex + " endIndex = " + lastIndex + " mMaxValue = " + maxValue + " mMinValue = " + minValue);
        // The clip keeps the line and labels inside bounds; restore at the end undoes both the
        // save and the clip.
        canvas.save();
        canvas.clipRect(this.bounds);

        int j;
        int i = bounds.left + offsetX;
        int base = bounds.bottom;
        Path path = null;
        CapitalFlowNode tempData = null;
        // The loop advances firstIndex itself. j counts every slot visited, including slots whose
        // item is null, and the first non-null item starts the path with moveTo.
        for (j = 0; firstIndex <= lastIndex; firstIndex++, i += candleWidth + candleSpace, j++) {
            tempData = getItem(firstIndex);
            if (tempData != null) {
                float originX = i + 0.5f * candleWidth;
                if ("000001".equals(indexCode)) {
                    double value = base - (tempData.shIndexPrice - minValue) * scale;
                    if (path == null) {
                        path = new Path();
                        path.moveTo(originX, (float) (value));
                    } else {
                        path.lineTo(originX, (float) value);
                    }
                } else if ("399001".equals(indexCode)) {
                    double value = base - (tempData.szIndexPrice - minValue) * scale;
                    if (path == null) {
                        path = new Path();
                        path.moveTo(originX, (float) value);
                    } else {
                        path.lineTo(originX, (float) value);
                    }
                } else if ("HSI".equals(indexCode)) {
                    float value = (float) (base - (tempData.hsiIndexPrice - minValue) * scale);
                    if (path == null) {
                        path = new Path();
                        path.moveTo(originX, value);
                    } else {
                        path.lineTo(originX, value);
                    }
                }
            }
        }
        // A single visited item gives a path with only a moveTo, which draws nothing. A horizontal
        // segment is therefore added from the slot centre to i, which after the loop is the left
        // edge of the next slot.
        if (j == 1 && tempData != null) {
            if ("000001".equals(indexCode)) {
                //补充一段线
                path.lineTo(i, base - (int) ((tempData.shIndexPrice - minValue) * scale));
            } else if ("399001".equals(indexCode)) {
                //补充一段线
                path.lineTo(i, base - (int) ((tempData.szIndexPrice - minValue) * scale));
            } else if ("HSI".equals(indexCode)) {
                //补充一段线
                path.lineTo(i, base - (int) ((tempData.hsiIndexPrice - minValue) * scale));
            }
        }
        // Stroke settings are applied right before drawing because the same paint is switched to
        // FILL for the labels below, and those settings would otherwise carry over into the next
        // draw.
        if (path != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(UIUtil.dip2px(1.0F));
            paint.setAntiAlias(true);
            paint.setColor(ChartPaint.getIndexColor(indexCode));
            canvas.drawPath(path, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(ChartPaint.getTitleTextColor());
        // Only even rows get a label. With gridCount 4, rows 0, 2 and 4 give ratios 0, 0.5 and 1,
        // so the labels read maxValue at the top, the midpoint in the middle and minValue at the
        // bottom.
        for (int row = 0; row <= gridCount; row++) {
            if ((row & 1) != 0) {
                continue;
            }
            float ratio = 1f * row / gridCount;
            ChartPaint.drawTextInRect(
                    canvas,
                    paint,
                    ChartPaint.formatNumber(2, maxValue - (maxValue - minValue) * ratio),
                    bounds,
                    2,
                    ratio
            );
        }
        canvas.restore();
        ChartPaint.logVerbose(tag2, "CapitalFlowIndexChart draw end");

    }


    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    /**
     * 像素纵坐标转换为指数数值
     */
    public final double pixelToValue(int pixel) {
        return (bounds.bottom - pixel) / scale + minValue;
    }

    @Override
    protected void onIndexRangeChanged(int fromIndex, int toIndex) {
        super.onIndexRangeChanged(fromIndex, toIndex);
        this.mStartIndex = fromIndex;
        this.mEndIndex = toIndex;
        CapitalFlowNode data = getItem(fromIndex);
        if ("000001".equals(indexCode)) {
            maxValue = 0;
            minValue = data.shIndexPrice;
            for (int i = fromIndex; i <= toIndex; i++) {
                CapitalFlowNode kLineChartData = getItem(i);
                maxValue = Math.max(maxValue, kLineChartData.shIndexPrice);
                minValue = Math.min(minValue, kLineChartData.shIndexPrice);
            }
        } else if ("399001".equals(indexCode)) {
            maxValue = 0;
            minValue = data.szIndexPrice;
            for (int i = fromIndex; i <= toIndex; i++) {
                CapitalFlowNode kLineChartData = getItem(i);
                maxValue = Math.max(maxValue, kLineChartData.szIndexPrice);
                minValue = Math.min(minValue, kLineChartData.szIndexPrice);
            }
        } else if ("HSI".equals(indexCode)) {
            maxValue = 0;
            minValue = data.hsiIndexPrice;
            for (int i = fromIndex; i <= toIndex; i++) {
                CapitalFlowNode kLineChartData = getItem(i);
                maxValue = Math.max(maxValue, kLineChartData.hsiIndexPrice);
                minValue = Math.min(minValue, kLineChartData.hsiIndexPrice);
            }
        }

        adjustRange();
    }

    /**
     * Both bounds are rounded to two decimals by formatting and parsing them back. If they are
     * equal and positive, each is moved out by 10^-decimalDigits; with decimalDigits 2, a flat
     * 3000.00 becomes 2999.99 to 3000.01, so scale is height / 0.02. When both bounds are zero the
     * difference stays zero and the double division gives Infinity.
     */
    private void adjustRange() {
        maxValue = Double.parseDouble(ChartPaint.formatNumber(2, maxValue));
        minValue = Double.parseDouble(ChartPaint.formatNumber(2, minValue));
        // 最大值与最小值相同时上下各扩一个最小精度单位
        if (Double.compare(maxValue, minValue) == 0 && minValue > 0) {
            minValue -= Math.pow(10, -decimalDigits);
            maxValue += Math.pow(10, -decimalDigits);
        }

        scale = (double) bounds.height() / (maxValue - minValue);
    }
}
