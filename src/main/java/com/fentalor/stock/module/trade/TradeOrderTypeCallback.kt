package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.OrderTypePopup

internal class TradeOrderTypeCallback(private val fragment: BaseTradeOrderFragment<*>) : (OrderTypePopup.OrderType) -> Unit {
    /**
     * Only records the type; unlike the value callback it triggers no fragment handler.
     */
    override fun invoke(value: OrderTypePopup.OrderType) {
        fragment.orderType = value
    }
}
