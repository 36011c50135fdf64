// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// a point, as the charts and renderers pass them.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    /** Points are not pooled here, so handing one back does nothing. */
    public static void recycleInstance(MPPointF instance) {
    }
}
