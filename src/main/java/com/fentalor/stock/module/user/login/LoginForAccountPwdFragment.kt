/*
 * Runs the fund account and password login screen. Both text fields report edits to
 * onUserInputChanged, which enables the login button only when neither field is empty. A throttled
 * tap on the button checks the policy box first, then performLogin RSA-encrypts the password and
 * calls loginWithFundAccount, whose callback branches on the result code. The domain switch and
 * open-account entries, with their divider and container, are recomputed at setup and again each
 * time the host LoginActivity's config LiveData emits. The policy checkbox and
 * viewModel.loadingData update each other, and initViews must run only after onCreateView has set
 * viewBinding.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import com.fentalor.stock.module.user.login.LoginAction.loginWithFundAccount
import com.yx.basic.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.clicks.RxViewClicks
import app.feature.FeatureGate
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentLoginAccountPwdBinding
import com.fentalor.stock.module.user.FundAccountForgetPasswordActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.LoginBindPhoneActivity
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.DomainManager
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import biometric.BiometricLoginManager
import src.GotoRouter
import java.util.concurrent.TimeUnit

class LoginForAccountPwdFragment : BaseLoginFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var viewBinding: FragmentLoginAccountPwdBinding

    private val accountInput
        get() = viewBinding.etFundAccount.inputString

    private val passwordInput
        get() = viewBinding.etPassword.inputString

    /**
     * Reads tvOpenAccount's visibility as set by initViews. The divider needs both entries and the
     * container needs either: open account shown with the domain switch gone gives divider GONE
     * and layoutExtra VISIBLE.
     */
    private fun updateVisibility() {
        viewBinding.tvDomainSwitch.visibility = if (DomainManager.switch()) View.VISIBLE else View.GONE
        val shouldShowOpenAccount = viewBinding.tvOpenAccount.visibility == View.VISIBLE
        val shouldShowDomainSwitch = viewBinding.tvDomainSwitch.visibility == View.VISIBLE
        viewBinding.divider.visibility =
            if (shouldShowOpenAccount && shouldShowDomainSwitch) View.VISIBLE else View.GONE
        viewBinding.layoutExtra.visibility =
            if (shouldShowOpenAccount || shouldShowDomainSwitch) View.VISIBLE else View.GONE
    }

    private fun initViews(binding: FragmentLoginAccountPwdBinding) {
        // One watcher serves both fields; only afterTextChanged does anything, so every edit
        // re-evaluates the button state.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onUserInputChanged()
            }
        }
        listOf(
            binding.etFundAccount.editText,
            binding.etPassword.editText,
        ).forEach {
            it.addTextChangedListener(watcher)
        }
        // Prefills a remembered account and puts the cursor at its end; that setText also fires
        // the watcher.
        if (viewModel.account.isNotEmpty()) {
            binding.etFundAccount.editText.setText(viewModel.account)
            binding.etFundAccount.editText.setSelection(viewModel.account.length)
        }
        val organization = Organization.SHIFU
        // appType 为 SHIFU 时显示数字账号提示、账号示例和开户入口
        if (Global.getAppType() == organization.appType) {
            binding.etFundAccount.setHintText(R.string.please_enter_your_security_account_with_numbers)
        }
        // Same app type test as the hint above, so the example text and open-account entry appear
        // only for that app type.
        val isSGMY = (Global.getAppType() == organization.appType)
        binding.tvAccountInputEg.visibility =
            if (isSGMY) View.VISIBLE else View.GONE
        binding.tvOpenAccount.visibility =
            if (isSGMY) View.VISIBLE else View.GONE
        binding.tvOpenAccount.setOnClickListener {
            GotoRouter.openGotoUrl(it.context, "fentaLor-goto://main_trade")
        }
        //域名切换
        binding.tvDomainSwitch.setOnClickListener {
            Tip.showDomainSwitchDialog(requireBaseActivity())
        }
        // Needed here because tvOpenAccount's visibility was only just set above.
        updateVisibility()

        (activity as? LoginActivity)?.configLiveData?.observe(viewLifecycleOwner) {
            updateVisibility()
        }

        // The forgot-password entry is hidden whenever DIRECT_LOGIN is enabled.
        binding.tvForgetPassword.visibility =
            if (FeatureGate.isEnabled(Feature.DIRECT_LOGIN)) View.GONE else View.VISIBLE
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest.
        RxViewClicks.clicks(binding.tvForgetPassword)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    navigateToForgetPassword()
                }
            })
        (binding.layoutPolicy).apply {
            tvPolicy.setText(R.string.login_privacy_tips)
            tvPolicy.setOnClickListener {
                cbPolicy.isChecked = !cbPolicy.isChecked
            }
            viewModel.applyAgreementLinks(tvPolicy)
            // Starts from the view model's value, treating null as unchecked.
            val isPolicySelect = viewModel.loadingData.value ?: false
            cbPolicy.isChecked = isPolicySelect
            // Checkbox and LiveData feed each other; CompoundButton calls this listener only when
            // the state actually changes, so the echo from the observer does not loop.
            cbPolicy.setOnCheckedChangeListener { _, isChecked ->
                // set login 已读
                viewModel.setLoading(isChecked)
            }
            viewModel.loadingData.observe(viewLifecycleOwner) { isRead ->
                cbPolicy.isChecked = isRead
            }
        }
        // Stays disabled until onUserInputChanged sees both fields filled.
        binding.btnLogin.isEnabled = false
        RxViewClicks.clicks(binding.btnLogin)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Unchecked policy: the tip's confirm callback ticks the box and then logs in, so
                // login never runs with the box unchecked.
                if (!binding.layoutPolicy.cbPolicy.isChecked) {
                    showPolicyTip {
                        binding.layoutPolicy.cbPolicy.isChecked = true
                        performLogin()
                    }
                } else {
                    performLogin()
                }
            }
        binding.etFundAccount.bindAuthInput()
    }

    private fun navigateToForgetPassword() {
        // With neither 2FA feature on, the user is sent to customer service; otherwise the
        // password is cleared and the reset screen opens with the typed account.
        if (!FeatureGate.isAnyEnabled(
                Feature.SETTING_LOGIN2FA_SMS_VERIFICATION,
                Feature.SETTING_LOGIN2FA_MAIL_VERIFICATION,
            )
        ) {
            Tip.showConfirmWithTitle(
                mActivity,
                getString(R.string.contact_us_to_find_pwd_tips),
                getString(R.string.customer_service),
                { UserUtil.showBrokerTipForActivity(requireBaseActivity()) },
                getString(R.string.cancel),
                null,
            )
        } else {
            viewBinding.etPassword.editText.setText("")
            FundAccountForgetPasswordActivity.start(
                requireBaseActivity(),
                accountInput,
            )
        }
    }

    private fun performLogin() {
        // Does nothing if the fragment has no BaseActivity.
        val activity = getBaseActivityOrNull() ?: return
        val account = accountInput
        // Only the encrypted value goes to the login call and, later, to biometric storage.
        val password = EncryptUtils.encryptRsa(passwordInput)
        activity.loginWithFundAccount(
            account,
            password!!,
        ) { code, msg ->
            if (code == 300122) { //需要绑定手机号
                if (!FeatureGate.isEnabled(Feature.DIRECT_LOGIN)) {
                    Tip.showShortToast(msg)
                } else {
                    val intent = Intent(activity, LoginBindPhoneActivity::class.java)
                    // Service type 6 and the account tell the bind screen which flow to run.
                    intent.putExtra("key_service_type", 6)
                    intent.putExtra("key_account", account)
                    // Only RESULT_OK saves the credential, shows the biometric tip, and finishes
                    // the login activity with RESULT_OK; any other result leaves the user here.
                    activity.startActivityForResult(intent) { _: BaseActivity, _: Int, resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            BiometricLoginManager.saveFundPassword(account, password)
                            BiometricLoginManager.checkLoginTip(activity) {
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                        }
                    }
                }
            } else if (code == 600040) {
                viewBinding.etPassword.editText.setText("")
            } else {
                Tip.showShortToast(msg)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding =
            FragmentLoginAccountPwdBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base fragment is set up and viewBinding exists.
        initViews(viewBinding)
    }

    /**
     * Hook from BaseLoginFragment, also called by the watcher on each edit.
     */
    override fun onUserInputChanged() {
        val account = accountInput
        val password = passwordInput
        viewBinding.btnLogin.isEnabled = account.isNotEmpty() && password.isNotEmpty()
    }
}
