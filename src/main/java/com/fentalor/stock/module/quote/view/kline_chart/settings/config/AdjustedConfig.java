/*
 * Holds the price adjustment mode (none, forward or backward) for the chart, loading it from
 * AppConfig when constructed and writing it back through saveIfChanged only after a setter has
 * marked it dirty.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

import app.kline.AppConfig;

public class AdjustedConfig extends ChartConfig {

    public static final int ADJUST_NONE = 0;
    public static final int ADJUST_FORWARD = 1;
    public static final int ADJUST_BACKWARD = 2;
    public static final int ADJUST_DEFAULT = ADJUST_FORWARD;

    /**
     * none, forward or backward.
     */
    private int adjustType;

    public AdjustedConfig() {
        super("adjusted");
    }

    public int getAdjustType() {
        return adjustType;
    }

    @Override
    protected void setDefaults() {
        adjustType = AppConfig.getAdjustedType();
    }

    @Override
    protected void restore(String data) {
        // This config is persisted as an int through AppConfig in setDefaults and saveIfChanged,
        // and restore and serialize both throw instead of handling a string.
        throw new AbstractMethodError();
    }

    public boolean saveIfChanged() {
        if (dirty) {
            AppConfig.setAdjustedType(adjustType);
            dirty = false;
            return true;
        }
        return false;
    }

    @Override
    public String serialize() {
        throw new AbstractMethodError();
    }

    public void setAdjustType(int adjustType) {
        // Marks dirty even when the value is unchanged, so the next saveIfChanged always writes.
        // Values outside 0..2 fall back to forward: e.g. 5 is stored as 1.
        dirty = true;
        if (adjustType != AdjustedConfig.ADJUST_NONE &&
            adjustType != AdjustedConfig.ADJUST_FORWARD &&
            adjustType != AdjustedConfig.ADJUST_BACKWARD) {
            adjustType = AdjustedConfig.ADJUST_FORWARD;
        }
        this.adjustType = adjustType;
    }

    public int getDefaultAdjustType() {
        return ADJUST_FORWARD;
    }
}
