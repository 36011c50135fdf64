/*
 * Wraps one non-null order id string; @Keep keeps the class through shrinking.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class CancelOrderReq(
    val orderId: String
)
