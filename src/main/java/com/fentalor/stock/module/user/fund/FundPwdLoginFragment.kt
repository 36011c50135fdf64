/*
 * Runs the fund account and password login form in one of two flows, chosen by the stored auth
 * mode. In "user" mode the entered user ID is bound with the RSA-encrypted password; in "client"
 * mode only the encrypted trade password is sent. Both requests show a loading indicator, are
 * bound to the fragment lifecycle and are handled by TradeLoginConsumer, which on success chains
 * into fetchUserInfo to save the aggregated user info and notify listeners over the bus. Any
 * failure shows the server message in a tip whose action opens the customer service dialog. A
 * forgotten password goes through an email reset request that the user first confirms in a dialog.
 */
package com.fentalor.stock.module.user.fund

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.FragmentFundPwdLoginBinding
import com.fentalor.stock.enter.MainActivity
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.UserInfoResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.PriveRaUpdateEvent
import io.reactivex.rxjava3.functions.Consumer

class FundPwdLoginFragment : BaseBindFragment<FragmentFundPwdLoginBinding>() {

    /**
     * Created on first use and shared by the bind, login, reset and user info requests.
     */
    private val userLoader by lazy { UserLoader() }

    /**
     * Built once and reused, so the question link, the service link and every error tip open the
     * same dialog instance.
     */
    private val loginDialog by lazy { Tip.showCustomerServiceDialog(activity) }

    override fun initBaseView(rootView: View) {
        super.initBaseView(rootView)
        // The in-page title shows only when embedded in MainActivity; isImmersiveStatusBar uses
        // the same check.
        if (context !is MainActivity) {
            mViewBinding.tvTitle.visibility = View.GONE
        }

        val centerNo = TradeConfigManager.getOrganizationInfo().centerNo
        val fundCode = String.format(getString(R.string.fund_code_pattern), centerNo)
        mViewBinding.tvFundCode.text = fundCode

        // The button stays off until an edit in either field lets updateSubmitButton find both
        // fields non-empty.
        mViewBinding.loginButton.isEnabled = false

        mViewBinding.fundAccountInput.apply {
            setAfterTextChangeListener {
                updateSubmitButton()
            }
        }
        mViewBinding.passwordInput.apply {
            setAfterTextChangeListener {
                updateSubmitButton()
            }
        }

        mViewBinding.tvLoginQuestion.apply {
            setOnClickListener {
                loginDialog.show()
            }
        }
        mViewBinding.tvForgetPassword.apply {
            setOnClickListener {
                showResetPasswordDialog()
            }
        }
        mViewBinding.tvService.apply {
            setOnClickListener {
                loginDialog.show()
            }
        }
        // A known account is prefilled, locked, greyed and stripped of its clear icon. Any auth
        // mode other than "user" or "client" leaves the field editable with the layout's own hint.
        if (SingleManager.getUserInfo().getAuthMode() == "user") {
            mViewBinding.fundAccountInput.apply {
                setHintText(R.string.user_id_pwd_login_hint)
                if (SingleManager.getUserInfo().getLoginUserId().isNullOrEmpty().not()) {
                    getEditText().setText(SingleManager.getUserInfo().getLoginUserId())
                    getEditText().isEnabled = false
                    goneClearIv()
                    getEditText()
                        .setTextColor(ResourceUtils.getColor(R.color.dark_third_text_color))
                }
            }
        } else if (SingleManager.getUserInfo().getAuthMode() == "client") {
            mViewBinding.fundAccountInput.apply {
                setHintText(R.string.fun_pwd_login_account_hint)
                if (SingleManager.getUserInfo().getFundAccount().isNullOrEmpty().not()) {
                    getEditText().setText(SingleManager.getUserInfo().getFundAccount())
                    getEditText().isEnabled = false
                    goneClearIv()
                    getEditText()
                        .setTextColor(ResourceUtils.getColor(R.color.dark_third_text_color))
                }
            }
        }
        // Both fields and the auth mode are read at click time; in any other mode the click sends
        // nothing.
        mViewBinding.loginButton.apply {
            setOnClickListener {
                val fundAccount = mViewBinding.fundAccountInput.getInputString()
                val password = mViewBinding.passwordInput.getInputString()
                if (SingleManager.getUserInfo().getAuthMode() == "user") {
                    fundAccount.let {
                        val pwd = EncryptUtils.encryptRsa(password)
                        bindUserIdLogin(it, pwd)
                    }
                } else if (SingleManager.getUserInfo().getAuthMode() == "client") {
                    // Client mode sends only the encrypted password; the account text is not
                    // passed on.
                    val pwd = EncryptUtils.encryptRsa(password)
                    loginWithTradePassword(pwd)
                }
            }
        }
    }

