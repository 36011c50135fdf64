/*
 * Base for selectable items with a key, a display label and a level. The fields are protected, so
 * subclasses such as SignalItem read label directly in equals. key has no setter; in this class
 * only the constructor sets it.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

public class StockItemBase {
    protected String key;

    protected String label;

    protected int level;

    public StockItemBase() {
    }

    public StockItemBase(String key, String label, int level) {
        this.key = key;
        this.label = label;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getKey() {
        return key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
