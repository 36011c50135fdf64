/*
 * Carries a comment author's profile; all four fields are non-null strings.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CommentUser(val head_shot_url: String, val tag: String, val nick: String, val user_id: String)
