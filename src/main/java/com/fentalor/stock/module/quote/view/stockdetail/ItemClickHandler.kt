/*
 * Adapts a String callback into view.updateByButtonClick, passing along the stock and bottom-bar
 * model fixed at construction.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import app.alert.StockBottomBarModel
import com.yx.quote.domainmodel.model.Stock

internal class ItemClickHandler(
    private val view: StockBottomView,
    private val stock: Stock?,
    private val model: StockBottomBarModel?
) : Function1<String, Unit> {
    override fun invoke(itemId: String) {
        view.updateByButtonClick(itemId, stock, model)
    }
}
