/*
 * Every setting lives in one preference store named secure_settings. All keys except the shared
 * background timestamp pass through userKey. The lifecycle callbacks count started activities: the
 * last stop saves the time, and the next first start reads and clears it, then marks the account
 * locked and opens LockActivity if the time away reaches the set limits. Where the keystore
 * allows, biometric prompts are tied to an AES key per prompt type, and that key is invalidated by
 * a new biometric enrollment.
 */
package com.fentalor.stock.common.secure

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fentalor.stock.R
import com.fentalor.stock.module.user.LockActivity
import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.common.SingleManager
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Locks and biometric unlock for the logged-in user.
 * - App lock: back in the foreground after more than the lock time away, a logged-in user with
 *   the lock on gets LockActivity.
 * - Account (asset) lock: after more than the account lock time away (0: every time) the account
 *   needs verifying again until resetLockState.
 * - Trade lock: a trade login holds for the trade unlock time from markTradeUnlockTime.
 * Prompt types: 1 trade password, 2 account lock, 3 login, 4 app lock; mode 0 turns biometric
 * unlock on, mode 1 unlocks. Errors carry BiometricPrompt's codes, or -12 when the enrolled
 * biometrics changed since it was turned on.
 */
object SecureManager : Application.ActivityLifecycleCallbacks {
    /**
     * Lets Java callers write SecureManager.instance for the same object as the Kotlin singleton.
     */
    @JvmField
    val instance: SecureManager = this

    /**
     * Not passed through userKey: one timestamp for the whole app, written on the last stop and
     * cleared on the next first start.
     */
    private const val KEY_BACKGROUND_TIME = "key_background_time"
    private const val KEY_USER_LOCK = "key_user_lock_"
    private const val KEY_LOCK_TIME = "key_lock_time_"
    private const val KEY_ACCOUNT_LOCK = "key_account_lock_"
    private const val KEY_ACCOUNT_LOCK_TIME = "key_account_lock_time_"
    private const val KEY_ACCOUNT_LOCKED = "key_account_locked_"
    private const val KEY_ACCOUNT_BIOMETRIC_LOCK = "key_account_biometric_lock_"
    private const val KEY_TRADE_BIOMETRIC_LOCK = "key_trade_biometric_lock_"
    private const val KEY_TRADE_UNLOCK_TIME = "key_trade_unlock_time_"
    private const val KEY_TRADE_UNLOCK_MILLIS = "key_trade_unlock_millis_"
    private const val KEY_TRADE_PASSWORD = "key_trade_password_"
    private const val KEY_TRADE_PASSWORD_2FA = "key_trade_password_2fa_"
    private const val KEY_ALIAS = "secure_biometric_"
    /**
     * Passed to onError when enrolling new biometrics has invalidated the key. It is this class's
     * own code, not one of BiometricPrompt's.
     */
    private const val ERROR_BIOMETRIC_CHANGED = -12

    private val prefs by lazy { SharedPrefsTools("secure_settings") }
    /**
     * Activities started and not yet stopped; 0 means every activity has stopped.
     */
    private var startedCount = 0

    private fun userKey(key: String) = SharedPrefsTools.buildUserKey(key)

    private fun isLogin() = SingleManager.getUserInfo().isLogin

    // ---------------- app lock ----------------

    fun isUserLockOn(): Boolean = prefs.getBoolean(userKey(KEY_USER_LOCK), false)

    fun setUserLockSwitch(on: Boolean) = prefs.saveBoolean(userKey(KEY_USER_LOCK), on)

    /** Milliseconds away before the app locks; 5 minutes unless set. */
    fun getLockTime(): Int = prefs.getInteger(userKey(KEY_LOCK_TIME), 5 * 60 * 1000)

    fun setLockTime(lockTime: Int) = prefs.saveInteger(userKey(KEY_LOCK_TIME), lockTime)

    /**
     * Zero is the value onActivityStarted treats as no saved time, so the next return to the
     * foreground triggers no lock.
     */
    fun clearBackgroundTime() = prefs.saveLong(KEY_BACKGROUND_TIME, 0L)

    /** The time away starts again from now, as after a fresh login. */
    fun saveForegroundTimeNow() = clearBackgroundTime()

    // ---------------- account lock ----------------

    fun isAccountLockSwitchOn(): Boolean = prefs.getBoolean(userKey(KEY_ACCOUNT_LOCK), false)

    fun setAccountLockSwitch(on: Boolean) = prefs.saveBoolean(userKey(KEY_ACCOUNT_LOCK), on)

