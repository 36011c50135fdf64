/*
 * Pages entrance shortcuts, one ModuleEntrancePage per item, each shown through an
 * IpoEntranceHolder. bindContext and setPages must both run before the RecyclerView creates views
 * or counts items, because inflation uses the stored context and pages is lateinit. setPages does
 * not notify the view.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.bean.market.ModuleEntrancePage

class IpoEntranceAdapter : RecyclerView.Adapter<IpoEntranceHolder>() {

    private lateinit var pages: List<ModuleEntrancePage>
    private var context: Context? = null
    fun bindContext(context: Context) {
        this.context = context
    }

    fun setPages(pages: List<ModuleEntrancePage>) {
        this.pages = pages
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: IpoEntranceHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IpoEntranceHolder {
        val binding = LayoutInflater.from(context).inflate(R.layout.item_ipo_operation, parent, false)
        val holder = IpoEntranceHolder(binding)
        holder.layouts.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Position is read at tap time, so a recycled holder acts on the page it currently
                // shows. A stale -1 finds no page and does nothing.
                val position = holder.adapterPosition
                pages.getOrNull(position)?.entranceItemList?.getOrNull(index)?.let {
                    // Clearing the flag on the model, and not only hiding the badge, keeps the
                    // badge hidden when the slot is bound again.
                    it.showNewMsg = false
                    holder.newBadges.getOrNull(index)?.visibility = View.GONE
                    it.clickListener.onClick(view)
                }
            }
        }
        return holder

    }
}
