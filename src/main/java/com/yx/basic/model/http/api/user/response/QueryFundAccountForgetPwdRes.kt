/*
 * Carries a required area code and phone number, plus an optional email.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class QueryFundAccountForgetPwdRes(
    val areaCode: String,
    val phoneNumber: String,
    val email: String?,
)
