/*
 * Passes the chosen order type on to the fragment's onOrderTypeChanged instead of only assigning
 * entrustType.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.OrderTypePopup

internal class TradeOrderValueCallback(private val fragment: BaseTradeOrderFragment<*>) : (OrderTypePopup.OrderType) -> Unit {
    override fun invoke(value: OrderTypePopup.OrderType) {
        fragment.onOrderTypeChanged(value)
    }

}
