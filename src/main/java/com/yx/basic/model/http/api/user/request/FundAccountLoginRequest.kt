/*
 * Login request where account and password may be null, and forceChangePwd defaults to true.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class FundAccountLoginRequest(
    val account: String?,
    val password: String?,
    val forceChangePwd: Boolean = true,
) {
    /**
     * These body vars start null and are left out of the generated equals, hashCode, toString and
     * copy.
     */
    var bioAuth: String? = null
    var clientId: String? = null
    var email: String? = null
    var otpCode: String? = null
    var otpType: String? = null
    var userType: Int? = null
}
