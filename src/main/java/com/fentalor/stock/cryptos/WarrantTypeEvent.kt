/*
 * Carries a single Int type value as an immutable data class.
 */
package com.fentalor.stock.cryptos

data class WarrantTypeEvent(val type: Int)
