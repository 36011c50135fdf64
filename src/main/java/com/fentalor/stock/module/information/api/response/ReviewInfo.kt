/*
 * Holds two nullable strings, evilLabel and evil_type, so callers must handle either being absent.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class ReviewInfo(
    val evilLabel: String?,
    val evil_type: String?,
)
