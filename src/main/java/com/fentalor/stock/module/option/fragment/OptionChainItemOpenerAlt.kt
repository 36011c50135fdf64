/*
 * Works like the first-element opener, but it reads the pair's second element, so one row can
 * route to either option's detail screen from the fragment's mActivity.
 */
package com.fentalor.stock.module.option.fragment

import com.fentalor.stock.module.option.adapter.OptionChainAllListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.quote.domainmodel.model.Stock
import com.fentalor.stock.module.option.OptionChainPair

// Opens the stock detail page for the second option of the row at the given index.
internal class OptionChainItemOpenerAlt(
    private val adapter: OptionChainAllListAdapter,
    private val fragment: OptionChainAllListFragment,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // A stale or negative position does nothing, so no lookup happens beyond the list bounds.
        if (index < 0 || index >= adapter.getItems().size()) return
        val item = adapter.getItems()[index] as OptionChainPair
        val data = item.second
        // A null Stock from newStock means the tap is ignored.
        val stock = Stock.newStock(data.market, data.code) ?: return
        StockDetailActivity.Companion.startDetailBySecu(
            fragment.mActivity,
            stock,
        )
    }
}
