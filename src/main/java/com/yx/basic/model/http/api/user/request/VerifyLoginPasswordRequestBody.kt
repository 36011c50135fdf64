package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

/**
 * 功能说明:校验当前账户密码 入参
 */
@Keep
data class VerifyLoginPasswordRequestBody(
    var areaCode: String = "",
    var captcha: String = "",
    var password: String = "",
    var phoneNumber: String = "",
    val source: Int = 1
)
