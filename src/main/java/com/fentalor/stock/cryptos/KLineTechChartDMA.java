/*
 * Draws the DMA indicator pane with two lines, DDD and its average DDDMA, both read from a
 * KLineCoreDMA built over the node list. calculateDispSection sets the vertical range and scale
 * for the visible window, and draw then uses them to place each visible node's points.
 * getTopTextItems labels the cycles and the values at one position.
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

public class KLineTechChartDMA extends KLineTechChart {
    private static final String TAG = "KLineTechChartDMA";
    private KLineCoreDMA mDMAData;

    public KLineTechChartDMA(Stock stock, List<KLineNode> dataList, Rect mainRect, Rect subRect, int techType, int kLineType, int superscriptIndex) {
        super(stock, dataList, mainRect, subRect, techType, kLineType, superscriptIndex);
        //这里要指定K线指标的具体类以计算数据
        this.mDMAData = new KLineCoreDMA(dataList);
    }

    @Override
    protected void calculateDispSection(int dispBeginIndex, int dispEndIndex) {
        super.calculateDispSection(dispBeginIndex, dispEndIndex);
        mStartIndex = dispBeginIndex;
        mEndIndex = dispEndIndex;
        //这里根据dispBeginIndex和dispEndIndex自行计算区间中的最大值固定坐标
        mMaxValue = 0;
        // Both bounds start at 0, so the range always spans zero: values 3..8 give a range of
        // 0..8.
        mMinValue = 0;

        for (int i = dispBeginIndex; i <= dispEndIndex; ++i) {
            if (mDMAData.mDddEnable) {
                mMaxValue = Math.max(mMaxValue, mDMAData.mDiFValues[i]);
                mMinValue = Math.min(mMinValue, mDMAData.mDiFValues[i]);
            }

            if (mDMAData.mDddMaEnable) {
                mMaxValue = Math.max(mMaxValue, mDMAData.mAmaValues[i]);
                mMinValue = Math.min(mMinValue, mDMAData.mAmaValues[i]);
            }
        }
        // A flat range leaves mHeightScale unchanged instead of dividing by zero.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int offset, int beginIndex, int endIndex, float nodeWidth, float gapWidth, int xValueDecimal, int yValueDecimal) {
        super.draw(canvas, offset, beginIndex, endIndex, nodeWidth, gapWidth, xValueDecimal, yValueDecimal);
        KLineDrawUtils.logOut(TAG, "KLineTechChartDMA draw start");
        //绘制指标线
        canvas.save();
        canvas.clipRect(mDispRect);
        float beginX = mDispRect.left + offset;
        int displayEndPosY = mDispRect.bottom;
        // Slot 0 is DDD and slot 1 is DDDMA. index is bumped unconditionally, so DDDMA always uses
        // slot 1.
        Path[] paths = new Path[1 + 1];
        float x;
        for (int i = beginIndex; i <= endIndex; ++i, beginX += (nodeWidth + gapWidth)) {
            // Each point sits at the node centre, and beginX advances by one node width plus one
            // gap per step.
            x = beginX + nodeWidth / 2;
            int index = 0;
            // DDD is drawn from index mLongCycle - 1 and DDDMA from mLongCycle + mAmaCycle - 2.
            // With cycles 50 and 10 the two lines start at nodes 49 and 58.
            if (i >= mDMAData.mLongCycle - 1 && mDMAData.mDddEnable) {
                addPointToPath(paths, index, mDMAData.mDiFValues, i, x, displayEndPosY);
            }
            index++;
            if (i >= mDMAData.mLongCycle + mDMAData.mAmaCycle - 2 && mDMAData.mDddMaEnable) {
                addPointToPath(paths, index, mDMAData.mAmaValues, i, x, displayEndPosY);
            }
        }
        // The paths are drawn inside the clip, and restore removes the clip afterwards.
        drawPaths(canvas, paths);
        //回复画布
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KLineTechChartDMA draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mDMAData;
    }

    @Override
    protected BaseKLineChart.TopTextItem[] getTopTextItems(float x, int firstPos, int parts) {
        int itemCount = mDMAData.getLineCount() + 1;
        // Slot 0 holds the title with the short, long and average cycles. DDD takes slot 1 when
        // on, and DDDMA takes the last slot.
        BaseKLineChart.TopTextItem[] topTextItems = new BaseKLineChart.TopTextItem[itemCount];
        int index = 0;
        topTextItems[index++] = new BaseKLineChart.TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.dma_tech)) + "(" + mDMAData.mShortCycle + "," + mDMAData.mLongCycle + "," + mDMAData.mAmaCycle + ")", KLineDrawUtils.getTextColorDefault());
        if (mDMAData.mDddEnable) {
            topTextItems[index++] = new BaseKLineChart.TopTextItem("DDD:" + KLineDrawUtils.reBuildNum(mDecimalCount, mDMAData.mDiFValues[firstPos]), KLineDrawUtils.getLineColor(0));
        }

        if (mDMAData.mDddMaEnable)
            topTextItems[itemCount - 1] = new BaseKLineChart.TopTextItem("DDDMA:" + KLineDrawUtils.reBuildNum(mDecimalCount, mDMAData.mAmaValues[firstPos]), KLineDrawUtils.getLineColor(1));

        return topTextItems;
    }
}
