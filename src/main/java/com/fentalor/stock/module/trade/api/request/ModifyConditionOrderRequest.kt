/*
 * Carries orderId, entrustPrice and entrustQty as non-null strings for modifying a condition
 * order.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class ModifyConditionOrderRequest(
    val entrustPrice: String,
    val entrustQty: String,
    val orderId: String
)