    /** Milliseconds away before the account locks; 0 locks on every return. */
    fun getAccountLockTime(): Int = prefs.getInteger(userKey(KEY_ACCOUNT_LOCK_TIME), 0)

    fun saveAccountLockTime(lockTime: Int) = prefs.saveInteger(userKey(KEY_ACCOUNT_LOCK_TIME), lockTime)

    val isAccountBiometricLockOn: Boolean
        get() = prefs.getBoolean(userKey(KEY_ACCOUNT_BIOMETRIC_LOCK), false)

    fun setAccountBiometricLockSwitch(on: Boolean) = prefs.saveBoolean(userKey(KEY_ACCOUNT_BIOMETRIC_LOCK), on)

    /** The account counts as unlocked from now. */
    fun resetLockState() = prefs.saveBoolean(userKey(KEY_ACCOUNT_LOCKED), false)

    /**
     * All three must hold. The locked flag is set only by onActivityStarted and cleared only by
     * resetLockState.
     */
    fun needsNewDeviceVerification(): Boolean =
        isLogin() && isAccountLockSwitchOn() && prefs.getBoolean(userKey(KEY_ACCOUNT_LOCKED), false)

    // ---------------- trade lock ----------------

    val isTradeBiometricLockOn: Boolean
        get() = prefs.getBoolean(userKey(KEY_TRADE_BIOMETRIC_LOCK), false)

    fun setTradeBiometricLockSwitch(on: Boolean) = prefs.saveBoolean(userKey(KEY_TRADE_BIOMETRIC_LOCK), on)

    fun isBioUnlockOpened(): Boolean = isTradeBiometricLockOn

    /** How long a trade login holds, in milliseconds; 30 minutes unless set. */
    fun getTradeUnlockMillis(): Int = prefs.getInteger(userKey(KEY_TRADE_UNLOCK_MILLIS), 30 * 60 * 1000)

    fun setTradeUnlockMillis(millis: Int) = prefs.saveInteger(userKey(KEY_TRADE_UNLOCK_MILLIS), millis)

    fun markTradeUnlockTime() = prefs.saveLong(userKey(KEY_TRADE_UNLOCK_TIME), System.currentTimeMillis())

    fun clearTradeUnlockTime() = prefs.remove(userKey(KEY_TRADE_UNLOCK_TIME))

    fun needsTradeLogin(): Boolean {
        if (!isLogin()) return false
        val unlockTime = prefs.getLong(userKey(KEY_TRADE_UNLOCK_TIME), 0L)
        // A trade login is needed when the user is not trade-logged-in, when no unlock time is
        // marked, or when more than getTradeUnlockMillis has passed since it was marked. With the
        // 30-minute default, 29 minutes after the mark still holds and 31 minutes needs a new
        // login.
        return !SingleManager.getUserInfo().isTradeLogin || unlockTime <= 0L ||
                System.currentTimeMillis() - unlockTime > getTradeUnlockMillis()
    }

    /** The encrypted trade password kept for biometric unlock, "" when none. */
    val tradePassword: String
        get() = prefs.getString(userKey(KEY_TRADE_PASSWORD), "") ?: ""

    fun saveTradePassword(encryptPassword: String) = prefs.saveString(userKey(KEY_TRADE_PASSWORD), encryptPassword)

    val tradePassword2fa: String
        get() = prefs.getString(userKey(KEY_TRADE_PASSWORD_2FA), "") ?: ""

    fun saveTradePassword2fa(encryptPassword: String) = prefs.saveString(userKey(KEY_TRADE_PASSWORD_2FA), encryptPassword)

    // ---------------- biometrics ----------------

