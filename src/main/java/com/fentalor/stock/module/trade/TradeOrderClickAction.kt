/*
 * When invoked, fires the click listener of the fragment's order type title through callOnClick.
 */
package com.fentalor.stock.module.trade

internal class TradeOrderClickAction(private val fragment: BaseTradeOrderFragment<*>) : () -> Unit {
    override fun invoke() {
        fragment.binding.orderTypeTitle.callOnClick()
    }

}
