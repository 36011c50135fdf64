/*
 * Draws the RSI indicator panel of a K-line chart, with one line for each enabled RSI series.
 * calculateDispSection finds the min and max of the enabled values in the visible range and
 * derives mHeightScale. draw then adds one point per index to each series' path and strokes all
 * paths at once. getTopTextItems builds the header text with the cycle parameters and the current
 * values.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * K线图技术分析图中的RSI指标图
 */
public class KLineTechChartRSI extends KLineTechChart {
    private static final String TAG = "KLineTechChartRSI";

    private KLineCoreRSI mRSIData;

    public KLineTechChartRSI(Stock stock, List<KLineNode> data, Rect topRect, Rect dispRect, int decimalCount, int xValueSpace, int yValueSpace) {
        super(stock, data, topRect, dispRect, decimalCount, xValueSpace, yValueSpace);
        mRSIData = new KLineCoreRSI(data);
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        super.calculateDispSection(startIndex, endIndex);
        mStartIndex = startIndex;
        mEndIndex = endIndex;
        // The maximum, minimum and scale are reset first, so an early return leaves a flat zero
        // range.
        mMaxValue = 0;
        mMinValue = 0.0;
        mHeightScale = 0.0;

        int[] rsiCycle = mRSIData.mRsiCycles;
        // Exits when the last visible index comes before the first value of all three cycles. For
        // example, with cycles 6, 12 and 24 and endIndex 4, all three tests hold (4 < 5, 4 < 11, 4
        // < 23). The check reads three entries of mRsiCycles.
        if (endIndex < rsiCycle[0] - 1 &&
                endIndex < rsiCycle[1] - 1 &&
                endIndex < rsiCycle[2] - 1) {
            return;
        }

        // The first enabled value seeds both bounds. Unlike the MACD panel, the range is not
        // forced to include zero.
        boolean isFirst = true;
        for (int i = startIndex; i <= endIndex; i++) {
            for (int j = 0; j < mRSIData.mRSI.length; j++) {
                if (mRSIData.mRsiEnable[j]) {
                    if (!isFirst) {
                        mMaxValue = Math.max(mMaxValue, mRSIData.mRSI[j][i]);
                        mMinValue = Math.min(mMinValue, mRSIData.mRSI[j][i]);
                    } else {
                        isFirst = false;
                        mMaxValue = mRSIData.mRSI[j][i];
                        mMinValue = mRSIData.mRSI[j][i];
                    }
                }
            }
        }

        // Equal bounds keep mHeightScale at the 0 set above.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }


    @Override
    public void draw(Canvas canvas, int xBgn, int startIndex, int endIndex, float candleWidth, float maxWidth, int lineWidth, int lineColor) {
        super.draw(canvas, xBgn, startIndex, endIndex, candleWidth, maxWidth, lineWidth, lineColor);
        KLineDrawUtils.logOut(TAG, "KTechChartRSI draw start");
        canvas.save();
        canvas.clipRect(mDispRect);
        float x = mDispRect.left + xBgn;
        int yBottom = mDispRect.bottom;

        final int fixSize = mRSIData.mRSI.length;
        // Path j corresponds to RSI series j, so its colour and label index match.
        Path[] paths = new Path[fixSize];

        for (int i = startIndex; i <= endIndex; i++) {
            final float x1 = x + candleWidth / 2f;
            for (int j = 0; j < mRSIData.mRSI.length; j++) {
                if (mRSIData.mRsiEnable[j]) {
                    addPointToPath(paths, j, mRSIData.mRSI[j], i, x1, yBottom);
                }
            }
            x += (candleWidth + maxWidth);
        }
        drawPaths(canvas, paths);
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KTechChartRSI draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mRSIData;
    }

    @Override
    public TopTextItem[] getTopTextItems(float x, int index, int lineColor) {
        // Slot 0 holds the title with the first three cycles. Series i goes in slot i + 1 and uses
        // line colour i. Disabled series leave null slots.
        TopTextItem[] topTextItems = new TopTextItem[mRSIData.mRsiCycles.length + 1];
        topTextItems[0] = new TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.rsi_tech)) +
                "(" + mRSIData.mRsiCycles[0] +
                "," +
                mRSIData.mRsiCycles[1] +
                "," +
                mRSIData.mRsiCycles[2] +
                ")", KLineDrawUtils.getTextColorDefault());

        for (int i = 0; i < mRSIData.mRsiCycles.length; i++) {
            if (mRSIData.mRsiEnable[i]) {
                topTextItems[i + 1] = new TopTextItem("RSI" + (i + 1) + ":" +
                        KLineDrawUtils.reBuildNum(mDecimalCount, mRSIData.mRSI[i][index]), KLineDrawUtils.getLineColor(i));
            }
        }
        return topTextItems;
    }
}
