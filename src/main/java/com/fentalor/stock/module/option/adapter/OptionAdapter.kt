/*
 * Shows one option per row from a SortedList ordered by strike. Each row gets its strike label,
 * call marker, open interest, volume and three values (latest price, roc and change) written into
 * holder.tvs. The slot each of those three values takes comes from sortModeIndex, and tapping any
 * row's topText rotates the order for every row. Tapping moreText builds a Stock from the row's
 * market and code and opens StockDetailActivity. findPositionForStrike maps a strike to the row to
 * scroll to.
 */
package com.fentalor.stock.module.option.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.module.option.areContentsEqual
import com.fentalor.stock.module.option.formatChange
import com.fentalor.stock.module.option.formatLatestPrice
import com.fentalor.stock.module.option.formatOpenInterest
import com.fentalor.stock.module.option.formatRoc
import com.fentalor.stock.module.option.formatStrikeLabel
import com.fentalor.stock.module.option.formatVolumeLabel
import com.fentalor.stock.module.option.getChangeColor
import com.fentalor.stock.module.option.getChangeIcon
import com.fentalor.stock.module.option.getRocColor
import com.fentalor.stock.module.option.isCall
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

/**
 * 期权 - Adapter
 */
class OptionAdapter constructor(
    private val context: Context,
    private val displayMode: Int
) : RecyclerView.Adapter<OptionHolder>(){
    private val logTag = "OptionAdapter"


    /**
     * These keys only identify columns inside the order arrays below; they are never shown.
     */
    private val priceKey = "priceKey"
    private val rocKey = "rocKey"
    private val changeKey = "changeKey"

    /**
     * Each array lists the three keys in slot order, so a key's index is its position in
     * holder.tvs: price-first puts price in slot 0, roc in 1 and change in 2.
     */
    private val sortOrderPriceFirst = arrayOf(priceKey, rocKey, changeKey)
    private val sortOrderRocFirst = arrayOf(rocKey, priceKey, changeKey)
    private val sortOrderChangeFirst = arrayOf(changeKey, rocKey, priceKey)

    private val sortOrders = arrayOf(
        sortOrderPriceFirst,
        sortOrderRocFirst,
        sortOrderChangeFirst
    )

    /**
     * Selects the active entry of sortOrders; it starts at the price-first order.
     */
    private var sortModeIndex = 0

    /**
     * The three column indexes are derived from sortModeIndex and must be recomputed together
     * whenever it changes, as cycleSortMode does.
     */
    private var priceColumnIndex = sortOrders[sortModeIndex].indexOf(priceKey)

    private var rocColumnIndex = sortOrders[sortModeIndex].indexOf(rocKey)

    private var changeColumnIndex = sortOrders[sortModeIndex].indexOf(changeKey)

    /**
     * The callback is built with this adapter, so SortedList adds, removes and updates are
     * reported to the RecyclerView as item notifications.
     */
    val items: SortedList<OptionChainData> = SortedList(
        OptionChainData::class.java,
        object : SortedListAdapterCallback<OptionChainData>(this) {
            override fun compare(
                o1: OptionChainData,
                o2: OptionChainData
            ): Int {
                // Orders rows by ascending strike. Equal strikes compare as 0, and SortedList then
                // uses areItemsTheSame among them to decide whether an add updates an existing row
                // or sits beside it.
                return when {
                    o1.strikePrice > o2.strikePrice -> 1
                    o1.strikePrice < o2.strikePrice -> -1
                    else -> 0
                }
            }

            override fun areItemsTheSame(
                item1: OptionChainData,
                item2: OptionChainData
            ): Boolean {
                // A row's identity is its strike plus isCaFlag, so two entries at the same strike
                // with different flags are kept as separate rows.
                return item1.strikePrice == item2.strikePrice && item1.isCaFlag == item2.isCaFlag
            }

            override fun areContentsTheSame(
                oldItem: OptionChainData,
                newItem: OptionChainData
            ): Boolean {
                // strikePrice is not part of this check because it is already part of the identity
                // above.
                return oldItem.areContentsEqual(newItem)
            }
        }
    )

    private fun openStockDetail(data: OptionChainData, adapter: OptionAdapter,
                                v: View) {
        val market = data.market
        val symbol = data.code

        // Stock.newStock can return null, and in that case the tap does nothing.
        val stock = Stock.newStock(market, symbol)
        if (stock != null) StockDetailActivity.startActivity(adapter.context, stock)
    }

    // 轮换顶部三列的显示顺序
    private fun cycleSortMode(adapter: OptionAdapter,
                              v: View) {
        // Wraps around 0 → 1 → 2 → 0. At index 1 (roc first) roc takes slot 0, price slot 1 and
        // change slot 2.
        adapter.sortModeIndex = (adapter.sortModeIndex + 1) % adapter.sortOrders.size
        adapter. priceColumnIndex = adapter.sortOrders[adapter.sortModeIndex].indexOf(
            priceKey
        )
        adapter.rocColumnIndex = adapter.sortOrders[adapter.sortModeIndex].indexOf(
            rocKey
        )
        adapter.changeColumnIndex = adapter.sortOrders[adapter.sortModeIndex].indexOf(
            changeKey
        )
        // The full notify is needed because every bound row must move its three values into their
        // new slots, not just one item.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        YXLog.d(logTag, "onCreateViewHolder")

        // There is a single layout, so viewType is not used.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_option_call,
            parent,
            false
        )
        return OptionHolder(itemView)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        YXLog.d(logTag, "onBindViewHolder,position=$position")
        val data = items[position]
        holder.strikePriceText.text = data.formatStrikeLabel()
        // The marker is shown only when isCall is true, and set to GONE otherwise, so a recycled
        // view does not keep it visible.
        holder.caFlagView.visibility = if(data.isCall()){
            View.VISIBLE
        } else{
            View.GONE
        }
        // Builds the label as the option_chain_open text, a colon, the formatted open interest and
        // the option_unit suffix.
        holder.openCountText.text =
            ResourceUtils.getString(
                R.string.option_chain_open
            ) + ":" + data.formatOpenInterest() + ResourceUtils.getString(
                R.string.option_unit
            )
        holder.volumeText.text = data.formatVolumeLabel()

        holder.directionImage.setImageDrawable(data. getChangeIcon())
        // The background is taken from the change value, with 0.0 used if it is absent.
        holder.topText.background = StockUiUtils.getPriceBackground(data?.change ?: 0.0)
        holder.bottomLeft.setTextColor(data. getChangeColor())
        holder.bottomRight.setTextColor(data. getRocColor())

        // The three values go into the slots chosen by the current sort mode, so holder.tvs must
        // hold at least three views.
        holder.tvs[priceColumnIndex].text = data.formatLatestPrice()
        holder.tvs[rocColumnIndex].text = data.formatRoc()
        holder.tvs[changeColumnIndex].text = data.formatChange()

        // Listeners are set again on every bind so that they capture the row now shown in this
        // recycled holder.
        holder.moreText.setOnClickListener {
            openStockDetail(data, this, it)
        }

        // A tap on any row changes the column order of the whole list, not just of this row.
        holder.topText.setOnClickListener {
            cycleSortMode(this, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size()
    }

    /**
     * Returns the index of the last row whose strike is less than or equal to the target, clamped
     * to the list ends. With strikes [10, 20, 30], 25 gives 1, 30 gives 2, 5 gives 0 and 35 gives
     * 2. An empty list gives 0.
     */
    fun findPositionForStrike(strike: Double): Int {
        if (items.size() == 0) {
            return 0
        }
        if ((items[0]?.strikePrice ?: 0.0) > strike) {
            return 0
        }
        if ((items[items.size() - 1]?.strikePrice ?: 0.0) < strike) {
            return items.size() - 1
        }
        for (i in 0 until items.size()) {
            val s1 = items[i].strikePrice
            // For the last row the upper bound is set to strike + 1, so the test reduces to s1 <=
            // strike.
            val s2 = if(i == items.size() - 1){
                strike + 1
            } else{
                items[i + 1].strikePrice
            }
            if (s1 <= strike && s2 > strike) {
                return i
            }
        }
        // Reached only if no row matches, for example for a NaN strike, where every comparison
        // above is false.
        return 0
    }
}
