/*
 * Clears the stored token and secret on a successful response and otherwise shows the response
 * message as a short tip.
 */
package com.fentalor.stock.module.user.login

import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

object ClearTokenConsumer : Consumer<BaseResponse<Any>> {

    override fun accept(t: BaseResponse<Any>) {
        if (t.isSuccess) {
            // Both values are blanked together only on success, so a failed call leaves the
            // current token and secret as they were.
            SingleManager.getUserInfo().swToken = ""
            SingleManager.getUserInfo().swTokenSecret = ""
        } else {
            Tip.showShortMessage(t.msg)
        }
    }

}
