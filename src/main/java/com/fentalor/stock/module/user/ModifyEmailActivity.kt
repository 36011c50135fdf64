package com.fentalor.stock.module.user

import android.os.Bundle
import com.fentalor.stock.databinding.ActivityModifyEmailBinding
import com.yx.basic.common.SingleManager

class ModifyEmailActivity : BaseEmailActivity<ActivityModifyEmailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Selects code type 2 for the verification flow handled by BaseEmailActivity.
        setCodeType(2)
        // Shows the email currently on the account as a hint.
        mViewBinding.emailTipText.text = SingleManager.getUserInfo().email
    }

    /**
     * Hands each bound view to the base class, which owns the email change logic.
     */
    override fun initView() {
        setResendSmsTv(mViewBinding.resendSmsTv)
        setEtEmail(mViewBinding.etEmail)
        setEtLoginPassword(mViewBinding.etLoginPassword)
        setEtCaptcha(mViewBinding.etCaptcha)
        setBtConfirm(mViewBinding.btConfirm)
        setTvCantGetCode(mViewBinding.tvCantGetCode)
    }
}
