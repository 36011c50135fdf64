/*
 * Pairs a tag name with tag_addr, and either value may be null.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class TopicTag(
    val name: String?,
    val tag_addr: String?
)
