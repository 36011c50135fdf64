/*
 * Receives a credential string and logs in with the stored area code, phone, password, login type
 * and dq through loginWithPhone; a null or empty credential is ignored.
 */
package com.fentalor.stock.module.user.login

import com.yx.basic.base.BaseActivity
import com.fentalor.stock.module.user.login.LoginAction.loginWithPhone

class CredentialCallback(
    private val activity: BaseActivity,
    private val areaCode: String,
    private val phone: String,
    private val password: String,
    private val loginType: Boolean,
    private val dq: String?
) : Function1<String?, Unit> {
    override fun invoke(credential: String?) {
        if (credential.isNullOrEmpty().not()) {
            activity.loginWithPhone(areaCode, phone, password, loginType, credential!!, dq)
        }
    }
}
