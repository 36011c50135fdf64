/*
 * When invoked, reruns the fragment's buy-click handling through onBuyClick.
 */
package com.fentalor.stock.module.trade

internal class TradeOrderReloadAction(private val fragment: BaseTradeOrderFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.onBuyClick()
    }
}
