/*
 * Works as an index callback: it looks up the adapter's item at a row position, treats it as an
 * OptionChainPair, builds a Stock from the pair's first element's market and code, and launches
 * the detail screen from the fragment's mActivity.
 */
package com.fentalor.stock.module.option.fragment

import com.fentalor.stock.module.option.adapter.OptionChainAllListAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.quote.domainmodel.model.Stock
import com.fentalor.stock.module.option.OptionChainPair

// Opens the stock detail page for the first option of the row at the given index.
internal class OptionChainItemOpener(
    private val adapter: OptionChainAllListAdapter,
    private val fragment: OptionChainAllListFragment,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Negative or past-the-end positions return silently rather than indexing outside the
        // list.
        if (index < 0 || index >= adapter.getItems().size()) return
        val item = adapter.getItems()[index] as OptionChainPair
        val data = item.first
        // If newStock yields null for this market and code, nothing is opened.
        val stock = Stock.newStock(data.market, data.code) ?: return
        StockDetailActivity.Companion.startDetailBySecu(
            fragment.mActivity,
            stock,
        )
    }
}
