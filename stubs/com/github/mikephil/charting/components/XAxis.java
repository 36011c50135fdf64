// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the axis along the categories (for a radar chart, the spokes of the web).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private float mLabelRotationAngle = 0f;

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
