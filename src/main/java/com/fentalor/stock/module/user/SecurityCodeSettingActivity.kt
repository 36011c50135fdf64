/*
 * First step in setting a new security code. The user types the code twice, and submit is enabled
 * once both entries are 6 to 10 characters long. On submit the entries must match. A captcha is
 * then requested for the account taken from the launching intent. The returned OTP type, random
 * code and destination are passed, together with the plain new code and the account, to
 * FlowSecurityCodeCaptchaActivity. When that launch's callback runs, this screen sets RESULT_OK
 * and finishes.
 */
package com.fentalor.stock.module.user

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivitySecurityCodeSettingBinding
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.FlowSecurityCodeCaptchaResp
import com.yx.basic.model.http.engine.base.BaseResponse

class SecurityCodeSettingActivity : BaseBindActivity<ActivitySecurityCodeSettingBinding>() {

    private val userLoader: UserLoader by lazy { UserLoader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both watchers do work only in afterTextChanged, re-running the enable check after every
        // edit to either field.
        mViewBinding.securityCode.getEditText().apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateNextButtonEnabled()
                }

            })
        }

        mViewBinding.securityCodeConfirm.getEditText().apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateNextButtonEnabled()
                }

            })
        }

        // This is null if the extra is missing. It is passed on unchanged to the captcha request
        // and to the next screen.
        val account = intent?.getStringExtra(KEY_ACCOUNT)

        mViewBinding.submitBtn.setOnClickListener {
            // Unlike the modify screen, the code stays in plain text here and is handed to the
            // next screen as typed.
            val newPassword = mViewBinding.securityCode.getEditText().text.toString()
            val confirmPassword = mViewBinding.securityCodeConfirm.getEditText().text.toString()
            if (newPassword != confirmPassword) {
                Tip.showShortMessage(getString(R.string.twise_password_no_match))
                return@setOnClickListener
            }

            // The captcha request is sent only after the two entries match. A failed response
            // shows its message and leaves the screen open.
            userLoader.requestFlowSecurityCodeCaptcha(account)
                .compose(bindToLifecycle())
                .compose(WithLoading(this))
                .subscribe { response: BaseResponse<*> ->
                    if (response.isSuccess) {
                        // On success the data is expected to be a FlowSecurityCodeCaptchaResp. The
                        // unchecked cast throws if it is any other type.
                        val captchaResp = (response.data as FlowSecurityCodeCaptchaResp)
                        val randomCode = captchaResp.otpRandomCode
                        val optType = captchaResp.otpType
                        val destination = captchaResp.otpDestination

                        // The trailing callback ignores all its arguments, so any call to it sets
                        // RESULT_OK and closes this screen.
                        FlowSecurityCodeCaptchaActivity.launch(
                            this,
                            optType,
                            newPassword,
                            randomCode,
                            destination,
                            account,
                        ) { activity, _, _, _: Intent? ->
                            setResult(RESULT_OK)
                            finish()
                        }
                    } else {
                        Tip.showShortMessage(response.msg)
                    }
                }
        }
    }

    private fun updateNextButtonEnabled() {
        val securityCode =
            mViewBinding.securityCode.getEditText().text.toString()
        val securityCodeConfirm =
            mViewBinding.securityCodeConfirm.getEditText().text.toString()
        // Only lengths are checked here. For example, "12345" and "123456" leave the button
        // disabled, while "123456" and "654321" enable it, and the mismatch is then caught on
        // submit.
        mViewBinding.submitBtn.isEnabled =
            securityCode.length in 6..10 && securityCodeConfirm.length in 6..10
    }

    companion object {
        /**
         * The same key is written in start and read in onCreate.
         */
        private const val KEY_ACCOUNT = "key_account"

        /**
         * A null account is stored as a null extra and comes back as null from getStringExtra.
         */
        fun start(activity: BaseActivity, account: String?, result: OnActivityResultListener<*>) {
            val intent = Intent(activity, SecurityCodeSettingActivity::class.java)
            intent.putExtra(KEY_ACCOUNT, account)
            activity.startActivityForResult(intent, result)
        }
    }
}
