/*
 * Carries one boolean flag, checkNotShow, with no default, so callers must set it.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class CheckRiskTipsReq(
    val checkNotShow: Boolean
)
