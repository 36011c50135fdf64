/*
 * Drives a second-step SMS verification screen for login. The fragment rebuilds its login state
 * from its arguments in initView, shows the locked phone input, and requests a code either
 * directly or after a picture captcha, depending on a feature flag. A 60-second CountDownTimer,
 * handed to UserUtil together with the send button, drives the button's countdown label. A bus
 * subscription fills the code field when a CaptchaResponse arrives. Tapping login passes the typed
 * code to LoginHelper, which calls checkOtp or loginWithOtp depending on the state.
 */
package com.fentalor.stock.module.user.login

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.CountDownTimer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.feature.FeatureGate
import ui.clicks.clicks
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDoubleVerifySmsBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.response.CaptchaResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DoubleVerifySMSFragment : BaseFragment() {
    private val hostActivity: BaseActivity
        get() = mActivity as BaseActivity
    private lateinit var viewBinding: FragmentDoubleVerifySmsBinding
    private lateinit var params: LoginViewState

    /**
     * Runs 60 s and ticks each second. Each tick shows whole seconds left by integer division, so
     * 45_300 ms shows 45. The button stays disabled until onFinish turns it into an enabled resend
     * action.
     */
    private val resendTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            val text = ResourceUtils.getFormattedString(R.string.get_again, millisUntilFinished / 1000)
            applySendButton(text, enabled = false)
        }
        override fun onFinish() {
            val text = ResourceUtils.getString(R.string.resend)
            applySendButton(text, enabled = true)
        }
    }

    // should be called on main thread
    private fun applySendButton(text: String, enabled: Boolean) {
        val view = viewBinding.etCode.textBtn
        // An empty label hides the button entirely instead of showing a blank control.
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        view.text = text
        view.isEnabled = enabled
        val color = if (enabled) R.color.textColorPrimary else R.color.dark_third_text_color
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentDoubleVerifySmsBinding.inflate(inflater, parent, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops later ticks from writing into the binding of a view that has been
        // torn down.
        resendTimer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because it assigns the lateinit params that requestCaptcha
        // reads. Reading params earlier would throw.
        initView()
        requestCaptcha()
    }

    private fun requestCaptcha() {
        // If either value is empty, the button keeps its layout state and sendVerifyCode below
        // does nothing.
        if (params.account.isNotEmpty() && params.areaCode.isNotEmpty()) {
            val text = getString(R.string.get_captcha)
            applySendButton(text, enabled = true)
        }

        // The subscription is disposed at STOP and delivers on the main thread, so setText runs on
        // the UI thread.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, CaptchaResponse::class.java)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<CaptchaResponse>() {
                override fun onNext(captchaResponse: CaptchaResponse) {
                    viewBinding.etCode.editText.setText(captchaResponse.captcha)
                }
            })
        // autoSendOtpCode flag: send the code as soon as the screen opens
        if (params.isActive) {
            sendVerifyCode()
        }
    }

    private fun initView() {
        params = LoginHelper.parseParamsFromBundle(arguments)
        viewBinding.phoneInputView.apply {
            areaCode = params.account
            // The phone input is read-only here: the picker is disabled, the field is not editable
            // and its clear control is hidden.
            areaCodeContainer.isEnabled = false
            editText.setText(params.areaCode)
            editText.isEnabled = false
            clearView.visibility = View.GONE
            setAfterTextChangeListener { updateLoginButton() }
        }
        viewBinding.etCode.setAfterTextChangeListener { updateLoginButton() }
        viewBinding.etCode.setTextBtnClickListener { sendVerifyCode() }
        // Taps within 300 ms of an accepted tap are dropped, so a double tap sends one request.
        viewBinding.btnLogin.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    if (params.isStateThree()) {
                        with(LoginHelper) { hostActivity.checkOtp(params, viewBinding.etCode.inputString) }
                    } else {
                        with(LoginHelper) { hostActivity.loginWithOtp(params, viewBinding.etCode.inputString) }
                    }
                }
            })
    }

    private fun sendVerifyCode() {
        val account = params.account
        val areaCode = params.areaCode
        if (account.isNotEmpty() && areaCode.isNotEmpty()) {
            val capInstance = FeatureGate.isEnabled(Feature.SETTING_LOGIN_PICTURE)
            // With the flag on, the code is only requested from the captcha's success callback.
            // Its cancel callback does nothing. The casts to String throw if the callback passes
            // other types.
            if (capInstance) {
                Tip.showCaptcha(requireActivity(), { randStr, sign ->
                    UserUtil.sendCaptchaWithTicket(account, areaCode, 108, resendTimer, hostActivity, viewBinding.etCode.textBtn,
                        params.mode == 1, randStr as String, sign as String)
                }, { /* no op */ })
            } else {
                val token = viewBinding.etCode.textBtn
                UserUtil.sendCaptchaForPhone(account, areaCode, 108, resendTimer, hostActivity, token, params.mode == 1)
            }
        }
    }

    private fun updateLoginButton() {
        val phone = viewBinding.phoneInputView.inputString
        val verifyCode = viewBinding.etCode.inputString
        // Because the phone field is filled from params and locked, in practice this enables login
        // once a code is typed.
        val enabled = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)
        viewBinding.btnLogin.isEnabled = enabled
    }

    companion object {
        fun newInstance(params: LoginViewState): DoubleVerifySMSFragment {
            val fragment = DoubleVerifySMSFragment()
            // initView rebuilds params from these arguments through
            // LoginHelper.parseParamsFromBundle, so the keys here and the reader must stay in
            // step.
            val bundle = bundleOf(
                "key_mode" to params.state,
                "key_otpType" to params.token,
                "key_clientId" to params.nickname,
                "key_area_code" to params.account,
                "key_phone" to params.areaCode,
                "key_account" to params.password,
                "key_entry_password" to params.email,
                "key_userType" to params.mode,
                "key_autoSendOtpCode" to params.isActive
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
