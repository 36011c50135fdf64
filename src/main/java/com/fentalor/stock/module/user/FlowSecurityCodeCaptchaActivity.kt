/*
 * Second step of enabling the flow security code: the user enters a captcha sent by email or SMS,
 * and the server exchanges it for swToken and swTokenSecret. Launch packs the type, password,
 * random code, destination and fund account into intent extras, which the lazy properties and
 * onCreate read back under the same keys. Submitting sends the account, captcha, random code and
 * the MD5 of the password. On success the tokens are stored in the shared user info, RESULT_OK is
 * set and the activity finishes. A 120-second countdown starts on create and after each successful
 * resend, and the resend link stays disabled until it ends.
 */
package com.fentalor.stock.module.user

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFlowSecurityCodeCaptchaBinding
import com.fentalor.stock.utils.md5
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.fentalor.stock.utils.tip.Tip

class FlowSecurityCodeCaptchaActivity : BaseBindActivity<ActivityFlowSecurityCodeCaptchaBinding>() {
//activity_flow_security_code_captcha
    private val type by lazy { intent.getStringExtra("TYPE") }
    private val password by lazy {
        intent.getStringExtra("PASSWORD") ?: ""
    }
    private val randomCode by lazy {
        intent.getStringExtra("RANDOM_CODE") ?: ""
    }
    private val destination by lazy {
        intent.getStringExtra("Destination") ?: ""
    }

    private val userLoader by lazy { UserLoader() }
    private var countDownTimer: CountDownTimer? = null

    companion object Launcher {
        fun launch(activity: BaseActivity, type: String, password: String, randomCode: String, destination: String, fundAccount: String?, result: OnActivityResultListener<*>) {
            val intent = Intent(activity, FlowSecurityCodeCaptchaActivity::class.java)
            // The short codes are translated to the TYPE_EMAIL and TYPE_PHONE values that onCreate
            // compares against.
            if (type == "E") {
                //邮箱
                intent.putExtra("TYPE", "TYPE_EMAIL")
            }
            if (type == "S") {
                //手机
                intent.putExtra("TYPE", "TYPE_PHONE")
            }
            intent.putExtra("PASSWORD", password)
            intent.putExtra("RANDOM_CODE", randomCode)
            intent.putExtra("Destination", destination)
            intent.putExtra("key_account", fundAccount)
            activity.startActivityForResult(intent, result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (type == "TYPE_EMAIL") {
            mViewBinding.tvTitle.text = getString(R.string.verify_email)
            mViewBinding.tvDesc.text = getString(R.string.security_code_email_captcha_desc_pattern, destination)
        }
        if (type == "TYPE_PHONE") {
            mViewBinding.tvTitle.text = getString(R.string.verify_phone)
            mViewBinding.tvDesc.text =
                getString(R.string.security_code_sms_captcha_desc_pattern, destination)
        }
        mViewBinding.captcha.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The submit button is enabled whenever the field holds at least one character;
                // the captcha format is not checked here.
                override fun afterTextChanged(s: Editable?) {
                    val mobileCode = mViewBinding.captcha.getText().toString()
                    mViewBinding.submitBtn.setEnabled(mobileCode.length > 0)
                }
            }
        )

        // This may be null if the extra was absent. It is passed unchanged to both the key request
        // and the resend request.
        val keyAccount = intent.getStringExtra("key_account")

        mViewBinding.submitBtn.setOnClickListener {
            val mobileCode = mViewBinding.captcha.text.toString() //验证码
            userLoader.requestFlowSecurityCodeKey(
                keyAccount,
                mobileCode,
                randomCode,
                password.md5()
            ).compose(bindToLifecycle())
                .compose(WithLoading(this@FlowSecurityCodeCaptchaActivity))
                .subscribe {
                    if (it.isSuccess) {
                        // 赋值swToken swTokenSecret
                        SingleManager.getUserInfo().swToken = it.data.swToken
                        SingleManager.getUserInfo().swTokenSecret = it.data.swTokenSecret
                        Tip.showShortMessage(
                            this@FlowSecurityCodeCaptchaActivity.getString(R.string.mobile_security_code_enabled)
                        )
                        // RESULT_OK is what the caller's result listener receives. An error
                        // response keeps the screen open and only shows the server message.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Tip.showShortMessage(it.msg)
                    }
                }
        }

        // The link is disabled before the first countdown starts, so resend cannot be used until
        // the timer finishes.
        mViewBinding.tvResendCaptcha.isEnabled = false
        mViewBinding.tvResendCaptcha.setOnClickListener {
            userLoader.requestFlowSecurityCodeCaptcha(keyAccount)
                .compose(bindToLifecycle())
                .compose(WithLoading(this@FlowSecurityCodeCaptchaActivity))
                .subscribe {
                    if (it.isSuccess) {
                        //开始计时
                        countDownTimer = createCountDownTimer()
                        countDownTimer?.start()
                    } else {
                        Tip.showShortMessage(it.msg)
                    }
                }
        }

        countDownTimer = createCountDownTimer()
        countDownTimer?.start()
    }

    /**
     * Any running timer is cancelled before a new one is built, so a resend never leaves two
     * timers updating the same label.
     */
    private fun createCountDownTimer(): CountDownTimer {
        countDownTimer?.cancel()
        return object : CountDownTimer(120000, 1000) {
            override fun onFinish() {
                mViewBinding.tvResendCaptcha.isEnabled = true
                mViewBinding.tvResendCaptcha.text = getString(R.string.reget_captcha)
            }

            override fun onTick(p0: Long) {
                // Adding one makes the label count down from 120 to 1. For example, 119999 ms
                // gives 119 + 1 = 120, and 500 ms gives 0 + 1 = 1.
                val time = (p0 / 1000) + 1
                mViewBinding.tvResendCaptcha.isEnabled = false
                mViewBinding.tvResendCaptcha.text = getString(R.string.reissued_after_pattern_s, time.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks do not update the views after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

}
