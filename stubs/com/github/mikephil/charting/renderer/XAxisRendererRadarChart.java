// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// draws a radar chart's category labels just outside the end of each spoke.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class XAxisRendererRadarChart extends XAxisRenderer {

    private final RadarChart mChart;

    public XAxisRendererRadarChart(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        super(viewPortHandler, xAxis);
        mChart = chart;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        RadarData data = mChart.getData();
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || data == null || data.getMaxEntryCountSet() == null) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF anchor = MPPointF.getInstance(0.5f, 0.5f);
        MPPointF center = mChart.getCenterOffsets();
        MPPointF point = MPPointF.getInstance(0f, 0f);
        float sliceAngle = mChart.getSliceAngle();
        float factor = mChart.getFactor();
        List<String> labels = data.getLabels();
        int count = data.getMaxEntryCountSet().getEntryCount();
        for (int i = 0; i < count; i++) {
            String label = i < labels.size() ? labels.get(i) : mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
            float angle = (sliceAngle * i + mChart.getRotationAngle()) % 360f;
            // The gap beyond the spoke end uses half of this label's own unrotated width, and the
            // lift below uses half the height of "Q"; MPAndroidChart uses the axis's rotated label
            // width and height for both.
            Utils.getPosition(center, mChart.getYRange() * factor + Utils.calcTextWidth(mAxisLabelPaint, label) / 2f,
                    angle, point);
            drawLabel(c, label, point.x, point.y - Utils.calcTextHeight(mAxisLabelPaint, "Q") / 2f, anchor,
                    mXAxis.getLabelRotationAngle());
        }
        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(point);
        MPPointF.recycleInstance(anchor);
    }
}
