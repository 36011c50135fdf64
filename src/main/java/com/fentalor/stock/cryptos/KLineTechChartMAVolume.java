/*
 * Draws the moving-average volume panel: the volume bars from its parent plus one line per
 * positive MA cycle, all on the parent's vertical scale. The parent's calculateDispSection sets
 * mMinValue, mMaxValue and mHeightScale, and draw reuses them so the lines line up with the bars.
 * The axis strings and header items are built from the same range and the MA values held in
 * mMaData.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class KLineTechChartMAVolume extends KLineTechChartVolume {
    private KLineCoreMAVol mMaData;

    public KLineTechChartMAVolume(Stock stock, List<KLineNode> data, Rect topRect, Rect dispRect, int decimalCount, int xValueSpace, int yValueSpace) {
        super(stock, data, topRect, dispRect, decimalCount, xValueSpace, yValueSpace);
        mMaData = new KLineCoreMAVol(stock, data);
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        // Reuses the volume range unchanged, so the MA lines share the bars' scale.
        super.calculateDispSection(startIndex, endIndex);
    }

    @Override
    public void draw(Canvas canvas, int xBgn, int startIndex, int endIndex, float candleWidth, float maxWidth, int lineWidth, int lineColor) {
        // The bars are painted first, so the MA lines end up on top of them.
        super.draw(canvas, xBgn, startIndex, endIndex, candleWidth, maxWidth, lineWidth, lineColor);
        canvas.save();
        canvas.clipRect(mDispRect); //不让超出xy轴区域
        float x = mDispRect.left + xBgn;
        int yBottom = mDispRect.bottom;

        // Path slot 0 is never filled here. Line j of the MA series uses slot j, starting at 1.
        final int fixSize = 1 + mMaData.mMaCycle.length;
        Path[] paths = new Path[fixSize];

        for (int i = startIndex; i <= endIndex; i++) {
            final float x1 = x + candleWidth / 2f;
            for (int j = 1; j <= mMaData.mMaValues.length; j++) {
                int dis = mMaData.mMaCycle[j - 1];
                if (dis > 0) {
                    // A cycle of length dis has no average until dis bars exist. With a cycle of
                    // 5, the first point appears at index 4.
                    if ((i) >= (dis - 1)) {
                        // Uses the same mapping as the bars: the value minus the minimum, times
                        // the height scale, measured up from the bottom.
                        addPointToPath(paths, j, x1, (float) (yBottom - (mMaData.getMaValue(j - 1, i) - mMinValue) * mHeightScale));
                    }
                }
            }
            x += (candleWidth + maxWidth);
        }
        drawPaths(canvas, paths);
        canvas.restore();
    }

    @Override
    public String getCenterValueString() {
        // A zero maximum returns "0" directly. Otherwise the midpoint label is half of the
        // maximum.
        if (Utils.doubleEqualsZero(mMaxValue)) {
            return "0";
        }
        double value = (mMaxValue) / 2;
        return KLineDrawUtils.formatNumPriceBase(value, mDecimalCount);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mMaData;
    }

    @Override
    public String getMaxValueString() {
        // Both branches format the same way. The non-FX branch alone returns "0" for a zero
        // maximum.
        if (mStock != null && mStock.isFXStock()) {
            return KLineDrawUtils.formatNumWithUnitPriceBase(mMaxValue, mDecimalCount);
        } else {
            if (Utils.doubleEqualsZero(mMaxValue)) {
                return "0";
            }
            return KLineDrawUtils.formatNumWithUnitPriceBase(mMaxValue, mDecimalCount);
        }
    }

    @Override
    public String getMinValueString() {
        return "";
    }

    @Override
    public TopTextItem[] getTopTextItems(float x, int index, int lineColor) {
        KLineNode kData = getNode(index);
        double amountUnit = getAmountUnit();

        TopTextItem[] topTextItems;
        // Without a standalone label, slot 0 holds the title and every later item shifts by one.
        if (mIsAloneLabel) {
            topTextItems = new TopTextItem[mMaData.mMaCycle.length + 1];
        } else {
            topTextItems = new TopTextItem[mMaData.mMaCycle.length + 2];
            topTextItems[0] = new TopTextItem(ResourceUtils.getString(R.string.mavol_tech), KLineDrawUtils.getTextColorDefault());
        }

        // The current bar's own value comes first. An HK index uses its amount, and other stocks
        // use their volume, both formatted with the unit from getAmountUnit.
        topTextItems[mIsAloneLabel ? 0 : 1] = new TopTextItem("VOL1:" + KLineDrawUtils.formatNumWithoutUnit(mDecimalCount,
                mIsHkIndex ? kData.mAmount : kData.mVolume, amountUnit), KLineDrawUtils.getLineColor(0));

        for (int i = 0; i < mMaData.mMaCycle.length; i++) {
            // A cycle of 0 or less leaves its slot null.
            if (mMaData.mMaCycle[i] > 0) {
                topTextItems[mIsAloneLabel ? i + 1 : i + 2] = new TopTextItem("VOL" + mMaData.mMaCycle[i] + ":" +
                        KLineDrawUtils.formatNumWithoutUnit(mDecimalCount, mMaData.getMaValue(i, index), amountUnit), KLineDrawUtils.getLineColor(i + 1));
            }
        }
        return topTextItems;
    }
}
