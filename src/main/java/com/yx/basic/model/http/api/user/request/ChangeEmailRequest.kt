/*
 * Immutable request with three required, non-null string fields and no defaults.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class ChangeEmailRequest(
    val code: String,
    val newEmail: String,
    val password: String,
)
