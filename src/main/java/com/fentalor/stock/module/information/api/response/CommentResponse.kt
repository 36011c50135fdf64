/*
 * A comment count held apart from a list of items that may be null.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CommentResponse(
    val comment_count: Int,
    val comment_detail_info: List<CommentItem>?
)
