/*
 * Draws a horizontal bar split into a buy segment and a sell segment, with widths proportional to
 * the two counts. A white percentage label is drawn inside each segment. setData stores the counts
 * and asks for a new layout. onLayout turns the counts into pixel widths, and onDraw paints both
 * rectangles and both labels. The constructor seeds the bar with 30 buys and 1 sell.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

/**
 * 绘制委买委卖比例的条形控件
 */
public class PercentRatioBar extends View {
    private int mBuyColor = Color.parseColor("#4577F7");
    private int mSellColor = Color.parseColor("#F1A935");

    private int mBuyCount;
    private int mSellCount;

    private int mTotalCount;

    /**
     * Pixel widths of the two segments, set in onLayout from the width inside the padding.
     */
    private int mBuyWidth;
    private int mSellWidth;

    private Paint mPaint;

    public PercentRatioBar(Context context) {
        this(context, null);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }
    public PercentRatioBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttrs(context, attrs);
        setData(30, 1);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        // The buy segment starts at the left padding and the sell segment starts where the buy
        // segment ends.
        int right = mBuyWidth + left;

        // 绘制买入
        Rect buyRect = new Rect(left, getPaddingTop(), right, getHeight());
        mPaint.setColor(mBuyColor);
        canvas.drawRect(buyRect, mPaint);

        // 绘制卖出
        left = right;
        right = left + mSellWidth;

        mPaint.setColor(mSellColor);
        Rect sellRect = new Rect(left, getPaddingTop(), right, getHeight());
        canvas.drawRect(sellRect, mPaint);

        // 绘制文字 设置颜色白色
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(UIUtil.sp2px(12.0F));
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // Centers the text vertically in the bar. For top 0, bottom 20, fontMetrics.top -12 and
        // fontMetrics.bottom 3, the baseline is (20+0-3+12)/2 = 14 with integer division.
        int baseline = (sellRect.bottom + sellRect.top - fontMetrics.bottom - fontMetrics.top) / 2;

        // Example: 30 buy and 1 sell gives 96.77...% for buy. Sell is 100 minus the buy figure, so
        // the two labels add up to 100; with no counts both are 0.
        double buyPercent = mTotalCount == 0 ? 0 : Utils.round(mBuyCount * 100.0 / mTotalCount, 2);
        String buyContent = buyPercent + "%";
        canvas.drawText(buyContent, 15, baseline, mPaint);

        double sellPercent = mTotalCount == 0 ? 0 : Utils.round(100 - buyPercent, 2);
        float sellContentWidth = mPaint.measureText(sellPercent + "%");
        String sellContent = sellPercent + "%";
        // The sell label is drawn so that it ends 15 pixels before the right end of the sell
        // segment.
        canvas.drawText(sellContent, right - 15 - sellContentWidth, baseline, mPaint);



    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();

        if (mTotalCount != 0) {
            // Integer division rounds each width down. For a content width of 310 with 30 buys and
            // 1 sell, this gives 300 and 10 pixels.
            mBuyWidth = mBuyCount * width / mTotalCount;
            mSellWidth = mSellCount * width / mTotalCount;
        }
    }

    public void setData(int buyCount, int sellCount) {
        // Negative counts are clamped to 0, so the total is never below 0.
        buyCount = buyCount < 0 ? 0 : buyCount;
        sellCount = sellCount < 0 ? 0 : sellCount;
        mBuyCount = buyCount;
        mSellCount = sellCount;
        mTotalCount = mBuyCount + mSellCount;
        // The bar widths are worked out in onLayout, so a new layout is asked for.
        requestLayout();
        // Invalidating also repaints the labels, which depend on the counts directly.
        invalidate();
    }
}
