// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// one slice of a pie: its value and optional label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String mLabel;

    public PieEntry(float value) {
        super(value);
    }

    public PieEntry(float value, String label) {
        super(value);
        mLabel = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return mLabel;
    }
}
