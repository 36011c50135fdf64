/*
 * Feeds the nested comment list that StockCommentAdapter scrolls on a timer. setItems appends a
 * copy of the first comment whenever there are two or more, so the timed loop can scroll onto the
 * copy and then jump back to the start.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemIpocenterCommentsCommentBinding

class StockCommentItemAdapter : IPOCenterBaseAdapter() {

    override fun setItems(items: List<*>?) {
        val newList = mutableListOf<Any?>()
        // For example, [A, B, C] becomes [A, B, C, A], [A] stays [A], and null becomes an empty
        // list.
        if (items != null) {
            newList.addAll(items)
            if (items.size > 1) {
                // repeat the first item at the end so the auto-scroll can loop seamlessly
                newList.add(items.first())
            }
        }
        // The whole list is replaced, and notifyDataSetChanged then refreshes every row.
        setItemsSilently(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ipocenter_comments_comment, parent, false)
        return CommentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.getOrNull(position) ?: return
    }

    class CommentViewHolder(itemView: View) :
        IPOCenterBaseViewHolder<ItemIpocenterCommentsCommentBinding, Any>(itemView)
}
