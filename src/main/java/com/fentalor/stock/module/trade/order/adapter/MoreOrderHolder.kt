/*
 * Row holder whose tv_more text is set once from order_more_title when it is built. bind makes a
 * click anywhere on the row run the bound item's clickAction.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import order.item.MoreOrderItem

class MoreOrderHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView
) {
    private fun dispatchClick(data: MoreOrderItem, view: View) {
        data.clickAction()
    }

    fun bind(data: MoreOrderItem) {
        // Each bind replaces the previous listener, so a recycled row runs only its latest item's
        // action.
        itemView.setOnClickListener { v: View ->
            dispatchClick(
                data,
                v
            )
        }
    }

    init {
        val textView = itemView.findViewById<TextView>(R.id.tv_more)
        textView.text = ResourceUtils.getString(R.string.order_more_title)
    }
}
