/*
 * Asks the user for biometric verification and reports the result through three settable
 * callbacks. onSuccess fires after a passed prompt, and onFail gets the message for unhandled
 * errors. onVerifyByPassword fires when the user picks the password route or confirms the
 * biometrics-changed dialog. Built with attributes, the view wires its click handlers and posts
 * one click on the biometric area, so the prompt opens once without a tap.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.LayoutLockBinding
import com.fentalor.stock.utils.tip.Tip

class LockLayout: ConstraintLayout {

    var onFail: ((String) -> Unit)? = null
    var onSuccess: (() -> Unit)? = null
    var onVerifyByPassword: (() -> Unit)? = null

    /**
     * Inflating attaches the layout to this view on first access, and the two-argument constructor
     * is the first to access it.
     */
    private val binding by lazy {
        LayoutLockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context): super(context)

    constructor(context: Context, set: AttributeSet?): super(context, set) {
        binding.layoutBiometric.setOnClickListener {
            if (SecureManager.hasNoBiometricEnrolled()) {
                showNeedEnrollMessage()
            } else {
                showAuth()
            }
        }
        binding.tvVerifyByPassword.setOnClickListener {
            onVerifyByPassword?.invoke()
        }
        // Posting runs the click on a later main-thread pass instead of inside the constructor.
        binding.layoutBiometric.post {
            binding.layoutBiometric.performClick()
        }
    }

    private fun showAuth() {
        // Without a FragmentActivity context the prompt is skipped and no callback fires.
        val activity = context as? FragmentActivity ?: return
        SecureManager.showTradeBiometricPrompt(
            activity,
            4,
            1,
            {
                onSuccess?.invoke()
            },
            { errCode, errMsg ->
                when (errCode) {
                    // no biometric enrolled on the device
                    11 -> {
                        showNeedEnrollMessage()
                    }

                    // enrolled biometrics have changed
                    -12 -> {
                        // Clears the user lock switch before offering the password route.
                        SecureManager.instance.setUserLockSwitch(false)
                        showChangedMessage()
                    }

                    else -> {
                        Tip.showShortMessage(errMsg)
                        onFail?.invoke(errMsg)
                    }
                }
            })
    }

    private fun showChangedMessage() {
        if (context !is Activity) {
            return
        }
        val activity = context as Activity
        Tip.showSimpleConfirm(
            activity,
            activity.getString(R.string.tips_title),
            activity.getString(
                R.string.face_touch_id_have_change_tips_2
            )
        ) {
            onVerifyByPassword?.invoke()
        }
    }

    private fun showNeedEnrollMessage() {
        // The confirm action is empty, so this dialog only informs and fires no callback.
        val activity = context as? Activity ?: return
        Tip.showSimpleConfirm(
            activity,
            activity.getString(R.string.failed_to_open),
            activity.getString(R.string.can_not_find_any_biometric_tip)
        ) {
        }
    }

    fun setName(name: String) {
        binding.tvName.text = name
    }
}
