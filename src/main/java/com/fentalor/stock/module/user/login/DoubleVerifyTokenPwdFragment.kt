/*
 * Runs the same login flow as the token screen, but for a password. In state three the text goes
 * to checkOtp unchanged; otherwise it goes through md5 to loginWithOtp. newInstance packs the
 * arguments and initView reads them back. The button is enabled only while the input holds text,
 * and nothing outside the fragment fills it.
 */
package com.fentalor.stock.module.user.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ui.clicks.RxViewClicks
import com.fentalor.stock.databinding.FragmentDoubleVerifyTokenPwdBinding
import com.fentalor.stock.utils.md5
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.rx.NextObserver
import java.util.concurrent.TimeUnit

class DoubleVerifyTokenPwdFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentDoubleVerifyTokenPwdBinding
    private lateinit var params: LoginViewState

    /**
     * An unchecked cast: a host that is not a BaseActivity throws ClassCastException when the
     * login tap is handled.
     */
    private fun requireBaseActivity() = mActivity as BaseActivity

    companion object {
        fun newInstance(params: LoginViewState): DoubleVerifyTokenPwdFragment {
            return DoubleVerifyTokenPwdFragment().apply {
                arguments = bundleOf(
                    "key_mode" to params.state,
                    "key_otpType" to params.token,
                    "key_clientId" to params.nickname,
                    "key_area_code" to params.account,
                    "key_phone" to params.areaCode,
                    "key_account" to params.password,
                    "key_entry_password" to params.email,
                    "key_userType" to params.mode,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentDoubleVerifyTokenPwdBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // params is set before the click subscription below, so no tap can read the lateinit field
        // before it holds a value.
        params = LoginHelper.parseParamsFromBundle(arguments)

        viewBinding.etCode.setAfterTextChangeListener { updateLoginButton() }

        // Only the first tap in each 300 ms window reaches onNext, which keeps one gesture from
        // sending several requests.
        RxViewClicks.clicks(viewBinding.btnLogin)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    if (params.isStateThree()) {
                        with(LoginHelper) { requireBaseActivity().checkOtp(params, viewBinding.etCode.getInputString()) }
                    } else {
                        // The entered password is passed on transformed, not as typed
                        with(LoginHelper) { requireBaseActivity().loginWithOtp(params, viewBinding.etCode.getInputString().md5()) }
                    }
                }
            })
    }

    /**
     * An empty input disables the button and any character enables it; before the first edit the
     * layout decides.
     */
    private fun updateLoginButton() {
        val code = viewBinding.etCode.getInputString()
        viewBinding.btnLogin.isEnabled = !TextUtils.isEmpty(code)
    }
}
