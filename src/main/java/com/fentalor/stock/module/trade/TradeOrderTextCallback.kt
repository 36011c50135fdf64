package com.fentalor.stock.module.trade

internal class TradeOrderTextCallback(private val fragment: BaseTradeOrderFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // Stores the text, then recomputes the shown expiry date.
        fragment.verificationCode = it
        fragment.binding.expireText.text = fragment.getExpireDate()
    }
}
