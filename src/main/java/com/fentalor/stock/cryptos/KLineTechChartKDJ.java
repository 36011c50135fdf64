/*
 * Draws the KDJ indicator pane with the K, D and J lines from a KLineCoreKDJ built over the node
 * list. calculateDispSection works out the vertical range and scale for the visible window from
 * the enabled lines. draw uses those to place each line's points at node centres on its own path.
 * getTopTextItems labels the three cycles and the values at one position.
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

public class KLineTechChartKDJ extends KLineTechChart {
    private static final String TAG = "KLineTechChartKDJ";
    private KLineCoreKDJ mKDJData;

    public KLineTechChartKDJ(Stock stock, List<KLineNode> dataList, Rect mainRect, Rect subRect, int techType, int kLineType, int superscriptIndex) {
        super(stock, dataList, mainRect, subRect, techType, kLineType, superscriptIndex);
        //这里要指定K线指标的具体类以计算数据
        this.mKDJData = new KLineCoreKDJ(dataList);
    }

    @Override
    protected void calculateDispSection(int dispBeginIndex, int dispEndIndex) {
        super.calculateDispSection(dispBeginIndex, dispEndIndex);
        mStartIndex = dispBeginIndex;
        mEndIndex = dispEndIndex;
        //这里根据dispBeginIndex和dispEndIndex自行计算区间中的最大值固定坐标
        mMaxValue = 0;
        // Max starts at 0, while min is seeded from the first enabled line at dispBeginIndex,
        // checked in the order K, D, J. When all three are off, min keeps its previous value.
        if (mKDJData.mKEnable || mKDJData.mDEnable || mKDJData.mJEnable) {
            if (mKDJData.mKEnable) {
                mMinValue = mKDJData.mKValues[dispBeginIndex];
            } else if (mKDJData.mDEnable) {
                mMinValue = mKDJData.mDValues[dispBeginIndex];
            } else {
                mMinValue = mKDJData.mJValues[dispBeginIndex];
            }
        }

        // Each enabled line widens the range at every visible index; K 20..60, D 30..50 and J
        // -5..90 give min -5 and max 90.
        for (int i = dispBeginIndex; i <= dispEndIndex; ++i) {
            if (mKDJData.mKEnable) {
                mMaxValue = Math.max(mMaxValue, mKDJData.mKValues[i]);
                mMinValue = Math.min(mMinValue, mKDJData.mKValues[i]);
            }

            if (mKDJData.mDEnable) {
                mMaxValue = Math.max(mMaxValue, mKDJData.mDValues[i]);
                mMinValue = Math.min(mMinValue, mKDJData.mDValues[i]);
            }

            if (mKDJData.mJEnable) {
                mMaxValue = Math.max(mMaxValue, mKDJData.mJValues[i]);
                mMinValue = Math.min(mMinValue, mKDJData.mJValues[i]);
            }
        }
        // A flat range leaves the scale unchanged; a 190 px pane over -5..90 gives 2 px per unit.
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
        // K, D and J have fixed slots 0, 1 and 2. index advances even for disabled lines, so each
        // line keeps its own path.
        Path[] paths = new Path[1 + 2];
        float x;
        for (int i = beginIndex; i <= endIndex; ++i, beginX += (nodeWidth + gapWidth)) {
            // Points sit at node centres, and beginX steps by one node width plus one gap.
            x = beginX + nodeWidth / 2;
            int index = 0;
            if (mKDJData.mKEnable) {
                addPointToPath(paths, index, mKDJData.mKValues, i, x, displayEndPosY);
            }

            index++;
            if (mKDJData.mDEnable) {
                addPointToPath(paths, index, mKDJData.mDValues, i, x, displayEndPosY);
            }

            index++;
            if (mKDJData.mJEnable) {
                addPointToPath(paths, index, mKDJData.mJValues, i, x, displayEndPosY);
            }

        }
        // The paths are drawn inside the clip, and restore then removes the clip.
        drawPaths(canvas, paths);
        //回复画布
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KTechChartKDJ draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mKDJData;
    }

    @Override
    public BaseKLineChart.TopTextItem[] getTopTextItems(float x, int firstPos, int parts) {
        int index = 0;
        int itemCount = mKDJData.getLineCount() + 1;
        // Slot 0 is the title with mRsvCycle, mKCycle and mDCycle. K takes slot 1, D takes slot 2
        // (or slot 1 when K is off), and J takes the last slot.
        BaseKLineChart.TopTextItem[] topTextItems = new BaseKLineChart.TopTextItem[itemCount];
        topTextItems[index++] = new BaseKLineChart.TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.kdj_tech)) + "(" + mKDJData.mRsvCycle + "," + mKDJData.mKCycle + "," + mKDJData.mDCycle + ")", KLineDrawUtils.getTextColorDefault());
        if (mKDJData.mKEnable) {
            topTextItems[index++] = new BaseKLineChart.TopTextItem("K:" + KLineDrawUtils.reBuildNum(mDecimalCount, mKDJData.mKValues[firstPos]), KLineDrawUtils.getLineColor(0));
        }

        if (mKDJData.mDEnable) {
            topTextItems[mKDJData.mKEnable ? 2 : 1] = new BaseKLineChart.TopTextItem("D:" + KLineDrawUtils.reBuildNum(mDecimalCount, mKDJData.mDValues[firstPos]), KLineDrawUtils.getLineColor(1));
        }
        if (mKDJData.mJEnable) {
            topTextItems[itemCount - 1] = new BaseKLineChart.TopTextItem("J:" + KLineDrawUtils.reBuildNum(mDecimalCount, mKDJData.mJValues[firstPos]), KLineDrawUtils.getLineColor(2));
        }

        return topTextItems;
    }
}
