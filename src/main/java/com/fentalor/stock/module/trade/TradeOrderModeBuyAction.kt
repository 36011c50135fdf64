/*
 * When invoked, sets the fragment's entrust side to the code "B".
 */
package com.fentalor.stock.module.trade

internal class TradeOrderModeBuyAction(private val fragment: BaseTradeOrderFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.setEntrustSide("B")
    }
}
