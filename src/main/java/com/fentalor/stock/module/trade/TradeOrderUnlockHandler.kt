/*
 * Handles a trade unlock result. Success refreshes the submit buttons. Codes 600003, 600007 and
 * 50002 turn off both biometric lock switches, overwrite the stored 2fa trade password, and show a
 * confirmation whose action requests biometric unlock again. Any other failure shows msg as a
 * short tip.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.utils.tip.Tip

/**
 * 交易解锁结果回调
 */
internal class TradeOrderUnlockHandler(private val fragment: BaseTradeOrderFragment<*>) : (Boolean, Int, String) -> Unit {
    override fun invoke(success: Boolean, code: Int, msg: String) {
        if (success) {
            fragment.refreshSubmitButtons()
        } else if (code == 600003 || code == 600007 || code == 50002) {
            // 生物识别解锁已失效，关闭相关设置
            SecureManager.setTradeBiometricLockSwitch(false)
            SecureManager.setAccountBiometricLockSwitch(false)
            // An empty string is saved in place of the stored 2fa trade password.
            SecureManager.saveTradePassword2fa("")
            Tip.showConfirmMessage(
                fragment.requireActivity(),
                fragment.getString(R.string.biometric_unlocking_for_transactions_has_expired)
            ) {
                fragment.requestBiometricUnlock()
            }
        } else {
            Tip.showShortMessage(msg)
        }
    }
}
