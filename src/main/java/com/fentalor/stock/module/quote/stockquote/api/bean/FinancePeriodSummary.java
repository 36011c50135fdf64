/*
 * Holds a numeric value next to a separate pattern and argument used to build display text. format
 * never reads value, so the two must be kept consistent by whoever sets them.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import android.text.TextUtils;

public class FinancePeriodSummary {
    private double value;
    private String formatArg;
    private String formatPattern;

    public void setFormatArg(String arg) {
        this.formatArg = arg;
    }

    public double getValue() {
        return value;
    }

    public void setFormatPattern(String pattern) {
        this.formatPattern = pattern;
    }

    /**
     * Applies the pattern to the argument; "--" when no pattern is set.
     */
    public String format() {
        if (TextUtils.isEmpty(formatPattern)) {
            return "--";
        }
        // formatArg is passed as the single argument, so the pattern should consume one %s. A null
        // argument prints as "null".
        return String.format(formatPattern, formatArg);
    }

    public void setValue(double value) {
        this.value = value;
    }
}
