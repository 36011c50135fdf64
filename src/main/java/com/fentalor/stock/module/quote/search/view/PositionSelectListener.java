/*
 * Callback that receives a chosen index.
 */
package com.fentalor.stock.module.quote.search.view;

public interface PositionSelectListener {

    void onPositionSelected(int index);
}
