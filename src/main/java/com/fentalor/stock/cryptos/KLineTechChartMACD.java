/*
 * Draws the MACD indicator panel of a K-line chart. calculateDispSection scans the visible index
 * range and sets two scales: one for the DIF and DEA lines and one for the MACD bars. draw uses
 * those scales to build the two line paths and paint the bars around the panel's vertical centre.
 * getTopTextItems builds the header text for one index. The lines and bars each appear only when
 * the KLineCoreMACD object built in the constructor has them enabled.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * K线图技术分析图中的MACD指标图
 */
public class KLineTechChartMACD extends KLineTechChart {
    private static final String TAG = "KLineTechChartMACD";

    /**
     * Holds the DIF, DEA and bar arrays. It is built once from the node list, so it indexes the
     * same positions as the chart nodes.
     */
    private KLineCoreMACD mMACDData;

    /**
     * Largest absolute bar value in the visible range. It sizes the bars independently of the line
     * range.
     */
    private double mCandleMax;

    private double mCandleScale;

    public KLineTechChartMACD(Stock stock, List<KLineNode> data, Rect topRect, Rect dispRect, int decimalCount, int xValueSpace, int yValueSpace) {
        super(stock, data, topRect, dispRect, decimalCount, xValueSpace, yValueSpace);
        mMACDData = new KLineCoreMACD(data);
    }

    /**
     * Draws one MACD bar from the centre line: positive values rise above yZero and negative
     * values hang below it. For example, with scale 25 and value -2, y = yZero + 50.
     */
    private void drawCandle(Canvas canvas, double value, float x, int yZero, float candleWidth, double scale) {
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        // The cast truncates toward zero, so bars smaller than one pixel collapse onto the centre
        // line.
        int y = yZero - (int) (value * scale);
        mPaint.setColor(KLineDrawUtils.getCandleColor(value));
        if (candleWidth > 1) {
            // Canvas rectangles need top before bottom, so the two ternaries order y and yZero
            // whichever side of the centre the bar is on.
            canvas.drawRect(x, y > yZero ? yZero : y, x + candleWidth, y > yZero ? y : yZero, mPaint);
        } else {
            canvas.drawLine(x, y, x, yZero, mPaint);
        }
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        super.calculateDispSection(startIndex, endIndex);
        mStartIndex = startIndex;
        mEndIndex = endIndex;
        // The maximum starts at 0, so the line range always includes zero or above. The minimum is
        // seeded from the first enabled series. If none is enabled, it keeps its previous value.
        mMaxValue = 0;
        if (mMACDData.mDifEnable) {
            mMinValue = mMACDData.mDIF[startIndex];
        } else if (mMACDData.mDeaEnable) {
            mMinValue = mMACDData.mDEA[startIndex];
        } else if (mMACDData.mMacdEnable) {
            mMinValue = mMACDData.mCandle[startIndex];
        }
        mCandleMax = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            if (mMACDData.mDifEnable) {
                mMaxValue = Math.max(mMaxValue, mMACDData.mDIF[i]);
                mMinValue = Math.min(mMinValue, mMACDData.mDIF[i]);
            }

            if (mMACDData.mDeaEnable) {
                mMaxValue = Math.max(mMaxValue, mMACDData.mDEA[i]);
                mMinValue = Math.min(mMinValue, mMACDData.mDEA[i]);
            }

            if (mMACDData.mMacdEnable) {
                // Only the absolute value is tracked here, because bars are mirrored around the
                // centre rather than placed on the min-max range.
                mCandleMax = Math.max(mCandleMax, Math.abs(mMACDData.mCandle[i]));
                mMaxValue = Math.max(mMaxValue, mMACDData.mCandle[i]);
                mMinValue = Math.min(mMinValue, mMACDData.mCandle[i]);
            }
        }

        // If every value is equal, mHeightScale is left unchanged, which avoids dividing by zero.
        if (mMaxValue - mMinValue != 0) {
            mHeightScale = mDispRect.height() / (mMaxValue - mMinValue);
        }

        if (mCandleMax > 0) {
            // Lets the largest bar fill half the panel. For example, a height of 200 and a candle
            // maximum of 4 give 100 / 4 = 25 pixels per unit.
            mCandleScale = (mDispRect.height() / 2F) / mCandleMax;
        }
    }

    @Override
    public void draw(Canvas canvas, int xBgn, int startIndex, int endIndex, float candleWidth, float maxWidth, int lineWidth, int lineColor) {
        super.draw(canvas, xBgn, startIndex, endIndex, candleWidth, maxWidth, lineWidth, lineColor);
        KLineDrawUtils.logOut(TAG, "KTechChartMACD draw start");
        canvas.save();
        canvas.clipRect(mDispRect);
        float x = mDispRect.left + xBgn;
        int yBottom = mDispRect.bottom;
        // Bars use the vertical centre as their zero line, matching mCandleScale, which is based
        // on half the height.
        int yZero = mDispRect.top + mDispRect.height() / 2;

        final int fixSize = 2;
        // Slot 0 holds the DIF path and slot 1 the DEA path. Points are added per index and the
        // paths are stroked once after the loop.
        Path[] paths = new Path[fixSize];

        for (int i = startIndex; i <= endIndex; i++) {
            // Line points sit at the horizontal middle of each bar slot, while bars start at x.
            final float x1 = x + candleWidth / 2f;
            if (mMACDData.mDifEnable) {
                addPointToPath(paths, 0, mMACDData.mDIF, i, x1, yBottom);
            }

            if (mMACDData.mDeaEnable) {
                addPointToPath(paths, 1, mMACDData.mDEA, i, x1, yBottom);
            }

            if (mMACDData.mMacdEnable) {
                drawCandle(canvas, mMACDData.mCandle[i], x, yZero, candleWidth, mCandleScale);
            }

            // Each step moves by the bar width plus the gap, so index i lands at xBgn + (i -
            // startIndex) * (candleWidth + maxWidth).
            x += (candleWidth + maxWidth);
        }
        drawPaths(canvas, paths);
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KTechChartMACD draw end");
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mMACDData;
    }

    @Override
    public TopTextItem[] getTopTextItems(float x, int index, int lineColor) {
        // Slot 0 holds the title with the three cycle parameters. Slots for disabled series stay
        // null.
        TopTextItem[] topTextItems = new TopTextItem[mMACDData.getLineCount() + 1];
        topTextItems[0] = new TopTextItem((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.macd_tech))
                + "(" + mMACDData.mShortCycle + "," + mMACDData.mLongCycle + "," + mMACDData.mDeaCycle + ")",
                KLineDrawUtils.getTextColorDefault());

        if (mMACDData.mDifEnable) {
            topTextItems[1] = new TopTextItem("DIF:" + KLineDrawUtils.reBuildNum(mDecimalCount, mMACDData.mDIF[index]), KLineDrawUtils.getLineColor(0));
        }
        if (mMACDData.mDeaEnable) {
            // DEA takes slot 2 only when DIF occupies slot 1, otherwise it moves up to slot 1.
            topTextItems[mMACDData.mDifEnable ? 2 : 1]= new TopTextItem("DEA:" + KLineDrawUtils.reBuildNum(mDecimalCount, mMACDData.mDEA[index]), KLineDrawUtils.getLineColor(1));
        }
        if (mMACDData.mMacdEnable) {
            // MACD always goes in the last slot, so its position follows getLineCount.
            topTextItems[topTextItems.length - 1] = new TopTextItem("MACD:" + KLineDrawUtils.reBuildNum(mDecimalCount, mMACDData.mCandle[index]), KLineDrawUtils.getLineColor(2));
        }
        return topTextItems;
    }
}
