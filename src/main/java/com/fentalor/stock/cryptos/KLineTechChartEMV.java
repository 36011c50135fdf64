/*
 * Draws the EMV indicator pane with the EMV line and its moving average, both read from a
 * KLineCoreEMV built over the node list. calculateDispSection sets the vertical range and scale
 * from the values past each line's warm-up, and draw uses them to place each visible node's
 * points. getTopTextItems labels the two cycles and the values at one position.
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
 * K线指标图
 */

public class KLineTechChartEMV extends KLineTechChart {
    private static final String TAG = "KLineTechChartEMV";
    private KLineCoreEMV mEMVData;

    public KLineTechChartEMV(Stock stock, List<KLineNode> dataList, Rect mainRect, Rect subRect, int techType, int kLineType, int superscriptIndex) {
        super(stock, dataList, mainRect, subRect, techType, kLineType, superscriptIndex);
        //这里要指定K线指标的具体类以计算数据
        this.mEMVData = new KLineCoreEMV(dataList);
    }

    @Override
    protected void calculateDispSection(int dispBeginIndex, int dispEndIndex) {
        super.calculateDispSection(dispBeginIndex, dispEndIndex);
        mStartIndex = dispBeginIndex;
        mEndIndex = dispEndIndex;
        //这里根据dispBeginIndex和dispEndIndex自行计算区间中的最大值固定坐标
        mMaxValue = 0;
        // Both bounds start at 0, so the range spans zero. EMV counts from index mNCycle - 1 and
        // its average from mNCycle + mMCycle - 2; for cycles 14 and 9 that is 13 and 21.
        mMinValue = 0;

        for (int i = dispBeginIndex; i <= dispEndIndex; ++i) {
            if (i >= mEMVData.mNCycle - 1 && mEMVData.mEmvEnable) {
                mMaxValue = Math.max(mMaxValue, mEMVData.mEMV[i]);
                mMinValue = Math.min(mMinValue, mEMVData.mEMV[i]);
            }
            if (i >= mEMVData.mNCycle + mEMVData.mMCycle - 2 && mEMVData.mMaEnable) {
                mMaxValue = Math.max(mMaxValue, mEMVData.mMAEMV[i]);
                mMinValue = Math.min(mMinValue, mEMVData.mMAEMV[i]);
            }
        }
        // A flat range leaves the scale as it was rather than dividing by zero.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int offset, int beginIndex, int endIndex, float nodeWidth, float gapWidth, int xValueDecimal, int yValueDecimal) {
        super.draw(canvas, offset, beginIndex, endIndex, nodeWidth, gapWidth, xValueDecimal, yValueDecimal);
        KLineDrawUtils.logOut(TAG, "KTechChartKDJ draw start");
        //绘制指标线
        canvas.save();
        canvas.clipRect(mDispRect);
        float beginX = mDispRect.left + offset;
        int displayEndPosY = mDispRect.bottom;
        // Slot 0 is EMV and slot 1 its average. The ++index below puts the average in slot 1 even
        // when EMV is off.
        Path[] paths = new Path[1 + 1];
        float x;
        for (int i = beginIndex; i <= endIndex; ++i, beginX += (nodeWidth + gapWidth)) {
            // Each point sits at the node centre, and beginX steps by one node width plus one gap.
            x = beginX + nodeWidth / 2;
            // Here the start indices come from the core's mEMVBeginIndex and mMAEMVBeginIndex;
            // nodes before mEMVBeginIndex add to neither path.
            if (i >= mEMVData.mEMVBeginIndex) {
                int index = 0;
                if (mEMVData.mEmvEnable) {
                    addPointToPath(paths, index, mEMVData.mEMV, i, x, displayEndPosY);
                }

                if (i >= mEMVData.mMAEMVBeginIndex && mEMVData.mMaEnable) {
                    addPointToPath(paths, ++index, mEMVData.mMAEMV, i, x, displayEndPosY);
                }
            }
        }
        // The paths are drawn while the clip is still set, then restore removes it.
        drawPaths(canvas, paths);
        //回复画布
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KTechChartEMV draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mEMVData;
    }

    @Override
    public BaseKLineChart.TopTextItem[] getTopTextItems(float x, int firstPos, int parts) {
        int itemCount = mEMVData.getLineCount() + 1;
        // Slot 0 is the title with both cycles. EMV takes slot 1 when on, and the average takes
        // the last slot.
        BaseKLineChart.TopTextItem[] topTextItems = new BaseKLineChart.TopTextItem[itemCount];
        int index = 0;
        topTextItems[index++] = new BaseKLineChart.TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.emv_tech)) + "(" + mEMVData.mNCycle + "," + mEMVData.mMCycle + ")", KLineDrawUtils.getTextColorDefault());
        if (mEMVData.mEmvEnable) {
            topTextItems[index++] = new BaseKLineChart.TopTextItem("EMV:" + KLineDrawUtils.reBuildNum(mDecimalCount, mEMVData.mEMV[firstPos]), KLineDrawUtils.getLineColor(0));
        }

        if (mEMVData.mMaEnable)
            topTextItems[itemCount - 1] = new BaseKLineChart.TopTextItem("EMVA:" + KLineDrawUtils.reBuildNum(mDecimalCount, mEMVData.mMAEMV[firstPos]), KLineDrawUtils.getLineColor(1));

        return topTextItems;
    }
}
