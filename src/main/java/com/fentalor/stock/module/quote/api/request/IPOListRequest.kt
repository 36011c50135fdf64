/*
 * Request body pairing an exchange type string with a status code.
 */
package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

@Keep
data class IPOListRequest(
    val exchangeType: String,
    val status: Int
)
