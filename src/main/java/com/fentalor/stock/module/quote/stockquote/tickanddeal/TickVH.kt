/*
 * Holds the inflated tick row binding so the adapter can reach its views.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.ItemTickDetailBinding

class TickVH(val binding: ItemTickDetailBinding) : RecyclerView.ViewHolder(binding.root)
