/*
 * An RxJava Consumer that logs, at verbose level under the LoginAction tag, whether saving the
 * login user succeeded.
 */
package com.fentalor.stock.module.user.login

import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.functions.Consumer

object LoginUserSaveLogger : Consumer<Boolean> {
    override fun accept(success: Boolean) {
        YXLog.v("LoginAction", "save loginUser result = $success")
    }
}
