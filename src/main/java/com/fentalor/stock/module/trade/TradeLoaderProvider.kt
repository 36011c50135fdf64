/*
 * Returns whatever TradeLoader.get() supplies, each time it is invoked.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.api.TradeLoader

object TradeLoaderProvider : Function0<TradeLoader> {

    override fun invoke(): TradeLoader {
        return TradeLoader.get()
    }
}
