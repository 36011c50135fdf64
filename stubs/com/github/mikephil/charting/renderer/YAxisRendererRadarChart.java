// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// draws a radar chart's value labels along the first spoke.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRendererRadarChart extends YAxisRenderer {

    private final RadarChart mChart;

    public YAxisRendererRadarChart(ViewPortHandler viewPortHandler, YAxis yAxis, RadarChart chart) {
        super(viewPortHandler, yAxis);
        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        MPPointF center = mChart.getCenterOffsets();
        MPPointF point = MPPointF.getInstance(0f, 0f);
        float factor = mChart.getFactor();
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int j = from; j < to; j++) {
            float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) * factor;
            Utils.getPosition(center, r, mChart.getRotationAngle(), point);
            // A fixed 10-pixel gap to the right of the spoke; MPAndroidChart uses the axis's x
            // offset instead.
            c.drawText(mYAxis.getFormattedLabel(j), point.x + 10f, point.y, mAxisLabelPaint);
        }
    }
}
