/*
 * Immutable event carrying one total amount as an integer.
 */
package com.fentalor.stock.cryptos

data class CFDHoldEvent(val totalAmount: Int)
