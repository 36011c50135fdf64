/*
 * Binds margin-stock rows inside a list whose row content scrolls horizontally as one. Each row
 * shows the stock name and code, a delay, pre-market or after-market label, the margin ratio, the
 * minimum deposit, the price and the change figures. The base HVSRecyclerAdapter supplies the
 * inflater, the scroll view id, the shared scroll offset, the forwarding listener and the data
 * list.
 */
package com.fentalor.stock.module.quote.optional.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemOptIntradayStockBinding
import com.fentalor.stock.module.trade.api.response.DailyMarginStockResp
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.utils.Utils

class PriveRaListAdapter(context: Context) :
    HVSRecyclerAdapter<DailyMarginStockResp?>(context, null, 0, R.id.scroll_layout) {

    companion object {
        // Parses a number string, falling back to 0.0 for null or malformed input
        private fun String?.parseSafely(): Double = runCatching { this?.toDouble() ?: 0.0 }.getOrDefault(0.0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        val b = ItemOptIntradayStockBinding.inflate(inflater, parent, false)
        val holder = ViewHolder(b)
        holder.setItemListener(forwardingListener)
        // Scrolls a new row to the offset the other rows already share, so its columns line up
        // with theirs.
        holder.getView(scrollViewId)?.scrollTo(scrollXOffset, 0)
        return holder
    }

    class ViewHolder(private val binding: ItemOptIntradayStockBinding) : HVSRecyclerViewHolder(binding.root)  {
        override fun bindData(position: Int, data: Any?) {
            (data as? DailyMarginStockResp)?.let { info ->
                binding.tvName.text = info.showStockName()
                binding.tvMarket.text = info.showStockCode()
                // The delay label takes precedence, so a delayed quote in pre-market shows only
                // the delay text.
                when {
                    info.quoteLevelLocal == 0 -> {
                        binding.tvLabel.text = ResourceUtils.getString(R.string.delay)
                        binding.tvLabel.visibility = View.VISIBLE
                    }
                    info.isBefore() || info.isAfter() -> {
                        val str = if (info.isBefore()) R.string.before_plate else R.string.after_plate
                        binding.tvLabel.text = ResourceUtils.getString(str)
                        binding.tvLabel.visibility = View.VISIBLE
                    }
                    else -> binding.tvLabel.visibility = View.GONE
                }
                // Null or empty values show "--".
                binding.tvMarginRatio.text = info.leverageRatio?.takeIf { it.isNotEmpty() } ?: "--"
                binding.tvMinDeposit.text = info.minDeposit?.takeIf { it.isNotEmpty() } ?: "--"
                // This colour is computed once from the change amount and used for both the last
                // price and the change amount. For example, "abc" or null parses to 0.0 and gets
                // the colour for zero change.
                val changeAmountColor = QuoteFormatter.changeColorOf(info.chgAmount.parseSafely())
                binding.tvLastPrice.text = Utils.addCommaForStr(3, info.lastPrice, false)
                binding.tvLastPrice.text = QuoteFormatter.nowText(info.quoteInfo)
                binding.tvLastPrice.setTextColor(changeAmountColor)
                binding.tvChg.text = info.formatChg()
                // The percentage text takes its own colour from the chg value rather than from the
                // change amount.
                binding.tvChg.setTextColor(QuoteFormatter.changeColorOf(info.chg.parseSafely()))
                binding.tvChgAmount.text = info.formatChgAmount()
                binding.tvChgAmount.setTextColor(changeAmountColor)
            }
        }
    }

    fun getDataList(): List<DailyMarginStockResp?>? {
        return dataList
    }
}
