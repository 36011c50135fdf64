/*
 * Draws moving-average lines over the candle chart and builds the matching legend for the top bar.
 * Each draw first lets the base candle chart paint. It then walks the visible bars from left to
 * right and, for every MA cycle, adds one point per bar to that cycle's path before stroking all
 * paths together. The MA data is made from the same node list the base receives, and getKLineData
 * hands it to the base. getTopTextItems reads the same per-cycle values at the bar under the
 * cursor.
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

public class KLineChartMA extends KLineChartCandle {
    private KLineCoreMA mMaData;


    public KLineChartMA(Stock stock, List<KLineNode> list, Rect rect1, Rect rect2
            , int color, int colorFall, int colorRise) {
        super(stock, list, rect1, rect2, color, colorFall, colorRise);
        mMaData = new KLineCoreMA(list);
    }

    @Override
    public void draw(Canvas canvas, int xOffset, int drawBeginIndex, int drawEndIndex
            , float nodeWidth, float nodeWidthGap, int intervalOption, int klineType) {
        super.draw(canvas, xOffset, drawBeginIndex, drawEndIndex, nodeWidth, nodeWidthGap
                , intervalOption, klineType);
        // At the minimum node width only the base drawing is kept and no MA lines are added.
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return;
        }

        //draw
        canvas.save();
        // Clipping to the display rectangle keeps line segments for bars scrolled partly out of
        // view from spilling into neighbouring areas; restore at the end undoes it.
        canvas.clipRect(mDispRect);
        float x = mDispRect.left + xOffset;
        // Despite its name this holds the bottom pixel row of the display area, which is where
        // values are measured up from.
        int xOrigin = mDispRect.bottom;

        Path[] paths = new Path[mMaData.mMaCycle.length];
        for (int i = drawBeginIndex; i <= drawEndIndex; i++) {
            float centerOffset = nodeWidth / 2.0f;
            float xCenter = x + centerOffset;


            for (int maIndex = 0; maIndex < mMaData.mMaValues.length; maIndex++) {
                int maCycle = mMaData.mMaCycle[maIndex];
                if (maCycle <= 0) {
                    continue;
                }

                // A cycle of N has no value until N bars exist, so MA5 starts at index 4 and
                // earlier bars add no point to its path.
                int goodIndex = maCycle - 1;
                if (i < goodIndex) {
                    continue;
                }

                // Screen y grows downward, so larger values sit higher: with bottom 500, min value
                // 100, value 110 and scale 2, y is 500 - 20 = 480.
                float yCenter = (float) (xOrigin -
                        (mMaData.getMaValue(maIndex, i) - mMinValue) * mHeightScale);
                addPointToPath(paths, maIndex, xCenter, yCenter);
            }
            // x advances for every bar, including bars that added no points, so later points stay
            // under their candles.
            x = x + nodeWidth + nodeWidthGap;
        }

        //draw paths
        drawPaths(canvas, paths);
        canvas.restore();
    }


    @Override
    protected BaseKLineCore getKLineData() {
        return mMaData;
    }


    @Override
    protected TopTextItem[] getTopTextItems(float nodeWidth, int locIndex, int adjustType) {
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return null;
        }

        //top bar
        TopTextItem[] textItems;
        boolean adjustNeedShow = isAdjustNeedShow();

        // With an alone label only the per-cycle entries are shown; otherwise one title slot, or
        // two with the adjust text, comes first.
        if (mIsAloneLabel) {
            textItems =  new TopTextItem[mMaData.mMaCycle.length];
        } else {
            if (adjustNeedShow) {
                textItems = new TopTextItem[2 + mMaData.mMaCycle.length];
                textItems[0] = new TopTextItem(QuoteUtil.getAdjustedText(ConfigProvider.getAdjustedConfig().getAdjustType()),
                        KLineDrawUtils.getTextColorDefault());
                textItems[1] = new TopTextItem(ResourceUtils.getString(R.string.ma_tech),
                        KLineDrawUtils.getTextColorDefault());
            } else {
                textItems = new TopTextItem[1 + mMaData.mMaCycle.length];
                textItems[0] = new TopTextItem(ResourceUtils.getString(R.string.ma_tech),
                        KLineDrawUtils.getTextColorDefault());
            }

        }

        for (int i = 0; i < mMaData.mMaCycle.length; i++) {
            int maCycle = mMaData.mMaCycle[i];
            if (maCycle <= 0) {
                continue;
            }

            // For cycles {5, 10, 20} with the adjust text shown, the array has 5 slots and MA5
            // goes to slot 2. Slots for cycles of zero or less stay null.
            int index = 0;
            if (mIsAloneLabel) {
                index = i;
            } else {
                if (adjustNeedShow) {
                    index = i + 2;
                } else {
                    index = i + 1;
                }
            }


            String infoShow = "MA" + mMaData.mMaCycle[i] + ":"
                    + KLineDrawUtils.reBuildNum(mDecimalCount
                    , mMaData.getMaValue(i, locIndex));
            // The colour is picked by the cycle's position, which matches the colour the lines use
            // for the same position.
            textItems[index] = new TopTextItem(infoShow, KLineDrawUtils.getLineColor(i));
        }

        return textItems;
    }


}
