/*
 * Carries an offset and limit pair that marks one page of results.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class QueryPage(
    val offset: Int,
    val limit: Int
)
