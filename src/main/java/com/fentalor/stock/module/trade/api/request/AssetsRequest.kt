/*
 * Carries nullable currency and market strings; @Keep shields it from shrinking.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class AssetsRequest(
    val currency: String?,
    val market: String?
)
