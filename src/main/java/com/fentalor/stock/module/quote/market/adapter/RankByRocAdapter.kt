/*
 * Fills a two-way scrolling ranking table from a window of quote beans placed inside a larger row
 * count. setData stores the window's start position, the total row count and the beans, then
 * refreshes every row. getItemCount reports the total, so rows outside the window are bound with
 * "--" placeholders and no click action. A bound row opens the detail screen on click with the
 * codes of every loaded bean and the row's index inside the window. The badge flag only changes
 * what the next bind shows.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ClickThrottle
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import app.finance.QuoteFormatter

class RankByRocAdapter(
    context: Context,
) : HVSRecyclerAdapter<Any>(
    context,
    ArrayList<Any>(),
    R.layout.item_rank_by_roc,
    R.id.scroll_layout,
) {
    private val inflater2 = LayoutInflater.from(context)
    private var rocVisible = false
    /**
     * Decides whether bound rows show tvDelay; placeholder rows always hide it.
     */
    private var badgeVisible = false
    /**
     * Adapter position of dataList2[0]; each other loaded row sits at startIndex plus its list
     * index.
     */
    private var startIndex: Int = 0
    /**
     * Row count given to the RecyclerView; it can be larger than the loaded list, and the extra
     * rows render as placeholders.
     */
    private var totalCount: Int = 0
    private var dataList2: List<StockQuoteBean>? = null

    fun setRocVisible(visible: Boolean) {
        rocVisible = visible
    }

    fun setBadgeVisible(visible: Boolean) {
        badgeVisible = visible
    }

    override fun createItemViewHolder(
        v: View,
        i: Int,
    ): ItemHolder {
        return ItemHolder(v)
    }

    override fun getItemCount(): Int {
        return totalCount
    }

    override fun onBindViewHolder(HVSRecyclerViewHolder: HVSRecyclerViewHolder, i: Int) {
        if(HVSRecyclerViewHolder is ItemHolder){
            val itemHolder = HVSRecyclerViewHolder
            val rankBinding = itemHolder.rankBinding
            // For example, with startIndex 20 and 30 beans, positions 20 to 49 map to dataList2[0]
            // to dataList2[29], while positions 10 or 50 get null.
            val quoteBean: StockQuoteBean? = when {
                // The !! is only reached after setData has run, because before that totalCount is
                // 0 and no row is bound.
                i < startIndex || i - startIndex >= dataList2!!.size -> null
                else -> dataList2!![i - startIndex]
            }

            if (quoteBean == null) {
                // Placeholder text uses the color QuoteFormatter gives a zero change, so empty
                // rows look neutral.
                val color = QuoteFormatter.changeColorOf(0.0)
                rankBinding.apply {
                    tvName.text = "--"
                    tvCode.text = "--"
                    tvPrice.text = "--"
                    tvRoc.text = "--"
                    tvChange.text = "--"
                    tvVolume.text = "--"
                    tvAmount.text = "--"
                    tvTurnoverRate.text = "--"
                    tvPeRatio.text = "--"
                    tvPbRatio.text = "--"
                    tvAmp.text = "--"
                    tvMarketValue.text = "--"
                    tvPbRatio.text = "--"
                    tvVolumeRatio.text = "--"
                    tvDividendYield.text = "--"
                    tvSpeedChange.text = "--"
                    tvNetInFlow.text = "--"
                    tvMainInFlow.text = "--"
                    tvPrice.setTextColor(color)
                    tvRoc.setTextColor(color)
                    tvChange.setTextColor(color)
                    tvSpeedChange.setTextColor(color)
                    tvDelay.visibility = View.GONE
                }
                // Holders are recycled, so a listener left over from a data row must be removed or
                // it would open that earlier stock.
                HVSRecyclerViewHolder.itemView.setOnClickListener(null)
                return
            }
            rankBinding.apply {
                tvName.text = quoteBean.code
                tvCode.text = "${quoteBean.name}.${quoteBean.market.uppercase()}"
                tvPrice.text = quoteBean.priceText
                tvRoc.text = quoteBean.changeText
                tvChange.text = quoteBean.turnoverText
                tvVolume.text = quoteBean.tradingVolume
                tvAmount.text = quoteBean.amount
                tvTurnoverRate.text = quoteBean.openPrice
                tvPbRatio.text = quoteBean.highPrice
                tvAmp.text = quoteBean.lowPrice
                tvMarketValue.text = quoteBean.prevClosePrice
                tvPeRatio.text = quoteBean.highPrice
                tvPbRatio.text = quoteBean.peRatio
                tvVolumeRatio.text = quoteBean.changeRate
                tvDividendYield.text = quoteBean.exDividendDate
                tvSpeedChange.text = quoteBean.industry
                tvNetInFlow.text = quoteBean.shortName
                tvMainInFlow.text = quoteBean.fullName

                tvPrice.setTextColor(quoteBean.color)
                tvRoc.setTextColor(quoteBean.color)
                tvChange.setTextColor(quoteBean.color)
                tvSpeedChange.setTextColor(quoteBean.acceleration)

                // Each bind reads the flag again, so a change made through setBadgeVisible shows
                // once rows are rebound.
                tvDelay.visibility =
                    if (badgeVisible)
                        View.VISIBLE
                    else
                        View.GONE
            }
            // When ClickThrottle.tryAcquire() returns false, the click is dropped.
            HVSRecyclerViewHolder.itemView.setOnClickListener { v ->
                if (!ClickThrottle.tryAcquire()) return@setOnClickListener
                // dataList2 is read when the click happens, not at bind time, so the list reflects
                // the latest setData; each entry is market followed by name.
                val stockList = arrayListOf<String>()
                dataList2?.map { it.market + it.name }?.let { list ->
                    stockList.addAll(list)
                }
                // The single-stock launch is used only when dataList2 is null or empty at click
                // time.
                if (stockList.isEmpty()) {
                    StockDetailActivity.startDetailByCode(
                        context,
                        quoteBean.market,
                        quoteBean.name,
                    )
                } else {
                    // toDataIndex also uses the current startIndex, so position 35 with startIndex
                    // 20 opens the list at index 15.
                    StockDetailActivity.startDetailList(context, stockList, toDataIndex(i))
                }
            }
        }

    }

    fun toDataIndex(i: Int): Int {
        return i - startIndex
    }

    /**
     * Stores the list reference instead of a copy and rebinds every row through
     * notifyDataSetChanged.
     */
    fun setData(startIndex: Int, totalCount: Int, dataList: List<StockQuoteBean>) {
        this.startIndex = startIndex
        this.totalCount = totalCount
        this.dataList2 = dataList
        notifyDataSetChanged()
    }


}
