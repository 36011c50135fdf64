/*
 * Radar chart that replaces the library's default axis and web renderers with the ones in this
 * package and keeps a shared list of label hit areas. The x-axis renderer reads that list through
 * getRadarLabelBeans while it draws labels, and empties it at the start of each label pass.
 */
package com.fentalor.stock.module.quote.view.radar;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图
 */

public class RadarChartView extends RadarChart {

    private List<RadarLabelBean> mRadarLabelBeans = new ArrayList<>();

    public RadarChartView(Context context) {
        super(context);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<RadarLabelBean> getRadarLabelBeans() {
        return mRadarLabelBeans;
    }

    /**
     * The legend always gets a fixed 10dp, converted to pixels, whatever it holds.
     */
    @Override
    protected float getRequiredLegendOffset() {
        return UIUtil.dip2px(10.0F);
    }

    /**
     * The cast holds because init always installs a RadarXAxisRenderer.
     */
    public RadarXAxisRenderer getXAxisRendererRadarChart() {
        return ((RadarXAxisRenderer) mXAxisRenderer);
    }

    @Override
    protected void init() {
        super.init();

        // These must come after super.init, which creates the default renderers. Each one receives
        // this chart, and both axis renderers cast it to RadarChartView.
        mXAxisRenderer = new RadarXAxisRenderer(mViewPortHandler, mXAxis, this);
        mYAxisRenderer = new RadarYAxisRenderer(mViewPortHandler, getYAxis(), this);
        mRenderer = new RadarWebRenderer(this, mAnimator, mViewPortHandler);
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }

}
