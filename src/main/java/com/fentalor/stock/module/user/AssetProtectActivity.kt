/*
 * Shows the account protection settings: an account lock switch, a biometric unlock switch and a
 * lock interval row, each read from and saved back to SecureManager. The click handlers decide
 * whether a change needs authentication, and they call setChecked only when the change may go
 * through. The check-change listeners then save the value, show or hide the dependent rows, and
 * reset the lock state when a switch is turned on. Turning a switch on goes through
 * ensureAuthThen, which may first ask the user to create a trade password. Turning the lock off
 * needs a trade password login.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityAssetProtectBinding
import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate

class AssetProtectActivity : BaseBindActivity<ActivityAssetProtectBinding>() {

    /**
     * Fetched from SingleManager the first time ensureAuthThen needs it, and reused after that.
     */
    private val userInfo by lazy { SingleManager.getUserInfo() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mViewBinding) {
            accountUnlockSwitch.apply {
                setChecked(SecureManager.isAccountLockSwitchOn())
                // The click does not toggle the switch itself, so isChecked still holds the old
                // state here. Turning off needs a successful trade password login. Turning on uses
                // ensureAuthThen without the login step.
                setOnClickListener {
                    //会触发OnCheckChangeListener
                    if (isChecked) {
                        UserUtil.createTradePwdLoginDialog(
                            this@AssetProtectActivity,
                            true,
                            object : UserUtil.TradePwdCallback {

                                override fun onSuccess() {
                                    UserCallbackUtils.onStart(this)
                                    setChecked(false)
                                }
                            })
                    } else {
                        ensureAuthThen {
                            setChecked(true)
                        }
                    }
                }
                // Runs for every setChecked call made after this point, so it is the only place
                // the lock setting is saved. The biometric row gets true when biometrics are not
                // usable or the lock is off; for example, usable biometrics with the lock on give
                // false.
                setOnCheckChangeListener { _, isChecked ->
                    showDivider(isChecked)
                    biometricSwitch.setVisibleOrGone(
                        !SecureManager.isBiometricUsableDefault() || !isChecked
                    )
                    lockInterval.setVisibleOrGone(!isChecked)
                    SecureManager.setAccountLockSwitch(isChecked)
                    if (isChecked) {
                        SecureManager.resetLockState()
                    }
                }
            }.also {
                // The first setChecked ran before the listener was registered, so the rows for the
                // starting state are set here with the same conditions.
                biometricSwitch.setVisibleOrGone(
                    !SecureManager.isBiometricUsableDefault() || !it.isChecked
                )
                lockInterval.setVisibleOrGone(!it.isChecked)
            }

            biometricSwitch.apply {
                setChecked(SecureManager.isAccountBiometricLockOn)

                // Every click goes through toggleBiometric, which checks enrollment and
                // authentication before the switch changes.
                setOnClickListener {
                    toggleBiometric()
                }

                // The toast text depends on the new state. The biometric lock is saved apart from
                // the account lock switch, and turning it on also resets the lock state.
                setOnCheckChangeListener { _, isChecked ->
                    //显示tips
                    Tip.showToastFromAnyThread(
                        getString(
                            if (isChecked)
                                R.string.turn_on_biometric_trade_tip
                            else R.string.turn_off_biometric_trade_tip
                        ),
                        true,
                        false
                    )
                    //setting里面是锁单独的开关
                    SecureManager.setAccountBiometricLockSwitch(isChecked)
                    if (isChecked) {
                        SecureManager.resetLockState()
                    }
                }
            }

            // The stored lock time is divided by 60 and then by 1000 to get minutes, and 0 shows
            // the every-time text. For example, 300000 shows 5 minutes, and integer division turns
            // 90000 into 1.
            fun refreshViewState() {
                val time = SecureManager.getAccountLockTime()
                lockInterval.setMessage(
                    if (time == 0) getString(R.string.every_time) else
                        String.format("%s %s", time / 60 / 1000, getString(R.string.minutes))

                )
            }

            refreshViewState()

            // The chosen value comes back untyped and is cast to Int before it is saved. The label
            // is then rebuilt from the stored time.
            lockInterval.setOnClickListener {
                Tip.showLockTimeDialogWithOff(this@AssetProtectActivity,
                    SecureManager.getAccountLockTime()
                ) { minutes ->
                    SecureManager.saveAccountLockTime(minutes as Int)
                    refreshViewState()
                }
            }
        }
    }

    /**
     * Turning the switch on needs enrolled biometrics, a trade password login and a successful
     * biometric prompt. Turning it off flips the switch straight away.
     */
    private fun toggleBiometric() {
        with(mViewBinding) {
            // With no biometrics enrolled and the switch off, the user is only offered a way to
            // the system settings. The switch stays as it is on either button.
            if (SecureManager.isNoneEnrolledDefault && !biometricSwitch.isChecked) {
                Tip.showConfirmDialog(
                    this@AssetProtectActivity,
                    "",
                    getString(R.string.enable_biometric_setting_tip),
                    getString(R.string.go_to_set_biometric),
                    {
                        SecureManager.openBiometricSettings(this@AssetProtectActivity)
                    },
                    getString(R.string.cancel),
                    {
                        //do nothing
                    }, true
                )
            } else {
                //ensure Auth first
                if (!biometricSwitch.isChecked) {
                    // The switch is set only from the prompt's success callback, so a failed or
                    // cancelled prompt leaves it off.
                    ensureAuthThen(true) {
                        SecureManager.showBiometricPrompt(
                            this@AssetProtectActivity,
                            2,
                            0,
                            { biometricSwitch.setChecked(true) }
                        )
                    }
                } else {
                    //直接取反
                    biometricSwitch.setChecked(!biometricSwitch.isChecked)
                }
            }
        }

    }

    /**
     * Runs action at once, or after a trade password login when needLogin is true.
     */
    private fun ensureAuthThen(needLogin: Boolean = false, action: () -> Unit) {
        if (FeatureGate.isEnabled(Feature.SETTING_2FA)) {
            // When the 2FA feature is on and the user has no trade password, the action waits
            // until a password is set. In that case the login dialog is skipped even if needLogin
            // is true.
            if (!userInfo.isTradePassword()) {
                Tip.showConfirmNoTitle(
                    this,
                    getString(R.string.no_trade_password),
                    { setupTradePasswordThen(action) },
                    getString(R.string.ok)
                )
                return
            }
        }
        if (needLogin) {
            UserUtil.createTradePwdLoginDialog(this, true, object : UserUtil.TradePwdCallback {
                override fun onSuccess() {
                    UserCallbackUtils.onStart(this)
                    action()
                }
            })
        } else {
            action()
        }
    }

    /**
     * Opens the set-trade-password dialog with identity checking, and runs action only after it
     * succeeds.
     */
    private fun setupTradePasswordThen(action: () -> Unit) {
        UserUtil.createSetTradePwdDialogWithIdentify(this,
            object : UserUtil.TradePwdCallback {
                override fun onSuccess() {
                    UserCallbackUtils.onStart(this)
                    action()
                }
            }
        )
    }
}
