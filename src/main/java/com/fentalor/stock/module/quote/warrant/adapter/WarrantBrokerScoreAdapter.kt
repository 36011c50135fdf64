/*
 * Shows broker score rows in a LinkRecyclerView, where each row hands its horizontal scroll view
 * to the linked-scroll base. New rows come in through setDataList and a new sort choice through
 * setSortOption. Both reorder the stored list in sortItems and then redraw every row.
 * RankItemViewHolder writes each number as formatted text and shows "--" for anything missing.
 */
package com.fentalor.stock.module.quote.warrant.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView
import com.fentalor.stock.views.linkscroll.LinkRecyclerAdapter
import com.fentalor.stock.views.linkscroll.LinkRecyclerView
import com.yx.basic.utils.Utils
import app.finance.QuoteFormatter
import java.util.Collections

internal class WarrantBrokerScoreAdapter(
    recyclerView: LinkRecyclerView
) : LinkRecyclerAdapter<WarrantBrokerScoreAdapter.RankItemViewHolder>(recyclerView) {

    /**
     * Holds the very list passed to setDataList, so sorting reorders that object in place.
     */
    private var beans: List<WarrantBrokerScoreResponse.ListBean> = emptyList()
    /**
     * Column code read by pickSortValue; 0, like any code it does not list, sorts by score.
     */
    private var sortType: Int = 0
    private var ascending: Boolean = false

    fun setDataList(dataList: List<WarrantBrokerScoreResponse.ListBean>) {
        // While isRefreshEnabled is false, incoming data is dropped and the current rows and order
        // stay as they are.
        if (isRefreshEnabled) {
            beans = dataList
            sortItems()
        }
    }

    /**
     * Re-sorts at once, so it works whether called before or after data arrives.
     */
    fun setSortOption(sortType: Int, ascending: Boolean) {
        this.sortType = sortType
        this.ascending = ascending
        sortItems()
    }

    /**
     * Returns null for positions outside the list, which bindBean renders as a row of dashes.
     */
    private fun getItem(position: Int): WarrantBrokerScoreResponse.ListBean? {
        return if (position in beans.indices) beans[position] else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankItemViewHolder {
        val view = inflater.inflate(R.layout.layout_warrant_broker_score_rank_item, parent, false)
        return RankItemViewHolder(view)
    }

    override fun bindItem(holder: RankItemViewHolder, position: Int) {
        holder.bindBean(getItem(position))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    private fun sortItems() {
        // Example: descending with values 3.0 and 5.0 compares 5.0 to 3.0, so the 5.0 row comes
        // first; equal values keep their order because this sort is stable.
        Collections.sort(beans) { left, right ->
            val leftValue = pickSortValue(left)
            val rightValue = pickSortValue(right)
            if (ascending) {
                leftValue.compareTo(rightValue)
            } else {
                rightValue.compareTo(leftValue)
            }
        }
        notifyDataSetChanged()
    }

    // Value of the column selected by sortType; a missing value counts as 0
    private fun pickSortValue(bean: WarrantBrokerScoreResponse.ListBean): Double {
        return when (sortType) {
            7 -> bean.avgVolume ?: 0.0
            6 -> bean.avgAmount ?: 0.0
            3 -> bean.liquidity ?: 0.0
            1 -> bean.avgSpread ?: 0.0
            4 -> bean.oneTickSpreadProducts ?: 0.0
            5 -> bean.oneTickSpreadDuration ?: 0.0
            2 -> bean.openOnTime ?: 0.0
            else -> bean.score ?: 0.0
        }
    }

    internal inner class RankItemViewHolder(view: View) : LinkViewHolder(view) {
        /**
         * findViewById may find nothing, so every write below goes through ?. and a missing view
         * is skipped.
         */
        private val scrollLayout: LinkHorizontalScrollView? = itemView.findViewById(R.id.scroll_layout)
        private val nameText: TextView? = itemView.findViewById(R.id.name_tv)
        private val scoreText: TextView? = itemView.findViewById(R.id.zaldavex_score_tv)
        private val volumeText: TextView? = itemView.findViewById(R.id.volume_tv)
        private val amountText: TextView? = itemView.findViewById(R.id.amount_tv)
        private val flowAmountText: TextView? = itemView.findViewById(R.id.flow_amount_tv)
        private val avgPriceDiffText: TextView? = itemView.findViewById(R.id.avg_price_diff_tv)
        private val onTimeOpenRateText: TextView? = itemView.findViewById(R.id.on_time_open_rate_tv)
        private val accountPriceDiffText: TextView? = itemView.findViewById(R.id.account_price_diff_tv)
        private val priceDiffTimeRateText: TextView? = itemView.findViewById(R.id.price_diff_time_rate_tv)

        fun bindBean(data: WarrantBrokerScoreResponse.ListBean?) {
            // apply returns its receiver, so validData is null only when data itself is null.
            val validData = data?.apply {
                nameText?.text = name ?: "--"
                // Score is truncated to an integer, so 87.9 shows as 87.
                scoreText?.text = score?.toInt()?.toString() ?: "--"
                volumeText?.text = avgVolume?.let {
                    ResourceUtils.getFormattedString(
                        R.string.stock_unit_str,
                        QuoteFormatter.formatAmountPlain(it)
                    )
                } ?: "--"
                amountText?.text = avgAmount?.let { QuoteFormatter.formatAmount(it) } ?: "--"
                flowAmountText?.text = liquidity?.let { QuoteFormatter.formatAmountPlain(it) } ?: "--"
                // The rate is stored as a fraction: 0.953 becomes 95.3 before formatting, then
                // gets a percent sign.
                onTimeOpenRateText?.text = openOnTime?.let {
                    Utils.reBuildNum(2, it * 100.0) + "%"
                } ?: "--"
                avgPriceDiffText?.text = avgSpread?.let {
                    Utils.reBuildNum(2, it)
                } ?: "--"
                accountPriceDiffText?.text = oneTickSpreadProducts?.toInt()?.toString() ?: "--"
                priceDiffTimeRateText?.text = oneTickSpreadDuration?.let {
                    Utils.reBuildNum(2, it * 100.0) + "%"
                } ?: "--"
            }
            // A null item clears every field, since a recycled holder would otherwise keep the
            // previous row's text.
            if (validData == null) {
                nameText?.text = "--"
                scoreText?.text = "--"
                volumeText?.text = "--"
                amountText?.text = "--"
                flowAmountText?.text = "--"
                avgPriceDiffText?.text = "--"
                onTimeOpenRateText?.text = "--"
                accountPriceDiffText?.text = "--"
                priceDiffTimeRateText?.text = "--"
            }
        }

        /**
         * Null if the layout has no scroll_layout.
         */
        override fun getScrollView(): LinkHorizontalScrollView? {
            return scrollLayout
        }
    }
}
