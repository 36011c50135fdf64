/*
 * RxJava consumer for a user info response. On success it stores the data in the shared user info;
 * otherwise it shows the server message. In both cases it then hides the loading tip and notifies
 * the callback.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.UserInfoResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * Saves the user info on success, shows the message otherwise; the callback always gets true.
 */
class UserInfoResponseConsumer(private val callback: Function1<Boolean, Unit>) : Consumer<BaseResponse<*>> {

    override fun accept(t: BaseResponse<*>) {
        handleUserInfoResponse(t)
    }

    fun handleUserInfoResponse(response: BaseResponse<*>) {
        if (response.isSuccess) {
            // Casting to a nullable UserInfoResponse lets a null payload reach saveUserInfo, while
            // any other type throws.
            SingleManager.getUserInfo().saveUserInfo(response.data as UserInfoResponse?)
        } else {
            Tip.showShortMessage(response.msg)
        }
        Tip.dismissLoading()
        callback(true)
    }
}
