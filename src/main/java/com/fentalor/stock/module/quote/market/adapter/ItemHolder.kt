/*
 * Wraps a list row view and binds the rank item layout to it once, when the holder is built.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.View
import com.fentalor.stock.databinding.ItemRankByRocBinding
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder

class ItemHolder(itemView: View) : HVSRecyclerViewHolder(itemView) {

    val rankBinding : ItemRankByRocBinding = ItemRankByRocBinding.bind(itemView)
}
