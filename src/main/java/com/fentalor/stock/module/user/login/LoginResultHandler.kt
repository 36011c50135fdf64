/*
 * Finishes a successful phone login. It saves the area code and phone, sets the response's login
 * mode to 0, and passes the response to UserUtil.onLoginResponse. Its completion then runs these
 * steps in order, each nested in the one before: save the biometric credentials, show the
 * biometric login tip, run the environment check, and finally return RESULT_OK and close the
 * activity.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import biometric.BiometricLoginManager
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.base.BaseActivity
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.SharedPrefsUtils

class LoginResultHandler(
    private val areaCode: String,
    private val phone: String,
    private val response: BaseResponse<*>,
    private val activity: BaseActivity,
    private val loginType: Int,
    private val password: String
) : Function0<Unit> {
    override fun invoke() {
        // The area code and the phone are saved in two different preference stores.
        SettingsPrefs.getSettingsPrefs().saveString("key_user_history_area_code", areaCode)
        SharedPrefsUtils.getTools().saveString("key_user_history_phone", phone)
        (response.data as LoginResponse?)!!.setLoginMode(0)
        UserUtil.onLoginResponse(
            activity,
            true,
            false,
            response,
            null,
            {
                BiometricLoginManager.saveCredentials(loginType, areaCode, phone, password)
                BiometricLoginManager.checkLoginTip(activity, {
                    UserUtil.runAfterEnvCheck(activity, {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    })
                })
            }
        )
    }
}
