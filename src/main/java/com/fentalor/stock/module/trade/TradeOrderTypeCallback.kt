package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.OrderTypePopup

internal class TradeOrderTypeCallback(private val fragment: BaseTradeOrderFragment<*>) : (OrderTypePopup.OrderType) -> Unit {
    /**
     * Records the entrust type; unlike the value callback it keeps the order type (the condition) and changes only its entrust code.
     */
    override fun invoke(value: OrderTypePopup.OrderType) {
        fragment.entrustType = value
    }
}
