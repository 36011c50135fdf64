/*
 * Shows a fixed-layout list of quote detail rows, each a title and a value, built and filled by a
 * DetailCallbacks strategy from StockHandlerFactory. Setting viewModel picks a strategy for the
 * view model's stock and rebuilds the rows. On each QuoteInfo, quoteInfoObserver swaps the
 * strategy when the stock needs a different strategy class, then lets the strategy write values
 * into the shared map. Afterwards it pushes the map's rows to the adapter. The map holds one row
 * per key from the strategy's initModel, in that order.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.fentalor.stock.databinding.ItemTraditionalPankouBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.views.fixItemLayout.BaseListAdapter
import com.fentalor.stock.views.fixItemLayout.BaseViewHolder2
import com.fentalor.stock.views.fixItemLayout.FixItemLayout
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import stockdetail.DetailCallbacks
import stockdetail.DetailItem
import app.quote.adr.StockHandlerFactory

class StockExtraPankouTraditionalView(context: Context, attr: AttributeSet) :
    FixItemLayout(context, attr) {

    private var pankouStrategy: DetailCallbacks? = null
    private var keyArray = intArrayOf()
    /**
     * Insertion order makes rows follow the order that initModel returns the keys; a duplicate key
     * keeps one row at its first position.
     */
    private val map = linkedMapOf<Int, DetailItem>()
    private val pankouAdapter by lazy { PankouAdapter(context) }
    var viewModel: StockDetailViewModel? = null
        set(value) {
            field = value
            pankouStrategy = StockHandlerFactory.createHandler(value?.stock)
            // Rows are rebuilt before data is pushed, so the adapter receives the new strategy's
            // empty rows.
            notifyStrategyChanged()
            notifyDataChanged()
        }

    init {
        setAdapter(pankouAdapter)
    }

    val quoteInfoObserver: Observer<QuoteInfo> = Observer {
        it.stock?.let { stock ->
            val currentStrategy = pankouStrategy
            val newStrategy = StockHandlerFactory.createHandler(stock)
            // Rebuild the rows only when the stock needs a different strategy class
            if (newStrategy::class.java != currentStrategy?.let { s -> s::class.java }) {
                pankouStrategy = newStrategy
                notifyStrategyChanged()
            }
        }
        // This runs even when the quote has no stock, using whatever strategy is already set; with
        // no strategy the map is left as it is, and the current rows are sent again.
        pankouStrategy?.processData(it, map)
        notifyDataChanged(it)
    }

    /**
     * info is not used; rows always come from the map's current values, copied into a new list.
     */
    private fun notifyDataChanged(info: QuoteInfo? = null) {
        val list = map.values.toList()
        pankouAdapter.setItems(list)
    }


    private fun notifyStrategyChanged() {
        pankouStrategy?.let {
            keyArray = it.initModel()
            // Clearing drops the previous strategy's rows, so each key starts again as a fresh
            // DetailItem.
            map.clear()
            for (key in keyArray) {
                map[key] = DetailItem(key)
            }
        }

    }

    class PankouAdapter(context: Context) : BaseListAdapter(context) {
        override fun createView(viewGroup: ViewGroup): PankouViewHolder {
            return PankouViewHolder(
                ItemTraditionalPankouBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false
                )
            )
        }

        /**
         * The data argument is ignored, and the row is looked up by position instead.
         */
        override fun bindView(
            holder: BaseViewHolder2?,
            position: Int,
            data: Any?
        ) {
            (holder as PankouViewHolder?)?.bind(getItem(position) as DetailItem?)
        }

        override fun getCount(): Int {
            return items.size
        }

        class PankouViewHolder(private val binding: ItemTraditionalPankouBinding) :
            BaseViewHolder2(binding.root) {
            fun bind(item: DetailItem?) {
                item?.let {
                    binding.tvKey.text = item.title
                    binding.tvValue.text = item.value
                }
            }
        }
    }
}
