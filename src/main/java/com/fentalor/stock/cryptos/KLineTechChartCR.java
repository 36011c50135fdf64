/*
 * Draws the CR indicator pane from a KLineCoreCR built over the node list. calculateDispSection
 * works out the vertical range and scale for the visible window and stores them in shared fields.
 * draw then uses those fields to turn each visible node into points on up to five paths: CR plus
 * four moving averages. getTopTextItems builds the header with the cycles and the values at one
 * position, and getKLineData gives the base class the same core.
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

public class KLineTechChartCR extends KLineTechChart {
    private static final String TAG = "KLineTechChartCR";
    /**
     * Series for this pane; the CR array and each row of mMaCrValues are indexed by node position.
     */
    private final KLineCoreCR mCrData;

    public KLineTechChartCR(Stock stock, List<KLineNode> dataList, Rect mainRect, Rect subRect, int techType, int kLineType, int superscriptIndex) {
        super(stock, dataList, mainRect, subRect, techType, kLineType, superscriptIndex);
        //这里要指定K线指标的具体类以计算数据
        this.mCrData = new KLineCoreCR(dataList);
    }

    @Override
    protected void calculateDispSection(int dispBeginIndex, int dispEndIndex) {
        super.calculateDispSection(dispBeginIndex, dispEndIndex);
        mStartIndex = dispBeginIndex;
        mEndIndex = dispEndIndex;
        //这里根据dispBeginIndex和dispEndIndex自行计算区间中的最大值固定坐标
        mMaxValue = 0;
        // Max starts at 0, so while CR is on the range always reaches zero, and min is seeded from
        // the first CR value. isfirst records whether max and min already hold a real value, so
        // that when CR is off the first average value seeds both.
        boolean isfirst = false;
        if (mCrData.mCrEnable) {
            mMinValue = mCrData.mCrValues[dispBeginIndex];
            isfirst = true;
        }

        for (int i = dispBeginIndex; i <= dispEndIndex; ++i) {
            if (mCrData.mCrEnable) {
                mMaxValue = Math.max(mMaxValue, mCrData.mCrValues[i]);
                mMinValue = Math.min(mMinValue, mCrData.mCrValues[i]);
            }

            for (int j = 0; j < mCrData.mMaCrValues.length; j++) {
                // An average with cycle 5 and refnum 2 is first counted at index 6, that is 5 - 1
                // + 2.
                if (i < mCrData.mM_cycle[j] - 1 + mCrData.mMa_refnum[j]) {
                    //前m_refnum个ma的值不准，所以无法计算最值
                    continue;
                }
                if (mCrData.mMaEnable[j]) {
                    if (isfirst) {
                        mMaxValue = Math.max(mMaxValue, mCrData.mMaCrValues[j][i]);
                        mMinValue = Math.min(mMinValue, mCrData.mMaCrValues[j][i]);
                    } else {
                        isfirst = true;     //第一个数据
                        mMaxValue = mCrData.mMaCrValues[j][i];
                        mMinValue = mCrData.mMaCrValues[j][i];
                    }
                }
            }

        }
        // With a flat range the scale is left as it was rather than dividing by zero; a 200 px
        // pane over 80..120 gives 5 px per unit.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int offset, int beginIndex, int endIndex, float nodeWidth, float gapWidth, int xValueDecimal, int yValueDecimal) {
        super.draw(canvas, offset, beginIndex, endIndex, nodeWidth, gapWidth, xValueDecimal, yValueDecimal);
        KLineDrawUtils.logOut(TAG, "KLineTechChartCR draw start");
        //绘制指标线
        canvas.save();
        canvas.clipRect(mDispRect);
        float beginX = mDispRect.left + offset;
        int displayEndPosY = mDispRect.bottom;
        // Slot 0 holds CR and slots 1 to 4 the averages. index is bumped before the warm-up skip,
        // so average j always lands in slot j + 1.
        Path[] paths = new Path[1 + 4];
        float x;
        for (int i = beginIndex; i <= endIndex; ++i, beginX += (nodeWidth + gapWidth)) {
            // Points sit at node centres: with offset 0, nodeWidth 10 and gapWidth 2 the first two
            // are at left + 5 and left + 17.
            x = beginX + nodeWidth / 2;
            int index = 0;
            if (mCrData.mCrEnable) {
                addPointToPath(paths, index, mCrData.mCrValues, i, x, displayEndPosY);
            }
            index = 0;
            for (int j = 0; j < mCrData.mMaCrValues.length; j++) {
                index++;
                if (i < mCrData.mM_cycle[j] - 1 + mCrData.mMa_refnum[j]) {
                    //前m_refnum个ma的值不准，所以无法计算最值
                    continue;
                }
                if (mCrData.mMaEnable[j]) {
                    addPointToPath(paths, index, mCrData.mMaCrValues[j], i, x, displayEndPosY);
                }
            }
        }
        // Paths are drawn while the clip is set; restore then undoes the clip for later drawing.
        drawPaths(canvas, paths);
        //回复画布
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KLineTechChartCR draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mCrData;
    }

    @Override
    protected BaseKLineChart.TopTextItem[] getTopTextItems(float x, int firstPos, int parts) {
        // Slot 0 is the title with the CR cycle and four average cycles. CR takes slot 1 when on,
        // and average i takes slot i + 2, or slot i + 1 when CR is off.
        BaseKLineChart.TopTextItem[] topTextItems = new BaseKLineChart.TopTextItem[mCrData.getLineCount() + 1];
        int index = 0;
        topTextItems[index++] = new BaseKLineChart.TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.cr_tech)) + "(" + mCrData.CYCLE_CR + "," + mCrData.mM_cycle[0] + "," + mCrData.mM_cycle[1] + "," + mCrData.mM_cycle[2] + "," + mCrData.mM_cycle[3] + ")", KLineDrawUtils.getTextColorDefault());
        if (mCrData.mCrEnable) {
            topTextItems[index++] = new BaseKLineChart.TopTextItem("CR:" + KLineDrawUtils.reBuildNum(mDecimalCount, mCrData.mCrValues[firstPos]), KLineDrawUtils.getLineColor(0));
        }

        for (int i = 0; i < mCrData.mMaEnable.length; ++i) {
            if (mCrData.mMaEnable[i]) {
                int maNumber = i + 1;
                topTextItems[mCrData.mCrEnable ? maNumber + 1 : maNumber] = new BaseKLineChart.TopTextItem("MA" + maNumber + ":" + KLineDrawUtils.reBuildNum(mDecimalCount, mCrData.mMaCrValues[i][firstPos]), KLineDrawUtils.getLineColor(maNumber));
            }
        }
        return topTextItems;
    }
}
