/*
 * Shows whether the flow security code is on and lets the user enable, disable, view or modify it.
 * The on state comes only from the shared user info: both swToken and swTokenSecret must be
 * non-empty. onResume calls refreshViews, so after returning from SecurityCodeSettingActivity or
 * SecurityCodeModifyActivity the switch and its dependent controls are recomputed from those
 * tokens. Turning the code off goes through closeFlowSecurityCode, which clears the tokens locally
 * only after the server reports success.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFlowSecurityCodeBinding
import com.fentalor.stock.module.user.wiget.FlowSecurityCodeDialog
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader

class FlowSecurityCodeActivity : BaseBindActivity<ActivityFlowSecurityCodeBinding>() {

    companion object Launcher {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FlowSecurityCodeActivity::class.java))
        }
    }

    private val userLoader by lazy { UserLoader() }
    private val securityDialog by lazy { FlowSecurityCodeDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化
        mViewBinding.switchFlowSecurityCode.setOnClickListener {
            // The branch reads the switch state at the time the listener runs. When it is
            // unchecked, the setup flow starts with the current fund account; when it is checked,
            // the close request is sent.
            if (!mViewBinding.switchFlowSecurityCode.isChecked) {
                //打开
                SecurityCodeSettingActivity.start(
                    this@FlowSecurityCodeActivity,
                    SingleManager.getUserInfo().fundAccount,
                    ::onToggleResult
                )
            } else {
                closeFlowSecurityCode()
            }
        }
        mViewBinding.fetchFlowSecurityCode.setOnClickListener {
            showSecurityCodeDialog()
        }

        mViewBinding.modifySecurityCode.setOnClickListener {
            SecurityCodeModifyActivity.start(
                this@FlowSecurityCodeActivity,
                ::onModifyResult
            )
        }
    }

    override fun onResume() {
        super.onResume()
        refreshViews()
    }

    /**
     * Recomputes the switch and the visibility of the fetch, title and modify controls from the
     * stored tokens. If either token is null or empty, all three controls are hidden.
     */
    private fun refreshViews() {
        val userInfo = SingleManager.getUserInfo()
        val hasCode = !userInfo.swToken.isNullOrEmpty() && !userInfo.swTokenSecret.isNullOrEmpty()
        mViewBinding.switchFlowSecurityCode.setChecked(hasCode)
        mViewBinding.fetchFlowSecurityCode.isVisible = hasCode
        mViewBinding.titleSetting.isVisible = hasCode
        mViewBinding.modifySecurityCode.isVisible = hasCode
    }

    //动态密码
    private fun showSecurityCodeDialog() {
        // Only swToken is checked here, and isNullOrBlank is used, so a whitespace-only token also
        // skips the dialog.
        if (SingleManager.getUserInfo().swToken.isNullOrBlank()) {
            return
        }
        securityDialog.show(supportFragmentManager, "flowSecurityCodeDialog")
    }

    /**
     * 开关接口
     */
    private fun closeFlowSecurityCode() {
        userLoader.requestCloseFlowSecurityCode()
            .compose(bindToLifecycle())
            .compose(WithLoading(this))
            .subscribe {
                if (it.isSuccess) {
                    // Clearing both tokens before refreshViews makes hasCode false, which unchecks
                    // the switch and hides the code controls.
                    SingleManager.getUserInfo().swToken = ""
                    SingleManager.getUserInfo().swTokenSecret = ""
                    Tip.showShortMessage(getString(R.string.mobile_security_code_turned_off))
                    refreshViews()
                } else {
                    Tip.showShortMessage(it.msg)
                }
            }
    }
    private fun onToggleResult(BaseActivity: BaseActivity, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a RESULT_OK result checks the switch. The later onResume still recomputes the
        // switch from the tokens.
        if (resultCode == RESULT_OK) {
            mViewBinding.switchFlowSecurityCode.setChecked(true)
        }
    }
    private fun onModifyResult(BaseActivity: BaseActivity, requestCode: Int, resultCode: Int, intent: Intent?) {
    }
}
