/*
 * Immutable pair of a display name and a type string.
 */
package com.fentalor.stock.module.trade.hold.model

data class MoneyType(
    val name: String,
    val type: String
)
