/*
 * Feeds a two-way scrolling list of per-price deal statistics, with one footer row after the data.
 * setPrices stores the rows and their largest volume. Binding hands each DealVH its row, that
 * maximum and the previous close from an activity-scoped TickDealViewModel. Price rows come from
 * the base adapter built with item_deal_statics, and the footer is inflated here from
 * deal_no_more.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.fentalor.stock.R
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData

class DealStaticsAdapter(
    context: Context
) : HVSRecyclerAdapter<DealStaticsData.PriceData>(context, null, R.layout.item_deal_statics, R.id.scroll_layout) {
    private val context2 = context
    /**
     * The cast needs a FragmentActivity, or construction throws ClassCastException. Other users of
     * this activity's ViewModelProvider share the same TickDealViewModel.
     */
    private val viewModel = ViewModelProvider(context as FragmentActivity).get(TickDealViewModel::class.java)
    private var prices: List<DealStaticsData.PriceData>? = null
    /**
     * This falls back to 1 when the list is null or empty. For example, volumes 30, 80 and 50 give
     * 80.
     */
    private var maxVolume = 1L

    fun setPrices(prices: List<DealStaticsData.PriceData>?) {
        this.prices = prices
        maxVolume = prices?.maxByOrNull { it.volume }?.volume ?: 1L
    }

    // One extra row at the end for the "no more" footer.
    override fun getItemCount(): Int {
        return prices?.size?.plus(1) ?: 1
    }

    /**
     * The last position is the footer (101) and all others are price rows (100). With 3 prices,
     * positions 0–2 are 100 and 3 is 101. With a null list, the only row is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onBindViewHolder(holder: HVSRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        YXLog.d("DealStatics", "onBindViewHolder;position=$position")
        // The footer holder is not a DealVH, so it is skipped. `prices!!` is only reached for data
        // rows, which exist only when prices is non-null.
        if (holder is DealVH) {
            holder.bind(prices!![position], maxVolume, viewModel.prevClose)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        YXLog.d("DealStatics", "onCreateViewHolder;viewType=$viewType")
        return when (viewType) {
            101 -> {
                val view =
                    LayoutInflater.from(context2).inflate(R.layout.deal_no_more, parent, false)
                HVSRecyclerViewHolder(view)
            }
            else -> {
                // Type 100 goes through the base adapter, which was given item_deal_statics and
                // scroll_layout in the constructor.
                super.onCreateViewHolder(parent,viewType)
            }
        }
    }

    override fun createItemViewHolder(view: View, i: Int): HVSRecyclerViewHolder {
        return DealVH(view)
    }

}
