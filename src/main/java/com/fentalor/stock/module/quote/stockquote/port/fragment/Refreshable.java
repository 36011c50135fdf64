/*
 * Declares a single callback, refreshData, for components whose data can be reloaded.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

public interface Refreshable {
    void refreshData();
}
