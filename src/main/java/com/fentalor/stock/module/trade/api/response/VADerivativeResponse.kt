/*
 * Data class holding a market and a symbol, kept by @Keep under code shrinking.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class VADerivativeResponse(
    val market: String,
    val symbol: String
)
