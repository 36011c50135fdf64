/*
 * Collects NamedValue points in insertion order and tracks the smallest and largest value seen, so
 * getRange returns their spread. The index field is a plain tag that the caller sets.
 */
package com.fentalor.stock.module.quote.view.finance;

import java.util.ArrayList;
import java.util.List;

public class PointSeries {
    private int index;
    private double maxValue;
    private double minValue;
    private List points = new ArrayList();

    public int getIndex() {
        return index;
    }

    public List getPoints() {
        return points;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getMinValue() {
        return minValue;
    }

    /**
     * The first point seeds both bounds, so the initial 0.0 field values never count. While the
     * list is empty, getMinValue and getRange both return 0.
     */
    public void addPoint(NamedValue namedValue) {
        if (points.isEmpty()) {
            minValue = namedValue.getValue();
            maxValue = namedValue.getValue();
        } else {
            maxValue = Math.max(namedValue.getValue(), maxValue);
            minValue = Math.min(namedValue.getValue(), minValue);
        }
        points.add(namedValue);
    }

    public double getRange() {
        return maxValue - minValue;
    }
}
