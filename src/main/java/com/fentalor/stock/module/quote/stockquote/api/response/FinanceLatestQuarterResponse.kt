/*
 * Names the latest fiscal quarter and year for a security code, and every field may be null.
 */
package com.fentalor.stock.module.quote.stockquote.api.response

import androidx.annotation.Keep

@Keep
data class FinanceLatestQuarterResponse(
    val fiscal_quarter: String?,
    val fiscal_year: String?,
    val unique_secu_code: String?,
)
