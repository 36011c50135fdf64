/*
 * Runs an email change form whose subclasses supply the bound views. The confirm button is enabled
 * only while the email, login password and captcha inputs all hold text. Tapping the resend text
 * requests an email captcha and passes a 60-second countdown that drives that text. Tapping
 * confirm sends the captcha, the email and the RSA-encrypted password through UserLoader. A
 * successful change updates the cached user info, returns RESULT_OK and closes the screen.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ui.clicks.RxViewClicks
import com.fentalor.stock.R
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.AuthInputView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * Shared base for screens that change the account email using email, login password and captcha inputs.
 */
abstract class BaseEmailActivity<T : ViewBinding> : BaseBindActivity<T>() {

    protected lateinit var etEmail: AuthInputView
    protected lateinit var etLoginPassword: AuthInputView
    protected lateinit var etCaptcha: AuthInputView
    protected lateinit var resendSmsTv: TextView
    protected lateinit var tvCantGetCode: TextView
    protected lateinit var btConfirm: Button
    /**
     * Sets the captcha type sent through sendEmailCaptcha: 1 maps to 3, and any other value maps
     * to 4.
     */
    protected var codeType: Int = 1

    protected val userLoader by lazy { UserLoader() }

    /** Subclasses must assign all view fields here. */
    abstract fun initView()

    /**
     * initView must run before initListener, because every listener setup dereferences the
     * lateinit views and throws UninitializedPropertyAccessException for any that is unassigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        etEmail.setAfterTextChangeListener { updateConfirmEnabled() }
        etLoginPassword.setAfterTextChangeListener { updateConfirmEnabled() }
        etCaptcha.setAfterTextChangeListener { updateConfirmEnabled() }
        // This second watcher on the raw EditText calls goneClearIv after every captcha edit,
        // alongside the enable check registered above.
        etCaptcha.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                etCaptcha.goneClearIv()
            }
        })
        // The button stays disabled until updateConfirmEnabled sees text in all three inputs.
        btConfirm.isEnabled = false
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // submits or requests once.
        RxViewClicks.clicks(btConfirm).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer { submitEmailChange() })
        RxViewClicks.clicks(resendSmsTv).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer { sendCaptcha() })
        RxViewClicks.clicks(tvCantGetCode).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(Consumer {
                val csEmail = TradeConfigManager.getOrganizationInfo().csEmail
                Tip.showSimpleConfirm(
                    this@BaseEmailActivity,
                    getString(R.string.still_cant_get_email_code),
                    getString(R.string.still_cant_get_email_code_desc_pattern, csEmail)
                ) { }
            })
    }

    private fun updateConfirmEnabled() {
        val email = etEmail.getInputString()
        val password = etLoginPassword.getInputString()
        val captcha = etCaptcha.getInputString()
        btConfirm.isEnabled =
            email.isNotEmpty() && password.isNotEmpty() && captcha.isNotEmpty()
    }

    private fun sendCaptcha() {
        val email = etEmail.getInputString()
        // Without an email the tap is ignored, and the resend text stays enabled.
        if (email.isNullOrEmpty()) return
        // The text is disabled at once so repeated taps cannot request again, and captchaTimer's
        // onFinish enables it later.
        resendSmsTv.isEnabled = false
        UserUtil.sendEmailCaptcha(
            email,
            if (codeType == 1) 3 else 4,
            captchaTimer, this, resendSmsTv
        )
    }

    private fun submitEmailChange() {
        val code = etCaptcha.getInputString()
        val email = etEmail.getInputString()
        // The password is encrypted with EncryptUtils.encryptRsa, while the email and code are
        // passed unchanged from getInputString.
        val encryptPassword = EncryptUtils.encryptRsa(etLoginPassword.getInputString())
        // The button is disabled while the request runs so submits cannot overlap, and both the
        // result consumer and the error consumer enable it again.
        btConfirm.isEnabled = false
        userLoader.changeEmail(code, email, encryptPassword)
            .compose(WithLoading(this))
            .subscribe(
                Consumer { res ->
                    if (res.isSuccess) {
                        Tip.showShortMessage(getString(com.fentalor.stock.R.string.modify_success))
                        // The cached user info is updated before the caller receives RESULT_OK.
                        SingleManager.getUserInfo().email = email
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // On failure the server message is shown and the form stays open for
                        // another try.
                        Tip.showShortMessage(res.msg)
                    }
                    btConfirm.isEnabled = true
                },
                Consumer { btConfirm.isEnabled = true }
            )
    }

    /**
     * The timer runs 60 s with 1 s ticks, and each tick shows the whole seconds left; for example,
     * 45300 ms gives 45 by integer division.
     */
    private val captchaTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            resendSmsTv.isEnabled = false
            resendSmsTv.setTextColor(ResourceUtils.getColor(R.color.colorTipHint))
            resendSmsTv.text = String.format(
                getString(R.string.reget_captcha_s), millisUntilFinished / 1000
            )
        }

        // Restores the resend text's color and label and enables it again.
        override fun onFinish() {
            resendSmsTv.isEnabled = true
            resendSmsTv.setTextColor(ResourceUtils.getColor(com.fentalor.stock.R.color.textColorPrimary))
            resendSmsTv.text = getString(R.string.reget_captcha)
        }
    }
}
