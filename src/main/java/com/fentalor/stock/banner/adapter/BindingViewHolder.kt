package com.fentalor.stock.banner.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder of one page bound through a ViewBinding.
 */
open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun viewBinding(): ViewBinding = binding
}
