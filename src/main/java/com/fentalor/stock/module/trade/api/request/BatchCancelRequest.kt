/*
 * Carries a non-null list of order ids; nothing here rejects an empty list.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class BatchCancelRequest(
    val orderIds: List<String>
)
