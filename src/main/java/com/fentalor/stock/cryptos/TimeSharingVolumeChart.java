/*
 * Draws per-minute volume bars under the time-sharing chart, using traded amount instead of volume
 * for HK index stocks. calculateMaxPrice finds the largest value over all days and sets
 * mHeightScale so that value fills the display height. onDraw then draws one vertical line per
 * node up from the bottom edge, coloured by volume direction, and labels the maximum and half of
 * it. Both are synchronized, and bar heights depend on the scale from the latest calculateMaxPrice
 * call.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Utils;

/**
 * Volume bars below the time-sharing chart.
 */
public class TimeSharingVolumeChart extends TimeSharingTechChart {
    public static final String VOLUME = ResourceUtils.getString(R.string.stock_detail_vol);
    private static final String TAG = "TimeSharingVolumeChart";
    private boolean mVolumeLabel;
    /**
     * Fixed at construction; when true, bars and the maximum use mAmount instead of mVolume.
     */
    private boolean mIsHkIndex;

    public TimeSharingVolumeChart(Rect rect, TimeSharing timeSharing, float fontSize, float volumeFontSize) {
        this(rect, timeSharing, fontSize, volumeFontSize, false);
    }

    public TimeSharingVolumeChart(Rect rect, TimeSharing timeSharing, float fontSize, float volumeFontSize, boolean volumeLabel) {
        super(rect, timeSharing, fontSize, volumeFontSize);
        mVolumeLabel = volumeLabel;
        // timeSharing must be non-null here, because its stock is read during construction.
        mIsHkIndex = KLineDrawUtils.isHkIndex(timeSharing.mStock);
    }

    @Override
    public synchronized void onDraw(Canvas canvas, int fromDays, int toDays, float scrollYPos) {
        super.onDraw(canvas, fromDays, toDays, scrollYPos);

        // These returns come before canvas.save, so every save reaches the restore at the end.
        if (mTimeSharing == null)
            return;

        if (!mTimeSharing.mIsHaveData)
            return;


        KLineDrawUtils.logOut(TAG, "onDraw begin:"+System.currentTimeMillis());
        canvas.save();
        canvas.clipRect(mDisplayRect);


        mPaint.setStyle(Paint.Style.STROKE);

        // A single day gets 3px bars; multi-day views use 1.5px.
        if(mTimeSharing.mNodes.length == 1){
            mPaint.setStrokeWidth(3);
        }else {
            mPaint.setStrokeWidth(1.5f);
        }

        for (int i = 0; i < mTimeSharing.mNodes.length; i++) {
            // Each day starts mDayWidth further right, and nodes within it step by mNodeWidth.
            float xPos = mDisplayRect.left + i * mDayWidth;
            TimeSharingNode[] timeSharingNodes = mTimeSharing.mNodes[i];
            for (int j = 0; j < timeSharingNodes.length; j++) {
                TimeSharingNode node = timeSharingNodes[j];
                if(null == node) continue;
                int volumeDir = node.mVolumeDirect;
                if (volumeDir > 0) {
                    mPaint.setColor(KLineDrawUtils.getRiseColor());
                } else if (volumeDir == 0) {
                    mPaint.setColor(KLineDrawUtils.getFlatColor());
                } else {
                    mPaint.setColor(KLineDrawUtils.getFallColor());
                }
                // Height is value times mHeightScale, measured up from the bottom. A 200px rect
                // with maximum 10000 gives scale 0.02, so 5000 reaches 100px up; a scale of 0
                // gives zero-length bars.
                canvas.drawLine(xPos, (float) (mDisplayRect.bottom - (mIsHkIndex ? timeSharingNodes[j].mAmount : timeSharingNodes[j].mVolume) * mHeightScale), xPos, mDisplayRect.bottom, mPaint);

                xPos += mNodeWidth;
            }
        }

        mPaint.setTypeface(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(mVolumeFontSize);
        mPaint.setColor(KLineDrawUtils.getTextColorDefault());
        if (mVolumeLabel) {
            String label = VOLUME;
            KLineDrawUtils.drawText(canvas, mPaint, label, mDisplayRect.left + mTopLabelMargin, mDisplayRect.top - 2, 5);

            int labelWidth = (int) mPaint.measureText(label);
            int labelMarginTop = (int) (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top);

            // center the value text vertically against the label
            mPaint.setTextSize(mFontSize);
            labelMarginTop -= (int) (mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top);
            // For example, line heights of 30 for the label and 24 for the value give (30 - 24) /
            // 2 = 3 pixels down.
            labelMarginTop /= 2;

            // HK index and FX values print bare; other stocks wrap the value in the unit format
            // string.
            String labelUnit = (mIsHkIndex || mStock.isFXStock()) ? "%s" : ResourceUtils.getString(R.string.stock_unit_str);
            KLineDrawUtils.drawText(canvas, mPaint, String.format(labelUnit, KLineDrawUtils.formatNumWithUnit(mMaxValue)), mDisplayRect.left + labelWidth + KLineDrawUtils.dip2px(10), mDisplayRect.top - 2 + labelMarginTop, 5);
        }

        boolean isHK = mIsHkIndex;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mFontSize);
        mPaint.setColor(KLineDrawUtils.getTextColorTitle());

        int labelMarginLeft = mTopLabelMargin;

        String maxValLabel = "";
        // FX keeps two decimals; other stocks drop decimals when the maximum is zero.
        if(mStock.isFXStock()) {
            maxValLabel = KLineDrawUtils.formatNumWithUnitPriceBase(mMaxValue, 2);
        }else {
            maxValLabel = KLineDrawUtils.formatNumWithUnitPriceBase(mMaxValue, Utils.doubleEqualsZero(mMaxValue) ? 0 : 2);
        }
        KLineDrawUtils.drawText(canvas, mPaint, maxValLabel, mDisplayRect.left + labelMarginLeft, mDisplayRect.top - 2 - KLineDrawUtils.dip2px(2), 4);

        String midValLabel = KLineDrawUtils.formatNumWithUnitPriceBase(mMaxValue / 2, (Utils.doubleEqualsZero(mMaxValue) ? 0 : 2));
        KLineDrawUtils.drawText(canvas, mPaint, midValLabel, mDisplayRect, labelMarginLeft, 16);

        // The paint is left with the medium typeface for whatever draws next.
        mPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
        canvas.restore();
        KLineDrawUtils.logOut(TAG, "onDraw end:"+System.currentTimeMillis());
    }



    /**
     * Takes effect on the next onDraw.
     */
    public void setVolumeLabel(boolean volumeLabel) {
        mVolumeLabel = volumeLabel;
    }


    /**
     * Skips null nodes and starts from 0, so negative values never become the maximum.
     */
    @Override
    protected synchronized void calculateMaxPrice() {
        mMaxValue = 0;
        TimeSharingNode[][] timeSharingNodes = mTimeSharing.mNodes;
        for (int i = 0, len = timeSharingNodes.length; i < len; i++) {
            for (TimeSharingNode node : timeSharingNodes[i]) {
                if (node != null) {
                    mMaxValue = Math.max(mIsHkIndex ? node.mAmount : node.mVolume, mMaxValue);
                }
            }
        }

        // A maximum below 0.1, including when there are no nodes, gives scale 0 instead of
        // dividing by a tiny value; 10000 on a 200px rect gives 0.02.
        if (mMaxValue < 0.1) {
            mHeightScale = 0;
        } else {
            mHeightScale = mDisplayRect.height() / mMaxValue;
        }
    }
}
