/*
 * Changes an existing security code. The three inputs (current, new and confirm) each re-check
 * whether submit is enabled. On submit the values are MD5-hashed, the two new ones are compared,
 * and a modify request is sent. On success the returned swTokenSecret replaces the stored one and
 * the caller gets RESULT_OK. The forget link shows a tip, and from its callback it closes the flow
 * security code and clears both token fields.
 */
package com.fentalor.stock.module.user

import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivitySecurityCodeModifyBinding
import com.fentalor.stock.utils.md5
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.response.FlowSecurityCodeKeyResp
import com.yx.basic.model.http.engine.base.BaseResponse

class SecurityCodeModifyActivity : BaseBindActivity<ActivitySecurityCodeModifyBinding>() {

    private val userLoader: UserLoader by lazy { UserLoader() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arrayOf(mViewBinding.securityCode, mViewBinding.securityCodeNewConfirm, mViewBinding.securityCodeNew).forEach {
            it.setAfterTextChangeListener {
                updateConfirmButton()
            }
        }

        mViewBinding.submitBtn.setOnClickListener {
            // Equal inputs give equal hashes, so the mismatch check below works on the hashed
            // values just as it would on plain text.
            val currentPsw = mViewBinding.securityCode.getEditText().text.toString().md5()
            val newPsw = mViewBinding.securityCodeNew.getEditText().text.toString().md5()
            val confirmNewPsw = mViewBinding.securityCodeNewConfirm.getEditText().text.toString().md5()

            if (newPsw != confirmNewPsw) {
                Tip.showShortMessage(getString(R.string.twise_password_no_match))
                return@setOnClickListener
            }
            // At this point confirmNewPsw equals newPsw, so the request gets the new code hash
            // along with the current one.
            userLoader.requestModifySecurityCodePassword(currentPsw, confirmNewPsw)
                .compose(bindToLifecycle())
                .compose(WithLoading(this))
                .subscribe { resp: BaseResponse<*> ->
                    if (resp.isSuccess) {
                        // On success the data is expected to be a FlowSecurityCodeKeyResp. The
                        // unchecked cast throws if it is any other type.
                        val data = resp.data as FlowSecurityCodeKeyResp
                        SingleManager.getUserInfo().swTokenSecret = data.swTokenSecret
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Tip.showShortMessage(resp.msg)
                    }
                }
        }

        mViewBinding.tvForget.setOnClickListener {
            Tip.showSecurityCodeTip(this) {
                // The close request runs only from the tip's callback, so simply showing the tip
                // changes nothing.
                userLoader.requestCloseFlowSecurityCode()
                    .compose(bindToLifecycle())
                    .compose(WithLoading(this@SecurityCodeModifyActivity))
                    .subscribe { resp: BaseResponse<*> ->
                        if (resp.isSuccess) {
                            // Both fields are set to empty strings, so no token or secret is left
                            // in the user info.
                            SingleManager.getUserInfo().swToken = ""
                            SingleManager.getUserInfo().swTokenSecret = ""
                            // This path finishes without calling setResult, so the caller gets the
                            // default canceled result rather than RESULT_OK.
                            finish()
                        } else {
                            Tip.showShortMessage(resp.msg)
                        }
                    }
            }
        }
    }

    private fun updateConfirmButton() {
        val oldPsw = mViewBinding.securityCode.getEditText().text.toString()
        val newPsw = mViewBinding.securityCodeNew.getEditText().text.toString()
        val confirmNewPsw = mViewBinding.securityCodeNewConfirm.getEditText().text.toString()

        // New code must be 6 to 10 characters
        val pswValid = newPsw.length in 6..10 && confirmNewPsw.length in 6..10
        // The button checks only lengths, and whether the two new codes match is checked on
        // submit. For example, current "1", new "123456" and confirm "654321" enable the button,
        // but submit then shows the mismatch message.
        mViewBinding.submitBtn.isEnabled = oldPsw.isNotEmpty() && pswValid
    }

    companion object {
        /**
         * The caller's listener receives RESULT_OK only after a successful modify.
         */
        fun start(activity: BaseActivity, result: OnActivityResultListener<*>) {
            val intent = Intent(activity, SecurityCodeModifyActivity::class.java)
            activity.startActivityForResult(intent, result)
        }
    }
}
