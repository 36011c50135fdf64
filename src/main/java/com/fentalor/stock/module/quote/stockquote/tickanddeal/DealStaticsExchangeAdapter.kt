/*
 * Shows per-exchange deal statistics in a two-way scrolling list, one row per exchange and no
 * footer. setPrices stores the list and its largest volume. Each row is bound through view
 * binding: its text comes from the quote.format helpers, and a volume bar is sized against that
 * largest volume. The item count is the list size, or 0 when no list is set.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemDealStaticsExchangeBinding
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData

import quote.format.formatExchangeAmount
import quote.format.formatExchangeAmountRate
import quote.format.formatExchangeAskSize
import quote.format.formatExchangeBidSize
import quote.format.formatExchangeBothSize
import quote.format.formatExchangeName
import quote.format.formatExchangeVolRate
import quote.format.formatExchangeVolume


class DealStaticsExchangeAdapter(context: Context) : HVSRecyclerAdapter<DealStaticsExchangeData.ExchangeData>(context, null, R.layout.item_deal_statics_exchange,R.id.scroll_layout) {
    private var prices: List<DealStaticsExchangeData.ExchangeData>? = null
    private val context = context
    private var maxVolume = 1L

    fun setPrices(prices: List<DealStaticsExchangeData.ExchangeData>?) {
        this.prices = prices
        // The largest volume is converted to Long, with 1 used when the list is null or empty.
        this.maxVolume = (prices?.maxByOrNull { it.volume }?.volume ?: 1L).toLong()
    }

    override fun getItemCount(): Int {
        return prices?.size ?: 0
    }

    override fun onBindViewHolder(holder: HVSRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is DealVH) {
            // getOrNull turns an out-of-range position into null instead of throwing.
            holder.bindData(prices?.let { it.getOrNull(position) }, maxVolume)
        }
    }

    override fun createItemViewHolder(view: View, viewType: Int): HVSRecyclerViewHolder {
        // The view must be the root of item_deal_statics_exchange for this binding to succeed.
        val binding = ItemDealStaticsExchangeBinding.bind(view)
        return  DealVH(binding)
    }

    class DealVH(private val binding: ItemDealStaticsExchangeBinding) :
        HVSRecyclerViewHolder(binding.root) {
        /**
         * For null data nothing is written, so a recycled row keeps whatever it showed before.
         */
        fun bindData(data: DealStaticsExchangeData.ExchangeData?, maxVolume: Long) {
            if (data != null) {
                binding.nameTv.text = formatExchangeName(data)
                binding.volumeTv.text = formatExchangeVolume(data)
                binding.volumeRatioTv.text = formatExchangeVolRate(data)
                binding.amountTv.text = formatExchangeAmount(data)
                binding.amountRatioTv.text = formatExchangeAmountRate(data)
                binding.buyTv.text = formatExchangeBidSize(data)
                binding.sellTv.text = formatExchangeAskSize(data)
                binding.neutralTv.text = formatExchangeBothSize(data)
                // Bar width is proportional to this exchange's share of the largest volume.
                binding.volumeView.layoutParams = binding.volumeView.layoutParams.apply {
                    // Multiplying by 1.0 forces floating-point division, so small shares are not
                    // truncated to 0 before scaling. For example, volume 250 with maxVolume 1000
                    // gives a quarter of dip2px(100). If every volume is 0, 0.0/0 is NaN and toInt
                    // yields width 0.
                    width =
                        (1.0 * data.volume / maxVolume * UIUtil.dip2px(100f)).toInt()
                }
            }
        }
    }



}
