/*
 * Keeps biometric quick-login state in shared preferences and drives the dialogs around it. That
 * state is an on/off switch, the uuid of the account that enabled it, a no-more-tip timestamp, and
 * JSON configs holding phone-login or fund-account credentials. After a normal login,
 * checkLoginTip resets the switch if the account changed, may show the enable tip, and then
 * continues through its callback. showPasswordDialog collects a password, and verifyPassword
 * checks it with the server against whichever account the saved config holds, phone first.
 * verifyAndLogin later reads the same config to log in, so it does nothing until saveCredentials
 * or saveFundPassword has stored an account.
 */
package biometric

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.feature.FeatureGate
import com.google.gson.Gson
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.module.user.ResetPasswordPhoneActivity
import com.fentalor.stock.module.user.login.LoginAction
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.DialogAuthInputView
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.SharedPrefsUtils
import java.util.Calendar
import java.util.Date

/**
 * 生物识别登录管理器。
 *
 * 负责本地存储快捷登录账号密码、引导开启生物识别、验证密码并执行登录。
 * SharedPreferences 中的 key:
 * - KEY_BIOMETRIC_LOGIN_SWITCH: Boolean, 是否开启生物识别登录
 * - KEY_BIOMETRIC_LOGIN_CONFIG_JSON: String, 序列化的账号/密码配置
 * - KEY_BIOMETRIC_LOGIN_PROFILE_JSON: String, 序列化的 profile 配置
 */
object BiometricLoginManager {

    private const val KEY_SWITCH = "KEY_BIOMETRIC_LOGIN_SWITCH"
    private const val KEY_CONFIG_JSON = "KEY_BIOMETRIC_LOGIN_CONFIG_JSON"
    /**
     * Holds the uuid of the account that last enabled the switch or passed fund-password
     * verification; checkLoginTip compares it with the current user's uuid.
     */
    private const val KEY_UUID = "KEY_BIOMETRIC_LOGIN_UUID"
    /**
     * Holds epoch millis saved when the tip dialog is dismissed with the no-more-alert view
     * selected; only its calendar day and year are compared later.
     */
    private const val KEY_TIP_TIME = "KEY_BIOMETRIC_SHOW_TIP_TIME"
    private const val KEY_PROFILE_JSON = "KEY_BIOMETRIC_LOGIN_PROFILE_JSON"
    /**
     * Created on first use and shared by every JSON read and write in this object.
     */
    private val gson by lazy { Gson() }
    private val userLoader by lazy { UserLoader() }


    /**
     * 是否已开启生物识别登录（需同时满足本地开关与功能开关）。
     */
    fun isBiometricLoginEnabled(): Boolean {
        // With the feature gate off this returns false even when the stored switch is true, and
        // the stored value is left untouched.
        return SharedPrefsUtils.getTools().getBoolean(KEY_SWITCH, false) &&
                FeatureGate.isEnabled(Feature.SETTING_LOGIN_BIOMETRICLOGIN)
    }

    /**
     * 设置生物识别登录开关，开启时保存当前 uuid。
     */
    fun setEnabled(enabled: Boolean) {
        SharedPrefsUtils.getTools().saveBoolean(KEY_SWITCH, enabled)
        // Only enabling overwrites the saved uuid, reading the current user at call time;
        // disabling leaves the previous uuid in place.
        if (enabled) saveUuid(SingleManager.getUserInfo().uuid)
    }

    /**
     * 读取本地保存的快捷登录配置。
     */
    fun getConfig(): BiometricConfig? {
        val json = SharedPrefsUtils.getTools().getString(KEY_CONFIG_JSON)
        // An empty string (what saveConfig(null) writes) and any parse failure both give null, so
        // callers cannot tell a cleared config from a corrupt one.
        if (json.isNotEmpty()) {
            return try {
                gson.fromJson(json, BiometricConfig::class.java)
            } catch (ignored: Throwable) {
                null
            }
        }
        return null
    }

