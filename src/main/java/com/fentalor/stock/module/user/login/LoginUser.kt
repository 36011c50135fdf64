package com.fentalor.stock.module.user.login

/**
 * loginMode 1 uses account; every other mode uses areaCode and phoneNumber.
 */
data class LoginUser(
    val loginMode: Int,// 1-基金账号
    val areaCode: String?,// 手机号的国家区号
    val phoneNumber: String?, // 手机号
    val account: String?, // 基金账号
)
