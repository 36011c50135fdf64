/*
 * One titled section of ETF learning text, holding a non-null name and its content.
 */
package com.fentalor.stock.module.quote.stockquote.api.response

import androidx.annotation.Keep

@Keep
data class EtfOtherTitle(
    val title_name: String,
    val title_content: String,
)
