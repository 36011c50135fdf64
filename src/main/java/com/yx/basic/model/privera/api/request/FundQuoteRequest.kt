/*
 * Request body carrying the ISINs of funds whose quotes are fetched.
 */
package com.yx.basic.model.privera.api.request

import androidx.annotation.Keep

@Keep
data class FundQuoteRequest(val isins: List<String>)
