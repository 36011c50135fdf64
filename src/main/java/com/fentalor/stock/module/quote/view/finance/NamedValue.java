/*
 * Holds a numeric value paired with its name; both are fixed by the constructor, and there are no
 * setters.
 */
package com.fentalor.stock.module.quote.view.finance;

public class NamedValue {
    private String name;
    private double value;

    public NamedValue(double value, String name) {
        this.value = value;
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
