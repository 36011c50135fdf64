/*
 * Request body holding one non-null Int money type, kept intact by @Keep.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class FundAllocateInfoRequest(
    val moneyType: Int
)
