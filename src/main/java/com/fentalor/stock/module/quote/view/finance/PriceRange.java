/*
 * Accumulates a series of double values along with their running min and max, plus a label, a
 * mode, a period and an optional list of tags. normalize widens the bounds to include zero and can
 * round them outward to whole numbers.
 */
package com.fentalor.stock.module.quote.view.finance;

import java.util.ArrayList;
import java.util.List;

public class PriceRange {
    private String label;
    private double maxValue;
    private double minValue;
    private int mode;
    private int period;
    private List tags;
    private List values = new ArrayList();

    /**
     * Example: min 3.2 and max 7.4 with rounding become 0 and 8; min -2.5 and max -1 become -3 and
     * 0. A later addValue keeps extending from these adjusted bounds.
     */
    public void normalize(boolean roundToInteger) {
        if (minValue > 0.0d) {
            minValue = 0.0d;
        }
        if (maxValue < 0.0d) {
            maxValue = 0.0d;
        }
        if (roundToInteger) {
            maxValue = Math.ceil(maxValue);
            minValue = Math.floor(minValue);
        }
    }

    public void addValue(double value) {
        if (values.isEmpty()) {
            maxValue = value;
            minValue = value;
        } else {
            maxValue = Math.max(maxValue, value);
            minValue = Math.min(minValue, value);
        }
        values.add(Double.valueOf(value));
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getLabel() {
        return label;
    }

    public int getMode() {
        return mode;
    }

    public double getMinValue() {
        return minValue;
    }

    public List getValues() {
        return values;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * tags stays null until the first addTag, so getTags returns null for a range that has no
     * tags.
     */
    public void addTag(String tag) {
        if (tags == null) {
            tags = new ArrayList();
        }
        tags.add(tag);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List getTags() {
        return tags;
    }

    public double getMaxValue() {
        return maxValue;
    }
}
