/*
 * Runs the SMS phone login screen. The user enters a number, agrees to the policy and taps login,
 * and CheckPhonePresenter then checks the number. When the check succeeds, or the presenter asks
 * for an organization login, the fragment opens CaptchaActivity. If that activity returns
 * RESULT_OK, the fragment saves biometric credentials, forwards any pending intents and finishes
 * the host activity. The shared viewModel holds the area code, the phone number and the agreement
 * flag, which is stored in loadingData and mirrored by the checkbox. bindViews creates the
 * presenter before it wires the login button, so taps always find it set.
 */
package com.fentalor.stock.module.user.login

import android.app.Activity
import com.yx.basic.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.clicks.RxViewClicks
import biometric.BiometricLoginManager
import com.fentalor.stock.R
import com.fentalor.stock.bean.ExtraMap
import com.fentalor.stock.databinding.FragmentLoginPhoneSmsBinding
import com.fentalor.stock.module.user.CaptchaActivity
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.DomainManager
import com.yx.basic.model.http.api.user.response.CheckPhoneResp
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.log.YXLog
import java.util.concurrent.TimeUnit

class LoginForPhoneSmsFragment : BaseLoginFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var viewBinding: FragmentLoginPhoneSmsBinding
    /**
     * Internal so SubmitClickObserver can call it; null until bindViews runs initPresenter.
     */
    internal var presenter: CheckPhonePresenter? = null

    /**
     * Built once, on first use, by LoginSettingsFactory and sent to the captcha screen as the
     * privacy-code extra.
     */
    private val phoneSettings: ExtraMap by lazy<ExtraMap>(LoginSettingsFactory)

    /**
     * Read from the input widget, not from viewModel, so the value matches what is on screen now.
     */
    internal fun getAreaCode(): String {
        return viewBinding.etPhoneNumber.areaCode
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentLoginPhoneSmsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        refreshPhoneInput()
    }

    /**
     * Restores the input from viewModel on each resume; the cursor is placed after the last
     * character, e.g. at index 8 for an 8-digit phone.
     */
    private fun refreshPhoneInput() {
        val phoneInput = viewBinding.etPhoneNumber
        phoneInput.areaCode = viewModel.areaCode
        phoneInput.editText.setText(viewModel.phone)
        phoneInput.editText.setSelection(viewModel.phone.length)
    }

    internal fun getPhoneNumber(): String {
        return viewBinding.etPhoneNumber.inputString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        bindViews(binding)
    }

    private fun initPresenter() {
        presenter = CheckPhonePresenter(requireBaseActivity()).apply {
            setCallback(object : CheckPhonePresenter.CheckPhoneCallback {
                // Always returns false.
                override fun onInterceptResponse(response: BaseResponse<*>): Boolean {
                    return false
                }

                override fun onRequireOrgLogin() {
                    navigateToCaptcha(null, true)
                }

                override fun onCheckPhoneSuccess(resp: CheckPhoneResp) {
                    navigateToCaptcha(resp, false)
                }

                // Switches the environment settings to the given broker and always returns false.
                override fun onBrokerSwitch(brokerId: Int): Boolean {
                    GlobalSettingManager.get().switchEnvSetting(brokerId)
                    return false
                }
            })
        }
    }

    /**
     * isOrg true means the presenter asked for an organization login, and resp is null in that
     * case.
     */
    private fun navigateToCaptcha(resp: CheckPhoneResp?, isOrg: Boolean) {
        val intent =
            Intent(mActivity, CaptchaActivity::class.java).apply {
                putExtra("key_service_type", 3)
                putExtra("key_area_code", getAreaCode())
                putExtra("key_phone", getPhoneNumber())
                putExtra("key_encrypt_phone", true)
                putExtra("key_privacy_code", phoneSettings)
                putExtra("key_is_org", isOrg)
                if (!isOrg) {
                    // Counts as registered only if the first list entry says so; a null or empty
                    // list adds KEY_IS_REGISTER.
                    val registered = resp?.list?.firstOrNull()?.isRegistered == true
                    if (!registered) {
                        putExtra("KEY_IS_REGISTER", true)
                    }
                }
            }
        // Any result code other than RESULT_OK, such as a cancel, leaves the user on this screen.
        getBaseActivityOrNull()?.startActivityForResult(intent) { _: BaseActivity, _: Int, resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                // first argument is 1 for an organization login, 0 otherwise
                BiometricLoginManager.saveCredentials(
                    if (isOrg) {
                        1
                    } else 0,
                    getAreaCode(),
                    getPhoneNumber(),
                    ""
                )
                // Runs only after the credentials are saved.
                finishLoginSuccess()
            }
        }

    }

    private fun bindViews(binding: FragmentLoginPhoneSmsBinding) {
        // Must come first: the click subscriber below reads fragment.presenter when the user taps.
        initPresenter()

        val policyLayout = binding.layoutPolicy
        policyLayout.tvPolicy.setText(R.string.login_privacy_tips)
        policyLayout.tvPolicy.setOnClickListener(View.OnClickListener {
            // Tapping the text toggles the box, which in turn fires the change listener below.
            policyLayout.cbPolicy.isChecked = !policyLayout.cbPolicy.isChecked
        })

        viewModel.applyAgreementLinks(policyLayout.tvPolicy)

        // The checkbox and loadingData are kept in step both ways. The loop stops because a
        // CompoundButton notifies listeners only when its state actually changes.
        policyLayout.cbPolicy.isChecked = viewModel.loadingData.value == true
        policyLayout.cbPolicy.setOnCheckedChangeListener { _, loading ->
            viewModel.setLoading(loading)
        }

        viewModel.loadingData.observe(viewLifecycleOwner, SmsFunctionObserver(AgreeCheckedAction(policyLayout)))

        RxViewClicks.clicks(binding.btnLogin)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(SubmitClickObserver(binding, this))

        viewBinding.etPhoneNumber.bindPhoneInput()

        // Sets the starting state; later changes arrive through configLiveData, but only when the
        // host is a LoginActivity.
        binding.tvDomainSwitch.visibility =
            if (DomainManager.switch()) View.VISIBLE else View.GONE
        binding.tvDomainSwitch.setOnClickListener(View.OnClickListener { view: View? ->
            Tip.showDomainSwitchDialog(
                requireBaseActivity()
            )
        })
        val activity = getActivity()
        (if (activity is LoginActivity) activity else null)?.configLiveData?.observe(
            viewLifecycleOwner,
            SmsFunctionObserver(SmsDomainSwitchVisibilityAction(binding)))

    }

    /**
     * Starts the last queued intent and hands it the rest of the queue. For a queue of [A, B, C],
     * C starts with [A, B] in its extras; for [A], A starts with the key removed.
     */
    private fun forwardPendingIntents() {
        val intent = getActivity()?.getIntent() ?: return
        val pendingIntents =
            intent.getParcelableArrayListExtra<Intent>("key_pending_intents")
        if (pendingIntents.isNullOrEmpty()) return
        // A null last element ends forwarding after it has been taken off the list.
        val fallowIntent = pendingIntents.removeAt(pendingIntents.size - 1) ?: return
        val extras = intent.getExtras()
        if (extras != null) {
            extras.remove("key_pending_intents")
            if (!pendingIntents.isEmpty()) {
                YXLog.i(TAG, "addExtraForFallowIntent size " + pendingIntents.size)
                extras.putParcelableArrayList(
                    "key_pending_intents", pendingIntents
                )
            }
            // Lets parcelables in the copied extras be unparcelled with the source intent's class
            // loader.
            fallowIntent.setExtrasClassLoader(extras.classLoader)
            fallowIntent.putExtras(extras)
        }
        fallowIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(fallowIntent)
    }

    /**
     * Forwarding and the open-account jump run before the result is set and the activity finishes.
     */
    private fun finishLoginSuccess() {
        forwardPendingIntents()
        UserUtil.jumpOpenAccountIfNeeded(requireBaseActivity())
        getActivity()?.setResult(Activity.RESULT_OK)
        getActivity()?.finish()
    }

    override fun onUserInputChanged() {
        // Login is enabled only while the phone field is non-empty.
        val phoneNumber = getPhoneNumber()
        viewBinding.btnLogin.setEnabled(!TextUtils.isEmpty(phoneNumber))
    }
}
