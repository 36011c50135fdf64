package com.fentalor.stock.module.trade.order

import com.fentalor.stock.module.trade.api.TradeLoader

class StockConditionOrderRecordFrag {
    /**
     * Each invoke returns TradeLoader.get() instead of holding an instance.
     */
    private class TradeLoaderProvider : Function0<TradeLoader> {
        override fun invoke(): TradeLoader {
            return TradeLoader.get()
        }
    }
}
