/*
 * Opens DoubleVerifyActivity for a login that needs a second check. It passes the client id,
 * email, account code and jump data from the client entry, the OTP types from the login response,
 * and the phone and password that were entered. A loginType of 1 becomes true for the last
 * argument; any other value gives false.
 */
package com.fentalor.stock.module.user.login

import com.yx.basic.base.BaseActivity
import com.yx.basic.model.http.api.user.response.LoginResponse

class DoubleVerifyLauncher(
    private val activity: BaseActivity,
    private val response: LoginResponse.Client,
    private val areaCode: String,
    private val phone: String,
    private val password: String,
    private val loginResponse: LoginResponse,
    private val loginType: Int
) : Function0<Unit> {
    override fun invoke() {
        DoubleVerifyActivity.startWithAccount(
            activity,
            response.clientId,
            areaCode,
            phone,
            password,
            response.email,
            loginResponse.otpTypes,
            response.clientAccCode,
            response.jumpSecretKey,
            response.jumpSite,
            loginType == 1
        )
    }
}
