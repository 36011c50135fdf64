/*
 * Describes a one-time code that was sent: its destination, random code, resend interval and type.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class FlowSecurityCodeCaptchaResp(
    val otpDestination: String,
    val otpRandomCode: String,
    val otpResendInterval: Int,
    val otpType: String
)
