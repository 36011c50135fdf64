package com.fentalor.stock.module.user.adapter

import com.yx.basic.common.UserInfo
import com.yx.basic.model.http.api.user.response.LoginResponse

/**
 * A saved user (and one of its clients, null when it has none) was picked in the switch-account
 * list; isCurrent tells whether it is the one already logged in.
 */
fun interface ConfirmClickCallback {
    fun onConfirmClick(userInfo: UserInfo, client: LoginResponse.Client?, isCurrent: Boolean)
}