    /**
     * 保存或清空快捷登录配置。
     */
    fun saveConfig(config: BiometricConfig?) {
        if (config == null) {
            // Clearing writes an empty string instead of removing the key; getConfig's emptiness
            // check maps it back to null.
            SharedPrefsUtils.getTools().saveString(KEY_CONFIG_JSON, "")
        } else {
            SharedPrefsUtils.getTools().saveString(KEY_CONFIG_JSON, gson.toJson(config))
        }
    }

    /**
     * 保存曾经开启过生物识别的 uuid。
     */
    fun saveUuid(uuid: Long) {
        SharedPrefsUtils.getTools().saveLong(KEY_UUID, uuid)
    }

    /**
     * 获取曾经开启过生物识别的 uuid。
     */
    fun getSavedUuid(): Long {
        return SharedPrefsUtils.getTools().getLong(KEY_UUID)
    }

    /**
     * 读取本地保存的 profile 配置。
     */
    fun getLoginProfile(): BiometricProfile? {
        val json = SharedPrefsUtils.getTools().getString(KEY_PROFILE_JSON)
        // Follows the same rules as getConfig: empty or unparsable JSON yields null.
        if (json.isNotEmpty()) {
            return try {
                gson.fromJson(json, BiometricProfile::class.java)
            } catch (ignored: Throwable) {
                null
            }
        }
        return null
    }

    /**
     * 保存 profile 配置。
     * 传入 null 清除本地数据。
     */
    fun saveProfile(profile: BiometricProfile?) {
        if (profile == null) {
            SharedPrefsUtils.getTools().saveString(KEY_PROFILE_JSON, "")
        } else {
            SharedPrefsUtils.getTools().saveString(KEY_PROFILE_JSON, gson.toJson(profile))
        }
    }

    /**
     * 登录成功后，决定是否提示用户启用生物识别登录，然后回调 [callback]。
     *
     * @param callback 提示流程结束后继续登录后续流程的回调。
     */
    fun checkLoginTip(activity: BaseActivity, callback: () -> Unit) {
        val uuid = SingleManager.getUserInfo().uuid
        val savedUuid = getSavedUuid()
        // 账号发生变化时重置开关
        if (uuid != savedUuid) {
            // Example: uuid 100 enabled the switch earlier and uuid 200 now logs in. Since 200 !=
            // 100, the switch is cleared before the checks below, so the tip can appear for the
            // new account.
            setEnabled(false)
        }
        val currentDay = DateUtils.getField(Date(), Calendar.DAY_OF_YEAR)
        // Day and year are compared together. A tip suppressed on day 45 of one year shows again
        // on day 45 of the next year, because the year differs. With no saved time the value is 0,
        // an epoch-era date whose year differs from today's.
        val lastEnabledDay = DateUtils.getField(Date(getShowTipTime()), Calendar.DAY_OF_YEAR)
        val currentYear = DateUtils.getField(Date(), Calendar.YEAR)
        val lastEnabledYear = DateUtils.getField(Date(getShowTipTime()), Calendar.YEAR)
        // 勾选不再提示的当天不再弹出；仅在功能开启、未开启生物识别、设备支持时弹出
        if ((currentDay != lastEnabledDay || currentYear != lastEnabledYear) &&
            FeatureGate.isEnabled(Feature.SETTING_LOGIN_BIOMETRICLOGIN) &&
            !isBiometricLoginEnabled() &&
            SecureManager.isBiometricUsable()
        ) {
            // The accept path enables the switch before continuing with callback; the cancel path
            // hands callback to LoginTipCancelCallback.
            showEnableTipDialog(activity, {
                setEnabled(true)
                callback.invoke()
            }, LoginTipCancelCallback(callback))
        } else {
            callback.invoke()
        }
    }

