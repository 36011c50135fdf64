/*
 * Carries a fund account and password together as one immutable request value.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class VerifyFundAccountWithPswRequest(val fundAccount: String, val password: String)
