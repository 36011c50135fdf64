/*
 * Draws grouped capital-flow bars for up to three series per item, chosen by selectedKeys, with
 * one set of key names and item fields in hkMode and another otherwise. onIndexRangeChanged scans
 * the visible items for the extremes of the selected series, always keeping zero inside the range,
 * then updateScale rounds them and derives scale. draw lays out one column per index and splits
 * each column among the selected series. It draws each bar from the zero line up or down using
 * barTop and barBottom, and finally writes gridCount+1 value labels.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.yx.basic.utils.Check;

import java.util.ArrayList;
import java.util.List;

import quote.render.ChartPaint;

public class CapitalBarChart extends AbstractCapitalChart {

    private boolean hkMode;

    /**
     * Replaced by the list passed to the constructor, so addKey and removeKey change the caller's
     * list; its order decides which slot each series takes when fewer than three are shown.
     */
    private List<String> selectedKeys = new ArrayList<String>();


    public CapitalBarChart(List items, Rect bounds, int textSize, List selectedKeys, boolean hkMode) {
        super(items, bounds, textSize);
        this.selectedKeys = selectedKeys;
        this.hkMode = hkMode;
    }


    /**
     * 计算柱子顶部坐标，负值的柱子从零线开始
     */
    private int barTop(double value, int marginTop, int keyMinY, double scale) {
        // Callers pass bounds.bottom as marginTop and the zero line as keyMinY. A positive bar
        // rises value*scale above zero but stays at least one pixel tall: keyMinY 150, value 0.4
        // and scale 1 give 150, clamped to 149. A zero value gets keyMinY+1, and the top moves up
        // one pixel when it would land exactly on the bottom edge.
        int top = keyMinY;
        int minTop = 0;
        if (value > 0) {
            top = keyMinY - (int) (value * scale);
            minTop = keyMinY - 1;
            top = Math.min(minTop, top);
        } else if (value < 0) {
            int maxTop = keyMinY + 1;
            Math.max(maxTop, (int) (Math.abs(value) * scale) + keyMinY);
        } else {
            top = keyMinY + 1;
        }
        if (top == marginTop) {
            top -= 1;
        }
        return top;
    }

    /**
     * 计算柱子底部坐标，正值的柱子到零线结束
     */
    private int barBottom(double value, int marginTop, int keyMinY, double scale) {
        // Negative bars extend |value|*scale below the zero line, at least one pixel: keyMinY 150,
        // value -20 and scale 1 give 170. Positive and zero values end at keyMinY.
        int bottom = keyMinY;
        int minBottom = 0;
        if (value > 0) {
            minBottom = keyMinY - 1;
            Math.min(minBottom, keyMinY - (int) (value * scale));
        } else if (value < 0) {
            int maxTop = keyMinY + 1;
            bottom = (int) (Math.abs(value) * scale) + keyMinY;
            bottom = Math.max(maxTop, bottom);
        }
        return bottom;
    }

    private void updateScale() {
        // Rounds both extremes to two decimals through formatNumber before the scale is derived
        // from them.
        maxValue = Double.parseDouble(ChartPaint.formatNumber(2, maxValue));
        minValue = Double.parseDouble(ChartPaint.formatNumber(2, minValue));

        // When the extremes are equal and positive, the range is widened by 10^-decimalDigits
        // (0.01) each way so the span is not zero.
        if (Double.compare(maxValue, minValue) == 0) {
            if (minValue > 0) {
                minValue = minValue - Math.pow(10, -decimalDigits);
                maxValue = maxValue + Math.pow(10, -decimalDigits);
            }
        }
        // Pixels per unit: a height of 100 over max 30 and min -10 gives 2.5.
        scale = bounds.height() / (maxValue - minValue);

    }


    @Override
    public void draw(Canvas canvas, int lastVisibleIndex, int startKlineIndex, int endKlineIndex, int itemWidth, int itemMargin, int padingBottom) {
        super.draw(canvas, lastVisibleIndex, startKlineIndex, endKlineIndex, itemWidth, itemMargin, padingBottom);
        ChartPaint.logVerbose(tag, "draw start");
        canvas.save();
        canvas.clipRect(bounds);
        // lastVisibleIndex is used here as a pixel offset from the left edge of bounds for the
        // first column.
        int startX = bounds.left + lastVisibleIndex;
        int bottom = bounds.bottom;
        // minValue is never above zero after onIndexRangeChanged, so this is the y of the zero
        // line: bottom 200, minValue -50 and scale 1 give 150.
        int minY = bottom - (int) (Math.abs(minValue) * scale);
        // Every position from start to end is read and dereferenced, so the range must lie inside
        // the item list; each step moves right by itemWidth plus itemMargin.
        for (int position = startKlineIndex; position <= endKlineIndex; position++) {
            CapitalFlowNode item = getItem(position);
            drawBars(canvas, item, startX, bottom, minY, itemWidth, scale);
            startX += (itemWidth + itemMargin);
        }

        // 画坐标
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(ChartPaint.getTitleTextColor());
        // Writes gridCount+1 labels evenly from maxValue at fraction 0 to minValue at fraction 1:
        // gridCount 4 with max 50 and min -50 gives 50, 25, 0, -25 and -50.
        for (int i = 0; i <= gridCount; i++) {
            float perc = i * 1f / gridCount;
            ChartPaint.drawTextInRect(canvas, paint, ChartPaint.formatMoney(maxValue - (maxValue - minValue) * perc), bounds, 1, perc);
        }
        // Restores the clip saved before drawing the bars.
        canvas.restore();
        ChartPaint.logVerbose(tag, "draw end");
    }


    /**
     * Each column is split into equal slots, one per selected key; with zero or more than three
     * keys nothing is drawn. Integer division sets the slot edges: itemWidth 31 gives thirds at 10
     * and 20, leaving 11 pixels for the last slot.
     */
    private void drawBars(Canvas canvas, CapitalFlowNode item, int startX, int bottom, int minY, int itemWidth, double scale) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        double sharesAmount = 0;

        if (hkMode) {

            // With all three keys the slot order is fixed, whatever the order in selectedKeys.
            if (selectedKeys.size() == 3) {
                paint.setColor(ChartPaint.getCapitalFlowColor("HSSCHK"));
                canvas.drawRect(startX, barTop(item.hkSharesAmount, bottom, minY, scale), startX + itemWidth / 3,
                        barBottom(item.hkSharesAmount, bottom, minY, scale), paint);

                paint.setColor(ChartPaint.getCapitalFlowColor("SHSCHK"));
                canvas.drawRect(startX + itemWidth / 3, barTop(item.hkShSharesAmount, bottom, minY, scale), startX + itemWidth * 2 / 3,
                        barBottom(item.hkShSharesAmount, bottom, minY, scale), paint);

                paint.setColor(ChartPaint.getCapitalFlowColor("SZSCHK"));
                canvas.drawRect(startX + itemWidth * 2 / 3, barTop(item.hkSzSharesAmount, bottom, minY, scale), startX + itemWidth,
                        barBottom(item.hkSzSharesAmount, bottom, minY, scale), paint);

            } else if (selectedKeys.size() == 2) {

                // With fewer than three keys each slot follows the list order, the first key
                // taking the left half.
                if ("HSSCHK".equals(selectedKeys.get(0))) {
                    sharesAmount = item.hkSharesAmount;
                } else if ("SHSCHK".equals(selectedKeys.get(0))) {
                    sharesAmount = item.hkShSharesAmount;
                } else if ("SZSCHK".equals(selectedKeys.get(0))) {
                    sharesAmount = item.hkSzSharesAmount;
                }


                paint.setColor(ChartPaint.getCapitalFlowColor(selectedKeys.get(0)));
                canvas.drawRect(startX, barTop(sharesAmount, bottom, minY, scale), startX + itemWidth / 2,
                        barBottom(sharesAmount, bottom, minY, scale), paint);


                if ("HSSCHK".equals(selectedKeys.get(1))) {
                    sharesAmount = item.hkSharesAmount;
                } else if ("SHSCHK".equals(selectedKeys.get(1))) {
                    sharesAmount = item.hkShSharesAmount;
                } else if ("SZSCHK".equals(selectedKeys.get(1))) {
                    sharesAmount = item.hkSzSharesAmount;
                }
                paint.setColor(ChartPaint.getCapitalFlowColor(selectedKeys.get(1)));
                canvas.drawRect(startX + itemWidth / 2, barTop(sharesAmount, bottom, minY, scale), startX + itemWidth,
                        barBottom(sharesAmount, bottom, minY, scale), paint);

            } else if (selectedKeys.size() == 1) {

                if ("HSSCHK".equals(selectedKeys.get(0))) {
                    sharesAmount = item.hkSharesAmount;
                } else if ("SHSCHK".equals(selectedKeys.get(0))) {
                    sharesAmount = item.hkShSharesAmount;
                } else if ("SZSCHK".equals(selectedKeys.get(0))) {
                    sharesAmount = item.hkSzSharesAmount;
                }
                paint.setColor(ChartPaint.getCapitalFlowColor(selectedKeys.get(0)));
                canvas.drawRect(startX, barTop(sharesAmount, bottom, minY, scale), startX + itemWidth,
                        barBottom(sharesAmount, bottom, minY, scale), paint);

            }


        } else {


            // Same layout as the hkMode branch, but with the other key names and item fields.
            if (selectedKeys.size() == 3) {
                paint.setColor(ChartPaint.getCapitalFlowColor("HKSCHS"));
                canvas.drawRect(startX, barTop(item.cnSharesAmount, bottom, minY, scale), startX + itemWidth / 3,
                        barBottom(item.cnSharesAmount, bottom, minY, scale), paint);

                paint.setColor(ChartPaint.getCapitalFlowColor("HKSCSH"));
                canvas.drawRect(startX + itemWidth / 3, barTop(item.shSharesAmount, bottom, minY, scale), startX + itemWidth * 2 / 3,
                        barBottom(item.shSharesAmount, bottom, minY, scale), paint);

                paint.setColor(ChartPaint.getCapitalFlowColor("HKSCSZ"));
                canvas.drawRect(startX + itemWidth * 2 / 3, barTop(item.szSharesAmount, bottom, minY, scale), startX + itemWidth,
                        barBottom(item.szSharesAmount, bottom, minY, scale), paint);


            } else if (selectedKeys.size() == 2) {

                if ("HKSCHS".equals(selectedKeys.get(0))) {
                    sharesAmount = item.cnSharesAmount;
                } else if ("HKSCSH".equals(selectedKeys.get(0))) {
                    sharesAmount = item.shSharesAmount;
                } else if ("HKSCSZ".equals(selectedKeys.get(0))) {
                    sharesAmount = item.szSharesAmount;
                }


                paint.setColor(ChartPaint.getCapitalFlowColor(selectedKeys.get(0)));
                canvas.drawRect(startX, barTop(sharesAmount, bottom, minY, scale), startX + itemWidth / 2,
                        barBottom(sharesAmount, bottom, minY, scale), paint);


                if ("HKSCHS".equals(selectedKeys.get(1))) {
                    sharesAmount = item.cnSharesAmount;
                } else if ("HKSCSH".equals(selectedKeys.get(1))) {
                    sharesAmount = item.shSharesAmount;
                } else if ("HKSCSZ".equals(selectedKeys.get(1))) {
                    sharesAmount = item.szSharesAmount;
                }
                paint.setColor(ChartPaint.getCapitalFlowColor(selectedKeys.get(1)));
                canvas.drawRect(startX + itemWidth / 2, barTop(sharesAmount, bottom, minY, scale), startX + itemWidth,
                        barBottom(sharesAmount, bottom, minY, scale), paint);

            } else if (selectedKeys.size() == 1) {

                if ("HKSCHS".equals(selectedKeys.get(0))) {
                    sharesAmount = item.cnSharesAmount;
                } else if ("HKSCSH".equals(selectedKeys.get(0))) {
                    sharesAmount = item.shSharesAmount;
                } else if ("HKSCSZ".equals(selectedKeys.get(0))) {
                    sharesAmount = item.szSharesAmount;
                }
                paint.setColor(ChartPaint.getCapitalFlowColor(selectedKeys.get(0)));
                canvas.drawRect(startX, barTop(sharesAmount, bottom, minY, scale), startX + itemWidth,
                        barBottom(sharesAmount, bottom, minY, scale), paint);

            }

        }
    }


    /**
     * The unit suffix is chosen from the span between the extremes, not from maxValue alone.
     */
    public String getMaxLabel() {
        return ChartPaint.getUnitSuffix(maxValue - minValue);
    }

    /**
     * Creates the list if it is null and ignores duplicates. Adding a key does not mark the data
     * dirty, so the extremes are recomputed only when draw next sees a new range or setItems is
     * called.
     */
    public void addKey(String key) {
        if (selectedKeys == null) {
            selectedKeys = new ArrayList();
        }
        if (selectedKeys.contains(key)) {
            return;
        }
        selectedKeys.add(key);
    }


    @Override
    protected void onIndexRangeChanged(int newStart, int newEnd) {
        super.onIndexRangeChanged(newStart, newEnd);
        // Storing the range lets the base draw skip this scan while the indexes stay the same.
        mStartIndex = newStart;
        mEndIndex = newEnd;
        // Starting both extremes at zero keeps zero inside the range, so the zero line always
        // falls within bounds: values 30 and -10 give max 30 and min -10, while values 5 and 8
        // give max 8 and min 0.
        maxValue = 0;
        minValue = 0;
        for (int position = newStart; position <= newEnd; position++) {
            CapitalFlowNode item = getItem(position);

            if (hkMode) {
                // Only selected series contribute, so a hidden series cannot stretch the axis.
                if (selectedKeys.contains("HSSCHK")) {
                    maxValue = Math.max(maxValue, item.hkSharesAmount);
                    minValue = Math.min(minValue, item.hkSharesAmount);
                }
                if (selectedKeys.contains("SHSCHK")) {
                    maxValue = Math.max(maxValue, item.hkShSharesAmount);
                    minValue = Math.min(minValue, item.hkShSharesAmount);
                }

                if (selectedKeys.contains("SZSCHK")) {
                    maxValue = Math.max(maxValue, item.hkSzSharesAmount);
                    minValue = Math.min(minValue, item.hkSzSharesAmount);
                }
            } else {

                if (selectedKeys.contains("HKSCHS")) {
                    maxValue = Math.max(maxValue, item.cnSharesAmount);
                    minValue = Math.min(minValue, item.cnSharesAmount);
                }
                if (selectedKeys.contains("HKSCSH")) {
                    maxValue = Math.max(maxValue, item.shSharesAmount);
                    minValue = Math.min(minValue, item.shSharesAmount);
                }

                if (selectedKeys.contains("HKSCSZ")) {
                    maxValue = Math.max(maxValue, item.szSharesAmount);
                    minValue = Math.min(minValue, item.szSharesAmount);
                }

            }


        }
        if (maxValue - minValue != 0) {
            scale = bounds.height() / (maxValue - minValue);
        }
        // updateScale rounds the extremes and derives scale again from the rounded values.
        updateScale();
    }

    public final String getValueLabelAt(int y) {
        // Inverse of valueToY: bottom 200, scale 1, minValue -50 and y 150 give 0.
        double value = (bounds.bottom - y) / scale + minValue;
        return ChartPaint.formatMoney(value);
    }


    public void removeKey(String key) {
        // Does nothing when Check.isEmpty reports the list empty; like addKey, it leaves the
        // extremes as they are until the next recompute.
        if (Check.isEmpty(selectedKeys)) {
            return;
        }
        selectedKeys.remove(key);
    }
}
