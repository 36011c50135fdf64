/*
 * Invoked with a row position, it opens the stock detail screen for the second entry of the
 * OptionChainPair in that adapter row.
 */
package com.fentalor.stock.module.option.fragment

import com.fentalor.stock.module.option.adapter.OptionTChainAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.quote.domainmodel.model.Stock
import com.fentalor.stock.module.option.OptionChainPair

internal class OptionTChainSecondStockOpener(
    private val adapter: OptionTChainAdapter,
    private val fragment: OptionChainTFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A position outside the item list, such as -1 or a value equal to the size, is ignored,
        // and nothing opens.
        if (position >= 0 && position < adapter.getItems().size()) {
            val data = (adapter.getItems()[position] as OptionChainPair).second
            // Only the market and the code are used here, and no screen opens if newStock returns
            // null.
            val stock = Stock.newStock(data.market, data.code)
            if (stock != null) {
                StockDetailActivity.startDetailBySecu(
                    fragment.mActivity,
                    stock
                )
            }
        }
    }
}
