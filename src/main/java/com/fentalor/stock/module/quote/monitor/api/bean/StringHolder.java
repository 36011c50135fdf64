/*
 * A mutable holder for one String value, null until setValue is called.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

public class StringHolder {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
