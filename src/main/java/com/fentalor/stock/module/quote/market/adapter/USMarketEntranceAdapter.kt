/*
 * Turns a list of entrance pages into horizontally listed pages. Each holder gets one click
 * listener per slot when it is created, and each listener captures only the slot index. At click
 * time the holder's current adapter position picks the page, so a recycled holder still routes
 * clicks to the page it now shows.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage

class USMarketEntranceAdapter : RecyclerView.Adapter<USEntranceHolder>() {
    /**
     * Both fields are lateinit and are set by the owner. Creating or counting items before they
     * are set throws.
     */
    lateinit var context: Context
    lateinit var pages: List<ModuleEntrancePage>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): USEntranceHolder {
        // Inflation uses the context field rather than parent.context, so the field must be set
        // before the first layout.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_market_entrance_new, parent, false)
        val holder = USEntranceHolder(itemView)
        // Listeners are set once here and not in onBindViewHolder, so rebinding does not replace
        // them.
        for ((index, layout) in holder.layouts.withIndex()) {
            layout.setOnClickListener { v -> onEntranceClick(holder, this, index, v) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: USEntranceHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount() = pages.size

    companion object {
        private fun onEntranceClick(holder: USEntranceHolder, adapter: USMarketEntranceAdapter, index: Int, v: View) {
            // adapterPosition is -1 while the holder has no valid position, and getOrNull then
            // yields null, so the click does nothing.
            val position = holder.adapterPosition
            val page = adapter.pages.getOrNull(position)
            // A slot with no entry, such as the third slot of a page with two entries, finds null
            // and ignores the click.
            page?.entranceItemList?.getOrNull(index)?.let { item -> item.clickListener.onClick(v) }
        }
    }
}
