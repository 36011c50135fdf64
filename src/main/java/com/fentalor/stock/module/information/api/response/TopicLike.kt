/*
 * Holds a single non-null Long count, with value equality from being a data class.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class TopicLike(
    val count: Long
)
