/*
 * Models a response with OTP types, phone details and nested client info, where every field is
 * nullable, so callers must handle absent values.
 */
package com.yx.basic.model.http.api.user.response

import androidx.annotation.Keep

@Keep
data class UserOTPListResponse(
    val areaCode: String?,
    val otpTypes: List<String>?,
    val phoneNumber: String?,
    val userType: String?,
    val userClientInfoVO: ClientInfo?
) {
    @Keep
    data class ClientInfo(
        val clientAccCode: String?,
        val clientId: String?,
        val clientName: String?,
        val email: String?,
        val id: String?,
        val jumpSecretKey: String?,
        val jumpSite: String?,
        val swToken: String?,
        val swTokenSecret: String?,
    )
}
