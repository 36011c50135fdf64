/*
 * Holds a numeric price with optional size and count values and optional preformatted price and
 * size text.
 */
package com.fentalor.stock.module.quote.view.stockdetail

data class ItemData(
    val price: Double,
    val size: Double?,
    val count: Double?,
    val priceText: String? = null,
    val sizeText: String? = null
) {
}
