// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// what draws an axis's labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected AxisBase mAxis;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mAxis = axis;
    }

    public abstract void renderAxisLabels(Canvas c);
}
