/*
 * Draws the radar chart's web, the spokes and rings behind the data. It first loads the chart's
 * line width, colour and alpha into the web paint, then leaves the drawing to the library.
 */
package com.fentalor.stock.module.quote.view.radar;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;

import com.github.mikephil.charting.renderer.RadarChartRenderer;

/**
 * 雷达图webRender
 */

public class RadarWebRenderer extends RadarChartRenderer {


    public RadarWebRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawExtras(Canvas c) {
        super.drawExtras(c);
    }

    @Override
    protected void drawWeb(Canvas c) {

        mChart.getSliceAngle();
        mChart.getFactor();
        mChart.getRotationAngle();
        mChart.getCenterOffsets();

        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        // Alpha is set after the colour because Paint.setColor also replaces the alpha with the
        // colour's own; in the other order the web alpha would be lost.
        mWebPaint.setAlpha(mChart.getWebAlpha());

        mChart.getSkipWebLineCount();
        super.drawWeb(c);
    }


}