    /**
     * Binds the user ID with the password, then on success records the unlock as the trade login
     * does and reloads user info; on failure shows the server message with a support link.
     */
    private fun bindUserIdLogin(fundAcc: String, password: String) {
        // The encrypted password is what TradeLoginConsumer later hands to SecureManager, so the
        // saved value is the encrypted form.
        userLoader.bindUserId(fundAcc, password)
            .compose(WithLoading(mActivity))
            .compose(bindToLifecycle())
            .subscribe(TradeLoginConsumer(password, this))
    }

    private fun showResetPasswordDialog() {
        val messageRes = R.string.reset_fund_password_message
        val title = getString(R.string.reset_fund_password_title)
        // showConfirmWithCancel returns the dialog, whose tv_title is then centered horizontally;
        // the empty second lambda gives Cancel no extra action.
        Tip.showConfirmWithCancel(
            requireActivity(), title,
            getString(messageRes),
            {
                // The request carries no account and runs without a loading indicator, though it
                // is still bound to the lifecycle.
                userLoader.resetFundPasswordByEmail()
                    .compose(bindToLifecycle())
                    .subscribe(
                        EmailSentConsumer(this),
                        ErrorIgnoreConsumer
                    )
            },
            {}).findViewById<TextView>(R.id.tv_title)
            .gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Uses the same MainActivity check as the title visibility in initBaseView.
     */
    override fun isImmersiveStatusBar(): Boolean {
        return context is MainActivity
    }

    private fun loginWithTradePassword(tradePassword: String?) {
        userLoader.tradeLogin(tradePassword)
            .compose(WithLoading(activity))
            .compose(bindToLifecycle())
            .subscribe(
                TradeLoginConsumer(tradePassword, this)
            )
    }

    private fun fetchUserInfo() {
        userLoader.userInfoAggregation
            .compose(WithLoading(activity))
            .compose(bindToLifecycle())
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    val baseResponse = t as BaseResponse<*>
                    if (baseResponse.isSuccess) {
                        val userInfoResponse = baseResponse.data as UserInfoResponse
                        SingleManager.getUserInfo().saveUserInfo(userInfoResponse)
                        // Listeners are notified only after the new info is saved, so they read
                        // the updated state.
                        SingleManager.getRxBus()
                            .post(UserManager.UserChangeEvent::class.java)
                        // The account is open now: the watchlist rebuilds its groups with holdings.
                        SingleManager.getRxBus().post(PriveRaUpdateEvent())
                        // Only the standalone login activity closes; other hosts, such as
                        // MainActivity, keep the fragment on screen.
                        if (activity is FundPwdLoginActivity) {
                            activity?.finish()
                        }
                    } else {
                        showErrorTip(baseResponse.msg)
                    }
                }
            })
    }

    /**
     * Requires both fields to be non-empty; for example, account "123" with an empty password
     * keeps the button disabled.
     */
    private fun updateSubmitButton() {
        val fundAcc = mViewBinding.fundAccountInput.getInputString()
        val password = mViewBinding.passwordInput.getInputString()
        mViewBinding.loginButton.isEnabled =
            TextUtils.isEmpty(fundAcc).not() && TextUtils.isEmpty(password).not()
    }

    private fun showErrorTip(errMsgs: String) {
        Tip.showFunPwdLoginTip(activity, errMsgs) {
            loginDialog.show()
        }
    }

    /**
     * Handles the responses of both login flows. On success it stores the given password, records
     * the unlock time, sets the trade-login flag and only then starts fetchUserInfo, so user info
     * is requested only after a successful login.
     */
    private class TradeLoginConsumer constructor(
        private val tradePassword: String?,
        private val fragment: FundPwdLoginFragment
    ) : Consumer<Any> {

        override fun accept(t: Any) {
            val baseResponse = t as BaseResponse<*>
            if (baseResponse.isSuccess) {
                // The password is saved before the unlock time is marked, both through
                // SecureManager.
                SecureManager.run {
                    saveTradePassword(tradePassword)
                    markTradeUnlockTime()
                }
                SingleManager.getUserInfo().setTradeLogin(true)
                Tip.showShortMessageRes(R.string.login_success)
                fragment.fetchUserInfo()
            } else {
                fragment.showErrorTip(baseResponse.msg)
            }
        }
    }

    /**
     * Shows the email-sent tip on success, or the server's message otherwise.
     */
    private class EmailSentConsumer(private val fragment: FundPwdLoginFragment) : Consumer<Any> {
        override fun accept(t: Any) {
            handleResponse(t as BaseResponse<*>)
        }

        private fun handleResponse(baseResponse: BaseResponse<*>) {
            if (baseResponse.isSuccess) {
                Tip.showShortMessage(fragment.getString(R.string.email_sent_tip))
            } else {
                Tip.showShortMessage(baseResponse.msg)
            }
        }
    }

    // Errors of the reset-password request are shown as a short message.
    private object ErrorIgnoreConsumer : Consumer<Throwable> {
        /**
         * Every throwable, whatever its cause, maps to the same generic network error message.
         */
        override fun accept(t: Throwable) {
            Tip.showShortMessageRes(R.string.network_error)
        }
    }
}
