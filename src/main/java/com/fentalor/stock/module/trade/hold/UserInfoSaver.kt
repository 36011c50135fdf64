/*
 * RxJava Consumer that writes the user info carried in each received response into the shared
 * user-info holder from SingleManager. The private extension forwards the response's data as is
 * and does not check whether the response succeeded.
 */
package com.fentalor.stock.module.trade.hold

import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.UserInfoResponse
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.functions.Consumer

internal object UserInfoSaver : Consumer<BaseResponse<UserInfoResponse>> {
    override fun accept(t: BaseResponse<UserInfoResponse>) {
        t.saveUserInfo()
    }

    private fun BaseResponse<UserInfoResponse>.saveUserInfo() {
        SingleManager.getUserInfo().saveUserInfo(data)
    }
}
