/*
 * Handles taps on rows of the fragment's rank list. A tap builds a market+code symbol for every
 * loaded row and opens the stock detail list at the tapped row. Long presses go to
 * HVSListenerUtil.
 */
package com.fentalor.stock.module.quote.market

import android.app.Activity
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.module.quote.market.adapter.RangeRankAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSListenerUtil

class RankStockClickListener(
    private val adapter: RangeRankAdapter,
    private val fragment: RangeRankFragment
) : HVSItemListener {

    override fun onItemClick(pos: Int): Boolean {
        val symbols = ArrayList<String>()
        symbols.addAll(adapter.getRankDataList().mapNotNull { bean ->
            (bean.quoteInfo.stock.market + bean.quoteInfo.stock.code)
        })
        // If there is no item at pos, the tap still counts as consumed but nothing opens.
        val bean: StockQuoteBean = (adapter.getItem(pos) ?: return true)
        val activity: Activity = fragment.requireActivity()
        // The start index is the bean's position in the same list the symbols came from, so the
        // two stay aligned.
        StockDetailActivity.startDetailList(activity, symbols, adapter.getRankDataList().indexOf(bean))
        return true
    }

    override fun onItemLongClick(pos: Int): Boolean {
        return HVSListenerUtil.consumeHVSEvent(this, pos)
    }


}
