/*
 * Screen for a second verification step by email. It shows the account and a masked email, then
 * submits the typed code through LoginHelper. Parameters come in through the fragment arguments
 * and are parsed once in initView. Every later step reads that `params` field, so initView must
 * run before requestCaptcha. A 60-second countdown drives the label and enabled state of the
 * resend button. A captcha pushed on the RxBus fills the code field automatically.
 */
package com.fentalor.stock.module.user.login

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ui.clicks.RxViewClicks
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDoubleVerifyEmailBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.response.CaptchaResponse
import com.yx.basic.utils.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DoubleVerifyEmailFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentDoubleVerifyEmailBinding
    private lateinit var params:LoginViewState
    companion object {
        /**
         * initView turns these arguments back into a LoginViewState through
         * LoginHelper.parseParamsFromBundle. Each key here must match what that parser expects, or
         * the fields arrive empty.
         */
        fun newInstance(params: LoginViewState): DoubleVerifyEmailFragment {
            val fragment = DoubleVerifyEmailFragment()
            val bundle = bundleOf(
                "key_mode" to params.state,
                "key_otpType" to params.token,
                "key_email" to params.otpCode,
                "key_clientId" to params.nickname,
                "key_area_code" to params.account,
                "key_phone" to params.areaCode,
                "key_account" to params.password,
                "key_entry_password" to params.email,
                "key_userType" to params.mode,
                "key_autoSendOtpCode" to params.isActive,
            )
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDoubleVerifyEmailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled first so that a pending onTick or onFinish does not touch
        // viewBinding after the view is gone.
        countDownTimer.cancel()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView assigns the lateinit `params`, and requestCaptcha reads it. Swapping these two
        // calls would throw an UninitializedPropertyAccessException.
        initView()
        requestCaptcha()
    }

    private fun initView() {
        params = LoginHelper.parseParamsFromBundle(arguments)
        viewBinding.accountText.text =
            getString(R.string.funding_account_s, params.nickname)

        // The field only shows a masked copy of params.otpCode and cannot be edited. The real
        // value for enabling and sending is always read from params, not from this text.
        viewBinding.emailInputView.editText.setText(Utils.encryptEmail(params.otpCode))
        viewBinding.emailInputView.editText.isEnabled = false
        viewBinding.emailInputView.goneClearIv()
        viewBinding.emailInputView.setAfterTextChangeListener({ editable: Editable ->
            onEmailTextChanged(
                editable
            )
        })
        viewBinding.codeInput.setAfterTextChangeListener({ editable: Editable ->
            onCodeTextChanged(
                editable
            )
        })
        viewBinding.codeInput.setTextBtnClickListener({ view: View ->
            onTextButtonClick(
                view
            )
        })
        // throttleFirst keeps only the first tap in each 300 ms window, so a quick double tap
        // sends a single request.
        RxViewClicks.clicks(viewBinding.loginButton)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
            override fun onNext(unit: Unit) {

                    // The same code input goes to checkOtp when params is in state three, and to
                    // loginWithOtp in every other state.
                    if (params.isStateThree()){
                        with(LoginHelper) { baseActivity.checkOtp(params,viewBinding.codeInput.inputString) }
                    }else{
                        with(LoginHelper) { baseActivity.loginWithOtp(params, viewBinding.codeInput.inputString) }
                    }
            }
        })
    }

    /**
     * Runs for 60,000 ms and ticks every 1,000 ms. For example, 45,300 ms remaining shows 45 in
     * the label. The fragment never calls start itself; the timer is handed to
     * UserUtil.sendSelectedEmailCaptcha.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(time: Long) {
            setTextButtonState(ResourceUtils.getFormattedString(R.string.get_again, time / 1000), false)
        }

        override fun onFinish() {
            setTextButtonState(
                ResourceUtils.getString(R.string.resend),
               true
            )
        }
    }


    private fun requestCaptcha() {
        // With an email present, the button starts enabled with the get-captcha label. With none,
        // the button keeps its layout state.
        if (params.otpCode.isNotEmpty()) {
            setTextButtonState(getString(R.string.get_captcha), true)
        }
        // bindUntilEvent(STOP) ends this subscription at onStop. Captchas broadcast while the
        // fragment is stopped are therefore not filled in.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, CaptchaResponse::class.java)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<CaptchaResponse>() {
                override fun onNext(captchaResponse: CaptchaResponse) {
                    viewBinding.codeInput.editText.setText(captchaResponse.captcha)
                }
            })
        // The code is sent without a tap only when isActive is set. Otherwise the user must press
        // the text button.
        if (params.isActive){
            sendVerificationCode()
        }
    }

    private fun setTextButtonState(
        data: String,
        enable: Boolean
    ) {
        val v = viewBinding.codeInput.textBtn
        // An empty label hides the button instead of showing a blank one.
        v.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        v.text = data
        v.isEnabled = enable
        val colorResId = if (enable) R.color.textColorPrimary else R.color.dark_third_text_color
        v.setTextColor(ContextCompat.getColor(v.context, colorResId))
    }

    private fun updateLoginButton() {
        val email = params.otpCode
        val code = viewBinding.codeInput.inputString
        // The email comes from params and does not change, so in practice the button follows
        // whether any code has been typed.
        val enable = !TextUtils.isEmpty(email) && !TextUtils.isEmpty(code)
        viewBinding.loginButton.isEnabled = enable
    }

    private val baseActivity: BaseActivity
        get() = mActivity as BaseActivity

    private fun sendVerificationCode() {
        // With no account name or no email, nothing is sent and no timer is handed over. A tap
        // then does nothing visible.
        if (params.nickname.isEmpty()) return
        if (params.otpCode.isEmpty()) return
        val accountName = params.nickname
        val email = params.otpCode
        val timer = countDownTimer
        UserUtil.sendSelectedEmailCaptcha(
            accountName,
            email,
            5,
            timer,
            baseActivity,
            viewBinding.codeInput.textBtn
        )
    }

    private fun onTextButtonClick(view: View) {
        sendVerificationCode()
    }

    private fun onEmailTextChanged(editable: Editable) {
        updateLoginButton()
    }

    private fun onCodeTextChanged(editable: Editable) {
        updateLoginButton()
    }


}
