/*
 * Stores the chosen expiry date string on the fragment and shows it in the expiry date view.
 */
package com.fentalor.stock.module.trade

internal class TradeOrderTextCallback(private val fragment: BaseTradeOrderFragment<*>) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.expireDate = it
        fragment.binding.expiryDate.text = fragment.expireDate
    }
}
