/*
 * Shows a biometric login screen. With no config from BiometricLoginManager, it turns biometric
 * login off and closes; otherwise it shows the saved profile name. Tapping the biometric area
 * opens a loading dialog and a SecureManager biometric prompt, whose success runs
 * SecureLoginAction and whose errors go to LoginErrorCallback. Each callback branch decides
 * whether the loading dialog is dismissed and whether the screen closes.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityBiometricLoginBinding
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import biometric.BiometricLoginManager

class BiometricLoginActivity : BaseBindActivity<ActivityBiometricLoginBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = BiometricLoginManager.getConfig()
        // A missing config turns biometric login off and closes the screen before any view is set
        // up.
        if (config == null) {
            BiometricLoginManager.setEnabled(false)
            finish()
            return
        }
        mViewBinding.nameText.text = BiometricLoginManager.getLoginProfile()?.displayName()
        // Confirming this dialog finishes the screen, and cancelling does nothing.
        mViewBinding.cancelText.setOnClickListener(View.OnClickListener { view: View ->
            Tip.showConfirmDialog(
                this,
                "",
                getString(R.string.change_other_login_way),
                getString(R.string.other_login_methods),
                { finish() },
                getString(R.string.cancel),
                {  /* No operation needed */ },
                false
            )
        })
        mViewBinding.biometricLayout.setOnClickListener(View.OnClickListener { view: View ->
            Tip.createLoadingDialog(this, false)
            SecureManager.showTradeBiometricPrompt(
                this,
                3,
                1,
                SecureLoginAction(this),
                LoginErrorCallback(this)
            )
        })
    }

    private class LoginErrorCallback(private val activity: BiometricLoginActivity) : (Int, String) -> Unit {
        /**
         * Codes -11, 5, 10 and 13 only dismiss loading and keep the screen open. -12 also disables
         * biometric login and shows the change tips dialog. 7 and 9 keep loading up behind a
         * dialog whose confirm dismisses it and finishes the screen. Any other code shows p2.
         */
        override fun invoke(p1: Int, p2: String) {
            when (p1) {
                -11, 5, 10, 13 -> {
                    Tip.dismissLoading()
                    return
                }
                -12 -> {
                    Tip.dismissLoading()
                    BiometricLoginManager.setEnabled(false)
                    activity.showChangeTipsDialog()
                    return
                }
                7, 9 -> {
                    val dialog = Tip.showConfirmNoTitle(
                        activity,
                        p2,
                        {
                            Tip.dismissLoading()
                            activity.finish()
                        },
                        activity.getString(R.string.confirm)
                    )
                    // These two calls block back and outside taps, so the dialog's confirm is what
                    // dismisses loading and finishes.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                }
                else -> {
                    Tip.showShortMessage(p2)
                    Tip.dismissLoading()
                }
            }
        }
    }

    private class SecureLoginAction(private val activity: BiometricLoginActivity) : () -> Unit {
        override fun invoke() {
            runSecureLogin()
        }

        /**
         * Runs after a successful prompt, and verifyAndLogin reports failures through
         * LoginFailureCallback.
         */
        private fun runSecureLogin() {
            BiometricLoginManager.verifyAndLogin(
                activity,
                LoginFailureCallback(activity)
            )
        }

        private class LoginFailureCallback(private val activity: BiometricLoginActivity) : (Int, String?) -> Unit {
            override fun invoke(p1: Int, p2: String?) {
                // Only codes 50002 and 600030 act here, by showing p2, disabling biometric login
                // and closing the screen.
                if (p1 == 50002 || p1 == 600030) {
                    Tip.showShortMessage(p2)
                    BiometricLoginManager.setEnabled(false)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Confirming this dialog finishes the screen.
     */
    private fun showChangeTipsDialog() = Tip.showSimpleConfirm(
        this,
        getString(R.string.tips_title),
        getString(R.string.face_touch_id_have_change_tips_2)
    ) { finish() }
}
