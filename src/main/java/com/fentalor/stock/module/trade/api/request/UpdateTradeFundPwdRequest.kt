/*
 * Holds account, email, phone captcha, and old and new password strings, each defaulting to empty.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class UpdateTradeFundPwdRequest(
    var email: String = "",
    var oldPassword: String = "",
    var password: String = "",
    var phoneCaptcha: String = "",
    var account: String = "",
)
