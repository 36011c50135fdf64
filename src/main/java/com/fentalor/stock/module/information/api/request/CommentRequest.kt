/*
 * Request body for posting comment content to a post; version is mutable and defaults to 0.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class CommentRequest(
    val content: String,
    val ext_type: Int,
    val post_id: String,
    val unique_id: String,
    var version: Int = 0,
)
