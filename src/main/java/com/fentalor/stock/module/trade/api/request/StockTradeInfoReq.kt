/*
 * Pairs a list of codes with one market string.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class StockTradeInfoReq(
    val codes: List<String>,
    val market: String
)
