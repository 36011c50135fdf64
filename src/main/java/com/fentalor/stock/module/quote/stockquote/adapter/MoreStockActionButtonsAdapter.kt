/*
 * A slim recycler adapter that gives each item a stable id. Items implementing ISortIconLabel get
 * the hash of their own item id, and any other item falls back to its position.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.view.ViewGroup

import com.fentalor.stock.bean.ISortIconLabel
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimViewHolder

class MoreStockActionButtonsAdapter :
    SlimAdapter() {
    override fun getItemId(position: Int): Long {
        return (getItem(position) as? ISortIconLabel)?.getItemId()?.hashCode()?.toLong()
            ?: position.toLong()
    }

    private var showSortIcon = false
    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun setShowSortIcon(showSortIcon: Boolean): MoreStockActionButtonsAdapter {
        this.showSortIcon = showSortIcon
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)  : SlimViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }
}
