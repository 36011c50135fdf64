// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the data of a pie chart: one data set and the formatter of its values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {

    private final PieDataSet mDataSet;
    private ValueFormatter mValueFormatter;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getYValueSum() {
        float sum = 0f;
        if (mDataSet != null) {
            for (PieEntry entry : mDataSet.getEntries()) {
                sum += Math.abs(entry.getValue());
            }
        }
        return sum;
    }
}