    private fun showEnableTipDialog(
        activity: FragmentActivity,
        successCallback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        val dialog = Tip.createDialog(activity, R.layout.dialog_biometric_login_tip, false)
        val noAlert = dialog.findViewById<View>(R.id.iv_no_more_alert)
        val cancel = dialog.findViewById<View>(R.id.tv_cancel)
        val confirm = dialog.findViewById<View>(R.id.tv_confirm)
        // Back-press and outside taps are blocked, so only the dialog's own buttons lead out of
        // it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The no-more-alert choice is read at dismissal, not at click time, so only its final
        // toggled state counts.
        dialog.setOnDismissListener { onDialogDismissed(noAlert, it) }
        noAlert.setOnClickListener { toggleSelected(it) }
        cancel.setOnClickListener { onCancelClick(cancelCallback, dialog, it) }
        confirm.setOnClickListener { onEnableClick(activity, dialog, successCallback, cancelCallback, it) }
    }

    private fun saveShowTipTime(i: Long) {
        SharedPrefsUtils.getTools().saveLong(KEY_TIP_TIME, i)
    }

    private fun getShowTipTime(): Long {
        return SharedPrefsUtils.getTools().getLong(KEY_TIP_TIME, 0)
    }

    private fun onDialogDismissed(noAlert: View, it: DialogInterface) {
        if (noAlert.isSelected) {
            // A selected view suppresses the tip for the rest of the current day; checkLoginTip
            // compares this time's day and year with today's.
            saveShowTipTime(System.currentTimeMillis())
        }
    }

    private fun onEnableClick(
        activity: FragmentActivity,
        dialog: YXDialog,
        successCallback: () -> Unit,
        cancelCallback: () -> Unit,
        it: View
    ) {
        // Confirm does not close the tip dialog here; the dialog and both callbacks go to
        // EnableBiometricCallback.
        BiometricLoginManager.promptBiometricSetup(
            activity,
            EnableBiometricCallback(activity, dialog, successCallback, cancelCallback)
        )
    }

    private fun onCancelClick(
        cancelCallback: () -> Unit,
        dialog: YXDialog,
        it: View
    ) {
        // cancelCallback runs before dismiss, so it fires before the dismiss listener records the
        // no-more-alert time.
        cancelCallback()
        dialog.dismiss()
    }

    private fun toggleSelected(it: View) {
        // The selected state serves as the checkbox value that onDialogDismissed reads.
        it.isSelected = !it.isSelected
    }

    /**
     * 缓存资金账号及密码。
     */
    fun saveFundPassword(fundAccount: String, password: String) {
        // Replaces the whole stored config with one built from only these two values; every other
        // field takes BiometricConfig's defaults, not earlier saved values.
        saveConfig(BiometricConfig(fundAccount = fundAccount, fundPassword = password))
    }

    /**
     * 缓存登录账号密码，密码为空时沿用已保存的密码。
     */
    fun saveCredentials(loginType: Int, areaCode: String, phoneNumber: String, password: String) {
        // Example: a login that supplied an empty password keeps the previously cached password,
        // and with nothing cached the new password is null. The fund account and all other fields
        // are still replaced.
        val cachePassword = password.ifEmpty { getConfig()?.password }
        saveConfig(
            BiometricConfig(
                loginType = loginType,
                areaCode = areaCode,
                phoneNumber = phoneNumber,
                password = cachePassword
            )
        )
    }

    /**
     * 开启生物识别前检查设备是否已录入生物识别，未录入时提示跳转设置。
     */
    private fun promptBiometricSetup(activity: FragmentActivity, callback: () -> Unit) {
        // When nothing is enrolled the settings prompt is shown instead and callback is never
        // invoked, so the enable flow stops here.
        if (SecureManager.hasNoBiometricEnrolled()) {
            val content = ResourceUtils.getString(R.string.enable_biometric_setting_tip)
            val go = ResourceUtils.getString(R.string.go_to_set_biometric)
            val cancel = ResourceUtils.getString(R.string.cancel)
            Tip.showConfirmDialog(activity, "", content, go, {
                openBiometricSettings(activity)
            }, cancel, { doNothing() }, true)
        } else {
            callback.invoke()
        }
    }

    private fun doNothing() {}

    private fun openBiometricSettings(activity: FragmentActivity) {
        SecureManager.openBiometricSettings(activity)
    }

