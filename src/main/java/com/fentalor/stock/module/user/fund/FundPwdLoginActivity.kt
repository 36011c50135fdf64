/*
 * Hosts the fund password login screen in a bound activity. When the stored auth mode is "user",
 * the title bar shows the user ID login title instead of the layout's default.
 */
package com.fentalor.stock.module.user.fund

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundPwdLoginBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager

class FundPwdLoginActivity : BaseBindActivity<ActivityFundPwdLoginBinding>() {

    override fun initBaseView() {
        super.initBaseView()
        if (SingleManager.getUserInfo().getAuthMode() == "user") {
            mViewBinding.titleBar.setTitle(
                ResourceUtils.getString(
                    R.string.user_id_login
                )
            )
        }
        mViewBinding.titleBar.getLeftView().setOnClickListener {
            // Closing from the back arrow reports RESULT_CANCELED to the caller before finishing.
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
