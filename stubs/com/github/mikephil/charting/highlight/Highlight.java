// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// a selected entry of a chart, by index.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final int mDataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        mX = x;
        mDataSetIndex = dataSetIndex;
    }

    /** For a pie, the index of the slice. */
    public float getX() {
        return mX;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
