// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// turns a value into the text a chart draws for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    private final DecimalFormat mDefault = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return mDefault.format(value);
    }

    /** The label of an axis entry; the value's formatted text unless overridden. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
