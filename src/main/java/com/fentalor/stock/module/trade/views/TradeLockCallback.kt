/*
 * Connects a trade-password check to a TradeLockLayout. On success it records the unlock time,
 * hides the layout and runs the layout's onSuccess. On failure it passes the error to
 * UserCallbackUtils before running onFail. The remaining callbacks delegate to UserCallbackUtils,
 * passing this callback.
 */
package com.fentalor.stock.module.trade.views

import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.model.http.engine.base.BaseResponse

internal class TradeLockCallback(private val layout: TradeLockLayout) : UserUtil.TradePwdCallback {

    override fun onSuccess() {
        // The unlock time is recorded before onSuccess runs, so code in that hook already sees it.
        SecureManager.instance.markTradeUnlockTime()
        layout.setVisibleOrHidden(false)
        layout.onSuccess?.invoke()
    }

    override fun isForgetPasswordVisible(): Boolean {
        return UserCallbackUtils.canRetry(this)
    }

    override fun shouldShowErrorTip(): Boolean {
        return UserCallbackUtils.canProceed(this)
    }

    override fun onBioUnlock(dialog: YXDialog) {
        UserCallbackUtils.onDialogShow(this, dialog)
    }

    override fun onFailed(code: Int, message: String?) {
        UserCallbackUtils.onError(this, code, message)

        layout.onFail?.invoke()
    }

    override fun isBioUnlockVisible(): Boolean {
        return UserCallbackUtils.isLoginRequired(this)
    }

    override fun onSuccessResponse(response: BaseResponse<*>?) {
        UserCallbackUtils.onResponse(this, response)
    }
}
