/*
 * Callback that receives a chosen Stock.
 */
package com.fentalor.stock.module.quote.search.view;

import com.yx.quote.domainmodel.model.Stock;

public interface StockSelectListener {

    void onStockSelected(Stock stock);
}
