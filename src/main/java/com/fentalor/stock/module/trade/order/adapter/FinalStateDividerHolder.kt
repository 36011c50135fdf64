package com.fentalor.stock.module.trade.order.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 最终状态分割holder
 *
 */
class FinalStateDividerHolder(itemView: View) : RecyclerView.ViewHolder(
    itemView
)
