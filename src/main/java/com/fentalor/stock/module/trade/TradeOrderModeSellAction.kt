/*
 * When invoked, sets the fragment's entrust side to the code "S".
 */
package com.fentalor.stock.module.trade

internal class TradeOrderModeSellAction(private val fragment: BaseTradeOrderFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.setEntrustSide("S")
    }

}
