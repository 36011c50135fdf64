/*
 * Base for chart settings: the constructor keeps the key and runs preInit then setDefaults, and
 * subclasses track unsaved edits in dirty and log under tag.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

public abstract class ChartConfig {

    protected final String key;
    protected boolean dirty;
    protected String tag = ChartConfig.this.getClass().getSimpleName();

    public ChartConfig(String key) {
        this.key = key;
        // These run before any subclass field initializers, so a subclass field set in preInit or
        // setDefaults must not have an initializer or it would be overwritten afterwards.
        preInit();
        setDefaults();
    }

    protected void preInit() {}

    public String getKey() {
        return key;
    }

    protected abstract void setDefaults();

    protected abstract void restore(String data);

    public abstract String serialize();
}
