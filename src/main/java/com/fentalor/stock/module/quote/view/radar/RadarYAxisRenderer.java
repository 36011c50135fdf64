/*
 * Draws the radar chart's value labels along the line at the chart's rotation angle, each centred
 * where that value's ring crosses the line. It reads the axis entries, the axis minimum and the
 * scale factor from the chart, and returns the pooled points it used once it is done.
 */
package com.fentalor.stock.module.quote.view.radar;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.renderer.YAxisRendererRadarChart;

/**
 * 雷达图Y轴标签绘制
 */
public class RadarYAxisRenderer extends YAxisRendererRadarChart {

    private RadarChartView chart;

    public RadarYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, RadarChart chart) {
        super(viewPortHandler, yAxis, chart);
        this.chart = (RadarChartView)chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled())
            return;

        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());

        MPPointF center = chart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0.0F, 0.0F);
        float factor = chart.getFactor();

        // The bottom and top flags trim the first and last entries: with 5 entries and both flags
        // off, only indices 1 to 3 are drawn.
        int startIndex = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;

        int n = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int j = startIndex; j < n; j++) {

            // The radius grows from the axis minimum: entry 40, minimum 0 and factor 2 give 80
            // pixels from the centre.
            float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) * factor;

            Utils.getPosition(center, r, chart.getRotationAngle(), pOut);

            String label = mYAxis.getFormattedLabel(j);

            float labelWidth = Utils.calcTextWidth(mAxisLabelPaint, label);
            float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, label);

            // drawText takes the left end of the baseline, so the label is shifted left by half
            // its width and down by half its height to centre it on the point.
            c.drawText(label, pOut.x - labelWidth/2, pOut.y + labelHeight/2, mAxisLabelPaint);
        }
        // Both points come from the MPPointF pool and go back to it only after the loop.
        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(pOut);

    }
}
