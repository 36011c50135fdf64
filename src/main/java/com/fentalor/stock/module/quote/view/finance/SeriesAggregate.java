/*
 * Sorts PriceRange objects into two lists, A and B, and keeps the highest max and lowest min
 * across each list. It also holds a list of PointSeries groups and a boolean flag. Each range's
 * min and max are read at the moment it is added, so later changes to that range are not reflected
 * in these bounds.
 */
package com.fentalor.stock.module.quote.view.finance;

import java.util.ArrayList;
import java.util.List;

public class SeriesAggregate {
    private double highA = 0.0d;
    private double highB = 0.0d;
    private List seriesA = new ArrayList();
    private List seriesB = new ArrayList();
    private double lowA = 0.0d;
    private double lowB = 0.0d;
    private List groups = new ArrayList();
    private boolean flagged = false;

    /**
     * The first range added to B seeds highB and lowB directly, and while B is empty both getters
     * return 0.0. Example: adding ranges [1, 5] and then [-2, 3] gives lowB -2 and highB 5.
     */
    public void addToSeriesB(PriceRange priceRange) {
        double maxValue = priceRange.getMaxValue();
        double minValue = priceRange.getMinValue();
        if (seriesB.isEmpty()) {
            highB = maxValue;
            lowB = minValue;
        } else {
            highB = Math.max(highB, maxValue);
            lowB = Math.min(lowB, minValue);
        }
        seriesB.add(priceRange);
    }

    /**
     * Follows the same seeding and widening rule as series B, applied to highA and lowA.
     */
    public void addToSeriesA(PriceRange priceRange) {
        double maxValue = priceRange.getMaxValue();
        double minValue = priceRange.getMinValue();
        if (seriesA.isEmpty()) {
            highA = maxValue;
            lowA = minValue;
        } else {
            highA = Math.max(highA, maxValue);
            lowA = Math.min(lowA, minValue);
        }
        seriesA.add(priceRange);
    }

    public double getLowB() {
        return lowB;
    }

    public double getHighA() {
        return highA;
    }

    public List getGroups() {
        return groups;
    }

    public List getSeriesB() {
        return seriesB;
    }

    public double getHighB() {
        return highB;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void addGroup(PointSeries pointSeries) {
        groups.add(pointSeries);
    }

    public boolean isFlagged() {
        return flagged;
    }

    public List getSeriesA() {
        return seriesA;
    }

    public double getLowA() {
        return lowA;
    }
}
