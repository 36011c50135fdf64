/*
 * Shows a list of entrance pages, one HKEntranceHolder per page. Click listeners are attached once
 * per holder when it is created. They resolve the page and entry at click time from the holder's
 * current adapter position, so a recycled holder acts on whatever page it now shows.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntranceItem
import com.fentalor.stock.bean.market.ModuleEntrancePage

/**
 * items must be assigned before any count or bind, or the lateinit access throws; views are
 * inflated from the parent's context.
 */
class HKMarketEntranceAdapter : RecyclerView.Adapter<HKEntranceHolder>() {
    lateinit var items: MutableList<ModuleEntrancePage>
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HKEntranceHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HKEntranceHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_market_entrance_new, parent, false)
        val holder = HKEntranceHolder(view)
        val layouts = holder.getLayouts()

        // The captured i is the slot index, used at click time as the index into the page's
        // entranceItemList.
        for (i in layouts.indices) {
            layouts[i].setOnClickListener { v -> handleItemClick(holder, this, i, v) }
        }
        return holder
    }
    companion object{
        private   fun handleItemClick(
            holder: HKEntranceHolder,
            adapter: HKMarketEntranceAdapter,
            index: Int,
            v: View
        ) {
            // When the holder is not bound to a position this is RecyclerView.NO_POSITION (-1),
            // for which getOrNull returns null and the click does nothing.
            val position = holder.adapterPosition
            val page = adapter.items.getOrNull(position)
            val entranceItemList = page?.entranceItemList
            // Clicks on a slot with no matching entry, such as slot 5 on a page of 3 entries, are
            // dropped.
            if (entranceItemList != null) {
                val item: ModuleEntranceItem? =
                    entranceItemList.getOrNull(index)
                if (item != null) {
                    item.clickListener.onClick(v)
                }
            }
        }
    }

}
