/*
 * Bollinger band overlay on the candle chart. The base class draws the candles, then upper, middle
 * and lower lines are traced from a KLineCoreBoll built on the same node list. The same band data
 * feeds the header text, which shows each line's value at longXPosition in the colour its path
 * uses.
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

import app.kline.ConfigProvider;

/**
 * BOLL
 */

public class KLineChartBoll extends KLineChartCandle {
    private KLineCoreBoll mBollData;

    public KLineChartBoll(Stock stock, List<KLineNode> nodes, Rect dispRect, Rect crossRect, int detailNum, int fontHeight, int rowCount) {
        super(stock, nodes, dispRect, crossRect, detailNum, fontHeight, rowCount);
        mBollData = new KLineCoreBoll(nodes);
    }

    @Override
    public void draw(Canvas canvas, int nodeStepWidth, int realIndex, int rectnum, float nodeWidth, float leftOffset, int showPosition, int freePosition) {
        // Candles are drawn first so the bands are painted on top of them.
        super.draw(canvas, nodeStepWidth, realIndex, rectnum, nodeWidth, leftOffset, showPosition, freePosition);
        //没有数据
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return;
        }

        // Clipping keeps line segments inside the chart area; restore below undoes it for later
        // drawing.
        canvas.save();
        canvas.clipRect(mDispRect);

        Rect dispRect = mDispRect;
        // x starts at left + nodeStepWidth and moves by nodeWidth + leftOffset per node, plotting
        // at the node's centre. With left 0, step 10, width 8 and offset 2, the first two points
        // sit at 14 and 24.
        float leftNode = dispRect.left + nodeStepWidth;
        int rectBottom = dispRect.bottom;
        // Slots 0, 1 and 2 hold the upper, middle and lower lines, matching getLineColor(0..2) in
        // the header.
        Path paths[] = new Path[3];
        for (int i = realIndex; i <= rectnum; i++) {
            float x = leftNode + nodeWidth / 2;
            // Indices below mMaCycle - 1 lack a full window and are not plotted; with a cycle of
            // 20 the first point is index 19.
            if (i >= mBollData.mMaCycle - 1) {
                addPointToPath(paths, 0, mBollData.mUP, i, x, rectBottom);
                if (mBollData.mMidEnable) addPointToPath(paths, 1, mBollData.mMB, i, x, rectBottom);
                addPointToPath(paths, 2, mBollData.mDN, i, x, rectBottom);
            }
            leftNode += nodeWidth + leftOffset;
        }
        drawPaths(canvas, paths);
        canvas.restore();
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mBollData;
    }

    @Override
    protected TopTextItem[] getTopTextItems(float nodeWidth, int longXPosition, int rectIndex) {
        //没有数据
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return null;
        }

        int offset = 1;

        boolean adjustNeedShow = isAdjustNeedShow();
        if (adjustNeedShow) {
            offset++;
        }
        // There is one slot per line, plus the title and the optional adjust label; with three
        // lines and the label shown, that makes five slots.
        int countItem = mBollData.getLineCount() + offset;
        TopTextItem[] tis = new TopTextItem[countItem];

        int index = 0;
        if (adjustNeedShow) {
            String mAdjustDesText = QuoteUtil.getAdjustedText(ConfigProvider.getAdjustedConfig().getAdjustType());
            tis[index] = new TopTextItem(mAdjustDesText, KLineDrawUtils.getTextColorDefault());
            index++;
        }

        tis[index] = new TopTextItem(((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.boll_tech)) +
                "(" + mBollData.mMaCycle + "," + mBollData.mWidth + ")"),
                KLineDrawUtils.getTextColorDefault());
        index++;

        if (mBollData.mUpperEnable) {
            tis[index] = new TopTextItem("UPPER:" + KLineDrawUtils.reBuildNum(mDecimalCount, mBollData.mUP[longXPosition]),
                    KLineDrawUtils.getLineColor(0));
        }

        if (mBollData.mMidEnable) {
            // MID follows UPPER only when UPPER holds a slot; LOWER always takes the last slot.
            index = (mBollData.mUpperEnable) ? (index + 1) : index;
            tis[index] = new TopTextItem("MID:" + KLineDrawUtils.reBuildNum(mDecimalCount, mBollData.mMB[longXPosition]),
                    KLineDrawUtils.getLineColor(1));
        }

        if (mBollData.mLowerEnable) {
            tis[countItem - 1] = new TopTextItem("LOWER:" + KLineDrawUtils.reBuildNum(mDecimalCount, mBollData.mDN[longXPosition]),
                    KLineDrawUtils.getLineColor(2));
        }
        return tis;
    }

}
