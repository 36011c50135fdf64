// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// an axis: its range, its label entries and how they are drawn.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds an axis's range, label entries and label style; with no formatter set, the first lookup
 * makes a bare ValueFormatter, where MPAndroidChart uses a DefaultAxisValueFormatter.
 */
public abstract class AxisBase extends ComponentBase {

    public float[] mEntries = new float[]{};
    public int mEntryCount;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;
    protected ValueFormatter mValueFormatter;
    protected Typeface mTypeface;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }
}
