/*
 * Verifies a six-digit code from an authenticator app to either bind or unbind it for the current
 * user. The mode comes from an int extra that the companion's startBind and startUnbind set. In
 * bind mode, onCreate first hands the secret extra to TokenAppHelper; the user then types a code,
 * which submitToken sends through UserLoader once the continue button unlocks. In unbind mode, a
 * second route lets the user go through CaptchaActivity instead. Every success path updates
 * bindLoginToken in the shared user info, sets RESULT_OK and finishes, which is what the callers'
 * result listeners react to.
 */
package com.fentalor.stock.module.user

import tokenapp.TokenAppHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTokenAppCheckBinding
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import io.reactivex.rxjava3.functions.Consumer

class TokenAppCheckActivity : BaseBindActivity<ActivityTokenAppCheckBinding>() {

    /**
     * Read once on first use; a missing extra falls back to TYPE_BIND, so a launch without
     * KEY_TYPE behaves as a bind.
     */
    private val type by lazy { intent.getIntExtra(KEY_TYPE, TYPE_BIND) }
    private val userLoader by lazy { UserLoader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (type == TYPE_BIND) {
            // Only bind mode receives a secret, and a missing KEY_SECRET is passed on as an empty
            // string rather than null.
            TokenAppHelper.addTokenAccount(this, "", "", intent.getStringExtra(KEY_SECRET).orEmpty())
        }
        // The captcha route is shown only in unbind mode, matching the type check inside
        // onCantVerifyClick.
        mViewBinding.tvCanNotVerify.visibility = if (type == TYPE_UNBIND) View.VISIBLE else View.GONE
        mViewBinding.tvCanNotVerify.setOnClickListener { onCantVerifyClick(it) }
        mViewBinding.tvCheckContinue.setOnClickListener { onSubmitClick(it) }
        mViewBinding.inputCode.setAfterTextChangeListener { onCodeTextChanged(it) }
        // Starts disabled until onCodeTextChanged sees a complete code.
        mViewBinding.tvCheckContinue.isEnabled = false
    }

    private fun onSubmitClick(view: View) {
        val verifyToken = mViewBinding.inputCode.getInputString()
        submitToken(verifyToken)
    }

    /**
     * Sends the stored area code and phone number to CaptchaActivity. A RESULT_OK from it is
     * handled exactly like a successful unbind in submitToken; any other result leaves this screen
     * open.
     */
    private fun onCantVerifyClick(view: View) {
        if (type == TYPE_UNBIND) {
            val info = SingleManager.getUserInfo()
            val areaCode = SingleManager.getUserInfo().areaCode
            val phone = SingleManager.getUserInfo().phoneNumber
            val isOrg = info.isOrg
            val intent = Intent(this, CaptchaActivity::class.java)
                .putExtra("key_service_type", 8)
                .putExtra("key_area_code", areaCode)
                .putExtra("key_encrypt_phone", true)
                .putExtra("key_phone", phone)
                .putExtra("KEY_IS_ORG", isOrg)
            startActivityForResult(intent) { _: BaseActivity, _: Int, resultCode: Int, _: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    Tip.showShortMessage(getString(R.string.un_bind_success))
                    // Keeps the shared user info in step, so TokenAppConnectActivity reads its
                    // switch as off.
                    SingleManager.getUserInfo().bindLoginToken = 0
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Both branches run the request behind a loading indicator. A response whose isSuccess is
     * false shows its server message and keeps the screen open for another try. A thrown error
     * shows only the generic network message.
     */
    private fun submitToken(token: String) {
        when (type) {
            TYPE_BIND -> {
                userLoader.bindTokenApp(token)
                    .compose(WithLoading(this))
                    .subscribe({ response ->
                        if (response.isSuccess()) {
                            Tip.showShortMessage(getString(R.string.bind_authenticator_app_successfully))
                            // 1 marks the app as bound; TokenAppConnectActivity compares against
                            // this value to set its switch.
                            SingleManager.getUserInfo().bindLoginToken = 1
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            Tip.showShortMessage(response.msg)
                        }
                    }, BindErrorHandler)

            }
            TYPE_UNBIND -> {
                userLoader.unbindTokenApp(1, token)
                    .compose(WithLoading(this))
                    .subscribe({ response ->
                        if (response.isSuccess()) {
                            Tip.showShortMessage(getString(R.string.un_bind_success))
                            SingleManager.getUserInfo().bindLoginToken = 0
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            Tip.showShortMessage(response.msg)
                        }
                    }, UnbindErrorHandler)
            }
        }
    }

    /**
     * Enables continue only at exactly six characters: with 5 or 7 characters it stays disabled,
     * and with 6 it is enabled.
     */
    private fun onCodeTextChanged(editable: Editable) {
        mViewBinding.tvCheckContinue.isEnabled = mViewBinding.inputCode.getInputString().length == 6
    }

    companion object {

        private const val KEY_TYPE = "KEY_TYPE"
        private const val TYPE_BIND = 1
        private const val TYPE_UNBIND = 2
        private const val KEY_SECRET = "KEY_SECRET"

        /**
         * The caller learns the outcome through activityResultListener, where RESULT_OK means the
         * bind request succeeded.
         */
        fun startBind(context: BaseActivity, secret: String, activityResultListener: OnActivityResultListener<*>) {
            context.startActivityForResult(
                Intent(context, TokenAppCheckActivity::class.java)
                    .putExtra(KEY_TYPE, TYPE_BIND)
                    .putExtra(KEY_SECRET, secret), activityResultListener
            )
        }

        fun startUnbind(context: BaseActivity, activityResultListener: OnActivityResultListener<*>) {
            context.startActivityForResult(
                Intent(context, TokenAppCheckActivity::class.java)
                    .putExtra(KEY_TYPE, TYPE_UNBIND), activityResultListener
            )
        }
    }

    /**
     * A stateless object, so one instance serves every subscription; the throwable's details are
     * not shown, only a fixed message.
     */
    private object BindErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // errors are shown to the user
            Tip.showShortMessageRes(R.string.network_error)
        }
    }

    private object UnbindErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // errors are shown to the user
            Tip.showShortMessageRes(R.string.network_error)
        }
    }
}
