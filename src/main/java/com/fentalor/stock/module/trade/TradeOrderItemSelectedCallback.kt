/*
 * Stores the chosen iceberg position selection on the fragment and shows its title.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.PositionSelector

internal class TradeOrderItemSelectedCallback(private val fragment: BaseTradeOrderFragment<*>) : (PositionSelector.PositionSelection) -> Unit {
    override fun invoke(item: PositionSelector.PositionSelection) {
        fragment.icebergSelection = item
        // Reads back the property just set, so a null title clears the text view.
        fragment.binding.tvIcebergQty.text = fragment.icebergSelection?.title
    }
}
