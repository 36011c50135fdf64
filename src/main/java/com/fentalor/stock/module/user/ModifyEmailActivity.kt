/*
 * Screen for changing email, built on BaseEmailActivity. It sets codeType to 2 after the parent's
 * onCreate, shows the user's current email, and in initView passes each bound view to the matching
 * field of the parent.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import com.fentalor.stock.databinding.ActivityModifyEmailBinding
import com.yx.basic.common.SingleManager

class ModifyEmailActivity : BaseEmailActivity<ActivityModifyEmailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeType = 2
        mViewBinding.emailTipText.text = SingleManager.getUserInfo().email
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
