/*
 * Holds a list of points with a total, plus RankedItem, a holder for a label, value and rank.
 * RankedItem's natural order is ascending by value, so lists of items can be sorted or searched
 * with Collections.
 */
package com.fentalor.stock.module.quote.view.turnover;

import java.util.List;

public class CapNetPoints {
    private double total;
    private List points;

    public CapNetPoints(List points, double total) {
        // Stores the list as given, without copying it.
        this.points = points;
        this.total = total;
    }

    public double getTotal() {
        return total;
    }

    public List getPoints() {
        return points;
    }


    public static class RankedItem implements Comparable {
        private String label;
        private double value;
        private int rank;

        /**
         * Values are compared exactly with Double.compare. A positive result means this item's
         * value is larger.
         */
        public int compareByValue(RankedItem element) {
            return Double.compare(this.getValue(), element.getValue());
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        @Override
        public int compareTo(Object o) {
            // Casts the argument, so comparing with anything other than a RankedItem throws
            // ClassCastException; equal values compare as 0.
            return this.compareByValue((CapNetPoints.RankedItem) o);
        }

        public String getLabel() {
            return label;
        }

        public double getValue() {
            return value;
        }

        public int getRank() {
            return rank;
        }
    }
}
