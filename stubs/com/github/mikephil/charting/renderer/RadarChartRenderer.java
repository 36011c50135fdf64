// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// draws a radar chart: the web (spokes and rings) and one polygon per data set.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer extends DataRenderer {

    protected RadarChart mChart;
    protected Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) {
            return;
        }
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF point = MPPointF.getInstance(0f, 0f);
        // Every set with entries is drawn here; MPAndroidChart skips sets that are not visible, a
        // flag this stub's data sets lack.
        for (RadarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                float r = (set.getEntryForIndex(j).getValue() - mChart.getYAxis().mAxisMinimum) * factor * mAnimator.getPhaseY();
                Utils.getPosition(center, r, sliceAngle * j * mAnimator.getPhaseX() + mChart.getRotationAngle(), point);
                if (j == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(path, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            // The density scaling happens here because this stub's setLineWidth keeps dp, whereas
            // the library's already holds pixels.
            mRenderPaint.setStrokeWidth(set.getLineWidth() * mChart.getResources().getDisplayMetrics().density);
            // The outline is always drawn here; MPAndroidChart leaves it out when the set is
            // filled at fill alpha 255.
            c.drawPath(path, mRenderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawWeb(c);
    }

    protected void drawWeb(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null || data.getMaxEntryCountSet() == null) {
            return;
        }
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        float rotation = mChart.getRotationAngle();
        MPPointF center = mChart.getCenterOffsets();
        MPPointF point = MPPointF.getInstance(0f, 0f);
        int count = data.getMaxEntryCountSet().getEntryCount();

        // Spokes, every (skip + 1)th one.
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        int step = mChart.getSkipWebLineCount() + 1;
        for (int i = 0; i < count; i += step) {
            Utils.getPosition(center, mChart.getYRange() * factor, sliceAngle * i + rotation, point);
            c.drawLine(center.x, center.y, point.x, point.y, mWebPaint);
        }

        // Rings, one per value label.
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        MPPointF next = MPPointF.getInstance(0f, 0f);
        for (int j = 0; j < mChart.getYAxis().mEntryCount; j++) {
            float r = (mChart.getYAxis().mEntries[j] - mChart.getYAxis().mAxisMinimum) * factor;
            for (int i = 0; i < count; i++) {
                Utils.getPosition(center, r, sliceAngle * i + rotation, point);
                Utils.getPosition(center, r, sliceAngle * (i + 1) + rotation, next);
                c.drawLine(point.x, point.y, next.x, next.y, mWebPaint);
            }
        }
    }
}
