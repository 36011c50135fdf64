/*
 * Pairs an identifier string with a like flag as one value-compared event.
 */
package com.fentalor.stock.cryptos

data class LikeEvent(val cid: String, val isLike: Boolean)
