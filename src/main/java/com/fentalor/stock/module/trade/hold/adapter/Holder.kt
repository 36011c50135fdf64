/*
 * View holder that looks up the name and description text views once, when the holder is created,
 * so binding can reuse them.
 */
package com.fentalor.stock.module.trade.hold.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R

class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameTv: TextView = itemView.findViewById(R.id.name_tv)
    val descTv: TextView = itemView.findViewById(R.id.desc_tv)
}
