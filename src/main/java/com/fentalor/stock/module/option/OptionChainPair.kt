package com.fentalor.stock.module.option

import com.yx.quote.domainmodel.model.quote.data.OptionChainData

/**
 * One row of the option chain: the call and the put at the same strike price
 * (first = call, second = put).
 */
class OptionChainPair(val callData: OptionChainData, val putData: OptionChainData, val strikePrice: Double) {
    val first: OptionChainData
        get() = callData
    val second: OptionChainData
        get() = putData

    fun execPrice(): Double = strikePrice
}
