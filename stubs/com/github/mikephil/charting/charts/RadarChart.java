// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// a radar (spider web) chart: a web of one spoke per entry and one ring per value step, with a
// polygon per data set, drawn by the renderers it holds (which subclasses may replace in init()).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererRadarChart;
import com.github.mikephil.charting.renderer.YAxisRendererRadarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Lays out and draws a radar chart: each drawChart call insets the content for the category
 * labels, gives that rect to the viewport, computes the y axis from min(0, data minimum) to the
 * data maximum, then draws the web, x labels, data and y labels. Unlike MPAndroidChart, getFactor
 * gives 0 for a zero axis range and getSliceAngle gives 0 without data, where the library divides
 * by zero or fails.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {

    // Set in init(), which the super constructor runs before any field initialiser here would.
    protected XAxis mXAxis;
    protected YAxis mYAxis;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected XAxisRendererRadarChart mXAxisRenderer;
    protected YAxisRendererRadarChart mYAxisRenderer;
    private float mWebLineWidth;
    private float mInnerWebLineWidth;
    private int mWebColor;
    private int mWebColorInner;
    private int mWebAlpha;
    private int mSkipWebLineCount;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mYAxis = new YAxis();
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(a -> postInvalidate());
        mWebLineWidth = dp(1.5f);
        mInnerWebLineWidth = dp(0.75f);
        mWebColor = Color.rgb(122, 122, 122);
        mWebColorInner = Color.rgb(122, 122, 122);
        mWebAlpha = 150;
        mSkipWebLineCount = 0;
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRendererRadarChart(mViewPortHandler, mXAxis, this);
        mYAxisRenderer = new YAxisRendererRadarChart(mViewPortHandler, mYAxis, this);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    @Override
    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    @Override
    protected boolean hasValues() {
        return mData.getMaxEntryCountSet() != null && mData.getMaxEntryCountSet().getEntryCount() > 0;
    }

    /** Degrees between two spokes. */
    public float getSliceAngle() {
        return mData == null || mData.getMaxEntryCountSet() == null ? 0f : 360f / mData.getMaxEntryCountSet().getEntryCount();
    }

    /** Pixels per value unit along a spoke. */
    public float getFactor() {
        RectF content = mViewPortHandler.getContentRect();
        return mYAxis.mAxisRange == 0f ? 0f : Math.min(content.width() / 2f, content.height() / 2f) / mYAxis.mAxisRange;
    }

    public float getYRange() {
        return mYAxis.mAxisRange;
    }

    public MPPointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    /** Width (dp) of the spokes. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = dp(width);
    }

    public float getWebLineWidthInner() {
        return mInnerWebLineWidth;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = dp(width);
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public int getSkipWebLineCount() {
        return mSkipWebLineCount;
    }

    /** Draws only every (count + 1)th spoke. */
    public void setSkipWebLineCount(int count) {
        mSkipWebLineCount = Math.max(0, count);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = getContentRect();
        // Room outside the web for the category labels.
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 2.5f : 0f;
        content.inset(labelRoom, labelRoom);
        mViewPortHandler.setContentRect(content);
        mYAxisRenderer.computeAxis(Math.min(0f, mData.getYMin()), mData.getYMax());
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mRenderer.drawData(canvas);
        mYAxisRenderer.renderAxisLabels(canvas);
    }
}
