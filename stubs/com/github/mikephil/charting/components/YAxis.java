// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the value axis (for a radar chart, the rings of the web).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawTopYLabelEntry = true;
    private boolean mDrawBottomYLabelEntry = true;

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public boolean isDrawBottomYLabelEntryEnabled() {
        return mDrawBottomYLabelEntry;
    }

    public void setDrawBottomYLabelEntry(boolean enabled) {
        mDrawBottomYLabelEntry = enabled;
    }
}
