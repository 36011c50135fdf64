/*
 * Immutable request holding userLoginId and password, both required and non-null.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class UserBindRequestBody(
    val userLoginId: String,
    val password: String,
)
