/*
 * Draws the WR indicator sub-chart of a K-line view. A KLineCoreWR built from the same node list
 * given to the base class holds two series, WR1 and WR2, each with its own cycle length and
 * enabled flag. calculateDispSection scans a visible index range to set the shared mMaxValue,
 * mMinValue and mHeightScale fields, and draw then plots each enabled series as one path across
 * that range. getTopTextItems builds the caption row from the two cycle lengths and the series
 * values at one index.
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

public class KLineTechChartWR extends KLineTechChart {

    private final static String TAG = "KLineTechChartWR";

    //WR数据集合
    private final KLineCoreWR mWrData;

    @Override
    protected BaseKLineCore getKLineData() {
        // Hands the WR core to the base class so its shared logic works on this indicator's data.
        return mWrData;
    }
    
    public KLineTechChartWR(Stock stock, List<KLineNode> data, Rect dispRect, Rect totalHeightRect, int index, int lineType
            , int maDataIndex) {
        super(stock,data,dispRect,totalHeightRect,index,lineType,maDataIndex);
        mWrData = new KLineCoreWR(data);
    }

    //绘制WR指标数据格式化说明
    @Override
    protected TopTextItem[] getTopTextItems(float xOffset, int dataIndex, int time) {

        // Slot 0 is the caption and the rest hold series values. WR2 is written at index
        // getLineCount(), the last slot: with a count of 2, WR1 fills slot 1 and WR2 slot 2, and
        // with a count of 1, WR2 takes slot 1.
        TopTextItem[] items = new TopTextItem[1 + mWrData.getLineCount()];
        // With mIsAloneLabel set, the indicator name is left out and only "(cycle1,cycle2)" is
        // shown.
        items[0] = new TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.wr_tech))
                + "(" + mWrData.WR1_CYCLE + ","
                + mWrData.WR2_CYCLE + ")", KLineDrawUtils.getTextColorDefault());

        if (mWrData.mWr1Enable) {
            // dataIndex indexes the WR array directly, so it must lie within the node list.
            String num = KLineDrawUtils.reBuildNum(mDecimalCount, mWrData.mWR1[dataIndex]);
            items[1] = new TopTextItem("WR1:" + num, KLineDrawUtils.getLineColor(0));
        }
        if (mWrData.mWr2Enable) {
            String num = KLineDrawUtils.reBuildNum(mDecimalCount, mWrData.mWR2[dataIndex]);
            items[mWrData.getLineCount()] = new TopTextItem("WR2:" + num,
                    KLineDrawUtils.getLineColor(1));
        }

        return items;
    }

    //绘制WR指标数据计算逻辑说明
    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        super.calculateDispSection(startIndex, endIndex);
        mStartIndex = startIndex;
        mEndIndex = endIndex;
        // Before index cycle-1 a series has no value, so the bounds are seeded at the first valid
        // point of the shorter cycle. With cycles 6 and 10, index 5 seeds both bounds from WR2.
        // After that, each enabled series widens the bounds only from its own cycle-1 onward.
        for ( int i = startIndex; i <= endIndex; i++) {
            if (i == mWrData.WR2_CYCLE - 1 && mWrData.WR2_CYCLE < mWrData.WR1_CYCLE && mWrData.mWr2Enable) {
                mMaxValue = mWrData.mWR2[i];
                mMinValue = mWrData.mWR2[i];
            } else if (i == mWrData.WR1_CYCLE - 1 && mWrData.WR1_CYCLE < mWrData.WR2_CYCLE && mWrData.mWr1Enable) {
                mMaxValue = mWrData.mWR1[i];
                mMinValue = mWrData.mWR1[i];
            }
            if (i >= mWrData.WR1_CYCLE - 1 && mWrData.mWr1Enable) {
                mMaxValue = Math.max(mMaxValue, mWrData.mWR1[i]);
                mMinValue = Math.min(mMinValue, mWrData.mWR1[i]);
            }
            if (i >= mWrData.WR2_CYCLE - 1 && mWrData.mWr2Enable) {
                mMaxValue = Math.max(mMaxValue, mWrData.mWR2[i]);
                mMinValue = Math.min(mMinValue, mWrData.mWR2[i]);
            }

        }
        // A flat range, where max equals min, keeps the previous mHeightScale instead of dividing
        // by zero.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }


    @Override
    public void draw(Canvas canvas, int x, int idxStart, int idxEnd, float lineWidth, float lineGap, int physicalUnitLenthNum, int minV) {
        super.draw(canvas,x,idxStart,idxEnd,lineWidth,lineGap,physicalUnitLenthNum,minV);

        KLineDrawUtils.logOut(TAG, TAG + " draw start");
        //防止绘制溢出
        canvas.save();
        canvas.clipRect(mDispRect);
        //基线坐标
        int baseY = mDispRect.bottom;
        float startX = mDispRect.left + x;

        // One path per series, slot 0 for WR1 and slot 1 for WR2. Only enabled series reach
        // addPointToPath, and drawPaths renders whatever it filled.
        Path[] paths = new Path[2];

        //开始画线
        for ( int idx = idxStart; idx <= idxEnd; idx++) {
            // Each point sits at the centre of its candle slot. With lineWidth 8 and lineGap 2,
            // the centres fall at left+x+4, +14, +24 and so on.
            float baseX = startX + lineWidth / 2;

            //画WR数据线
            if (idx >= mWrData.WR1_CYCLE - 1 && mWrData.mWr1Enable) {
                addPointToPath(paths, 0, mWrData.mWR1, idx, baseX, baseY);
            }
            if (idx >= mWrData.WR2_CYCLE - 1 && mWrData.mWr2Enable) {
                addPointToPath(paths, 1, mWrData.mWR2, idx, baseX, baseY);
            }
            startX += (lineWidth + lineGap);
        }
        drawPaths(canvas, paths);
        // Undoes the clip set after save, so later drawing on the canvas is not limited to
        // mDispRect.
        canvas.restore();
        KLineDrawUtils.logOut(TAG, TAG + " draw end");
    }

}
