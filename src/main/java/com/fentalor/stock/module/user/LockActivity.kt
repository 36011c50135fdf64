/*
 * Shows a lock screen that closes only after the user unlocks it. The lock layout can report
 * success, the login password can be checked on the server from a dialog, or a user-change event
 * can report that the user is no longer logged in. Back presses are swallowed, so these three
 * routes are the only ways out. The phone number and password are RSA-encrypted before
 * verifyLoginPassword2 sends them.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityLockBinding
import com.fentalor.stock.utils.EncryptUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.DialogAuthInputView
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LockActivity : BaseBindActivity<ActivityLockBinding>() {
    private val userLoader: UserLoader by lazy {
        UserLoader()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LockActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runCatching is inline, so this return exits onCreate itself. A logged-out user gets
        // finish() and none of the callbacks below are registered. An exception while reading user
        // info is swallowed, and setup continues with the name left unset.
        runCatching {
            if (SingleManager.getUserInfo().isLogin.not()){
                finish()
                return
            }
            mViewBinding.lockLayout.setName(SingleManager.getUserInfo().encryptPhoneNumber)
        }
        mViewBinding.lockLayout.onSuccess = {
            finish()
        }
        // A new dialog is inflated on every request, so the views and listeners below belong to
        // that dialog instance only.
        mViewBinding.lockLayout.onVerifyByPassword = {
            val dialog = Tip.createDialog(this, R.layout.dialog_biometric_login_password, true)
            dialog.apply {
                val passwordEt =
                    this.findViewById<DialogAuthInputView>(R.id.password_et)
                val tvWrongPassword =
                    findViewById<TextView>(R.id.tv_wrong_password)
                val tvForgetPassword = this.findViewById<View>(R.id.tv_forget_password)
                val tvCancel = this.findViewById<View>(R.id.tv_cancel)
                val tvConfirm = this.findViewById<View>(R.id.tv_confirm)
                // Hands the area code, the encryptPhoneNumber value and the isOrg flag to
                // ResetPasswordPhoneActivity. Only the dialog is dismissed, so the lock screen
                // stays underneath.
                tvForgetPassword.setOnClickListener {
                    //找回登录密码
                    val intent =
                        Intent(this@LockActivity, ResetPasswordPhoneActivity::class.java)
                    intent.putExtra(
                        "key_area_code",
                        SingleManager.getUserInfo().areaCode
                    )
                    intent.putExtra(
                        "key_phone",
                        SingleManager.getUserInfo().encryptPhoneNumber
                    )
                    intent.putExtra("key_is_org", SingleManager.getUserInfo().isOrg)
                    startActivity(intent)
                    dialog.dismiss()
                }
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
                // Confirm leaves the dialog open: success closes the whole activity, and a failure
                // keeps the dialog up for another try.
                tvConfirm.setOnClickListener {
                    verifyLoginPassword2(passwordEt.editText.text.toString())
                }
                if (passwordEt.editText != null) {
                    passwordEt.editText.isFocusable = true
                    passwordEt.editText.isFocusableInTouchMode = true
                    passwordEt.editText.requestFocus()
                }
                // The 100 ms delay lets the dialog show and the field take focus before the
                // keyboard is requested.
                passwordEt.editText.postDelayed({
                    val inputManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(passwordEt.editText, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
        }
        // The subscription is tied to this activity's lifecycle, and the safe calls skip it
        // entirely if no observable is returned. Results are moved to the main thread before
        // finish() runs, so a logout elsewhere closes this screen.
        SingleManager.getRxBus()
            .toAutoLifecycleObservable(
                this,
                UserManager.UserChangeEvent::class.java
            )?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : NextObserver<UserManager.UserChangeEvent>() {
                override fun onNext(event: UserManager.UserChangeEvent) {
                    super.onNext(event)
                    if (event.userInfo.isLogin.not()) {
                        finish()
                    }
                }
            })
    }

    /**
     * Unlike the reset intent, this encrypts the plain phoneNumber, not encryptPhoneNumber, and
     * sends it with the encrypted password and the area code. Success finishes the screen, a
     * rejected password shows the server message, and a transport error shows network_error.
     */
    private fun verifyLoginPassword2(password: String) {
        val areaCode = SingleManager.getUserInfo().areaCode
        val phone = EncryptUtils.encryptRsa(SingleManager.getUserInfo().phoneNumber)
        val loginPwd = EncryptUtils.encryptRsa(password)
        userLoader.verifyLoginPassword(areaCode, phone, loginPwd)
            .compose(WithLoading(this))
            .compose(bindToLifecycle())
            .subscribe({
                if (it.isSuccess) {
                    finish()
                } else {
                    Tip.showTips(this, it.msg)
                }
            }, {
                Tip.showTips(this, getString(R.string.network_error))
            })
    }

    /**
     * The body is empty and super is not called, so Back never dismisses the lock screen.
     */
    override fun onBackPressed() {

    }
}
