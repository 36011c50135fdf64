/*
 * A comment's ids, CommentUser, content, extra content with its type, and time stamp; none are
 * nullable.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CommentInfo(
    val id: String,
    val comment_id: String,
    val comment_user: CommentUser,
    val content: String,
    val ext_content: String,
    val ext_type: Int,
    val time_stamp: Long
)
