/*
 * Entry of CommentResponse's detail list, wrapping exactly one CommentInfo.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CommentItem(
    val comment_info: CommentInfo
)
