/*
 * Lists risk levels, one inflated row per entry. Each row shows the entry's radio text and its
 * name, with the name coloured by the entry's level value. Each element of items must be a
 * RiskLevelResponse.ListBean, because binding casts to that type.
 */
package com.fentalor.stock.module.trade.hold.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.RiskLevelResponse
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils

class RiskLevelAdapter() : RecyclerView.Adapter<Holder>() {
    /**
     * Only the two-argument constructor sets these fields. The adapter must be built through that
     * constructor before any count or bind call.
     */
    private lateinit var items: ArrayList<*>
    private lateinit var inflater: LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    constructor(context: Context, items: ArrayList<*>) : this() {
        this.items = items
        this.inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = inflater.inflate(R.layout.item_risk_level, parent, false)
        return Holder(view)
    }


    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.descTv?.text = (items.get(position) as RiskLevelResponse.ListBean).radio
        holder.nameTv?.let {
            it.text = (items.get(position) as RiskLevelResponse.ListBean).name
            // The level value is mapped by getRiskColor, and the result is resolved by
            // ResourceUtils.getColor, the same call used with R.color ids elsewhere.
            it.setTextColor(
                ResourceUtils.getColor(
                    StockAccountUtils.getRiskColor(
                        (items.get(position) as RiskLevelResponse.ListBean).value
                    )
                )
            )
        }
    }


}
