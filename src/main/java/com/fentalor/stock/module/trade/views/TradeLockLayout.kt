/*
 * Implements a lock overlay that hides trading content until the user has signed in to trading, by
 * typed password, biometric prompt or a password dialog. Which input is shown and which endpoints
 * are called both depend on the 2FA feature gate. Every unlock path ends in unlockByPassword or
 * the dialog callbacks: they update SecureManager, hide the view and call onSuccess, or they call
 * onFail. currDialog tracks the one dialog this view last opened, so a new dialog can close the
 * old one first. verifyClickEmitter and all click handling exist only when the two-argument
 * constructor ran.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.feature.FeatureGate
import ui.clicks.clicks
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.LayoutTradeLockBinding
import com.fentalor.stock.module.user.AssetProtectActivity
import com.fentalor.stock.module.user.TradePwdIdentifyActivity
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.GridPasswordView
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.api.user.UserLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.util.concurrent.TimeUnit

open class TradeLockLayout : ConstraintLayout {

    /**
     * Inflates the lock's layout into this view on first use (BindingFactory); the two-argument
     * constructor reads it straight away.
     */
    protected val binding by lazy(BindingFactory(this))
    /**
     * Holds the last dialog opened here, so dismissCurrDialog can close it before another one is
     * shown.
     */
    private var currDialog: YXDialog? = null

    constructor(context: Context) : super(context)

    /**
     * This stays null when the one-argument constructor is used, so the onNext calls in refresh
     * and tvVerifyByPassword then do nothing.
     */
    protected var verifyClickEmitter: ObservableEmitter<Boolean>? = null

    /**
     * Shows the layout only when a trade login is needed and resets it to password entry with both
     * inputs cleared. The needAutoUnLock argument is not read here.
     */
    open fun refresh(needAutoUnLock: Boolean = false) {
        this.setVisibleOrHidden(SecureManager.instance.needsTradeLogin())
        // Any exception from reading the user info is swallowed and the previous name text is
        // kept.
        runCatching {
            binding.tvName.text = SingleManager.getUserInfo().encryptPhoneNumber
        }
        clearTradePassword()
        
        val is2fa = FeatureGate.isEnabled(Feature.SETTING_2FA)
        val isTradePwd = SingleManager.getUserInfo().isTradePassword
        binding.layoutBiometric.setVisibleOrHidden(false)
        binding.tvVerifyByPassword.setVisibleOrHidden(false)
        binding.layoutTradePasswordLogin.setVisibleOrHidden(true)
        binding.etPassword.setVisibleOrGone(is2fa)
        binding.etPassword2fa.setVisibleOrGone(!is2fa || !isTradePwd)
        binding.tvTradeLoginConfirm.setVisibleOrGone(is2fa)
        if (SecureManager.instance.needsTradeLogin()) {
            // This asks doVerifyByPassword for a dialog. Since isTradePassword is false, that
            // dialog is the set-trade-password flow, and the focus request is skipped.
            if (is2fa && !isTradePwd) {
                verifyClickEmitter?.onNext(false)
                return
            }
            if (binding.etPassword2fa.visibility == View.VISIBLE) {
                // Focus is deferred with post so it is requested after the view has been laid out.
                binding.etPassword2fa.post { binding.etPassword2fa.forceInputViewGetFocus() }
            }
        }
    }

    fun clearTradePassword() {
        binding.etPassword.editText.setText("")
        binding.etPassword2fa.clearPassword()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // throttleFirst drops further taps within 500 ms, so a double tap cannot stack two
        // biometric prompts or dialogs.
        binding.layoutBiometric.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (SecureManager.instance.isNoneEnrolledDefault) {
                showNeedEnrollMessage()
            } else {
                showAuth()
            }
        }
        // The gate is read once at construction, so these texts keep the state it had at that
        // moment.
        if (FeatureGate.isEnabled(Feature.SETTING_2FA)) {
            binding.tvPasswordDesc.text = ResourceUtils.getString(R.string.unlock_trade_account_title)
            binding.tvVerifyByPassword.text = ResourceUtils.getString(R.string.verify_trade_password)
            binding.etPassword.setHintText(R.string.input_trade_password)
        } else {
            binding.tvPasswordDesc.text = ResourceUtils.getString(R.string.please_enter_the_securities_account_password_to_unlock)
            binding.tvVerifyByPassword.text = ResourceUtils.getString(R.string.securities_account_password_unlocking)
            binding.etPassword.setHintText(R.string.please_enter_the_securities_account_password)
        }
        binding.tvVerifyByPassword.setOnClickListener {
            verifyClickEmitter?.onNext(false)
        }
        binding.tvBioUnlock.setOnClickListener {
            if (!isAccountBiometricLockWithUser()) {
                currDialog = Tip.showConfirmCancelDialog(context as Activity,
                        ResourceUtils.getString(R.string.tips_no_open_account_bio_unlock),
                        ResourceUtils.getString(R.string.go_set),
                        { context.startActivity(Intent(context, AssetProtectActivity::class.java)) },
                        ResourceUtils.getString(R.string.cancel), null)
            } else {
                // Goes through the throttled biometric handler above, which shows the enrol
                // message when no biometric is enrolled.
                binding.layoutBiometric.performClick()
            }
        }
        binding.tvForgetPassword.setOnClickListener {
            (context as? BaseActivity)?.let { activity ->
                if ((FeatureGate.isEnabled(Feature.SETTING_2FA)) && SingleManager.getUserInfo().isTradePassword) {
                    // The identity flow only resets the layout when it returns RESULT_OK. Any
                    // other result leaves the inputs as they are.
                    TradePwdIdentifyActivity.fetchIdentifyTypeAndLaunch(activity, false) { _, _, resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            refresh(false)
                        }
                    }
                } else {
                    currDialog = Tip.showTips(activity, activity.resources.getString(R.string.forget_fund_pwd_tip))
                }
            }
        }
        binding.etPassword.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Null or empty text disables the confirm button, so an empty password cannot be
                // submitted from it.
                binding.tvTradeLoginConfirm.isEnabled = (editable?.length ?: 0) > 0
            }
        })
        binding.tvTradeLoginConfirm.setOnClickListener {
            val password = EncryptUtils.encryptRsa(binding.etPassword.inputString)!!
            unlockByPassword(password)
        }
        binding.ivBack.setOnClickListener {
            (context as? Activity)?.finish()
        }
        binding.etPassword2fa.setOnPasswordChangedListener(object : GridPasswordView.PasswordChangedListener {
            override fun onPasswordChanged(password: String?) {

            }

            // This fires once the grid is full. The raw digits are RSA-encrypted before leaving
            // this view, the same as the confirm button does for etPassword.
            override fun onPasswordComplete(rawPwd: String?) {
                if (rawPwd.isNullOrEmpty()) return
                val rsa = EncryptUtils.encryptRsa(rawPwd)
                unlockByPassword(rsa)
            }
        })
        // The emitter is captured when this observable is subscribed, which happens straight away
        // in the constructor. Later onNext calls from refresh and tvVerifyByPassword go through a
        // 500 ms throttleFirst, so repeated triggers open at most one dialog per window. The value
        // passed on makes the dialog only verify the password instead of logging in to trading.
        Observable.create<Boolean> {
            verifyClickEmitter = it
        }.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    doVerifyByPassword(it)
                }
    }

    /**
     * The reference is cleared only while the dialog is showing. A reference to a dialog already
     * closed stays until the next assignment replaces it.
     */
    private fun dismissCurrDialog() {
        if (currDialog?.isShowing == true) {
            currDialog?.dismiss()
            currDialog = null
        }
    }

    /**
     * verifyOnly is passed straight to the login dialog. Unlike unlockByPassword, this success
     * path stores no password in SecureManager; it only marks the unlock time.
     */
    private fun doVerifyByPassword(verifyOnly: Boolean) {
        (context as? BaseActivity)?.let { activity ->
            dismissCurrDialog()
            if (SingleManager.getUserInfo().isTradePassword) {
                currDialog = UserUtil.createTradePwdLoginDialog(activity, verifyOnly, object : UserUtil.TradePwdCallback {
                    override fun onSuccess() {
                        SecureManager.instance.markTradeUnlockTime()
                        this@TradeLockLayout.setVisibleOrHidden(false)
                        onSuccess?.invoke()
                    }

                    override fun onFailed(code: Int, message: String?) {
                        UserCallbackUtils.onError(this, code, message)
                        onFail?.invoke()
                    }

                    // Hands over to the tvBioUnlock handler, which first checks
                    // isAccountBiometricLockWithUser and otherwise offers to open the asset
                    // protection settings.
                    override fun onBioUnlock(dialog: YXDialog) {
                        binding.tvBioUnlock.performClick()
                        dialog.dismiss()
                    }




                })
            } else {
                currDialog = UserUtil.showNoTradePwdDialog(activity) {
                    UserUtil.createSetTradePwdDialogWithIdentify(activity, object : UserUtil.TradePwdCallback {
                        // After a trade password is set, refresh rebuilds the layout, which now
                        // takes the path for users who have a trade password.
                        override fun onSuccess() = refresh()



                        override fun onBioUnlock(dialog: YXDialog) = UserCallbackUtils.onDialogShow(this, dialog)



                    })
                }
            }
        }
    }

    /**
     * Each time the view becomes VISIBLE, the grid is restyled with the dialog focus and normal
     * backgrounds and the default dark text color.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            binding.etPassword2fa.setFocusBg(R.drawable.dialog_password_focus_bg)
            binding.etPassword2fa.setNormalBg(R.drawable.dialog_password_normal_bg)
            binding.etPassword2fa.setTextColor(R.color.dark_default_text_color)
        }
    }

    /**
     * The owner sets these callbacks. onSuccess runs after any successful unlock. onFail runs on
     * every server rejection, network error and biometric error, so it can fire more than once per
     * attempt.
     */
    internal var onSuccess: (() -> Unit)? = null
    internal var onFail: (() -> Unit)? = null
    private fun showAuth() {
        dismissCurrDialog()
        val activity = (context as? FragmentActivity) ?: return
        // On success, the encrypted password stored for the current gate is replayed as a normal
        // unlock marked as biometric. If nothing is stored, nothing happens and neither callback
        // fires.
        SecureManager.showBiometricPrompt(activity, 2, 1, {
            val key = if (FeatureGate.isEnabled(Feature.SETTING_2FA)) SecureManager.instance.tradePassword2fa else SecureManager.instance.tradePassword
            if (key.isNotEmpty()) {
                unlockByPassword(key, false, true)
            }
        }) { code, message ->
            when (code) {
                // enrolled biometrics changed since the lock was turned on
                -12 -> {
                    SecureManager.instance.setAccountBiometricLockSwitch(false)
                    showChangedMessage()
                    refresh(false)
                }
                // no biometrics enrolled on the device
                11 -> {
                    showNeedEnrollMessage()
                }
                else -> {
                    Tip.showShortMessage(message)
                }
            }
            // Runs after every error branch, including the two handled codes, followed by the
            // subclass hook.
            onFail?.invoke()
            onBiometricUnlockFail(code)
        }
    }

    /**
     * Empty by default. Subclasses get the raw error code after onFail has run.
     */
    protected open fun onBiometricUnlockFail(code: Int) {

    }

    private fun showChangedMessage() {
        // Does nothing unless the view sits directly in an Activity.
        if (context !is Activity) return
        dismissCurrDialog()
        val activity = context as Activity
        currDialog = Tip.showSimpleConfirm(activity, activity.getString(R.string.tips_title), activity.getString(R.string.face_touch_id_have_change_tips_1)) {

        }
    }

    private fun showNeedEnrollMessage() {
        (context as? Activity)?.let { activity ->
            dismissCurrDialog()
            currDialog = Tip.showSimpleConfirm(activity, activity.getString(R.string.failed_to_open), activity.getString(R.string.can_not_find_any_biometric_tip)) {

            }
        }
    }

    /**
     * Unlocks with an already-encrypted password. With verifyOnly the request only checks the
     * password (checkTradePwd2FA or verifyTradePassword), so no unlock time is marked and
     * isTradeLogin is not set. The 2FA feature gate picks which pair of endpoints is used and
     * which stored key is written on success.
     */
    protected open fun unlockByPassword(encryptPassword: String, verifyOnly: Boolean = false, isBiometric: Boolean = false) {
        (context as? BaseActivity)?.let { activity ->
            Tip.showLoading(activity)
            val loader = UserLoader()
            // Example: with the gate on and verifyOnly false, tradeLogin2FA is called; with the
            // gate off and verifyOnly true, verifyTradePassword is called.
            val request = if (FeatureGate.isEnabled(Feature.SETTING_2FA)) {
                if (verifyOnly) loader.checkTradePwd2FA(encryptPassword) else loader.tradeLogin2FA(encryptPassword)
            } else {
                if (verifyOnly) loader.verifyTradePassword(encryptPassword) else loader.tradeLogin(encryptPassword)
            }
            // bindToLifecycle ties the request to the activity's lifecycle.
            request.compose(activity.bindToLifecycle()).subscribe({ rsp ->
                Tip.dismissLoading()
                if (rsp.isSuccess) {
                    // The password is stored even when verifyOnly is true. A later biometric
                    // unlock reads this same key.
                    if (FeatureGate.isEnabled(Feature.SETTING_2FA)) {
                        SecureManager.instance.saveTradePassword2fa(encryptPassword)
                    } else {
                        SecureManager.instance.saveTradePassword(encryptPassword)
                    }
                    if (!verifyOnly) {
                        SecureManager.instance.markTradeUnlockTime()
                        SingleManager.getUserInfo().isTradeLogin = true
                    }
                    this.setVisibleOrHidden(false)
                    onSuccess?.invoke()
                } else {
                    // Only biometric replays react to these codes. Both biometric switches are
                    // turned off, and refresh returns the layout to password entry, so the stale
                    // stored password is not replayed again.
                    if (isBiometric &&
                            (rsp.code == 600003
                                    || rsp.code == 600007
                                    || rsp.code == 50002)) {
                        val manager = SecureManager.instance
                        manager.setAccountBiometricLockSwitch(false)
                        manager.setTradeBiometricLockSwitch(false)
                        refresh(false)
                    }
                    val ctx = context
                    // Two codes get their dedicated error dialogs, but only when the context is an
                    // Activity. Every other failure, and these codes without an Activity, shows
                    // rsp.msg as a toast.
                    if (rsp.code == 600007 && ctx is Activity) {
                        UserUtil.showTradePwdErrorDialog(ctx, rsp, null, null)
                    } else if (rsp.code == 600006 && ctx is Activity) {
                        UserUtil.showTradeErrorDialog(ctx, rsp, null)
                    } else {
                        Tip.showToastMessage(rsp.msg, true)
                    }
                    // Both inputs are cleared so the next attempt starts empty, the same as
                    // clearTradePassword.
                    binding.etPassword.editText.setText("")
                    binding.etPassword2fa.clearPassword()
                    onFail?.invoke()
                }
            }, {
                // A transport error only hides the loading indicator and reports onFail. No
                // message is shown and the typed password is kept.
                Tip.dismissLoading()
                onFail?.invoke()
            })
        }
    }

    /**
     * True only when the account biometric switch is on and an encrypted password is stored for
     * the current gate. Without both, a biometric replay would have nothing to send.
     */
    protected fun isAccountBiometricLockWithUser(): Boolean {
        val password = if (FeatureGate.isEnabled(Feature.SETTING_2FA)) SecureManager.instance.tradePassword2fa
        else SecureManager.instance.tradePassword
        return SecureManager.instance.isAccountBiometricLockOn && password.isNotEmpty()
    }
}
