/*
 * Base for indicator parameter settings stored per key in AppConfig: construction applies
 * defaults, then overlays stored values through restore, and saveIfChanged writes only when dirty2
 * is set.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.ChartConfig;

import app.kline.AppConfig;

public abstract class BaseCoreConfig extends ChartConfig {
    protected boolean dirty2 = false;

    public BaseCoreConfig(String key) {
        super(key);
        // Runs after the subclass setDefaults but before the subclass's own field initializers, so
        // stored values override defaults field by field and subclass fields must not be
        // initialized inline.
        restore(AppConfig.getCoreParams(getKey()));
    }

    public boolean saveIfChanged() {
        if (dirty2) {
            AppConfig.setCoreParams(getKey(), serialize());
            dirty2 = false;
            return true;
        }
        return false;
    }

    /**
     * Clears the stored value and reapplies defaults without setting dirty2, so nothing is
     * rewritten until a later setter changes a value.
     */
    public void reset() {
        dirty2 = false;
        AppConfig.setCoreParams(getKey(), "");
        setDefaults();
    }
}
