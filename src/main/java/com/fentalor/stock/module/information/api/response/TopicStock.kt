/*
 * Immutable record of a stock entry's market, name, symbol, latest price and related numbers.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class TopicStock(
    val latestPrice: Double,
    val market: String,
    val name: String,
    val pctchng: Double,
    val priceBase: Int,
    val symbol: String
)
