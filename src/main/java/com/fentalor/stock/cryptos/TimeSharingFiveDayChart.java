/*
 * Draws the five-day intraday chart by splitting the display width into five equal day columns.
 * Each grid row of TimeSharingFiveDay is drawn in its own column, with node spacing taken from
 * that day's slot count.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.model.Stock;

/**
 * 5日分时绘图
 */
public class TimeSharingFiveDayChart extends TimeSharingChart {

    private static final String TAG = "TimeSharingFiveDayChart";

    public TimeSharingFiveDayChart(TimeSharingView timeSharingView, Stock stock, int type, Rect rect, double netChange, double pClose, double perDimen, final boolean useHk) {
        super(timeSharingView, stock, type, rect, netChange, pClose, perDimen, useHk);
    }

    @Override
    protected TimeSharing buildTimeSharing(Stock stock) {
        return new TimeSharingFiveDay(stock, mType);
    }

    protected boolean isSupportSwitchTech() {
        return false;
    }

    @Override
    protected void drawTimeSharingLine(Canvas canvas) {
        // Nothing is drawn until the data grid exists.
        if (mTimeSharing == null || mTimeSharing.mNodes == null) {
            return;
        }
        KLineDrawUtils.logOut(TAG, "drawTimeSharingLine  mNodes length = " + mTimeSharing.mNodes.length);
        for (int i = 0; i < mTimeSharing.mNodes.length; i++) {
            TimeSharingNode[] dayNodes = mTimeSharing.mNodes[i];
            // Day i starts i day-widths from the left edge; for example, a 500-pixel rect gives
            // 100-pixel days, so day 2 starts at left + 200.
            float left = mDisplayRect.left + i * mDayWidth;
            drawTimeSharingLine(canvas, dayNodes, left, 2.5f, UIUtil.dip2px(1f), getNodeWidth(i));
        }
    }

    @Override
    public float getNodeWidth(int dayIndex) {
        // n slots span n-1 gaps, so a day's first and last nodes sit on its column edges.
        return mDayWidth / (mTimeSharing.getTimeNodeCount(mType, dayIndex) - 1);
    }

    @Override
    public void setDisplayRect(Rect rect) {
        mDisplayRect = rect;
        // The width always splits into five columns, matching the five rows built by
        // TimeSharingFiveDay.
        mDayWidth = mDisplayRect.width() * 1f / 5;
        // This is the default spacing from mType's slot count; calculateMaxPrice runs only after
        // both widths are set.
        mNodeWidth = mDayWidth / (mTimeSharing.getTimeNodeCount(mType) - 1);
        calculateMaxPrice();
    }

}
