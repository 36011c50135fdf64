package com.fentalor.stock.module.trade

import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.model.http.engine.base.BaseResponse

/**
 * 输入交易密码回调类
 */
class TradeOrderLoginCallback internal constructor(private val activity: BaseTradeOrderFragment<*>) : UserUtil.TradePwdCallback {
    /**
     * Refreshes submit buttons after the trade password is entered.
     */
    override fun onSuccess() {
        activity.refreshSubmitButtons()
    }

    override fun shouldShowErrorTip() = UserCallbackUtils.canProceed(this)

    override fun isBioUnlockVisible() = UserCallbackUtils.isLoginRequired(this)

    override fun onBioUnlock(dialog: YXDialog) = UserCallbackUtils.onDialogShow(this, dialog)

    override fun isForgetPasswordVisible() = UserCallbackUtils.canRetry(this)

    override fun onFailed(code: Int, msg: String?) = UserCallbackUtils.onError(this, code, msg)

    override fun onSuccessResponse(response: BaseResponse<*>?) = UserCallbackUtils.onResponse(this, response)
}
