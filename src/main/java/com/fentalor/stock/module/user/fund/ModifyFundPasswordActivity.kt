/*
 * Lets the user change a password by typing the old one and the new one twice, then sends both
 * RSA-encrypted to one of two TradeLoader calls. The page number in the launch intent picks the
 * titles, the give-up dialog wording and which call is made. An app type of Organization.SHIFU
 * overrides the titles and dialog wording with login-password text. setupViews copies the intent
 * extras into page and account, which showGiveUpDialog and submitModify later read. The three
 * inputs report edits through afterTextChanged, which gates the submit button, and onStart empties
 * them each time the screen becomes visible.
 */
package com.fentalor.stock.module.user.fund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityModifyFundPasswordBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.request.UpdateTradeFundPwdRequest
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.AuthInputView
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.engine.base.BaseResponse

class ModifyFundPasswordActivity : BaseBindActivity<ActivityModifyFundPasswordBinding>(), AuthInputView.AfterTextChangeListener {

    /**
     * Created on first use in submitModify, so no loader is fetched unless the user submits.
     */
    private val tradeLoader by lazy {
        TradeLoader.get()
    }

    /**
     * Filled from the "key_page" extra in setupViews; 0 matches PAGE_TRADE_PWD, which is also the
     * fallback when the extra is absent.
     */
    private var page = 0
    /**
     * Sent to the server only on the PAGE_MODIFY_PWD_WITHOUT_TOKEN path; createIntent leaves it
     * null.
     */
    private var account: String? = null


    /**
     * Asks before leaving mid-edit; yes finishes without setting a result, so a caller waiting for
     * one gets RESULT_CANCELED, while no passes no action.
     */
    private fun showGiveUpDialog() {
        val content: String = if (Global.getAppType() == Organization.SHIFU.appType) {
            getString(R.string.give_up_modify_login_password)
        } else {
            // Both account-password pages share one wording, and page 0 gets the trade-password
            // wording.
            if (page == ModifyFundPasswordActivity.PAGE_MODIFY_PWD || page == ModifyFundPasswordActivity.PAGE_MODIFY_PWD_WITHOUT_TOKEN) {
                getString(R.string.give_up_modify_account_password)
            } else
                getString(R.string.give_up_modify_trade_password)
        }
        Tip.showConfirmWithTitle(
            this,
            content,
            getString(R.string.yes),
            { finishActivity() },
            getString(R.string.no),
            null
        )
    }

