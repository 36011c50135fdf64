/*
 * Abstract base for technical-indicator charts: the constructor passes every argument to
 * BaseKLineChart and draw only forwards to it, so subclasses call super.draw first and then add
 * their own lines.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * 技术指标
 */
public abstract class KLineTechChart extends BaseKLineChart {
    public KLineTechChart(Stock mStock, List<KLineNode> data, Rect mDispRect, Rect mDataRect, int mDecimalCount, int mDecimalFlag, int mLabelWidth) {
        super(mStock, data, mDispRect, mDataRect, mDecimalCount, mDecimalFlag, mLabelWidth);
    }

    @Override
    public void draw(Canvas canvas, int left, int startIndex, int endIndex, float candleWidth, float xPadding, int candleAreaTop, int candleAreaBottom) {
        super.draw(canvas, left, startIndex, endIndex, candleWidth, xPadding, candleAreaTop, candleAreaBottom);
    }

}
