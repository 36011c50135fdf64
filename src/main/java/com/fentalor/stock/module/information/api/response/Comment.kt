/*
 * A comment's text and head image, both of which may be null.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class Comment(
    val content: String?,
    val head_image: String?
)
