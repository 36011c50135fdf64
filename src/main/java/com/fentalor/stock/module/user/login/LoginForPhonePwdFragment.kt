/*
 * Logs a user in with phone number and password, then sends them to the captcha, register or
 * reset-password screens, depending on the code the login call returns. A login button tap first
 * requires the policy checkbox to be ticked, then asks CheckPhonePresenter to check the number.
 * The presenter's callback sets isOrg and calls login(), which sends an RSA-encrypted password
 * through loginWithPhone. The shared viewModel holds the phone input and the policy checkbox
 * state, and the fragment restores these on resume. The password field is cleared when the
 * fragment returns after more than two minutes stopped.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import com.fentalor.stock.module.user.login.LoginAction.loginWithPhone
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.clicks.RxViewClicks
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentLoginPhonePwdBinding
import com.fentalor.stock.module.user.CaptchaActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.ResetPasswordPhoneActivity
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.DomainManager
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.response.CheckPhoneResp
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.setting.GlobalSettingManager
import java.util.concurrent.TimeUnit

class LoginForPhonePwdFragment : BaseLoginFragment() {

    /**
     * Stays null until initViews runs initPresenter. Because callers use ?., a check requested
     * before then does nothing.
     */
    private var presenter: CheckPhonePresenter? = null

    private lateinit var viewBinding: FragmentLoginPhonePwdBinding
    /**
     * Zero until the first onStop, so the first onStart always finds more than 120000 ms elapsed
     * and clears the password, which is still empty.
     */
    private var lastStopTime: Long = 0
    /**
     * Set by the presenter callback just before each login() call. It is sent with the login
     * request and with both captcha intents.
     */
    private var isOrg: Boolean = false

    /**
     * The login button is enabled only while both the phone and password inputs are non-empty.
     */
    override fun onUserInputChanged() {
        val phone = getPhoneNumber()
        val password = getPassword()
        viewBinding.btnLogin.isEnabled = phone.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * Opens the reset screen with the current area code and phone. The result lambda runs against
     * the host activity rather than the fragment.
     */
    private fun openResetPassword() {
        val activity = getBaseActivityOrNull() ?: return
        val resetIntent = Intent(activity, ResetPasswordPhoneActivity::class.java)
        resetIntent.putExtra("key_area_code", getAreaCode())
        resetIntent.putExtra("key_phone", getPhoneNumber())
        activity.startActivityForResult(resetIntent) { activityA: BaseActivity, requestCodeA: Int, resultCodeA: Int, dataA: Intent ->
            if (resultCodeA == BaseActivity.RESULT_CODE_CANCEL || resultCodeA == Activity.RESULT_OK) {
                // A cancel or success on the reset screen also closes the login activity, passing
                // the same result code up.
                activityA.setResult(resultCodeA)
                activityA.finish()
            } else if (resultCodeA == 401) {
                // The reset screen hands back the area code and phone number it was used with
                val areaCode = dataA.getStringExtra("key_area_code")
                // A null or empty returned area code leaves the current one in place.
                if (!areaCode.isNullOrEmpty()) {
                    viewBinding.etPhoneNumber.setAreaCode(areaCode)
                }
                val phone = dataA.getStringExtra("key_phone") ?: ""
                viewBinding.etPhoneNumber.editText.setText(phone)
                // Moves the cursor to the end of the refilled number.
                viewBinding.etPhoneNumber.editText.setSelection(phone.length)
            }
        }
    }

    private fun getPhoneNumber() = viewBinding.etPhoneNumber.getInputString()

    private fun getPassword() = viewBinding.etPassword.getInputString()

    private fun getAreaCode() = viewBinding.etPhoneNumber.getAreaCode()

    /**
     * The result callback only receives failures here. Each known code picks a dialog or toast,
     * and any other code shows the server message as a short toast.
     */
    private fun login() {
        val phone = getPhoneNumber()
        val areaCode = getAreaCode()
        val password = getPassword()
        val activity = getBaseActivityOrNull() ?: return
        // Only the encrypted password leaves this method. The plain text stays in the input field.
        activity.loginWithPhone(areaCode, phone, EncryptUtils.encryptRsa(password), isOrg) { code, message ->
            if (code == 300701) {
                //未注册，提示前往注册
                Tip.showConfirmWithTitle(
                    requireBaseActivity(),
                    getString(R.string.phone_number_no_register),
                    getString(R.string.go_to_register),
                    {
                        // Starts captcha registration for the number that was just entered.
                        startRegisterCaptcha()
                    },
                    getString(R.string.cancel),
                    null
                )
            } else if (code == 300702) {
                //提示找回密码
                Tip.showConfirmWithTitle(
                    requireBaseActivity(),
                    message,
                    getString(R.string.find_password),
                    {
                        openResetPassword()
                    },
                    getString(R.string.close),
                    null
                )
            } else if (code == 300102) {
                // Shows the server message with a single acknowledge button and no follow-up
                // action.
                Tip.showConfirmNoTitle(requireBaseActivity(), message, null,getString(R.string.i_know))
            } else if (code == 300705) {
                //未设置登录密码
                showNoPasswordDialog(message)
            }else if (code == 300706 || code == 300707){
            //激活弹框
                Tip.showConfirmDialog(
                    requireBaseActivity(),
                    getString(R.string.warm_prompt),
                    getString(R.string.captcha_login_to_activate),
                    getString(R.string.to_activate),
                    {
                        startRegisterCaptcha()
                    },getString(R.string.cancel),null,false)
            }else if (code == 108000 || code == 108007 || code == 108008 || code == 108009 || code == 108010 || code == 108011 || code == 108014 ||  code == 108015){
                // All of these codes give the same retry toast, and the server message is dropped.
                Tip.showShortToastRes(R.string.network_error_try_again)
            }
            else {
                Tip.showShortToast(message)
            }
        }
    }

    /**
     * Builds a non-cancelable custom dialog that shows the server message. Its confirm button is
     * relabelled for captcha login and opens CaptchaActivity with the same phone, area code and
     * isOrg.
     */
    private fun showNoPasswordDialog(message: String?) {
        val activity = getBaseActivityOrNull() ?: return
        val dialog = Tip.createDialog(activity, R.layout.no_login_pwd_dialog, false)
        val contentView = dialog.getView<TextView>(R.id.content_tv)
        contentView.text = message
        val onCancel = dialog.getView<View>(R.id.tv_cancel)
        onCancel.setOnClickListener {
            dialog.dismiss()
        }
        val confirm = dialog.getView<TextView>(R.id.tv_confirm)
        confirm.setText(R.string.captcha_login)
        confirm.setOnClickListener {
            dialog.dismiss()
            val captchaIntent = Intent(activity, CaptchaActivity::class.java)
            captchaIntent.putExtra("key_service_type",3)
            captchaIntent.putExtra("key_area_code", getAreaCode())
            captchaIntent.putExtra("key_phone", getPhoneNumber())
            captchaIntent.putExtra("key_is_org", isOrg)
            // Only RESULT_OK matters: the login activity finishes with OK, then UserUtil decides
            // whether to open account setup. Any other result leaves the login screen in place.
            activity.startActivityForResult(captchaIntent) { loginActivity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK){
                    loginActivity.setResult(resultCode)
                    loginActivity.finish()
                    UserUtil.jumpOpenAccountIfNeeded(loginActivity)
                }
            }
        }
    }

    /**
     * Same as the captcha flow in showNoPasswordDialog, except that KEY_IS_REGISTER is set to
     * true.
     */
    private fun startRegisterCaptcha() {
        val activity = getBaseActivityOrNull() ?: return
        val captchaIntent = Intent(activity, CaptchaActivity::class.java)
        captchaIntent.putExtra("key_service_type",3)
        captchaIntent.putExtra("KEY_IS_REGISTER",true)
        captchaIntent.putExtra("key_area_code", getAreaCode())
        captchaIntent.putExtra("key_phone", getPhoneNumber())
        captchaIntent.putExtra("key_is_org", isOrg)
        activity.startActivityForResult(captchaIntent) { loginActivity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK){
                loginActivity.setResult(resultCode)
                loginActivity.finish()
                UserUtil.jumpOpenAccountIfNeeded(loginActivity)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is assigned here, so it is ready before onViewCreated, onStart and onResume
        // use it.
        viewBinding = FragmentLoginPhonePwdBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The phone field is refilled from viewModel on every resume. Sibling login fragments
        // presumably share these values through viewModel.
        restoreInputs()
    }

    private fun restoreInputs() {
        viewBinding.etPhoneNumber.apply {
            setAreaCode(viewModel.areaCode)
            editText.setText(viewModel.phone)
            editText.setSelection(viewModel.phone.length)
        }
    }

    override fun onStart() {
        super.onStart()
        // If stopped at t and started again at t+90 s, 90000 ms is not above 120000 and the
        // password stays. At t+150 s it is cleared. Exactly 120000 ms also keeps it.
        if (System.currentTimeMillis() - lastStopTime > 120000) {
            viewBinding.etPassword.editText.setText("")
        }
    }

    override fun onStop() {
        super.onStop()
        // Records the time that onStart compares against.
        lastStopTime = System.currentTimeMillis()
    }

    private fun initPresenter() {
        // Both callbacks that proceed to login differ only in the isOrg value they set before
        // calling login().
        presenter = CheckPhonePresenter(requireBaseActivity())
        presenter?.setCallback(object : CheckPhonePresenter.CheckPhoneCallback {
            override fun onBrokerSwitch(targetBroker: Int): Boolean {
                GlobalSettingManager.get().switchEnvSetting(targetBroker)
                return false
            }

            override fun onRequireOrgLogin() {
                // Marks the attempt as an org login before sending it.
                isOrg = true
                login()
            }

            override fun onInterceptResponse(response: BaseResponse<*>): Boolean {
                return false
            }

            override fun onCheckPhoneSuccess(checkPhoneResp: CheckPhoneResp) {
                isOrg = false
                login()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(viewBinding)
    }

    private fun initViews(binding: FragmentLoginPhonePwdBinding) {
        initPresenter()
        // Only the password input is wired to onUserInputChanged here.
        binding.etPassword.setAfterTextChangeListener {
            onUserInputChanged()
        }
        val policyBinding = binding.layoutPolicy
        policyBinding.tvPolicy.setText(R.string.login_privacy_tips)
        policyBinding.tvPolicy.setOnClickListener {
            // Tapping the policy text toggles the checkbox as well.
            policyBinding.cbPolicy.isChecked = !policyBinding.cbPolicy.isChecked
        }
        viewModel.applyAgreementLinks(policyBinding.tvPolicy)
        // Two-way sync: ticking writes viewModel.setLoading, and the observer below writes it
        // back. Because setChecked only notifies on a real change, the round trip stops after one
        // pass.
        policyBinding.cbPolicy.isChecked = viewModel.loadingData.value ?: false
        policyBinding.cbPolicy.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setLoading(isChecked)
        }


        viewModel.loadingData.observe(
            viewLifecycleOwner
        ) { aBoolean -> policyBinding.cbPolicy.isChecked = aBoolean }
        // throttleFirst passes the first tap in each 500 ms window. A double tap within 500 ms
        // opens the reset screen once.
        RxViewClicks.clicks(binding.tvForgetPassword).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    val intent = Intent(mActivity, ResetPasswordPhoneActivity::class.java)
                    intent.putExtra("key_phone", getPhoneNumber())
                    intent.putExtra("key_area_code", getAreaCode())
                    // This path only handles cancel or success. Unlike openResetPassword, it does
                    // not refill the inputs on result 401.
                    getBaseActivityOrNull()?.startActivityForResult(intent) { activity_: BaseActivity, requestCode_: Int, resultCode: Int, data: Intent? ->
                        if (resultCode == BaseActivity.RESULT_CODE_CANCEL || resultCode == Activity.RESULT_OK) {
                            activity_.setResult(resultCode)
                            activity_.finish()
                        }
                    }
                }
            })

        // The same 500 ms throttle keeps rapid taps from sending several phone checks.
        RxViewClicks.clicks(binding.btnLogin).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(LoginClickObserver(binding,this@LoginForPhonePwdFragment))

        viewBinding.etPhoneNumber.bindPhoneInput()

        // Visibility is set once here and set again each time the login activity's config emits.
        binding.tvDomainSwitch.visibility = if (DomainManager.switch()) View.VISIBLE else View.GONE
        binding.tvDomainSwitch.setOnClickListener {
            Tip.showDomainSwitchDialog(requireBaseActivity())
        }
        (activity as? LoginActivity)?.configLiveData?.observe(viewLifecycleOwner) {
            // When the login activity's config arrives, the domain switch follows DomainManager.switch.
            binding.tvDomainSwitch.visibility = if (DomainManager.switch()) View.VISIBLE else View.GONE
        }
    }
    /**
     * A nested class, so it gets the fragment passed in explicitly, and it can still reach the
     * fragment's private presenter and getters.
     */
    class LoginClickObserver(private val binding: FragmentLoginPhonePwdBinding,private val fragment: LoginForPhonePwdFragment) : NextObserver<Unit>() {
        override fun onNext(unit: Unit) {
            if (!binding.layoutPolicy.cbPolicy.isChecked) {
                // If the box is unticked, the check waits for the policy tip's confirm action,
                // which ticks the box first. Without confirmation, nothing is sent.
                fragment.showPolicyTip {
                    binding.layoutPolicy.cbPolicy.isChecked = true
                    fragment.presenter?.checkPhoneNumber(fragment.getAreaCode(),fragment.getPhoneNumber())
                }
            } else {
                fragment.presenter?.checkPhoneNumber(fragment.getAreaCode(),fragment.getPhoneNumber())
            }
        }
    }
}