    /**
     * 弹出密码输入弹窗，验证后执行 successCallback。
     */
    fun showPasswordDialog(activity: BaseActivity, successCallback: () -> Unit) {
        val dialog = Tip.createDialog(activity, R.layout.dialog_biometric_login_password, true)
        val titleTv = dialog.findViewById<TextView>(R.id.title_tv)
        val passwordEt = dialog.findViewById<DialogAuthInputView>(R.id.password_et)
        val wrongPasswordTv = dialog.findViewById<TextView>(R.id.tv_wrong_password)
        val forgetPwd = dialog.findViewById<View>(R.id.tv_forget_password)
        dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener { onDismissClick(dialog, it) }

        // 存在资金账号时使用对应的提示文案，并隐藏忘记密码入口
        val fundAccount = getConfig()?.fundAccount
        // Fund mode depends only on a non-empty fund account in the saved config; a missing config
        // means phone mode.
        val isFundLogin = !fundAccount.isNullOrEmpty()
        val hint = if (isFundLogin) {
            ResourceUtils.getString(R.string.fun_pwd_login_pwd_hint)
        } else {
            ResourceUtils.getString(R.string.input_login_password)
        }
        titleTv.text = hint
        passwordEt.editText.hint = hint
        forgetPwd.visibility = if (isFundLogin) View.GONE else View.VISIBLE
        passwordEt.editText.addTextChangedListener(WrongPasswordWatcher(wrongPasswordTv))
        forgetPwd.setOnClickListener { onResetPasswordClick(activity, dialog, it) }
        dialog.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            onPasswordConfirm(passwordEt, activity, dialog, successCallback, wrongPasswordTv, it)
        }
        if (passwordEt.editText != null) {
            passwordEt.editText.isFocusable = true
            passwordEt.editText.isFocusableInTouchMode = true
            passwordEt.editText.requestFocus()
        }
        // Posted 100 ms later on the edit text's message queue, so the keyboard request runs after
        // the focus request above.
        passwordEt.editText.postDelayed({
            showKeyboard(activity, passwordEt)
        }, 100L)
    }

    private fun onDismissClick(dialog: YXDialog, view: View) {
        dialog.dismiss()
    }

    private fun onResetPasswordClick(activity: BaseActivity, dialog: YXDialog, it: View) {
        val intent = Intent(activity, ResetPasswordPhoneActivity::class.java)
        // The reset screen receives the logged-in user's area code, encrypted phone number and org
        // flag, not values from the saved config.
        intent.putExtra("key_area_code", SingleManager.getUserInfo().areaCode)
        intent.putExtra("key_phone", SingleManager.getUserInfo().encryptPhoneNumber)
        intent.putExtra("key_is_org", SingleManager.getUserInfo().isOrg)
        activity.startActivity(intent)
        dialog.dismiss()
    }

    private fun onPasswordConfirm(
        passwordEt: DialogAuthInputView,
        activity: BaseActivity,
        dialog: YXDialog,
        successCallback: () -> Unit,
        wrongPasswordTv: TextView,
        view: View
    ) {
        val password = passwordEt.editText.text.toString()
        // An empty entry is ignored: no request is sent and no error text appears.
        if (password.isNotEmpty()) {
            // An error puts its message in the wrong-password label and makes it visible, while
            // the dialog stays open.
            verifyPassword(password, activity, VerifyPasswordSuccess(dialog, successCallback)) { _, message ->
                wrongPasswordTv.text = message
                wrongPasswordTv.visibility = View.VISIBLE
            }
        }
    }

    private fun showKeyboard(activity: BaseActivity, passwordEt: DialogAuthInputView) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(passwordEt.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun verifyPassword(
        password: String,
        activity: BaseActivity,
        successCallback: () -> Unit,
        errorCallback: ((Int, String) -> Unit)?
    ) {
        // Phone credentials take priority. When the config has neither a phone number nor a fund
        // account, no request is made and neither callback runs.
        val config = getConfig()
        val phoneNumber = config?.phoneNumber
        val fundAccount = config?.fundAccount
        val encryptPhone = EncryptUtils.encryptRsa(phoneNumber)
        val encryptPassword = EncryptUtils.encryptRsa(password)
        if (!phoneNumber.isNullOrEmpty()) {
            // The area code is sent as stored, or empty if missing; only the phone number and
            // password are RSA-encrypted.
            val areaCode = config?.areaCode ?: ""
            UserLoader().verifyLoginPassword(areaCode, encryptPhone, encryptPassword)
                .compose(activity.bindToLifecycle())
                .compose(WithLoading(activity))
                .subscribe(LoginPasswordConsumer(successCallback, errorCallback, password)) { handleVerifyLoginError(it, errorCallback) }
        } else if (!fundAccount.isNullOrEmpty()) {
            // The trade-password check sends only the encrypted password; the fund account is not
            // part of the request.
            UserLoader().verifyTradePassword(encryptPassword)
                .compose(activity.bindToLifecycle())
                .compose(WithLoading(activity))
                .subscribe({
                    handleVerifyFundSuccess(it, successCallback, errorCallback, password)
                }, TradePasswordErrorConsumer(errorCallback))
        }
    }

    private fun handleVerifyFundSuccess(it: BaseResponse<*>, successCallback: () -> Unit, errorCallback: ((Int, String) -> Unit)?, password: String) {
        // On success the entered password is saved RSA-encrypted as fundPassword and the uuid is
        // refreshed. If no config exists, saveConfig(null) clears the stored config instead.
        if (it.isSuccess) {
            val config = getConfig()
            config?.fundPassword = EncryptUtils.encryptRsa(password)
            saveConfig(config)
            saveUuid(SingleManager.getUserInfo().uuid)
            successCallback()
        } else {
            errorCallback?.invoke(it.code, it.msg)
        }
    }

    private fun handleVerifyLoginError(throwable: Throwable, errorCallback: ((Int, String) -> Unit)?) {
        // Every throwable is reported as code -1 with the generic network-error text; the
        // throwable itself is not inspected.
        errorCallback?.invoke(-1, ResourceUtils.getString(R.string.network_error))
    }

    /**
     * 使用本地保存的账号密码执行一键登录。
     */
    private fun loginWithSavedPassword(activity: BaseActivity, callback: ((Int, String) -> Unit)?) {
        val config = getConfig()
        // A loginType of 1 gives true for the fourth argument, while any other value or a missing
        // config gives false. A freshly encrypted current-time string goes with each call.
        LoginAction.run { activity.loginWithPhone(
            config?.areaCode ?: "",
            config?.phoneNumber ?: "",
            config?.password ?: "",
            (config?.loginType ?: 0) == 1,
            null,
            EncryptUtils.encryptRsa(System.currentTimeMillis().toString()),
            PhoneLoginCallback(callback)
        ) }
    }

    /**
     * 使用本地保存的资金账号及密码执行登录。
     */
    private fun loginWithFundPassword(activity: BaseActivity, callback: ((Int, String) -> Unit)?) {
        val config = getConfig()
        // Missing values fall back to empty strings. fundPassword holds whatever was saved last,
        // either by saveFundPassword or, encrypted, by handleVerifyFundSuccess.
        LoginAction.run { activity.loginWithFundAccount(
            config?.fundAccount ?: "",
            config?.fundPassword ?: "",
            EncryptUtils.encryptRsa(System.currentTimeMillis().toString()),
            FundLoginCallback(callback)
        ) }
    }

    /**
     * 使用本地保存的配置执行登录。
     * - 存在 phoneNumber：使用保存的登录密码登录
     * - 否则存在 fundAccount：使用保存的资金账号密码登录
     * - 两者都没有：不执行任何操作
     */
    fun verifyAndLogin(activity: BaseActivity, callback: ((Int, String) -> Unit)?) {
        val config = getConfig()
        // Example: phoneNumber "" with fundAccount "A1" gives hasPhone false and hasFund true, so
        // the fund login runs. A null config makes both false, and callback is never called.
        val hasPhone = !config?.phoneNumber.isNullOrEmpty()
        val hasFund = !config?.fundAccount.isNullOrEmpty()
        if (hasPhone) {
            loginWithSavedPassword(activity, callback)
        } else if (hasFund) {
            loginWithFundPassword(activity, callback)
        }
    }
}