    private fun onLeftClick(v: View) {
        showGiveUpDialog()
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Neither factory here uses PAGE_TRADE_PWD; an intent without "key_page" falls back to it in
     * setupViews.
     */
    companion object IntentLauncher {

        private const val PAGE_TRADE_PWD = 0
        private const val PAGE_MODIFY_PWD = 1
        private const val PAGE_MODIFY_PWD_WITHOUT_TOKEN = 2

        /**
         * These extra keys must stay in step with the getIntExtra and getStringExtra calls in
         * setupViews.
         */
        private fun buildIntent(context: Context, page: Int, account: String?): Intent {
            return Intent(context, ModifyFundPasswordActivity::class.java).apply {
                putExtra("key_page", page)
                putExtra("args_account", account)
            }
        }

        @JvmStatic
        fun createIntent(context: Context) = buildIntent(context, PAGE_MODIFY_PWD, null)

        /**
         * For example, createIntentWithAccount(ctx, acct) stores page 2, so setupViews shows the
         * account-password titles and submitModify sends acct to updateFundAccountPwd.
         */
        fun createIntentWithAccount(context: Context, account: String?) =
            buildIntent(context, PAGE_MODIFY_PWD_WITHOUT_TOKEN, account)

    }


    /**
     * Called once from onCreate; besides setting texts it caches page and account, which the
     * give-up dialog and the submit path read later.
     */
    private fun setupViews() {
        page = intent.getIntExtra("key_page", 0)

        account = intent.getStringExtra("args_account")

        // SHIFU builds ignore the page and always show login-password titles with the description
        // hidden.
        if (Global.getAppType() == Organization.SHIFU.appType) {
            mViewBinding.modifyTitleText.text = getString(R.string.modify_login_password)
            mViewBinding.descText.visibility = View.GONE
            mViewBinding.oldPasswordInput.setTitle(getString(R.string.old_login_pwd))
        } else {
            when (page) {
                PAGE_TRADE_PWD -> {
                    mViewBinding.modifyTitleText.text = getString(R.string.modify_trade_password)
                    mViewBinding.descText.visibility = View.VISIBLE
                    mViewBinding.oldPasswordInput.setTitle(getString(R.string.old_trade_password))
                }

                // These pages replace the description text but leave descText's visibility as the
                // layout defines it.
                PAGE_MODIFY_PWD, PAGE_MODIFY_PWD_WITHOUT_TOKEN -> {
                    mViewBinding.modifyTitleText.text = getString(R.string.modify_account_password)
                    mViewBinding.descText.text = getString(R.string.force_change_pwd_hint)
                    mViewBinding.oldPasswordInput.setTitle(getString(R.string.old_account_password))
                }
            }
        }

        // An organization-supplied hint takes priority over the built-in hint strings for the
        // first new-password field; the second one confirms it.
        val hint =
            TradeConfigManager.getOrganizationInfo().modifyAccPasswordHint()//获取新密码的自定义提示语
        // An organization hint that is null or empty counts as absent, so the per-app defaults
        // below apply.
        if (!hint.isNullOrEmpty()) {
            mViewBinding.newPasswordInput1.setHintText(hint)
            mViewBinding.newPasswordInput2.setHintText(R.string.confirm_new_trade_password)
        } else {
            // YUANYU builds get their own hint for the first field; every other app type uses the
            // generic account-password hint.
            if (Global.getAppType() == Organization.YUANYU.appType) {//提示8位数字+字母密码
                mViewBinding.newPasswordInput1.setHintText(R.string.please_input_8_bit_number_and_word_password)
                mViewBinding.newPasswordInput2.setHintText(R.string.confirm_new_trade_password)
            } else {
                mViewBinding.newPasswordInput1.setHintText(
                    ResourceUtils.getString(
                        R.string.modify_account_password_hint
                    )
                )
                mViewBinding.newPasswordInput2.setHintText(
                    ResourceUtils.getString(
                        R.string.confirm_new_trade_password
                    )
                )
            }
        }


    }

    private fun onSubmitClick(v: View) {
        submitModify()
    }

    private fun onForgetPwdClick(v: View) {
        Tip.showTips(this, resources.getString(R.string.forget_fund_pwd_tip))
    }


    /**
     * Checks only that the two new entries match; empty fields are already blocked because
     * afterTextChanged disables the button, and no other password rule is checked here.
     */
    private fun submitModify() {
        val oldPwd = mViewBinding.oldPasswordInput.getInputString()
        val newPwd1 = mViewBinding.newPasswordInput1.getInputString()
        val newPwd2 = mViewBinding.newPasswordInput2.getInputString()

        // For example, "abc1" against "abc2" stops here with a toast, and no request is built.
        if (!TextUtils.equals(newPwd1, newPwd2)) {
            Tip.showShortToast(getString(R.string.twise_password_no_match))
            return
        }

        val request = UpdateTradeFundPwdRequest()

        // The request carries only the RSA-encrypted forms of both passwords.
        val encryptOldPwd = EncryptUtils.encryptRsa(oldPwd)
        request.oldPassword = encryptOldPwd

        val encryptNewPwd = EncryptUtils.encryptRsa(newPwd1)
        request.password = encryptNewPwd


        // The without-token page posts to updateFundAccountPwd and names the account; the other
        // pages use updateTradeFundPwd with no account set.
        if (page == PAGE_MODIFY_PWD_WITHOUT_TOKEN) {
            request.account = account ?: ""
            // Both request chains are bound to this activity's lifecycle and wrapped in
            // WithLoading before subscribing.
            tradeLoader.updateFundAccountPwd(request)
                .compose(bindToLifecycle())
                .compose(WithLoading(this))
                .subscribe {
                    if (it.isSuccess) {
                        // A successful change turns the biometric lock switch off on both paths.
                        SecureManager.instance.setAccountBiometricLockSwitch(false)
                        val title = getString(R.string.force_change_pwd_success)
                        // On this path the user must confirm, with a button labelled re-login,
                        // before the activity returns RESULT_OK and closes.
                        Tip.showConfirmNoTitle(this, title, {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }, getString(R.string.re_login))

                    } else
                        Tip.showShortToast(it.msg)
                }

        } else
            tradeLoader.updateTradeFundPwd(request)
                .compose(bindToLifecycle())
                .compose(WithLoading(this))
                .subscribe {
                    // Unlike the account path, this one closes right after a toast without waiting
                    // for a dialog.
                    if (it.isSuccess) {
                        SecureManager.instance.setAccountBiometricLockSwitch(false)

                        Tip.showShortToast(getString(R.string.modify_success))
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else Tip.showShortToast(it.msg)
                }


    }

    /**
     * Runs on every edit of any of the three inputs and enables submit only when all three are
     * non-empty; for example, old "a", new "" and confirm "b" keep it disabled.
     */
    override fun afterTextChanged(editable: Editable?) {
        val oldPwd = mViewBinding.oldPasswordInput.getInputString()
        val newPwd1 = mViewBinding.newPasswordInput1.getInputString()
        val newPwd2 = mViewBinding.newPasswordInput2.getInputString()

        val enable = !TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd1)
                && !TextUtils.isEmpty(newPwd2)

        mViewBinding.submitButton.isEnabled = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the title bar's left view opens the give-up dialog.
        mViewBinding.titleBar.getLeftView().setOnClickListener(this::onLeftClick)
        mViewBinding.oldPasswordInput.setAfterTextChangeListener(this)
        mViewBinding.newPasswordInput1.setAfterTextChangeListener(this)
        mViewBinding.newPasswordInput2.setAfterTextChangeListener(this)
        mViewBinding.forgetPasswordText.setOnClickListener(this::onForgetPwdClick)
        mViewBinding.submitButton.setOnClickListener(this::onSubmitClick)

        setupViews()
    }

    /**
     * Clearing the inputs here drops any typed password whenever the activity comes back from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        mViewBinding.oldPasswordInput.getEditText().setText("")
        mViewBinding.newPasswordInput1.getEditText().setText("")
        mViewBinding.newPasswordInput2.getEditText().setText("")
    }

}
