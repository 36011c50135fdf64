/*
 * Runs the one-time-code step of a login screen. It unpacks launch extras into a LoginViewState,
 * lets the user pick a verification type from a bottom sheet, and submits the entered code.
 * LoginViewState's state checks choose the request: state three only checks the code, state zero
 * sends a phone-password login and state one a fund-account login. Every request goes through one
 * shared UserLoader, is bound to the activity lifecycle and shows a loading indicator. Login
 * replies pass through handleResponse, which on success saves history and biometric credentials
 * before finishing the activity with RESULT_OK.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biometric.BiometricLoginManager
import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.FundAccountLoginRequest
import com.yx.basic.model.http.api.user.request.LoginRequestBody
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.SharedPrefsUtils
import io.reactivex.rxjava3.functions.Consumer
import observer.ResponseObserver

object LoginHelper {

    /**
     * Built on first use and shared by every request made from this singleton object.
     */
    private val userLoader: UserLoader by lazy { UserLoader() }

    /**
     * A null intent gives a null bundle, which falls through to the default state below.
     */
    fun parseParamsFromIntent(intent: Intent?): LoginViewState {
        return parseParamsFromBundle(intent?.extras)
    }

    fun parseParamsFromBundle(bundle: Bundle?): LoginViewState {
        // Without extras the state gets mode -1, and every other field keeps its LoginViewState
        // default.
        if (bundle == null) {
            return LoginViewState(-1)
        }
        // The constructor takes key_mode with a default of -1, while the mode property below is
        // filled separately from key_userType with a default of 0. The fields are paired with keys
        // as written here, for example account from key_area_code and areaCode from key_phone, and
        // the request builders and history saving below depend on this same pairing.
        return LoginViewState(bundle.getInt("key_mode", -1)).apply {
            token = bundle.getString("key_otpType")
            items =  bundle.getStringArray("key_otpTypes")?.toList()
            nickname = bundle.getString("key_clientId") ?: ""
            account = bundle.getString("key_area_code") ?: ""
            areaCode = bundle.getString("key_phone") ?: ""
            password = bundle.getString("key_account") ?: ""
            otpCode = bundle.getString("key_email") ?: ""
            email = bundle.getString("key_entry_password") ?: ""
            mode = bundle.getInt("key_userType", 0)
            // 是否自动发送验证码
            isActive = bundle.getBoolean("key_autoSendOtpCode", true)
            clientId = bundle.getString("key_clientAccCode") ?: ""
            sessionId = bundle.getString("key_jumpSecretKey") ?: ""
            locale = bundle.getString("key_jumpSiteId") ?: ""
        }
    }


    /**
     * JvmStatic lets Java callers invoke it as a static method on LoginHelper.
     */
    @JvmStatic
    fun showVerifyTypeDialog(activity: BaseActivity, items: List<String>?, callback: Consumer<String>?) {
        // Returns without showing anything when there is no type to choose.
        if (items.isNullOrEmpty()) return
        val dialog = YXDialog.newBuilder(activity).setLayoutRes(R.layout.dialog_double_verify_types).create()
        // If the window is null, the bottom gravity, slide animation and 0.3 dim are all skipped.
        dialog.window?.let {
            val attributes = it.attributes
            attributes.windowAnimations = R.style.bottom_dialog_anim_style
            attributes.dimAmount = 0.3f
            it.setGravity(Gravity.BOTTOM)
        }
        // Cancel only dismisses the dialog, and the callback is never called.
        dialog.getView<View>(R.id.btnCancel).setOnClickListener { dismissDialog(dialog, it) }
        (dialog.getView(R.id.recycler_view) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = SlimAdapter.create()
            // Each row maps its type code to a display string. TOKEN and OLD_TOKEN share one
            // label, and any unrecognised code shows the basic unknown text.
            adapter.register(R.layout.bottom_dialog_double_verify_type_item, String::class.java) { item: String, injector: IViewInjector ->
                val drawableId = when (item) {
                    "EMAIL" -> {
                        activity.getString(R.string.verify_email)
                    }

                    "TOKEN", "OLD_TOKEN" -> {
                        activity.getString(R.string.verify_token)
                    }

                    "SMS" -> {
                        activity.getString(R.string.verify_phone)
                    }

                    "EMBEDDED_OLD_TOKEN" -> {
                        activity.getString(R.string.verify_token_pwd)
                    }

                    else -> {
                        activity.getString(com.yx.basic.R.string.basic_unknown)
                    }
                }
                injector.text(R.id.text, drawableId)
                // A tap passes the raw type code, not its label, to the callback and then closes
                // the dialog.
                injector.itemView().setOnClickListener { view ->
                    // 验证码类型
                    callback?.accept(item)
                    // 关闭弹框
                    dialog.dismiss()
                }
            }.attachTo(this)
            // Rows appear in the same order as items.
            adapter.updateData(items)
        }
        dialog.show()
    }

    private fun dismissDialog(dialog: YXDialog, it: View) {
        dialog.dismiss()
    }


    /**
     * Acts only in state three and does nothing in any other state. A successful reply finishes
     * the activity with RESULT_OK. A failed reply gets only ResponseObserver's default onNext
     * handling.
     */
    fun BaseActivity.checkOtp(params: LoginViewState, code: String?) {
        if (params.isStateThree()) {
            userLoader.checkUserOTP(code, params.token)
                .compose(this@checkOtp.bindToLifecycle())
                .compose(WithLoading(this@checkOtp, this@checkOtp.getString(R.string.logining)))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(t: BaseResponse<*>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            this@checkOtp.setResult(Activity.RESULT_OK)
                            this@checkOtp.finish()
                        }
                    }
                })
        }
    }


    /**
     * State zero sends a phone-password login and state one a fund-account login, each carrying
     * the entered code. Any other state sends nothing. Both replies go to handleResponse with the
     * same params.
     */
    fun BaseActivity.loginWithOtp(params: LoginViewState, code: String?) {
        if (params.isStateZero()) {
            val body = buildLoginRequestBody(params).apply {
                otpCode = code
            }
            userLoader.phonePwdLogin(body)
                .compose(this@loginWithOtp.bindToLifecycle())
                .compose(WithLoading(this@loginWithOtp, this@loginWithOtp.getString(R.string.logining)))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(t: BaseResponse<*>) {
                        super.onNext(t)
                        t.handleResponse(this@loginWithOtp, params)
                    }
                })
        } else if (params.isStateOne()) {
            val body = buildFundAccountRequest(params)
            body.otpCode = code
            userLoader.fundAccountLogin2(body)
                .compose(this@loginWithOtp.bindToLifecycle())
                .compose(WithLoading(this@loginWithOtp, this@loginWithOtp.getString(R.string.logining)))
                .subscribe(object : ResponseObserver<BaseResponse<*>>() {
                    override fun onNext(t: BaseResponse<*>) {
                        super.onNext(t)
                        t.handleResponse(this@loginWithOtp, params)
                    }
                })
        }
    }

    /**
     * The constructor receives params.password, read from key_account, and params.email, read from
     * key_entry_password. The email field takes params.otpCode and clientId takes params.nickname.
     */
    private fun buildFundAccountRequest(params: LoginViewState): FundAccountLoginRequest {
        return FundAccountLoginRequest(params.password, params.email).apply {
            otpType = params.token
            email = params.otpCode
            userType = params.mode
            clientId = params.nickname
        }
    }

    /**
     * Language and chart settings come from SingleManager's current user info. The phone number is
     * the RSA-encrypted params.areaCode (from key_phone), the area code is params.account (from
     * key_area_code), and the password is params.email.
     */
    private fun buildLoginRequestBody(params: LoginViewState): LoginRequestBody {
        val userInfo = SingleManager.getUserInfo()
        return LoginRequestBody().apply {
            languageHk = userInfo.languageHk
            lineColorHk = userInfo.lineColorHk
            quoteChartHk = userInfo.chartType
            otpType = params.token
            areaCode = params.account
            phoneNumber = EncryptUtils.encryptRsa(params.areaCode)
            password = params.email
            email = params.otpCode
            userType = params.mode
            clientId = params.nickname
        }
    }

    /**
     * Code 0 is success. 300102 shows the server message in a confirm dialog with a single
     * acknowledge button. The eight listed 108xxx codes show one fixed retry toast instead of the
     * server message, and any other code toasts msg.
     */
    fun BaseResponse<*>.handleResponse(activity: BaseActivity, params: LoginViewState) {
        when (code) {
            0 -> handleLoginSuccess(this, activity, params)
            300102 -> Tip.showConfirmNoTitle(activity, msg, null, activity.getString(R.string.i_know))
            108007, 108008, 108009, 108010, 108011, 108000, 108014, 108015 -> Tip.showShortToastRes(R.string.network_error_try_again)
            else -> Tip.showShortToast(msg)
        }
    }

    /**
     * The two state checks are independent ifs. Each path casts data to LoginResponse, which
     * throws ClassCastException for any other data type, tags loginMode (0 for phone, 1 for fund
     * account), and hands off to UserUtil.onLoginResponse, whose callback chain must run before
     * the activity finishes.
     */
    private fun handleLoginSuccess(t: BaseResponse<*>, activity: BaseActivity, params: LoginViewState) {
        if (params.isStateZero()) {
            // Area code and phone go to two different stores, SettingsPrefs and SharedPrefsUtils,
            // so both are needed to restore the last phone login.
            SettingsPrefs.getSettingsPrefs().saveString("key_user_history_area_code", params.account)
            SharedPrefsUtils.getTools().saveString("key_user_history_phone", params.areaCode)
            val loginResponse = t.data as LoginResponse
            loginResponse.loginMode = 0
            // Finishing is nested: the credentials are saved, the biometric tip check runs, then
            // the environment check, and only after these does the activity set RESULT_OK and
            // finish.
            UserUtil.onLoginResponse(activity, false, false, t, null) {
                // 保存最新的登录信息，用于通过生物认证快速登录
                BiometricLoginManager.saveCredentials(params.mode, params.account, params.areaCode, params.email)
                // 校验是否需要提示开启生物认证
                BiometricLoginManager.checkLoginTip(activity) {
                    UserUtil.runAfterEnvCheck(activity) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
        }
        if (params.isStateOne()) {
            // The fund-account history value, params.password, is also stored on the response as
            // loginInputAccount.
            SharedPrefsUtils.getTools().saveString("key_user_history_fund_account", params.password)
            val loginResponse = t.data as LoginResponse
            loginResponse.loginInputAccount = params.password
            loginResponse.loginMode = 1
            UserUtil.onLoginResponse(activity, false, false, t, null) {
                // 保存最新的登录信息，用于通过生物认证快速登录
                BiometricLoginManager.saveFundPassword(params.password, params.email)
                // 校验是否需要提示开启生物认证
                BiometricLoginManager.checkLoginTip(activity) {
                    UserUtil.runAfterEnvCheck(activity) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
        }
    }

}
