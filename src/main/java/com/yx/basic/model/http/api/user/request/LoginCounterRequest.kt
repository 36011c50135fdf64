/*
 * Immutable request holding account and password, both required and non-null.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class LoginCounterRequest(
    val account: String,
    val password: String
)
