/*
 * Trade password callback for the fund allocation screen. On success it calls swapReset on the
 * activity and then the callback. On failure it passes the code and message to UserCallbackUtils
 * before running the callback. Each other hook delegates to a UserCallbackUtils method with this
 * listener.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.model.http.engine.base.BaseResponse

/**
 * Refreshes the account on success; on failure the callback runs directly.
 */
class UserLoginListener(
    private val activity: FundAllocationActivity,
    private val callback: Function0<Unit>
) : UserUtil.TradePwdCallback {

    /**
     * The account is reloaded, then the callback runs.
     */
    override fun onSuccess() {
        activity.swapReset()
        // Wrapping the callback in CallbackRunnable and invoking it at once runs the callback
        // synchronously, after swapReset returns.
        CallbackRunnable(callback)()
    }

    override fun isForgetPasswordVisible(): Boolean {
        return UserCallbackUtils.canRetry(this)
    }

    override fun shouldShowErrorTip(): Boolean {
        return UserCallbackUtils.canProceed(this)
    }

    override fun onBioUnlock(dialog: YXDialog?) {
        UserCallbackUtils.onDialogShow(this, dialog)
    }

    override fun onFailed(code: Int, msg: String?) {
        UserCallbackUtils.onError(this, code, msg)
        // The callback also runs on failure, so the callback alone cannot tell success from
        // failure.
        callback()
    }

    override fun isBioUnlockVisible(): Boolean {
        return UserCallbackUtils.isLoginRequired(this)
    }

    override fun onSuccessResponse(response: BaseResponse<*>?) {
        UserCallbackUtils.onResponse(this, response)
    }
}
