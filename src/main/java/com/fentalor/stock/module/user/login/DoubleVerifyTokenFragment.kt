/*
 * Shows one input for a verification code and, on a throttled tap of the login button, passes the
 * typed code to LoginHelper through the host BaseActivity. It uses checkOtp when the params report
 * state three and loginWithOtp otherwise. newInstance packs the params into the arguments, and
 * initView reads them back before any click can use them. A DoubleVerifyVM shared with the
 * activity can push a token that is written into the input.
 */
package com.fentalor.stock.module.user.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.clicks.RxViewClicks
import com.fentalor.stock.databinding.FragmentDoubleVerifyTokenBinding
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.rx.NextObserver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DoubleVerifyTokenFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentDoubleVerifyTokenBinding
    private var verifyVm: DoubleVerifyVM? = null
    private lateinit var params: LoginViewState

    /**
     * Casts without a check, so a host that is not a BaseActivity throws ClassCastException on the
     * first accepted tap.
     */
    private fun requireBaseActivity() = mActivity as BaseActivity

    companion object {
        fun newInstance(params: LoginViewState): DoubleVerifyTokenFragment {
            return DoubleVerifyTokenFragment().apply {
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
        viewBinding = FragmentDoubleVerifyTokenBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        params = LoginHelper.parseParamsFromBundle(arguments)

        viewBinding.etCode.setAfterTextChangeListener { updateLoginButton() }

        // throttleFirst passes the first tap and drops the rest for 300 ms, so taps at 0, 100 and
        // 350 ms give calls at 0 and 350 ms.
        RxViewClicks.clicks(viewBinding.btnLogin)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    if (params.isStateThree()) {
                        with(LoginHelper) { requireBaseActivity().checkOtp(params, viewBinding.etCode.getInputString()) }
                    } else {
                        with(LoginHelper) { requireBaseActivity().loginWithOtp(params, viewBinding.etCode.getInputString()) }
                    }
                }
            })

        // Coming from the activity's ViewModelProvider, this is the same instance any other
        // fragment of that activity gets for DoubleVerifyVM.
        verifyVm = ViewModelProvider(requireActivity()).get(DoubleVerifyVM::class.java)
        // Fills the input whenever a token is pushed through the shared view model
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so the collector only touches viewBinding while a view
            // exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                verifyVm?.tokenState?.collect(TokenTextCollector(this@DoubleVerifyTokenFragment))
            }
        }
    }

    /**
     * Runs only on text changes, so the button keeps its layout state until the first edit; an
     * empty string disables it and "1" enables it.
     */
    private fun updateLoginButton() {
        val code = viewBinding.etCode.getInputString()
        viewBinding.btnLogin.isEnabled = !TextUtils.isEmpty(code)
    }

    /**
     * Holds the fragment strongly, but lives only inside the view-scoped coroutine above, whose
     * main-thread dispatcher makes setText run on the UI thread.
     */
    private class TokenTextCollector(val fragment: DoubleVerifyTokenFragment) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            setTokenText(value)
        }

        private suspend fun setTokenText(s: String) {
            fragment.viewBinding.etCode.getEditText().setText(s)
        }
    }
}
