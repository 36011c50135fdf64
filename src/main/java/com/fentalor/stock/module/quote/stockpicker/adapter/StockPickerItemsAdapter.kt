/*
 * Binds picker option rows: each QueryValueItemBean becomes a row with a check icon and a name.
 * The single row keyed "custom" shows either an add prompt or the user's chosen range. The range
 * text comes from the PickerElementBean stored by setQueryResult, read from the first entry of the
 * first selectedParameter list.
 */
package com.fentalor.stock.module.quote.stockpicker.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockpicker.formatPlainNumber
import com.fentalor.stock.module.quote.stockpicker.getUnitSuffix
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.model.http.api.stock.picker.response.QueryValueItemBean
import app.picker.PickerElementBean
import com.yx.basic.model.http.api.stock.picker.response.QueryValueListBean

class StockPickerItemsAdapter(list: MutableList<QueryValueItemBean>? = null) :
    BaseQuickAdapter<QueryValueItemBean, BaseViewHolder>(R.layout.stock_picker_check_text_item, list) {

    /**
     * Null until setQueryResult is called; while it is null, the custom row renders as the add
     * prompt.
     */
    private var queryResult: PickerElementBean? = null

    override fun convert(holder: BaseViewHolder, item: QueryValueItemBean) {
        val itemDesc = if (item.key == "custom") {
            val result = queryResult
            val itemSelected = result?.selectedParameter
                ?.let { it.getOrNull(0) as? QueryValueListBean }
                ?.list
                ?.let { it.getOrNull(0) }
            // Range text shows only when the stored selection's first item is itself the custom
            // key, so a preset selection leaves the custom row as the add prompt.
            if (result != null && itemSelected != null && itemSelected.key == "custom") {
                holder.setImageResource(R.id.ivCheck, R.drawable.selector_trade_check_state)
                holder.setTextColor(R.id.tvName, ResourceUtils.getColor(R.color.textColorDefault))
                holder.setVisible(R.id.tvEdit, true)
                // Both bounds are formatted against the custom row's own max and the result's
                // unitType, so they share one scale and one suffix; for example, an empty lower
                // bound with upper bound 5 gives "<5" plus the suffix.
                val toVal = formatPlainNumber(itemSelected.min.toDouble(), item.max.toDouble(), result.unitType)
                val tailVal =
                    formatPlainNumber(itemSelected.max.toDouble(), item.max.toDouble(), result.unitType)
                val suffix = getUnitSuffix(item.max.toDouble(), result.unitType)
                // An empty bound means the custom range is open on that side
                if (toVal.isNotEmpty() && tailVal.isEmpty()) {
                    ">$toVal$suffix"
                } else if (toVal.isEmpty() && tailVal.isNotEmpty()) {
                    "<$tailVal$suffix"
                } else {
                    "$toVal$suffix ~ $tailVal$suffix"
                }
            } else {
                // Add-prompt state: add icon, primary colour, no edit view, and the label from
                // R.string.diy.
                holder.setImageResource(R.id.ivCheck, R.drawable.ic_add_primary_without_padding)
                holder.setTextColor(R.id.tvName, ResourceUtils.getColor(R.color.textColorPrimary))
                holder.setGone(R.id.tvEdit, true)
                ResourceUtils.getString(R.string.diy)
            }
        } else {
            // Ordinary rows show their own name and hide the edit view.
            holder.setImageResource(R.id.ivCheck, R.drawable.selector_trade_check_state)
            holder.setTextColor(R.id.tvName, ResourceUtils.getColor(R.color.textColorDefault))
            holder.setGone(R.id.tvEdit, true)
            item.name
        }
        holder.setText(R.id.tvName, itemDesc)

        // The check state follows the item's isSelected flag, not queryResult.
        holder.getView<View>(R.id.ivCheck).isSelected = item.isSelected
        holder.getView<View>(R.id.item_divider).visibility =
            if (holder.absoluteAdapterPosition == itemCount - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Only stores the value; rows show it the next time they are bound.
     */
    fun setQueryResult(queryResult: PickerElementBean?) {
        this.queryResult = queryResult
    }
}
