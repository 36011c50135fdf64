/*
 * Collects a fund account number and starts the password-recovery flow for it. Throttled taps on
 * the confirm button go to queryAccountForReset, which checks two feature gates and then either
 * offers customer service or asks the server for the account's phone or email. A successful lookup
 * opens CaptchaActivity, and an OK result from that page closes this screen as well.
 * Launcher.start can prefill the account, which onCreate reads back from the intent.
 */
package com.fentalor.stock.module.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundAccountForgetPasswordBinding
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.QueryFundAccountForgetPwdRes
import app.feature.FeatureGate
import ui.clicks.clicks
import java.util.concurrent.TimeUnit

class FundAccountForgetPasswordActivity :
    BaseBindActivity<ActivityFundAccountForgetPasswordBinding>() {
    private val userLoader by lazy { UserLoader() }

    /**
     * Built on the first tap of the service link and then reused, so later taps show the same
     * dialog again.
     */
    private val tipDialog: YXDialog by lazy {
        Tip.showCustomerServiceDialog(this)
    }

    /**
     * Reads the field fresh on each call, so both the query and the extra sent to the captcha page
     * use whatever text is in the field at that moment.
     */
    private fun getAccountInput(): String {
        return mViewBinding.fundAccount.getInputString()
    }

    private fun queryAccountForReset() {
        // With neither gate on, the account is never read or sent. The user is only shown a
        // confirm dialog whose positive action leads to customer service.
        if (FeatureGate.isAnyEnabled(
                Feature.SETTING_LOGIN2FA_SMS_VERIFICATION,
                Feature.SETTING_LOGIN2FA_MAIL_VERIFICATION
            ).not()
        ) {
            Tip.showConfirmWithTitle(this, getString(R.string.contact_us_to_find_pwd_tips),
                getString(R.string.customer_service),
                {
                    UserUtil.showBrokerTipForActivity(this)
                },
                getString(R.string.cancel),
                null
            )
            return
        }
        val fundAccount = getAccountInput()
        // An empty account returns silently with no message.
        if (fundAccount.isEmpty()) {
            return
        }
        //开启了验证码验证登录时，使用短信找回密码，否则使用邮箱找回
        if (FeatureGate.isEnabled(Feature.SETTING_LOGIN2FA_SMS_VERIFICATION)) {
            // The phone lookup runs only inside the captcha callback, and both of that callback's
            // arguments are ignored.
            Tip.showCaptchaIfNeeded(this, { _, _ ->
                userLoader.queryFundAccountPhone(fundAccount)
                    .compose(WithLoading(this))
                    .compose(bindToLifecycle())
                    .subscribe({
                        if (it.isSuccess) {
                            // Route code 1 marks the SMS path, and 2 below marks the email path.
                            openCaptchaPage(1, it.data)
                        } else {
                            // A failed response shows the server's own message, while a transport
                            // error shows the generic network_error string.
                            Tip.showShortMessage(it.msg)
                        }
                    }, { Tip.showShortMessageRes(R.string.network_error) })
            }, null)
        } else {
            userLoader.queryFundAccountEmail(fundAccount)
                .compose(WithLoading(this))
                .compose(bindToLifecycle())
                .subscribe({
                    if (it.isSuccess) {
                        openCaptchaPage(2, it.data)
                    } else {
                        Tip.showShortMessage(it.msg)
                    }
                }, { Tip.showShortMessageRes(R.string.network_error) })
        }
    }

    private fun openCaptchaPage(type: Int, res: QueryFundAccountForgetPwdRes) {
        // Email, area code and phone are forwarded together, whichever route was chosen. The
        // callback closes this page only on RESULT_OK, so a cancelled captcha leaves the user here
        // to retry.
        startActivityForResult(
            Intent(this, CaptchaActivity::class.java)
                .putExtra("key_fund_account_forget_pwd_type", type)
                .putExtra("KEY_FUND_ACCOUNT", getAccountInput())
                .putExtra("key_service_type", 7)
                .putExtra("key_email", res.email)
                .putExtra("key_area_code", res.areaCode)
                .putExtra("key_phone", res.phoneNumber)
        ) { _, _, resultCode, _ ->
            if (resultCode == Activity.RESULT_OK)
                finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.tvService.setOnClickListener {
            tipDialog.show()
        }
        mViewBinding.fundAccount.setAfterTextChangeListener {
            mViewBinding.confirmBtn.isEnabled = it.isNotEmpty()
        }
        // Only the first tap in each 500 ms window is passed on. For example, taps at 0 ms and 300
        // ms send one query, and a tap at 600 ms sends a second.
        mViewBinding.confirmBtn.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                queryAccountForReset()
            }
        // The button starts disabled, and only the text listener registered above turns it back
        // on.
        mViewBinding.confirmBtn.isEnabled = false
        val fundAccount = intent.getStringExtra("KEY_FUND_ACCOUNT")
        mViewBinding.fundAccount.editText.setText(fundAccount)
        // Only for SHIFU's app type does the hint ask for a numeric security account.
        if (Global.getAppType() == Organization.SHIFU.appType) {
            mViewBinding.fundAccount.setHintText(R.string.please_enter_your_security_account_with_numbers)
        }
    }

    companion object Launcher {
        fun start(context: Context, fundAccount: String) {
            context.startActivity(
                Intent(context, FundAccountForgetPasswordActivity::class.java)
                    .putExtra("KEY_FUND_ACCOUNT", fundAccount)
            )
        }

    }
}
