/*
 * Immutable request pairing fundAccount with password, both required and non-null.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class FundBindRequestBody(
    val fundAccount: String,
    val password: String,
)
