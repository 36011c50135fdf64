/*
 * Drives the authenticator-app settings in two steps of the same activity, chosen by an int extra:
 * a status step with an on/off switch, and a bind step that asks the server for a secret. Turning
 * the switch on either goes straight to TokenAppCheckActivity, when the older app is installed, or
 * opens the bind step, which passes its generated secret to TokenAppCheckActivity.startBind.
 * Turning it off asks for confirmation and then starts an unbind check. Each listener here answers
 * RESULT_OK by finishing its own activity with RESULT_OK, so one success unwinds the whole chain.
 * After each toggle the switch is put back silently, so it keeps showing the stored state until a
 * nested screen succeeds.
 */
package com.fentalor.stock.module.user

import tokenapp.TokenAppHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTokenAppConnectBinding
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class TokenAppConnectActivity : BaseBindActivity<ActivityTokenAppConnectBinding>() {
    /**
     * A missing KEY_STEP falls back to the status step, which is also what launch requests.
     */
    private val step by lazy { intent.getIntExtra(KEY_STEP, STEP_STATUS) }
    private val userLoader by lazy { UserLoader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When started through startForStep, step is either STEP_STATUS or STEP_BIND, so exactly
        // one layout shows.
        mViewBinding.layoutStatus.visibility = if (step == STEP_STATUS) View.VISIBLE else View.GONE
        mViewBinding.layoutBind.visibility = if (step == STEP_BIND) View.VISIBLE else View.GONE
        mViewBinding.layoutDownloadToken.root.setOnClickListener { onHelpClick(it) }
        mViewBinding.tvBind.setOnClickListener { onGenerateSecretClick(it) }

        val switchView = mViewBinding.sw
        // The initial state comes from the shared user info, where 1 means bound.
        switchView.isChecked = SingleManager.getUserInfo().bindLoginToken == 1
        // Kept in a field so setSwitchCheckedSilently can reattach the same listener; it must be
        // assigned before any silent update runs.
        onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onSwitchToggled(switchView, buttonView, isChecked) }
        switchView.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    private fun onGenerateSecretClick(view: View) {
        // Responses that fail isSuccess are dropped by SuccessPredicate, so nothing further
        // happens for them; only a thrown error reaches GenerateSecretErrorHandler.
        userLoader.generateTokenSecret()
            .compose(bindToLifecycle())
            .compose(WithLoading(this))
            .filter(SuccessPredicate)
            .subscribe({
                // The cast assumes that a successful payload is the secret string.
                startCheckWithSecret(it.data as String)
            }, GenerateSecretErrorHandler)
    }

    private fun startCheckWithSecret(secret: String) {
        TokenAppCheckActivity.startBind(this, secret) { _, _, resultCode, _ ->
            onVerifyResult(resultCode)
        }
    }

    /**
     * Result of the bind check started from the bind step. On success this step closes with
     * RESULT_OK, so the status step's onBindResult finishes too.
     */
    private fun onVerifyResult(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onBindResult(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * On a failed or cancelled unbind the switch stays on, because binding is still in place.
     */
    private fun onUnbindResult(switchView: SwitchCompat, resultCode: Int) {
        if (resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            setSwitchCheckedSilently(switchView, true)
        }
    }

    private fun onUnbindCancelled() {

    }

    private fun onHelpClick(view: View) {
        TokenAppHelper.openTokenAppDownload(this)
    }

    /**
     * Both branches undo the visible toggle first and then let a nested screen decide the outcome.
     */
    private fun onSwitchToggled(switchView: SwitchCompat, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // Reverts the user's tap at once; the switch only ends up on when the bind flow
            // succeeds and this screen finishes.
            setSwitchCheckedSilently(switchView, false)
            if (!TokenAppHelper.isTokenAppInstalled(this)) {
                Tip.showToastMessage(getString(R.string.download_token_app_first_tips), true)
            } else {
                if (TokenAppHelper.isOldTokenAppInstalled()) {
                    // With the older app present, the bind step is skipped and the check starts
                    // with an empty secret.
                    startCheckWithSecret("")
                } else {
                    startForStep(this, STEP_BIND) { _, _, resultCode, _ ->
                        onBindResult(resultCode)
                    }
                }
            }
        } else {
            // The dialog does not block, so the switch is restored on the next line before the
            // user answers; confirming starts the unbind check, while cancelling does nothing.
            Tip.showConfirmWithCancel(
                this,
                getString(R.string.unbind_authenticator_app_title),
                getString(R.string.unbind_authenticator_app_message),
                { onUnbindConfirmed(switchView) }
            ) { onUnbindCancelled() }
            setSwitchCheckedSilently(switchView, true)
        }
    }

    private fun onUnbindConfirmed(switchView: SwitchCompat) {
        TokenAppCheckActivity.startUnbind(this) { _, _, resultCode, _ ->
            onUnbindResult(switchView, resultCode)
        }
    }

    private fun setSwitchCheckedSilently(switchView: SwitchCompat, isChecked: Boolean) {
        // Detaching the listener first stops the programmatic change from calling onSwitchToggled
        // again.
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = isChecked
        switchView.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Runs on every return to the screen, so after installing the app and coming back, the
     * download prompt hides.
     */
    override fun onResume() {
        super.onResume()
        if (TokenAppHelper.isTokenAppInstalled(this)) {
            mViewBinding.layoutDownloadToken.root.visibility = View.GONE
            val iconDrawable = TokenAppHelper.getTokenAppIcon(this)
            // A null icon leaves the current image unchanged.
            iconDrawable?.let {
                mViewBinding.ivTokenApp.setImageDrawable(it)
            }
        } else {
            mViewBinding.layoutDownloadToken.root.visibility = View.VISIBLE
        }
        updateDescription()
    }

    private fun updateDescription() {
        // With the older app installed, the switch is hidden. The install hint shows only if
        // isTokenAppInstalled also reports true.
        if (TokenAppHelper.isOldTokenAppInstalled()) {
            mViewBinding.tvDescription.visibility = if (TokenAppHelper.isTokenAppInstalled(this)) View.VISIBLE else View.GONE
            mViewBinding.tvDescription.text = getString(R.string.old_token_install_tips)
            mViewBinding.sw.visibility = View.GONE
        } else {
            mViewBinding.tvDescription.visibility = View.VISIBLE
            mViewBinding.tvDescription.text = getString(R.string.authenticator_app)
            mViewBinding.sw.visibility = View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener

    companion object {
        private const val KEY_STEP = "KEY_STEP"

        private const val STEP_STATUS = 1
        private const val STEP_BIND = 2

        /**
         * Opens this activity again at the given step; with a null listener no result is handled,
         * as in launch.
         */
        private fun startForStep(activity: BaseActivity, step: Int, onActivityResultListener: OnActivityResultListener<*>? = null) {
            val intent = Intent(activity, TokenAppConnectActivity::class.java)
                .putExtra(KEY_STEP, step)
            activity.startActivityForResult(intent, onActivityResultListener)
        }

        fun launch(context: BaseActivity) {
            startForStep(context, STEP_STATUS)
        }

    }

    /**
     * A single stateless filter that simply returns the response's own isSuccess.
     */
    private object SuccessPredicate : Predicate<BaseResponse<out Any?>> {
        override fun test(t: BaseResponse<out Any?>): Boolean {
            return t.isSuccess()
        }
    }

    private object GenerateSecretErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // errors are shown to the user
            Tip.showShortMessageRes(R.string.network_error)
        }
    }
}
