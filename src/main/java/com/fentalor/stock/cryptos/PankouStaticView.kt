/*
 * Shows three fixed quote slots (high, low and a third vol slot) plus an expand arrow, all
 * inflated into this LinearLayout. notifyDataChanged fills each slot from a keyed map, choosing
 * for each slot the first key in a fixed priority list that the map contains. updateExpandStatus
 * only swaps the arrow icon. The two methods share no state beyond the bound views.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.PankouStaticViewBinding

class PankouStaticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Attached to this layout at inflation, so the bound views are this view's children.
     */
    private val binding = PankouStaticViewBinding.inflate(inflater, this, true)

    /**
     * Each slot takes the first matching key and never falls back to a later key once one is
     * found. A found entry sets the title, value and value color. A slot with no matching key gets
     * "--" as its value but keeps its previous title and color.
     */
    fun notifyDataChanged(dataMap: Map<Int, PankouData>) {
        // HIGH_PRICE wins over CRYPTOS_HIGH when the map carries both.
        if (dataMap.containsKey(IPankouKey.HIGH_PRICE)) {
            val data = dataMap[IPankouKey.HIGH_PRICE]
            if (data != null) {
                binding.highKeyText.text = data.title
                binding.highValueText.text = data.value
                binding.highValueText.setTextColor(data.color)
            } else {
                binding.highValueText.text = "--"
            }
        } else if (dataMap.containsKey(IPankouKey.CRYPTOS_HIGH)) {
            val data = dataMap[IPankouKey.CRYPTOS_HIGH]
            if (data != null) {
                binding.highKeyText.text = data.title
                binding.highValueText.text = data.value
                binding.highValueText.setTextColor(data.color)
            } else {
                binding.highValueText.text = "--"
            }
        } else {
            binding.highValueText.text = "--"
        }
        // Same rule as the high slot: LOW_PRICE is checked before CRYPTOS_LOW.
        if (dataMap.containsKey(IPankouKey.LOW_PRICE)) {
            val data = dataMap[IPankouKey.LOW_PRICE]
            if (data != null) {
                binding.lowKeyText.text = data.title
                binding.lowValueText.text = data.value
                binding.lowValueText.setTextColor(data.color)
            } else {
                binding.lowValueText.text = "--"
            }
        } else if (dataMap.containsKey(IPankouKey.CRYPTOS_LOW)) {
            val data = dataMap[IPankouKey.CRYPTOS_LOW]
            if (data != null) {
                binding.lowKeyText.text = data.title
                binding.lowValueText.text = data.value
                binding.lowValueText.setTextColor(data.color)
            } else {
                binding.lowValueText.text = "--"
            }
        } else {
            binding.lowValueText.text = "--"
        }
        // The vol slot checks CRYPTOS_PRE_CLOSE, SUM_TRADE, CRYPTOS_AMOUNT, then OPEN. For
        // example, a map holding both SUM_TRADE and OPEN shows SUM_TRADE, and its title replaces
        // whatever volKeyText showed before.
        if (dataMap.containsKey(IPankouKey.CRYPTOS_PRE_CLOSE)) {
            val data = dataMap[IPankouKey.CRYPTOS_PRE_CLOSE]
            if (data != null) {
                binding.volKeyText.text = data.title
                binding.volValueText.text = data.value
                binding.volValueText.setTextColor(data.color)
            } else {
                binding.volValueText.text = "--"
            }
        } else if (dataMap.containsKey(IPankouKey.SUM_TRADE)) {
            val data = dataMap[IPankouKey.SUM_TRADE]
            if (data != null) {
                binding.volKeyText.text = data.title
                binding.volValueText.text = data.value
                binding.volValueText.setTextColor(data.color)
            } else {
                binding.volValueText.text = "--"
            }
        } else if (dataMap.containsKey(IPankouKey.CRYPTOS_AMOUNT)) {
            val data = dataMap[IPankouKey.CRYPTOS_AMOUNT]
            if (data != null) {
                binding.volKeyText.text = data.title
                binding.volValueText.text = data.value
                binding.volValueText.setTextColor(data.color)
            } else {
                binding.volValueText.text = "--"
            }
        } else if (dataMap.containsKey(IPankouKey.OPEN)) {
            val data = dataMap[IPankouKey.OPEN]
            if (data != null) {
                binding.volKeyText.text = data.title
                binding.volValueText.text = data.value
                binding.volValueText.setTextColor(data.color)
            } else {
                binding.volValueText.text = "--"
            }
        } else {
            binding.volValueText.text = "--"
        }
    }

    /**
     * Shows the up arrow when expanded and the down arrow otherwise; the expanded state itself is
     * not stored here.
     */
    fun updateExpandStatus(isExpand: Boolean) {
        binding.expandStatusIcon.setImageResource(
            if (isExpand) R.drawable.ic_stock_pankou_up else R.drawable.ic_stock_pankou_down
        )
    }
}
