/*
 * RecyclerView adapter built on LinkRecyclerAdapter that shows one OptionChainData per row, kept
 * in a SortedList ordered by strike. Each row fills strike, price, roc, ask/bid, change, volume,
 * amount, open interest and implied volatility through the OptionDisplay helpers, and shows "--"
 * when the position has no item. updateBaseStrike stores a reference strike and re-notifies only
 * the visible rows with a payload; the payload bind path resets just the row background.
 * findPositionForPrice maps a price to the row to scroll to.
 */
package com.fentalor.stock.module.option.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.module.option.areContentsEqual
import com.fentalor.stock.module.option.formatAmount
import com.fentalor.stock.module.option.formatAskPrice
import com.fentalor.stock.module.option.formatAskVolume
import com.fentalor.stock.module.option.formatBidPrice
import com.fentalor.stock.module.option.formatBidVolume
import com.fentalor.stock.module.option.formatChange
import com.fentalor.stock.module.option.formatImpliedVolatility
import com.fentalor.stock.module.option.formatLatestPrice
import com.fentalor.stock.module.option.formatOpenInterest
import com.fentalor.stock.module.option.formatRoc
import com.fentalor.stock.module.option.formatStrikePrice
import com.fentalor.stock.module.option.formatVolume
import com.fentalor.stock.module.option.getChangeColor
import com.fentalor.stock.module.option.getRocColor
import com.fentalor.stock.module.option.isCall
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.fentalor.stock.views.linkscroll.LinkRecyclerAdapter
import com.fentalor.stock.views.linkscroll.LinkRecyclerView
import com.yx.quote.domainmodel.model.quote.data.OptionChainData

