/*
 * Immutable event carrying a single boolean confirmation flag.
 */
package com.fentalor.stock.cryptos

data class ConfirmUSStateEvent(val confirm: Boolean)
