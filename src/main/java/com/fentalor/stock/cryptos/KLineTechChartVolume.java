/*
 * Draws the volume panel as bars rising from the bottom edge, one per visible node. For an HK
 * index, as decided by KLineDrawUtils.isHkIndex, it plots the traded amount instead of the volume.
 * calculateDispSection must run before draw, because draw reads the mMinValue and mHeightScale it
 * sets. Subclasses reuse this range and scale to overlay their own lines.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * K线图技术分析图中的Volume指标图
 */
public class KLineTechChartVolume extends KLineTechChart {
    private static final String TAG = "KLineTechChartVolume";

    /**
     * Chooses amount over volume for both the range and the bar heights.
     */
    protected boolean mIsHkIndex;

    public KLineTechChartVolume(Stock stock, List<KLineNode> data, Rect topRect, Rect dispRect, int decimalCount, int xValueSpace, int yValueSpace) {
        super(stock, data, topRect, dispRect, decimalCount, xValueSpace, yValueSpace);
        mIsHkIndex = KLineDrawUtils.isHkIndex(stock);
    }

    private void drawCandle(Canvas canvas, KLineNode data, float x, int yBottom, float candleWidth, double scale) {
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);

        // The HK-index branch uses the raw amount, while the volume branch subtracts mMinValue.
        // For example, with a maximum of 5000 and a height of 100, the scale is 0.02 and a volume
        // of 2500 gives a 50-pixel bar.
        int y = yBottom - (int) (((mIsHkIndex ? data.mAmount : (data.mVolume - mMinValue)) * scale));
        // A zero-height bar is lifted by one pixel so every node stays visible.
        if (y == yBottom) {
            y--;
        }
        mPaint.setColor(KLineDrawUtils.getCandleColor(data));
        if (candleWidth > 1) {
            canvas.drawRect(x, y, x + candleWidth, yBottom, mPaint);

        } else {
            canvas.drawLine(x, y, x, yBottom, mPaint);
        }
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        super.calculateDispSection(startIndex, endIndex);
        mStartIndex = startIndex;
        mEndIndex = endIndex;
        KLineNode kData = getNode(startIndex);
        // The minimum starts at 0, so it only drops below zero if a value is negative. Otherwise
        // bars grow from the bottom edge.
        mMinValue = 0;
        mMaxValue = mIsHkIndex ? kData.mAmount : kData.mVolume;
        for (int i = startIndex; i <= endIndex; i++) {
            KLineNode data = getNode(i);
            mMaxValue = Math.max(mMaxValue, mIsHkIndex ? data.mAmount : data.mVolume);
            mMinValue = Math.min(mMinValue, mIsHkIndex ? data.mAmount : data.mVolume);
        }

        // If the maximum equals the minimum, the previous mHeightScale is kept.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int xBgn, int startIndex, int endIndex, float candleWidth, float maxWidth, int lineWidth, int lineColor) {
        super.draw(canvas, xBgn, startIndex, endIndex, candleWidth, maxWidth, lineWidth, lineColor);
        KLineDrawUtils.logOut(TAG, "KTechChartVolume draw start");
        canvas.save();
        canvas.clipRect(mDispRect);
        float x = mDispRect.left + xBgn;
        int yBottom = mDispRect.bottom;
        for (int i = startIndex; i <= endIndex; i++) {
            drawCandle(canvas, getNode(i), x, yBottom, candleWidth, mHeightScale);
            x += (candleWidth + maxWidth);
        }
        // Leaves the shared paint set to stroke mode with the corner effect, which is its state
        // when a subclass continues drawing lines after super.draw.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        mPaint.setStrokeWidth(1.2f);
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KTechChartVolume draw end");
    }

    protected double getAmountUnit() {
        // Returns the divisor passed to number formatting for header values: 1E08 for an HK index
        // amount and 10000 otherwise.
        return mIsHkIndex ? 1E08 : 10000.0;
    }

    @Override
    public String getMaxValueString() {
        return super.getMaxValueString();
    }

    @Override
    protected BaseKLineCore getKLineData() {
        // The plain volume panel has no line series or header items. The MA volume subclass
        // supplies both.
        return null;
    }

    @Override
    public TopTextItem[] getTopTextItems(float x, int index, int lineColor) {
        return null;
    }
}
