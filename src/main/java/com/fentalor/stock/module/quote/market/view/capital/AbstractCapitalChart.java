/*
 * Base for the capital-flow charts: it holds the item list, the drawing rectangle, a shared text
 * paint and the value range (minValue, maxValue, scale) that maps amounts to y positions. draw
 * records the visible index range and calls onIndexRangeChanged when the data was marked dirty or
 * the range moved, so subclasses recompute their extremes there before painting. Subclasses read
 * rows through getItem, which returns null for a missing list or an out-of-range position instead
 * of throwing.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.api.bean.CapitalFlowNode;
import com.yx.basic.utils.log.YXLog;

import java.util.List;

import quote.render.ChartPaint;

public abstract class AbstractCapitalChart {

    protected final String tag = this.getClass().getSimpleName();
    private int textHalfSize;
    protected int textSize;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last range handled by onIndexRangeChanged; a subclass has to store the new bounds here,
     * otherwise draw sees a change on every call and recomputes each time.
     */
    protected int mStartIndex = -1;
    protected int mEndIndex = -1;
    double minValue = 0;
    double maxValue = 0;
    double scale;
    int decimalDigits = 2;
    Rect bounds;
    CornerPathEffect cornerEffect;
    final int labelCount = 2;
    protected int gridCount = 4;


    /**
     * Set by the constructor and setItems and cleared by draw, forcing one recompute of the range
     * even when the indexes are unchanged.
     */
    private volatile boolean dirty;
    private int viewWidth;
    private int paddingLeft;
    private int paddingTop;


    private List mItems;


    AbstractCapitalChart(List items, Rect bounds, int textSize) {
        mItems = items;
        setBounds(bounds);
        applyTextSize(textSize);
        cornerEffect = new CornerPathEffect(ChartPaint.dipToPx(2.0F));
        dirty = true;
    }


    private void applyTextSize(int textSize) {
        this.textSize = textSize;
        this.textHalfSize = textSize / 2;
        paint.setTextSize(textSize);
        paint.setTypeface(ChartPaint.getTypeface());
    }


    private void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    protected CapitalFlowNode getItem(int position) {
        if (mItems == null) {
            return null;
        }
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return (CapitalFlowNode) mItems.get(position);
    }

    public void draw(Canvas canvas, int lastVisibleIndex, int startKlineIndex, int endKlineIndex, int itemWidth, int itemMargin, int padingBottom) {
        viewWidth = lastVisibleIndex;
        paddingLeft = itemWidth;
        paddingTop = itemMargin;
        YXLog.d(tag, "mStartIndex=" + mStartIndex + ";newStart=" + startKlineIndex + ";mEndIndex=" + mEndIndex + ";newEnd=" + endKlineIndex);
        // 如果数据有更新，则重新设置
        if (dirty || mStartIndex != startKlineIndex || mEndIndex != endKlineIndex) {
            onIndexRangeChanged(startKlineIndex, endKlineIndex);
            dirty = false;
        }
    }

    protected void onIndexRangeChanged(int startIndex, int endIndex) {
    }


    /**
     * 将数值转换为坐标点
     */
    public float valueToY(double value) {
        // The bottom of bounds stands for minValue and each unit rises scale pixels: bottom 200,
        // minValue -50 and scale 1 give y 150 for value 0.
        return (float) (bounds.bottom - scale * (value - minValue));
    }

    public void setItems(List items) {
        mItems = items;
        dirty = true;
    }

    public void setGridCount(int gridCount) {
        this.gridCount = gridCount;
    }

}