    private fun canAuthenticate(manager: BiometricManager) =
        manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    /** The device has biometric hardware, enrolled or not. */
    @JvmStatic
    fun isBiometricUsable(): Boolean = canAuthenticate(BiometricManagerProvider()).let {
        // Hardware with nothing enrolled still counts as usable here. hasNoBiometricEnrolled is
        // true only in that case.
        it == BiometricManager.BIOMETRIC_SUCCESS || it == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    fun isBiometricUsableDefault(): Boolean = isBiometricUsable()

    @JvmStatic
    fun hasNoBiometricEnrolled(): Boolean =
        canAuthenticate(BiometricManagerProvider()) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

    val isNoneEnrolledDefault: Boolean
        get() = hasNoBiometricEnrolled()

    @JvmStatic
    fun openBiometricSettings(activity: Activity) {
        // Android 11 (API 30) has a direct enrollment screen; older versions open the security
        // settings. If that launch throws, the general settings screen is opened instead.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_BIOMETRIC_ENROLL else Settings.ACTION_SECURITY_SETTINGS
        runCatching { activity.startActivity(Intent(action)) }
            .onFailure { activity.startActivity(Intent(Settings.ACTION_SETTINGS)) }
    }

    fun goToBiometricSetting(activity: Activity) = openBiometricSettings(activity)

    @JvmStatic
    fun showLoginBiometricPrompt(activity: FragmentActivity?, type: Int, mode: Int, onSuccess: () -> Unit) =
        showBiometricPrompt(activity, type, mode, onSuccess, null)

    @JvmStatic
    fun showTradeBiometricPrompt(activity: FragmentActivity?, type: Int, mode: Int, onSuccess: () -> Unit, onError: ((Int, String) -> Unit)?) =
        showBiometricPrompt(activity, type, mode, onSuccess, onError)

    /**
     * Mode 0 binds a new key to the biometrics enrolled now; mode 1 opens the key of that type,
     * which fails with -12 once the enrolled biometrics have changed.
     */
    @JvmStatic
    @JvmOverloads
    fun showBiometricPrompt(
        activity: FragmentActivity?,
        type: Int,
        mode: Int,
        onSuccess: () -> Unit,
        onError: ((Int, String) -> Unit)? = null
    ) {
        // A null activity shows nothing and calls neither callback.
        activity ?: return
        val cipher = try {
            // Mode 0 deletes and recreates the key for this type, so turning biometric unlock on
            // always starts from the current enrollments. Any other mode reuses the stored key, or
            // creates one if it is missing.
            createCipher(KEY_ALIAS + type, mode == 0)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The invalidated key is deleted so a later call can create a fresh one. The caller
            // gets ERROR_BIOMETRIC_CHANGED and no prompt is shown.
            deleteKey(KEY_ALIAS + type)
            onError?.invoke(ERROR_BIOMETRIC_CHANGED, e.message ?: "")
            return
        } catch (e: Exception) {
            // No keystore on this device: the prompt alone guards the unlock.
            null
        }
        // Callbacks run on the main executor. A tap on the cancel button arrives as
        // onAuthenticationError. Failed attempts that are not errors go to the unoverridden
        // onAuthenticationFailed, so they reach neither callback.
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onError?.invoke(errorCode, errString.toString())
                }
            })
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.app_name))
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .setAllowedAuthenticators(if (cipher != null) BiometricManager.Authenticators.BIOMETRIC_STRONG else BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        if (cipher != null) {
            prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
        } else {
            prompt.authenticate(info)
        }
    }

    private fun createCipher(alias: String, newKey: Boolean): Cipher {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (newKey) {
            keyStore.deleteEntry(alias)
        }
        // An existing key under the alias is reused. Otherwise a new AES key is generated that
        // needs user authentication for each use and is invalidated when a new biometric is
        // enrolled.
        val key = keyStore.getKey(alias, null) as? SecretKey ?: KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
        ).run {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build()
            )
            generateKey()
        }
        // Initialising in encrypt mode is what throws KeyPermanentlyInvalidatedException for an
        // invalidated key, which showBiometricPrompt catches.
        return Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
    }

    private fun deleteKey(alias: String) {
        // Any failure is ignored, leaving the entry as it was.
        runCatching { KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(alias) }
    }

    // ---------------- lifecycle ----------------

    override fun onActivityStarted(activity: Activity) {
        // The post-increment means only the first start after every activity has stopped runs the
        // checks. Later starts just count up.
        if (startedCount++ > 0) return
        val backgroundTime = prefs.getLong(KEY_BACKGROUND_TIME, 0L)
        // The saved time is cleared before the checks, so each one is used for at most one return
        // to the foreground.
        clearBackgroundTime()
        if (backgroundTime <= 0L || !isLogin()) return
        val away = System.currentTimeMillis() - backgroundTime
        // With the default account lock time of 0, any return with a saved time sets the flag: 3
        // seconds away locks it, just as 10 minutes does.
        if (isAccountLockSwitchOn() && away >= getAccountLockTime()) {
            prefs.saveBoolean(userKey(KEY_ACCOUNT_LOCKED), true)
        }
        // Skipped when the starting activity is LockActivity itself, so it is not opened on top of
        // itself.
        if (isUserLockOn() && away >= getLockTime() && activity !is LockActivity) {
            LockActivity.start(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero in case stops outnumber the starts counted here, so the next start is
        // still treated as the first.
        if (--startedCount <= 0) {
            startedCount = 0
            prefs.saveLong(KEY_BACKGROUND_TIME, System.currentTimeMillis())
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
