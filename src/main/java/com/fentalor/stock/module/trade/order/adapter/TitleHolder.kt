/*
 * Holder that looks up layout_name and iv_sort once when it is created and exposes them as public
 * fields for the binding code.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R

class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layoutName: View = view.findViewById(R.id.layout_name)
    val sortIcon: ImageView = view.findViewById(R.id.iv_sort)
}
