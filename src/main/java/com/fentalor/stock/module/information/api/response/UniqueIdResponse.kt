/*
 * Wraps a single non-null list of strings held in data.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class UniqueIdResponse(
    val data: List<String>
)
