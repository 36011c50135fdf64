package com.fentalor.stock.module.quote.view.radar;

import ae.lom_2;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;

import klg.lhk_2;

import vyf.ji_2;

/**
 * 雷达图Y轴标签绘制
 */
public class RadarYAxisRenderer extends ji_2 {

    private RadarChartView chart;

    public RadarYAxisRenderer(lom_2 viewPortHandler, lhk_2 yAxis, RadarChart chart) {
        super(viewPortHandler, yAxis, chart);
        this.chart = (RadarChartView)chart;
    }

    @Override
    public void lom(Canvas c) {

        if (!lhk.gvk() || !lhk.nxu())
            return;

        vni.setTypeface(lhk.aio());
        vni.setTextSize(lhk.aje());
        vni.setColor(lhk.smu());

        ae.kfy_2 center = chart.getCenterOffsets();
        ae.kfy_2 pOut = ae.kfy_2.aio(0.0F, 0.0F);
        float factor = chart.getFactor();

        // The first entry is skipped unless the axis opts to show it.
        int startIndex = lhk.lkt() ? 0 : 1;

        // The last entry is dropped unless the axis opts to show it.
        int n = lhk.cqe() ? lhk.gye : lhk.gye - 1;
        for (int j = startIndex; j < n; j++) {

            // Radius scales the offset from the axis minimum; value 50, min 0, factor 2 gives r
            // 100.
            float r = (lhk.mgj[j] - lhk.cmj) * factor;

            ae.lhk_2.mfi(center, r, chart.getRotationAngle(), pOut);

            String label = lhk.gye(j);

            float labelWidth = ae.lhk_2.kfy(vni, label);
            float labelHeight = ae.lhk_2.smu(vni, label);

            // Centred on the point: half width left, half height down to the baseline.
            c.drawText(label, pOut.ghb - labelWidth/2, pOut.gye + labelHeight/2, vni);
        }
        // Both points are released to the pool after the loop; they must not be used afterwards.
        ae.kfy_2.gvk(center);
        ae.kfy_2.gvk(pOut);

    }
}
