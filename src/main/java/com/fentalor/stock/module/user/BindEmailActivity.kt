/*
 * Runs the shared email change flow with codeType 1, mapping each view of ActivityBindEmailBinding
 * onto the base's input, resend, help and confirm fields.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import com.fentalor.stock.databinding.ActivityBindEmailBinding

/**
 * Bind email screen (codeType=1)
 */
class BindEmailActivity : BaseEmailActivity<ActivityBindEmailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This matches the base default, so captcha requests use type 3.
        codeType = 1
    }

    override fun initView() {
        resendSmsTv = mViewBinding.resendSmsText
        etEmail = mViewBinding.emailInput
        etLoginPassword = mViewBinding.loginPasswordInput
        etCaptcha = mViewBinding.captchaInput
        btConfirm = mViewBinding.confirmButton
        tvCantGetCode = mViewBinding.cantGetCodeText
    }
}
