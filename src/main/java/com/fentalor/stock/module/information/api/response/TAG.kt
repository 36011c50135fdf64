/*
 * Pairs a non-null integer id with a non-null name string.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class TAG(
    val id: Int,
    val name: String,
)
