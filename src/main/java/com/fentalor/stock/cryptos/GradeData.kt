/*
 * Holds a price with its buy flag; size may be null.
 */
package com.fentalor.stock.cryptos

data class GradeData(
    val buy: Boolean,
    val price: Double,
    val size: Double?,
)
