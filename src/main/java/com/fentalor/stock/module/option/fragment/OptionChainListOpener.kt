/*
 * Opens the stock detail screen for an option chain list row when a common callback reports that
 * row's position.
 */
package com.fentalor.stock.module.option.fragment

import com.fentalor.stock.module.option.adapter.OptionChainListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainListOpener internal constructor(
    private val adapter: OptionChainListAdapter,
    private val fragment: OptionChainListFragment
) : OnCommonCallback<Any> {
    /**
     * The position arrives as Any and must be a Number; toInt truncates it, so 3.0 opens row 3.
     */
    override fun onCalled(position: Any) {
        openStockAt((position as Number).toInt())
    }

    /**
     * The position must lie inside the adapter's item list, and the item there must be an
     * OptionChainData, or the lookup or cast throws.
     */
    fun openStockAt(position: Int) {
        val data = adapter.getItems()[position] as OptionChainData
        val stock = Stock.newStock(data.market, data.code, data.name)
        // newStock can return null, and in that case no screen opens.
        if (stock != null) {
            StockDetailActivity.startDetailBySecu(
                fragment.mActivity,
                stock
            )
        }
    }
}
