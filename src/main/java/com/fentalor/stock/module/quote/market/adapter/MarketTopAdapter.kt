/*
 * Shows the stocks of one MarketIndexBean as cards in a RecyclerView, one card per position. The
 * item count comes from plate.getPageCount(1), while each card reads its stock by position from
 * plate.getStockList() and its quote and trend data from the same plate by stock id. The adapter
 * keeps no copy of that data. Every bind also sizes the card to a third of the screen width.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.MarketIndexBean
import com.fentalor.stock.databinding.MarketPlateIndexItemBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.trend.TrendView
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class MarketTopAdapter(val context: Context, val plate: MarketIndexBean) :
    RecyclerView.Adapter<MarketTopAdapter.MarketTopHolder>() {

    /**
     * The count does not come from the stock list, so bindStock may get positions past the end of
     * that list.
     */
    override fun getItemCount(): Int = plate.getPageCount(1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketTopHolder {
        val itemViewBinding =
            MarketPlateIndexItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MarketTopHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: MarketTopHolder, position: Int) {
        holder.bindStock(position)
    }

    inner class MarketTopHolder(viewBinding: MarketPlateIndexItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val itemBinding = viewBinding

        // Three items share the screen width.
        private fun adjustItemWidth() {
            // The screen width less 8dp is split into three with integer division. For example, a
            // 1080 px screen where 8dp is 24 px gives (1080 - 24) / 3 = 352 px per card.
            val width = (DensityUtils.getScreenWidth(itemView.context) - DensityUtils.dp2px(8F)) / 3
            val layoutParams = itemView.layoutParams
            // When the view has no layout params, nothing changes; reassigning the params makes
            // the view request a new layout.
            layoutParams?.let {
                it.width = width
                itemView.layoutParams = it
            }
        }

        fun bindStock(position: Int) {
            val stockList = plate.getStockList()
            // For a position outside the stock list, no text or trend is written, and only the
            // width is set.
            if (position >= 0 && position < stockList.size) {
                val stock: Stock = stockList[position]
                // info may be null; it is passed as is to each QuoteFormatter call.
                val info: QuoteInfo? = plate.getQuoteInfo(stock.getId())
                val color = QuoteFormatter.changeColor(info)

                itemBinding.plateItemNameTv1.text = stock.getName()
                // A quote level of 0 shows the delay tag; a null info gives false, so the tag is
                // hidden.
                val isDelay = info?.getQuote_level() == 0
                itemBinding.tvDelay.visibility = if (isDelay) View.VISIBLE else View.GONE

                itemBinding.plateItemPriceTv1.text = QuoteFormatter.nowText(info)
                itemBinding.plateItemPriceTv1.setTextColor(color)

                // The change and the change rate share one view, joined by a space and coloured
                // like the price.
                itemBinding.plateItemChangeRocTv1.text =
                    QuoteFormatter.changeText(info) + " " + QuoteFormatter.rocText(info)
                itemBinding.plateItemChangeRocTv1.setTextColor(color)

                val trendView: TrendView = itemBinding.trendView1
                trendView.setData(plate.getTrendData(stock.getId()))

                itemBinding.tvDealAmount.text =
                    context.getString(R.string.stock_detail_sum_trade) + " " + QuoteFormatter.amountText(
                        info
                    )
                itemBinding.tvDealAmount.setTextColor(color)
            }
            // This runs on every bind, even when no stock was shown.
            adjustItemWidth()
        }
    }
}
