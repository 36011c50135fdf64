/*
 * Request body that carries only an integer exchange type.
 */
package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

@Keep
data class ECMConfigListRequest(
    val exchangeType: Int
)
