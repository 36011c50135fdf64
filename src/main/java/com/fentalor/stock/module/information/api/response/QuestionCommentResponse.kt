/*
 * Pairs a nullable count with nullable review details, so either one may be absent.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class QuestionCommentResponse(
    val count: Int?,
    val review_info: ReviewInfo?,
)
