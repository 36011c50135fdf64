// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// works out the value labels of the value axis and draws them.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis) {
        super(viewPortHandler, yAxis);
        mYAxis = yAxis;
    }

    /** Spreads the axis over [min, max] in round steps, one label entry per step. */
    public void computeAxis(float min, float max) {
        if (max <= min) {
            max = min + 1f;
        }
        double rawStep = (max - min) / (double) (mYAxis.getLabelCount() - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double step = Math.ceil(rawStep / magnitude) * magnitude;
        double first = Math.floor(min / step) * step;
        int count = (int) Math.ceil((max - first) / step - 1e-9) + 1;
        mYAxis.mEntryCount = count;
        mYAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mYAxis.mEntries[i] = (float) (first + i * step);
        }
        mYAxis.mAxisMinimum = mYAxis.mEntries[0];
        mYAxis.mAxisMaximum = mYAxis.mEntries[count - 1];
        mYAxis.mAxisRange = Math.abs(mYAxis.mAxisMaximum - mYAxis.mAxisMinimum);
    }
}
