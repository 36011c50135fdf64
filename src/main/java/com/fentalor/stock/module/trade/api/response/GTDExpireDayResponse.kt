/*
 * Carries one field, the order expiry date, as an unparsed string.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class GTDExpireDayResponse(
    /**
     * 指定失效日期
     */
    val orderExpiryDate: String
)
