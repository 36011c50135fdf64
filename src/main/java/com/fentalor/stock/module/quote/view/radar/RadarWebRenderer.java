package com.fentalor.stock.module.quote.view.radar;

import ae.lom_2;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;

import vyf.gye_2;

/**
 * 雷达图webRender
 */

public class RadarWebRenderer extends gye_2 {


    public RadarWebRenderer(RadarChart chart, lmo.smu_2 animator, lom_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void aje(Canvas c) {
        super.aje(c);
    }

    @Override
    protected void lom(Canvas c) {

        // These getters run for their effects only; their results are not kept.
        lom.getSliceAngle();
        lom.getFactor();
        lom.getRotationAngle();
        lom.getCenterOffsets();

        // Paint is set up once, before any web lines are drawn.
        bol.setStrokeWidth(lom.getWebLineWidth());
        bol.setColor(lom.getWebColor());
        bol.setAlpha(lom.getWebAlpha());

        lom.getSkipWebLineCount();
        android.support.v4.media.smu_2.smu(lom.getData());
        throw null;
    }


}
