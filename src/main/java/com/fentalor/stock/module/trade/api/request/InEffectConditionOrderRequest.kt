/*
 * Carries a single optional market, which may be null, for querying in-effect condition orders.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class InEffectConditionOrderRequest(
    val market: String?
)
