/*
 * Shows DetailItem rows as title and value pairs in a recycler, inflating each row through a view
 * binding.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.databinding.ItemTraditionalPankouBinding
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter

import stockdetail.DetailItem

class TraditionalPankouAdapter(context: Context) :
    SimpleRecyclerAdapter<TraditionalPankouAdapter.PankouHolder, DetailItem>(context) {

    override fun onBindView(holder: PankouHolder?, position: Int) {
        holder?.bind(getItemPosition(position))
    }

    override fun onCreateView(parent: ViewGroup): PankouHolder {
        return PankouHolder(
            ItemTraditionalPankouBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    class PankouHolder(private val binding: ItemTraditionalPankouBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item : DetailItem?) {
            // A null item leaves the views untouched, so a recycled row keeps the text from its
            // previous binding.
            item?.let {
                binding.tvKey.text = it.title
                binding.tvValue.text = it.value
            }
        }
    }
}