class OptionChainAdapter constructor(linkRecyclerView: LinkRecyclerView) :
    LinkRecyclerAdapter<OptionChainAdapter.OptionChainViewHolder>(linkRecyclerView) {

    /**
     * The reference strike starts at 0.0 and can only be changed through updateBaseStrike.
     */
    var baseStrike: Double = 0.0
        private set

    /**
     * The callback is built with this adapter, so SortedList changes are reported as item
     * notifications. It uses the same strike order, identity (strike plus isCaFlag) and content
     * rules as OptionAdapter.
     */
    val items: SortedList<OptionChainData> = SortedList(
        OptionChainData::class.java,
        object : SortedListAdapterCallback<OptionChainData>(this) {
            override fun compare(o1: OptionChainData, o2: OptionChainData): Int {
                return when {
                    o1.strikePrice > o2.strikePrice -> 1
                    o1.strikePrice < o2.strikePrice -> -1
                    else -> 0
                }
            }

            override fun areItemsTheSame(item1: OptionChainData, item2: OptionChainData): Boolean {
                return item1.strikePrice == item2.strikePrice && item1.isCaFlag == item2.isCaFlag
            }

            override fun areContentsTheSame(
                oldItem: OptionChainData,
                newItem: OptionChainData
            ): Boolean {
                return  oldItem.areContentsEqual(newItem)
            }
        }
    )

    /**
     * Starts at 1 and is only written by setDisplayMode.
     */
    private var displayMode: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionChainViewHolder {
        // inflater comes from LinkRecyclerAdapter.
        val view = inflater.inflate(R.layout.item_option_chain, parent, false)
        return OptionChainViewHolder(view)
    }

    fun getItem(position: Int): OptionChainData? {
        // Positions outside the list give null instead of throwing, and bind then fills the row
        // with placeholders.
        return if (position in 0 until items.size()) items[position] else null
    }

    override fun getItemCount(): Int {
        return items.size()
    }

    /**
     * Same search as OptionAdapter.findPositionForStrike: it returns the last row whose strike is
     * at most the price, clamped to the ends. With strikes [10, 20, 30], 25 gives 1 and 5 gives 0.
     * A NaN price falls through to 0.
     */
    fun findPositionForPrice(price: Double): Int {
        if (items.size() == 0) {
            return 0
        }
        if ((items[0]?.strikePrice ?: 0.0) > price) {
            return 0
        }
        if ((items[items.size() - 1]?.strikePrice ?: 0.0) < price) {
            return items.size() - 1
        }
        for (i in 0 until items.size()) {
            val s1 = items[i].strikePrice
            val s2 = if (i == items.size() - 1) {
                price + 1
            } else {
                items[i + 1].strikePrice
            }
            if (s1 <= price && s2 > price) {
                return i
            }
        }
        return 0
    }

    fun updateBaseStrike(strike: Double) {
        // Returns early when the strike is unchanged, so repeated calls with the same strike do
        // not rebind anything.
        if (strike == this.baseStrike) {
            return
        }
        this.baseStrike = strike
        // get() can return null; then lm is null, fails the LinearLayoutManager check, and the
        // method returns after baseStrike has already been stored.
        val rv = recyclerViewRef.get()
        val lm = rv?.layoutManager
        if (lm !is LinearLayoutManager) return
        // 只刷新当前可见的条目
        val begin = lm.findFirstVisibleItemPosition()
        val end = lm.findLastVisibleItemPosition()
        // With no visible rows, findFirstVisibleItemPosition returns NO_POSITION. Otherwise the
        // count is inclusive: first 3 and last 7 give 5 rows. Passing baseStrike as the payload
        // sends those rows to the partial bind branch.
        if (begin != RecyclerView.NO_POSITION) {
            notifyItemRangeChanged(begin, end - begin + 1, baseStrike)
        }
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    override fun onBindViewHolder(holder: OptionChainViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list means a full bind. Any payload, such as the one from
        // updateBaseStrike, only resets the background and leaves the texts as they were.
        if (payloads.isEmpty()) {
            holder.bind(position, getItem(position))
        } else {
            // Skips the partial update when the position no longer has an item.
            getItem(position) ?: return
            holder.scrollLayout.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground) )
        }
    }

    override fun bindItem(holder: OptionChainViewHolder, position: Int) {
        // Does the same full rebind as the payload-free branch of onBindViewHolder.
        holder.bind(position, getItem(position))
    }

    /**
     * Looks up every child view once when the holder is created, so bind only assigns text and
     * colours.
     */
    inner class OptionChainViewHolder(itemView: View) : LinkRecyclerAdapter.LinkViewHolder(itemView) {
        private val strikePriceView: TextView = itemView.findViewById(R.id.tv_strike_price)
        private val caIconView: ImageView = itemView.findViewById(R.id.iv_ca)

        private val latestPriceView: TextView = itemView.findViewById(R.id.tv_latest_price)
        private val rocView: TextView = itemView.findViewById(R.id.tv_roc)

        private val askPriceView: TextView = itemView.findViewById(R.id.tv_chain_ask_price)
        private val askSizeView: TextView = itemView.findViewById(R.id.tv_chain_ask_size)
        private val bidPriceView: TextView = itemView.findViewById(R.id.tv_chain_bid_price)
        private val bidSizeView: TextView = itemView.findViewById(R.id.tv_chain_bid_size)

        private val changeView: TextView = itemView.findViewById(R.id.tv_change)
        private val volumeView: TextView = itemView.findViewById(R.id.tv_volume)
        private val amountView: TextView = itemView.findViewById(R.id.tv_amount)
        private val openView: TextView = itemView.findViewById(R.id.tv_chain_open)
        private val impliedVolatilityView: TextView = itemView.findViewById(R.id.tv_implied_volatility)

        val scrollLayout: LinkHorizontalScrollView = itemView.findViewById(R.id.scroll_layout)

        fun bind(position: Int, data: OptionChainData?) {
            // A missing item clears every field to "--" and hides the call icon, so a recycled row
            // shows nothing from its previous item.
            if (data == null) {
                caIconView.visibility = View.GONE
                strikePriceView.text = "--"

                latestPriceView.text = "--"
                rocView.text = "--"

                askPriceView.text = "--"
                askSizeView.text = "--"
                bidPriceView.text = "--"
                bidSizeView.text = "--"

                changeView.text = "--"
                volumeView.text = "--"
                amountView.text = "--"
                openView.text = "--"
                impliedVolatilityView.text = "--"

                scrollLayout.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))

            } else {
                // The latest price takes the roc colour, the same as the roc text, while change
                // uses its own change colour.
                caIconView.visibility = if (data.isCall()) View.VISIBLE else View.GONE
                strikePriceView.text = data.formatStrikePrice()

                latestPriceView.text = data.formatLatestPrice()
                latestPriceView.setTextColor(data.getRocColor())
                rocView.text = data.formatRoc()
                rocView.setTextColor(data.getRocColor())

                askPriceView.text = data.formatAskPrice()
                askSizeView.text = data.formatAskVolume()
                bidPriceView.text = data.formatBidPrice()
                bidSizeView.text = data.formatBidVolume()

                changeView.text = data.formatChange()
                changeView.setTextColor(data.getChangeColor())
                volumeView.text = data.formatVolume()
                amountView.text = data.formatAmount()
                openView.text = data.formatOpenInterest()
                impliedVolatilityView.text = data.formatImpliedVolatility()
                // The background is set on every bind, in both branches, so a recycled row never
                // carries over a background from an earlier item.
                scrollLayout.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
            }
        }

        /**
         * Gives LinkRecyclerAdapter this row's horizontal scroll view, the same view whose
         * background bind and the payload path reset.
         */
        override fun getScrollView(): LinkHorizontalScrollView {
            return scrollLayout
        }
    }
}
