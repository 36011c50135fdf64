/*
 * Callbacks that tell a host whether a data load finished or failed.
 */
package com.fentalor.stock.module.quote.market;

public interface DataLoadListener {
    void onDataLoaded();

    void onDataLoadFailed();
}
