/*
 * Draws the radar chart's category labels through the library, then adds a question-mark icon
 * beside the label whose drawing point falls inside the hit area at highlightIndex in the chart's
 * label list. renderAxisLabels sets up the label paint and empties that list before the library
 * walks the labels, and each drawLabel call looks up its point with RadarLabelUtil. iconMode and
 * iconPadding decide where the icon sits relative to the text.
 */
package com.fentalor.stock.module.quote.view.radar;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.RadarChart;
import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;

/**
 * 雷达图X轴绘制 增加问号绘制
 */

public class RadarXAxisRenderer extends XAxisRendererRadarChart {

    private RadarChartView chart;
    /**问号图案*/
    private Drawable icon;
    /**icon显示的方式，文本的哪个方向显示*/
    private int iconMode = 0;

    /**定义需要单独加问号的字符位置*/
    private int highlightIndex = 7;

    /**icon的内边距*/
    private float iconPadding = UIUtil.dip2px(2.0F);

    public RadarXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, RadarChart chart) {
        super(viewPortHandler, xAxis, chart);
        // Throws ClassCastException unless the chart is a RadarChartView. The icon is loaded once
        // here and reused on every draw.
        this.chart = (RadarChartView)chart;
        this.icon = this.chart.getResources().getDrawable(R.drawable.ic_question);
    }

    private void drawQuestionIcon(Canvas c, String text, float x, float y){

        float textWidth = Utils.calcTextWidth(mAxisLabelPaint, text);
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, text);

        // Modes 0 and 1 put the icon left or right of the text, and modes 2 to 5 move it above or
        // below; any other mode leaves the label point as it is. Mode 0 example: label x 100, icon
        // width 24, text width 40 and padding 4 give 100 - 32 - 4 = 64.
        switch (iconMode){
            case 0: {
                x = x - (icon.getIntrinsicWidth() + textWidth) / 2 - iconPadding;
                break;
            }
            case 1: {
                x = x + (icon.getIntrinsicWidth() + textWidth)/2  + iconPadding;
                y = y  + (icon.getIntrinsicHeight() - textHeight)/2;
                break;
            }
            case 2: {
                x = x - (textWidth - icon.getIntrinsicWidth())/2;
                y = y - textHeight - iconPadding;
                break;
            }
            case 3: {
                y = y -textHeight;
                break;
            }
            case 4: {
                x = x - (textWidth - icon.getIntrinsicWidth())/2;
                y = y + icon.getIntrinsicHeight() + iconPadding;
                break;
            }
            case 5: {
                y = y + icon.getIntrinsicHeight() + iconPadding;
                break;
            }
        }

        Utils.drawImage(c, icon, (int) x, (int) y,
                icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {

        // The lookup uses the label point before the label is drawn. A miss returns -1, which
        // never equals highlightIndex, so unmatched labels get no icon.
        int index = RadarLabelUtil.indexOfLabelAt(chart.getRadarLabelBeans(), x, y);

        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);

        if (highlightIndex == index){
            //特殊位置绘制额外图案
            drawQuestionIcon(c, formattedLabel, x, y);
        }

    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mXAxis.getLabelRotationAngle();
            MPPointF.getInstance(0.5F, 0.5F);
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            chart.getSliceAngle();
            chart.getFactor();
            chart.getCenterOffsets();
            MPPointF.getInstance(0.0F, 0.0F);
            // Emptied before the library draws the labels, so no hit area from an earlier pass can
            // match a label in this one.
            chart.getRadarLabelBeans().clear();
            super.renderAxisLabels(c);
        }

    }
}
