package com.fentalor.stock.views;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an insertion through only when the text it gives, read as a number with its ',' group
 * separators left out, lies within min..max; deletions always pass.
 */
public class RangeInputFilter implements InputFilter {

    private final double min;
    private final double max;

    public RangeInputFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null || source.length() == 0) {
            return null;
        }
        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        try {
            double value = Double.parseDouble(text.replace(",", ""));
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
