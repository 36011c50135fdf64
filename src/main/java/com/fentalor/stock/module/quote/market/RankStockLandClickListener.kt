/*
 * Landscape counterpart of the rank row click handler. A tap collects market+code symbols for all
 * loaded rows and opens the landscape quote screen at the tapped row's index in that list. Long
 * presses go to HVSListenerUtil.
 */
package com.fentalor.stock.module.quote.market

import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.module.quote.market.adapter.RangeRankAdapter
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSListenerUtil

class RankStockLandClickListener(
    private val adapter: RangeRankAdapter,
    private val activity: RangeRankLandActivity,
) : HVSItemListener {

    override fun onItemLongClick(pos: Int): Boolean {
        return HVSListenerUtil.consumeHVSEvent(this, pos)
    }

    override fun onItemClick(pos: Int): Boolean {
        val symbols = ArrayList<String?>()
        // Each entry is asserted non-null with !!, so a null entry in the rank list throws here.
        symbols.addAll(adapter.getRankDataList().mapNotNull { bean: StockQuoteBean? ->
            (bean!!.quoteInfo.stock.market + bean.quoteInfo.stock.code)
        })
        val bean = adapter.getItem(pos)
        // If there is no item at pos, nothing opens, but the tap is still reported as consumed.
        if (bean != null) {
            StockQuoteLandActivity.startActivity(activity, symbols, adapter.getRankDataList().indexOf(bean))
        }
        return true
    }

}
