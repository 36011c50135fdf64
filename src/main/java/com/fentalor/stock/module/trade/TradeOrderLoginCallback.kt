/*
 * Trade password callback: on success the fragment's submit buttons are refreshed.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.views.dialog.YXDialog

/**
 * 输入交易密码回调类
 */
class TradeOrderLoginCallback internal constructor(private val fragment: BaseTradeOrderFragment<*>) : UserUtil.TradePwdCallback {
    override fun onSuccess() {
        fragment.refreshSubmitButtons()
    }



    /**
     * The biometric unlock dialog is handed to UserCallbackUtils.onDialogShow along with this
     * callback.
     */
    override fun onBioUnlock(dialog: YXDialog) = UserCallbackUtils.onDialogShow(this, dialog)



}
