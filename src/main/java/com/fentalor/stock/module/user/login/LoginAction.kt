/*
 * Drives phone-number and fund-account login for an activity, and keeps short lists of recently
 * used login users in secure shared preferences. Each login extension builds its request and binds
 * the HTTP call to the activity lifecycle with a loading dialog. It then hands the response to
 * handleLoginResponse or handleFundAccountResponse, which branch on the response code. On success,
 * and in the one-client or chosen-client OTP paths, both handlers go through checkTokenThen before
 * continuing. The save and remove helpers run on the IO scheduler and lock this object around
 * their read-modify-write of the stored JSON.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import android.content.Intent

import com.google.gson.reflect.TypeToken
import com.fentalor.stock.R
import com.fentalor.stock.module.user.fund.ModifyFundPasswordActivity
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.encryptRsa
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.FundAccountLoginRequest
import com.yx.basic.model.http.api.user.request.LoginRequestBody
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.GsonUtils
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.log.YXLog

import app.feature.FeatureGate
import biometric.BiometricLoginManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import observer.ResponseObserver

object LoginAction {
    /**
     * Created on first use, so preferences are not touched until a login user is read or written;
     * getPrefs is its only reader.
     */
    private val sharedPrefsLazy: Lazy<SharedPrefsTools> = kotlin.lazy { SharedPrefsUtils.getTools() }

    @JvmStatic
    fun BaseActivity.loginWithPhone(areaCode: String, phoneNumber: String, encryptPassword: String,isSpecialUser:Boolean,clientId:String?=null,
                                    bioAuth: String? = null, callback: ((code: Int, msg: String) -> Unit)? = null){
         // Display preferences from the current user info travel with the login request.
         val userInfo: UserInfo = SingleManager.getUserInfo()
         val loginRequestBody: LoginRequestBody = LoginRequestBody()
                 .apply {
                     this.languageHk=userInfo.languageHk
                     this.lineColorHk=userInfo.lineColorHk
                     this.quoteChartHk=userInfo.chartType
                     this.areaCode=areaCode
                     // Only the phone number is RSA-encrypted here; the password arrives already
                     // encrypted from the caller.
                     this.phoneNumber=phoneNumber.encryptRsa()
                     this.password=encryptPassword
                     // Special users are sent as userType 1 and everyone else as 0; the same value
                     // is read back through getUserType and handed to the response handler.
                     this.userType=if (isSpecialUser)1 else 0
                     // Optional fields stay unset on null or empty input, so the request omits
                     // them unless the caller supplies them.
                     if (!clientId.isNullOrEmpty()) this.clientId=clientId
                     if (!bioAuth.isNullOrEmpty()) this.bioAuth = bioAuth
                 }
                 // bindToLifecycle ties the call to the activity, and WithLoading shows the
                 // logging-in text while the call runs.
                 UserLoader().phonePwdLogin(loginRequestBody)
                 .compose(bindToLifecycle())
                 .compose(WithLoading(this, getString(R.string.logining)))
                 .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                        override fun onNext(t: BaseResponse<*>) {
                            super.onNext(t)

                            // CredentialCallback, built from the same inputs, is the reLogin
                            // function that the handler calls with a client id picked in the
                            // multi-client dialog.
                            t.handleLoginResponse(this@loginWithPhone, areaCode, phoneNumber, encryptPassword, loginRequestBody.getUserType(), CredentialCallback(this@loginWithPhone,areaCode,phoneNumber,encryptPassword,isSpecialUser,bioAuth), callback)

                     }
                 })
    }

    /**
     * Fund-account login takes no area code or user type; any code not handled in
     * handleFundAccountResponse reaches otherErrorCallback with the server message.
     */
    @JvmStatic
    fun BaseActivity.loginWithFundAccount(account: String, encryptPassword: String, bioAuth: String? = null, otherErrorCallback: (code: Int, msg: String) -> Unit) {
        val loginRequestBody = FundAccountLoginRequest(
                account,
                encryptPassword,
            )
        if (!bioAuth.isNullOrEmpty()) loginRequestBody.bioAuth = bioAuth
        UserLoader().fundAccountLogin2(loginRequestBody)
                .compose(bindToLifecycle())
                .compose(WithLoading(this))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(t: BaseResponse<*>) {
                        super.onNext(t)
                        t.handleFundAccountResponse(this@loginWithFundAccount, account, encryptPassword, otherErrorCallback)
                    }
                })
    }

    private fun getPrefs(): SharedPrefsTools = sharedPrefsLazy.value

    /**
     * Deletes every saved entry whose identity matches the user's. Identity is the account for
     * loginMode 1 and the phone number for any other mode, and each mode has its own preference
     * key.
     */
    private fun removeUserInBackground(user: LoginUser, emitter: ObservableEmitter<Boolean>) {
        try {
            // The lock makes the read, filter and write one step, so a concurrent save or remove
            // on another IO thread cannot overwrite this result with a stale list.
            synchronized(this) {
                val key = if (user.loginMode == 1) {
                    "accountLoginUserInfo"
                } else {
                    "phoneNumberLoginUserInfo"
                }
                val savedUsers = getSavedUsers(key)
                val filtered = savedUsers.filter { savedUser ->
                    val savedIdentity = if (user.loginMode == 1) savedUser.account else savedUser.phoneNumber
                    val targetIdentity = if (user.loginMode == 1) user.account else user.phoneNumber
                    savedIdentity != targetIdentity
                }
                // The whole filtered list is rewritten as JSON; if nothing matched, the same list
                // is stored again.
                getPrefs().saveStringForSecure(key, GsonUtils.getGson().toJson(filtered))
            }
        } catch (e: Exception) {
            YXLog.e("LoginAction", e.toString())
        }
        // The emitter gets true and completes even when the block above threw and was only logged,
        // so the logged result is true in both cases.
        emitter.onNext(true)
        emitter.onComplete()
    }

    @JvmStatic
    fun removeLoginUser(user: LoginUser) {
        // The work runs on the IO scheduler and its only subscriber logs the result, so callers
        // return before the write happens.
        Observable.create<Boolean> { emitter ->
            removeUserInBackground(user, emitter)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(RemoveResultConsumer)
    }

    private fun saveUserInBackground(user: LoginUser, emitter: ObservableEmitter<Boolean>) {
        try {
            synchronized(this) {
                val key = if (user.loginMode == 1) {
                    "accountLoginUserInfo"
                } else {
                    "phoneNumberLoginUserInfo"
                }
                val savedUsers = getSavedUsers(key)
                // Keeps at most five recent users per login mode.
                val updatedUsers = addRecentUser(savedUsers, user, 5)
                getPrefs().saveStringForSecure(key, GsonUtils.getGson().toJson(updatedUsers))
            }
        } catch (e: Exception) {
            YXLog.e("LoginAction", e.toString())
        }
        emitter.onNext(true)
        emitter.onComplete()
    }

    @JvmStatic
    fun saveLoginUser(user: LoginUser) {
        Observable.create<Boolean> { emitter ->
            saveUserInBackground(user, emitter)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(SaveResultConsumer)
    }

    @JvmStatic
    fun getAccountLoginUsers(): List<LoginUser> {
        // Returns an empty list when nothing is stored; this read runs on the caller's thread and
        // does not take the lock used by save and remove.
        return getSavedUsers("accountLoginUserInfo")
    }

    @JvmStatic
    fun getPhoneNumberLoginUsers(): List<LoginUser> {
        return getSavedUsers("phoneNumberLoginUserInfo")
    }

private fun onTokenActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
}

    internal object RemoveResultConsumer : Consumer<Any> {
        override fun accept(result: Any) {
            // The cast holds because the Observable in removeLoginUser only emits Boolean.
            logRemoveResult(result as Boolean)
        }

        private fun logRemoveResult(removed: Boolean) {
            YXLog.v("LoginAction", "remove loginUser result = $removed")
        }
    }

    internal object SaveResultConsumer : Consumer<Any> {
        override fun accept(result: Any) {
            logSaveResult(result as Boolean)
        }

        private fun logSaveResult(accepted: Boolean) {
            YXLog.v("LoginAction", "save loginUser result = $accepted")
        }
    }

    /**
     * Null or blank stored text gives a new empty list, and a null Gson result also falls back to
     * empty; malformed JSON makes Gson throw to the caller.
     */
    private fun getSavedUsers(key: String): MutableList<LoginUser> {
        val rawUsers: String? = getPrefs().getStringForSecure(key)
        val result = if (rawUsers.isNullOrBlank()) {
            mutableListOf<LoginUser>()
        } else {
            // The TypeToken keeps the generic element type, so Gson builds LoginUser objects
            // instead of maps.
            val type = object : TypeToken<List<LoginUser>>() {}.type
            val parsedUsers = GsonUtils.getGson().fromJson<MutableList<LoginUser>>(rawUsers, type)
            parsedUsers ?: mutableListOf()
        }
        return result
    }

    // Puts the user first, dropping an older entry for the same identity and keeping at most `limit` entries.
    private fun addRecentUser(users: MutableList<LoginUser>, user: LoginUser, limit: Int): MutableList<LoginUser> {
        // Identity follows the new user's loginMode, as in removeUserInBackground. For example,
        // saved A,B,C and a new B filter to A,C, and the insert below gives B,A,C.
        val filteredUsers = users.filter { currentUser ->
            val currentIdentity = if (user.loginMode == 1) currentUser.account else currentUser.phoneNumber
            val newUserIdentity = if (user.loginMode == 1) user.account else user.phoneNumber
            currentIdentity != newUserIdentity
        }
        val updatedUsers = filteredUsers.toMutableList()
        updatedUsers.add(0, user)
        if (updatedUsers.size > limit) {
            updatedUsers.remove(users.last())
        }
        return updatedUsers
    }

    /**
     * Code 0 runs LoginResultHandler, after the token check if the response lists clients. Code
     * 300125 either lets the user pick among several clients or opens second verification for a
     * single client that needs OTP. Any other code goes to callback with the server message.
     */
    fun BaseResponse<*>.handleLoginResponse(activity: BaseActivity, areaCode: String, phoneNumber: String, encryptPassword: String, userType: Int, reLogin: (clientId: String) -> Unit?, callback: ((code: Int, msg: String) -> Unit)?) {
        when (code) {
            0 -> {
                val loginSuccessHandler = LoginResultHandler(areaCode, phoneNumber, this, activity, userType, encryptPassword)
                val loginResponse = data as LoginResponse
                val userClientInfolist = loginResponse.getUserClientInfolist()
                if (userClientInfolist.isNullOrEmpty()) {
                    loginSuccessHandler.invoke()
                } else {
                    // When several clients come back with code 0, only the first one's token state
                    // is checked.
                    val client = userClientInfolist.first()
                    checkTokenThen(client, activity, loginSuccessHandler)
                }
            }

            300125 -> {
                val loginResponse = data as LoginResponse
                val multiClients = loginResponse.getUserClientInfolist()
                if (multiClients != null && multiClients.size > 1) {
                    // With OTP, the picked client goes through the token check into
                    // DoubleVerifyLauncher; without OTP, reLogin resends the login with the picked
                    // client id. The dialog is dismissed in both cases.
                    UserUtil.showClientSelectDialog(activity, multiClients) { dialog, selected ->
                        if (loginResponse.isNeedOtpAuth()) {
                            val verifyLauncher = DoubleVerifyLauncher(activity, selected, areaCode, phoneNumber, encryptPassword, loginResponse, userType)
                            checkTokenThen(selected, activity, verifyLauncher)
                        } else {
                            reLogin(selected.getClientId())
                        }
                        dialog.dismiss()
                    }
                } else if (loginResponse.isNeedOtpAuth() && multiClients != null && multiClients.size == 1) {
                    // Exactly one client and OTP needed: no dialog is shown. After the token check
                    // the verification screen opens for that client, with userType 1 passed as the
                    // special-user flag.
                    val selectedClient = multiClients[0]
                    checkTokenThen(selectedClient, activity) {
                        DoubleVerifyActivity.startWithAccount(activity, selectedClient.getClientId(), areaCode, phoneNumber,
                            encryptPassword, selectedClient.getEmail(), loginResponse.getOtpTypes(),
                            selectedClient.getClientAccCode(),
                            selectedClient.getJumpSecretKey(), selectedClient.getJumpSite(), userType == 1)
                    }
                } else {
                    // Covers a null or empty client list and a single client without OTP: the
                    // server message is shown and callback is not called.
                    Tip.showShortToast(msg)
                }
            }

            else -> {
                callback?.invoke(code, msg)
            }
        }
    }

    /**
     * Uses the same response-code branches as handleLoginResponse, plus 600040, which prompts for
     * a new fund password.
     */
    fun BaseResponse<*>.handleFundAccountResponse(activity: BaseActivity, account: String, encryptPassword: String, callback: ((code: Int, msg: String) -> Unit)?) {
        when (code) {
            0 -> {
                // Declared locally so the success path can run at once or wait until after the
                // token check.
                fun onLoginSuccess() {
                    // Remembers the last fund account and marks the response as loginMode 1 before
                    // UserUtil handles it. The fund password is stored for biometric login, and
                    // the activity finishes with RESULT_OK only in the final callback.
                    SharedPrefsUtils.getTools().saveString("key_user_history_fund_account", account)
                    (data as LoginResponse).setLoginInputAccount(account)
                    (data as LoginResponse).setLoginMode(1)
                    UserUtil.onLoginResponse(activity, false, false, this, null) {
                        BiometricLoginManager.saveFundPassword(account, encryptPassword)
                        BiometricLoginManager.checkLoginTip(activity) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                }

                val loginResponse = data as LoginResponse
                val userClientInfolist = loginResponse.getUserClientInfolist()
                if (userClientInfolist.isNullOrEmpty()) {
                    onLoginSuccess()
                } else {
                    val client = userClientInfolist.first()
                    checkTokenThen(client, activity) { onLoginSuccess() }
                }
            }

            300125 -> {
                // This local data shadows the response's data property for the rest of the branch.
                val data = data as LoginResponse
                val multiClients = data.getUserClientInfolist()
                if (data.isNeedOtpAuth() && multiClients != null && multiClients.size == 1) {
                    val selectedClient = multiClients[0]
                    checkTokenThen(selectedClient, activity) {
                        // Client id and email come from the selected client, falling back to the
                        // top-level response values when the client's are null or empty.
                        val clientId = if (selectedClient.getClientId().isNullOrEmpty()) {
                            data.getClientId()
                        } else {
                            selectedClient.getClientId()
                        }
                        val email = if (selectedClient.getEmail().isNullOrEmpty()) {
                            data.getEmail()
                        } else {
                            selectedClient.getEmail()
                        }
                        DoubleVerifyActivity.startWithPhone(
                            activity,
                            clientId,
                            data.getAreaCode(),
                            data.getPhoneNumber(),
                            account,
                            encryptPassword,
                            email,
                            data.getOtpTypes(),
                            selectedClient.getClientAccCode(),
                            selectedClient.getJumpSecretKey(),
                            selectedClient.getJumpSite())
                    }
                } else {
                    // Unlike the phone flow, several clients get no dialog here; they fall to this
                    // toast.
                    Tip.showShortToast(msg)
                }
            }

            600040 -> {
                // The dialog's button opens the change-password page prefilled with the account.
                // The code is reported right away with an empty message instead of the server's.
                Tip.showConfirmNoTitle(activity, activity.getString(R.string.force_change_pwd_tips),
                    { openModifyFundPassword(activity, account) }, activity.getString(R.string.go_to))
                callback?.invoke(code, "")
            }

            else -> {
                callback?.invoke(code, msg)
            }
        }
    }

    // Shows the token setup page when the client has no token and the feature is on; otherwise continues.
    private fun checkTokenThen(client: LoginResponse.Client, activity: BaseActivity, next: () -> Unit) {
        // A token is needed only when swToken is null or blank and the feature gate is on. For
        // example, a blank token with the gate off goes straight to next.
        val swToken = client.getSwToken()
        val isNeedToken = swToken.isNullOrBlank() && FeatureGate.isEnabled(Feature.SETTING_EMBEDDED_OLDTOKEN)
        if (isNeedToken) {
            // In this branch next is not called here; the activity result is routed to
            // onTokenActivityResult.
            activity.startActivityForResult(TokenOpenTipsActivity.createIntent(activity, client.getClientAccCode()))
            { resultActivity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent? -> onTokenActivityResult(resultActivity, requestCode, resultCode, data) }
        } else {
            next()
        }
    }

    private fun openModifyFundPassword(activity: BaseActivity, account: String) {
        // The password-change page is opened with the account already filled in.
        activity.startActivity(ModifyFundPasswordActivity.createIntentWithAccount(activity, account))
    }
}
