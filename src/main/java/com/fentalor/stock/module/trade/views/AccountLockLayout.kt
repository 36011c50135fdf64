/*
 * Lock screen for the new-device verification check. refresh() sets visibility from SecureManager,
 * shows either the biometric layout or the password layout, and, when auto-unlock is asked for,
 * does one of three things: emits a verify event, focuses the password field, or clicks the
 * biometric button. A successful unlock resets SecureManager's lock state.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate

class AccountLockLayout : TradeLockLayout {
    constructor(context: Context) : super(context) {
        onSuccess = { SecureManager.resetLockState() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onSuccess = { SecureManager.resetLockState() }
    }

    private fun isSupport2FA(): Boolean = FeatureGate.isEnabled(Feature.SETTING_2FA)
    private fun isTradePassword(): Boolean = SingleManager.getUserInfo().isTradePassword

    private fun showLockLayout(isUseBiometric: Boolean) {
        // The biometric group and the password group are never shown at the same time.
        binding.layoutBiometric.setVisibleOrHidden(isUseBiometric)
        binding.tvVerifyByPassword.setVisibleOrHidden(isUseBiometric)

        binding.layoutTradePasswordLogin.setVisibleOrHidden(!isUseBiometric)
        binding.tvBioUnlock.setVisibleOrHidden(!isUseBiometric)

        // With 2FA on and a trade password set, only etPassword shows. With 2FA on and no trade
        // password, both fields show. With 2FA off, only etPassword2fa shows.
        binding.etPassword.setVisibleOrGone(isSupport2FA())
        binding.etPassword2fa.setVisibleOrGone(!isSupport2FA() || !isTradePassword())

        binding.tvTradeLoginConfirm.setVisibleOrGone(isSupport2FA())
    }

    override fun refresh(needAutoUnLock: Boolean) {
        setVisibleOrHidden(SecureManager.needsNewDeviceVerification())
        // If reading user info fails, runCatching stops the failure from aborting refresh, and the
        // name text is left unchanged.
        runCatching {
            binding.tvName.text = SingleManager.getUserInfo().encryptPhoneNumber
        }
        clearTradePassword()

        val isUseBio = isAccountBiometricLockWithUser()
        showLockLayout(isUseBio)

        // The auto-unlock steps below run only while the layout itself is shown.
        if (SecureManager.needsNewDeviceVerification().not()) return

        if (!needAutoUnLock) return

        // When 2FA is on but no trade password is set, verification is handed to the
        // verifyClickEmitter subscriber, if one exists, and no local input is used.
        if (isSupport2FA() && !isTradePassword()) {
            verifyClickEmitter?.onNext(true)
            return
        }

        if (!isUseBio && binding.etPassword2fa.isVisible) {
            // post runs the focus request later on the UI thread, after the current layout work.
            binding.etPassword2fa.post { binding.etPassword2fa.forceInputViewGetFocus() }
            return
        }

        if (isUseBio) {
            binding.layoutBiometric.post { binding.layoutBiometric.performClick() }
        }
    }

    override fun unlockByPassword(encryptPassword: String, verifyOnly: Boolean, isBiometric: Boolean) {
        // Always passes true for verifyOnly, whatever the caller gave.
        super.unlockByPassword(encryptPassword, true, isBiometric)
    }

    override fun onBiometricUnlockFail(errorCode: Int) {
    }

}
