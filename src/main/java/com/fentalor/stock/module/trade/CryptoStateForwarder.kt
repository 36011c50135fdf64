package com.fentalor.stock.module.trade

/**
 * Ignores its argument and reports whether the activity's stock is a crypto coin.
 */
class CryptoStateForwarder(
    private val callback: Function1<Boolean, Unit>,
    private val activity: TradeOrderActivity
) : Function1<Boolean, Unit> {

    /**
     * The Boolean argument is ignored; the stock type decides the result.
     */
    override fun invoke(account: Boolean) {
        callback(activity.stock.isCryptosCoin())
    }
}
