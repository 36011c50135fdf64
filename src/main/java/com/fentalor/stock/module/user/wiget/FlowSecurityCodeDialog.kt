/*
 * Shows a six-digit time-based security code built from the signed-in user's token and keeps it
 * current with a countdown aligned to 30-second windows. The code is first shown when the view is
 * created. Each countdown tick regenerates it and shows the seconds left on the disabled re-get
 * button. When the window ends, the button is enabled again, and tapping it starts the next
 * countdown. Any running timer is cancelled when the view is destroyed or the dialog is dismissed.
 */
package com.fentalor.stock.module.user.wiget

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogFlowSecurityCodeBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import com.yx.basic.common.SingleManager
import java.util.Locale

class FlowSecurityCodeDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var binding: DialogFlowSecurityCodeBinding
    /**
     * Null when no countdown is running; it is cleared in cancelCountDownIfNeed.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The generator is created on first use with SHA1, six digits and a 30000 period, the same
     * window length used to align the countdown below.
     */
    private val totp: TotpGenerator by lazy {
        TotpConfig.Builder()
            .algorithm(HmacAlgorithm.HmacSHA1)
            .digits(6)
            .period(30000)
            .build()
            .let(::TotpGenerator)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFlowSecurityCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cancel also runs from onDismiss; clearing the field makes a second call do nothing.
        cancelCountDownIfNeed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelCountDownIfNeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null or blank token this shows an empty string and no countdown starts.
        binding.tvFlowCode.text = generateFlowCode(totp, userToken)
        binding.reGet.setOnClickListener {
            startCountDownIfCan()
        }
        startCountDownIfCan()
    }

    /**
     * The token is re-read from the shared user info on each access, so a later sign-in is picked
     * up.
     */
    private val userToken: String?
        get() = SingleManager.getUserInfo().swToken

    private fun startCountDownIfCan() {
        val token = userToken
        if (token.isNullOrBlank()) {
            return
        }
        // This is the time already spent in the current 30-second window. For example, 12400 gives
        // a timer of 17600 ms, so the countdown ends at the window boundary.
        val time = System.currentTimeMillis() % 30000
        countDownTimer = CodeCountDownTimer(30000 - time, token)
        countDownTimer?.start()
    }

    private fun cancelCountDownIfNeed() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun generateFlowCode(
        totp: TotpGenerator,
        userToken: String?
    ): String {
        // With no token there is nothing to sign, so the text is cleared instead of showing a
        // code.
        if (userToken.isNullOrBlank()) return ""
        // The value is zero-padded to six digits, so 4321 is shown as 004321. A fixed locale keeps
        // the formatting independent of the device locale.
        return String.format(Locale.CHINA, "%06d", totp.generate(userToken))
    }

    /**
     * 手机安全码倒计时器
     * 30S一次
     */
    private inner class CodeCountDownTimer(time: Long, private val userToken: String?) :
        CountDownTimer(time, 1000) {

        /**
         * The code is regenerated every second, so it changes as soon as the clock enters a new
         * window. The re-get button stays disabled until onFinish.
         */
        override fun onTick(timeMills: Long) {
            binding.tvFlowCode.text = generateFlowCode(totp, userToken)
            // round the remaining seconds up
            val sec = timeMills / 1000 + 1
            binding.reGet.apply {
                isEnabled = false
                text = "${ResourceUtils.getString(R.string.retry_mobile_security_code)}($sec)"
            }
        }

        /**
         * This runs at the window boundary. The code text is left as is until the next countdown
         * starts.
         */
        override fun onFinish() {
            binding.reGet.apply {
                isEnabled = true
                text = ResourceUtils.getString(R.string.retry_mobile_security_code)
            }
        }
    }

    companion object
}
