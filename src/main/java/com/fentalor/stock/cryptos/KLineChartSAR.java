/*
 * Draws parabolic SAR points as small circles over the candle chart and builds the matching legend
 * for the top bar. After the base candle draw, each visible bar gets one circle at its SAR value.
 * The circle is coloured with the fall colour when SAR is above the close and the rise colour
 * otherwise. Nothing extra is drawn at minimum node width or when the SAR data reports mBBEnable
 * as false. The legend always shows the three cycle parameters, and adds the SAR value at the
 * selected bar only when mBBEnable is true.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineChartSAR extends KLineChartCandle {
    private KLineCoreSAR mSarData;


    public KLineChartSAR(Stock stock, List<KLineNode> list, Rect rect1, Rect rect2
            , int color, int colorFall, int colorRise) {
        super(stock, list, rect1, rect2, color, colorFall, colorRise);
        mSarData = new KLineCoreSAR(list);
    }

    @Override
    public void draw(Canvas canvas, int xOffset, int drawBeginIndex, int drawEndIndex
            , float nodeWidth, float nodeWidthGap, int intervalOption, int klineType) {
        super.draw(canvas, xOffset, drawBeginIndex, drawEndIndex, nodeWidth, nodeWidthGap
                , intervalOption, klineType);
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return;
        }

        // With mBBEnable false no circles are drawn, and getTopTextItems also drops its value
        // entry.
        if (!mSarData.mBBEnable) {
            return;
        }

        //draw
        canvas.save();
        canvas.clipRect(mDispRect);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        mPaint.setStrokeWidth(1);

        float x = mDispRect.left + xOffset;
        int xOrigin = mDispRect.bottom;
        final float maxRadius = 3.2f;
        // The radius scales with bar width but is capped: a 6 px bar gives 2.1 px, while a 40 px
        // bar would give 14 px and is cut down to DensityUtils.dp(3.2).
        float radius = 0.35f * nodeWidth;
        if (radius > DensityUtils.dp(maxRadius)) {
            radius = DensityUtils.dp(maxRadius);
        }

        for (int i = drawBeginIndex; i <= drawEndIndex; i++) {
            float centerOffset = nodeWidth / 2.0f;
            float xCenter = x + centerOffset;

            // The colour is chosen for every bar, even ones that get no circle, because the check
            // below only controls whether a circle is drawn.
            if (mSarData.mSar[i] > mNodeList.get(i).mClose) {
                //draw fall
                mPaint.setColor(KLineDrawUtils.getFallColor());
            } else {
                //draw rise
                mPaint.setColor(KLineDrawUtils.getRiseColor());
            }

            // The first circle appears at index mNaCycle - 1; earlier bars just advance x.
            if (i >= mSarData.mNaCycle - 1) {
                // Same mapping as the candles: bottom edge minus (value - min) times scale, so
                // higher SAR values sit higher on screen.
                float yCenter = (float) (xOrigin -
                        (mSarData.mSar[i] - mMinValue) * mHeightScale);
                canvas.drawCircle(xCenter, yCenter, radius, mPaint);
            }
            mPaint.setStrokeWidth(1.2f);

            x = x + nodeWidth + nodeWidthGap;
        }

        canvas.restore();
    }


    @Override
    protected BaseKLineCore getKLineData() {
        return mSarData;
    }


    @Override
    protected TopTextItem[] getTopTextItems(float nodeWidth, int locIndex, int adjustType) {
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return null;
        }

        //top bar
        TopTextItem[] textItems;
        boolean adjustNeedShow = isAdjustNeedShow();
        if (adjustNeedShow) {
            // Slot counts: the adjust text takes slot 0 when shown, the parameter label takes the
            // next slot, and the SAR value takes one more slot only if mBBEnable is true.
            textItems = new TopTextItem[mSarData.mBBEnable ? 3 : 2];
            textItems[0] = new TopTextItem(QuoteUtil.getAdjustedText(ConfigProvider.getAdjustedConfig().getAdjustType()),
                    KLineDrawUtils.getTextColorDefault());
            // With an alone label the parameter text is just "(a,b,c)"; otherwise the localized
            // SAR name comes first.
            String texts = ((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.sar_tech)) + "(" +
                    mSarData.mNaCycle + "," + mSarData.mNbCycle + "," + mSarData.mNcCycle) + ")";
            textItems[1] = new TopTextItem(texts,
                    KLineDrawUtils.getTextColorDefault());
        } else {
            textItems = new TopTextItem[mSarData.mBBEnable ? 2 : 1];
            String texts = ((mIsAloneLabel ? "" : ResourceUtils.getString(R.string.sar_tech)) + "(" +
                    mSarData.mNaCycle + "," + mSarData.mNbCycle + "," + mSarData.mNcCycle) + ")";
            textItems[0] = new TopTextItem(texts,
                    KLineDrawUtils.getTextColorDefault());
        }

        if (mSarData.mBBEnable) {
            String infoShow = "BB:"
                    + KLineDrawUtils.reBuildNum(mDecimalCount
                    , mSarData.mSar[locIndex]);
            // The value always goes in the last slot, which is slot 2 or slot 1 depending on
            // whether the adjust text is shown.
            textItems[textItems.length - 1] = new TopTextItem(infoShow, KLineDrawUtils.getLineColor(0));
        }


        return textItems;
    }
}
