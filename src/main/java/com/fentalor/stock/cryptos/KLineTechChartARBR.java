/*
 * Draws the AR and BR indicator lines in a chart pane, using a KLineCoreARBR built from the same
 * node list in the constructor. calculateDispSection sets the value range and vertical scale for
 * the visible indices. draw walks those indices, adding a point per enabled line to path 0 for AR
 * and path 1 for BR. getTopTextItems builds the legend from the values at the chosen index.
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
 * AR BR指标
 */
public class KLineTechChartARBR extends KLineTechChart {
    private static final String TAG = "KLineTechChartARBR";
    private KLineCoreARBR mARBRData;
    public KLineTechChartARBR(Stock mStock, List<KLineNode> klineMaindata, Rect mDispRect, Rect mWndTitleRect, int mDecimalCount, int mDecimalFlag, int mDecLabelWidth) {
        super(mStock, klineMaindata, mDispRect, mWndTitleRect, mDecimalCount, mDecimalFlag, mDecLabelWidth);

        mARBRData = new KLineCoreARBR(klineMaindata);
    }

    @Override
    protected void calculateDispSection(int startIdx, int endIdx) {
        super.calculateDispSection(startIdx, endIdx);
        mStartIndex = startIdx;
        mEndIndex = endIdx;
        // The maximum starts at 0, so the top of the scale never falls below 0. The minimum is
        // seeded from the first visible AR value, or the BR value if AR is off, and keeps its
        // earlier value if both are off.
        mMaxValue = 0;
        if (mARBRData.mIsArEnable) {
            mMinValue = mARBRData.mARValues[startIdx];
        } else if (mARBRData.mIsBrEnable) {
            mMinValue = mARBRData.mBRValues[startIdx];
        }

        for (int i = startIdx; i <= endIdx; i++) {

            if (mARBRData.mIsArEnable) {
                // Max value
                mMaxValue = Math.max(mMaxValue, mARBRData.mARValues[i]);
                // Min value
                mMinValue = Math.min(mMinValue, mARBRData.mARValues[i]);
            }

            if (mARBRData.mIsBrEnable) {
                mMaxValue = Math.max(mMaxValue, mARBRData.mBRValues[i]);
                mMinValue = Math.min(mMinValue, mARBRData.mBRValues[i]);
            }


        }

        // A flat range leaves mHeightScale at its earlier value rather than dividing by zero.
        if ((mMaxValue - mMinValue) != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int left, int startIndex, int endIndex, float candleWidth, float xPadding, int candleAreaTop, int candleAreaBottom) {
        super.draw(canvas, left, startIndex, endIndex, candleWidth, xPadding, candleAreaTop, candleAreaBottom);

        KLineDrawUtils.logOut(TAG, "KLineTechChartARBR draw start");
        canvas.save();
        // Clipping between save and restore keeps the lines inside the display rect without
        // affecting later drawing.
        canvas.clipRect(mDispRect);
        float x = mDispRect.left + left;
        int KBottom = mDispRect.bottom;
        Path[] srcPaths = new Path[2];
        for (int i = startIndex; i <= endIndex; i++) {
            // The point sits at the candle centre; e.g. rect left 10, left 0, width 8 and padding
            // 2 put the first two points at 14 and 24.
            float xNew = x + candleWidth / 2;
            // Indices before mArbrCycle - 1 add no points, so both lines start at that index.
            if (i >= mARBRData.mArbrCycle - 1) {
                if (mARBRData.mIsArEnable) {
                    addPointToPath(srcPaths, 0, mARBRData.mARValues, i, xNew, KBottom);
                }

                if (mARBRData.mIsBrEnable){
                    addPointToPath(srcPaths, 1, mARBRData.mBRValues, i, xNew, KBottom);
                }
            }
            x += candleWidth + xPadding;
        }
        drawPaths(canvas, srcPaths);
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KLineTechChartARBR draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mARBRData;
    }

    @Override
    protected TopTextItem[] getTopTextItems(float x, int positionIndex, int i) {

        // There is one title slot plus one per enabled line; AR takes slot 1 and BR the last slot,
        // so with only BR on it lands in slot 1.
        int itemCount = mARBRData.getLineCount() + 1;
        TopTextItem[] topTextItems = new TopTextItem[itemCount];
        topTextItems[0] = new TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.arbr_tech)) + "(" + mARBRData.mArbrCycle + ")", KLineDrawUtils.getTextColorDefault());

        if (mARBRData.mIsArEnable){
            topTextItems[1] = new TopTextItem("AR:" + KLineDrawUtils.reBuildNum(mDecimalCount, mARBRData.mARValues[positionIndex]), KLineDrawUtils.getLineColor(0));
        }

        if (mARBRData.mIsBrEnable){
            topTextItems[itemCount - 1] = new TopTextItem("BR:" + KLineDrawUtils.reBuildNum(mDecimalCount, mARBRData.mBRValues[positionIndex]), KLineDrawUtils.getLineColor(1));
        }

        return topTextItems;
    }
}
