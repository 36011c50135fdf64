/*
 * RxJava Consumer that debug-logs the Boolean result of a home-functions update under the
 * NewFunctionModel tag.
 */
package com.fentalor.stock.module.trade.hold.model

import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.functions.Consumer

internal object HomeFunctionsUpdateLogger : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        logUpdateResult(t)
    }

    fun logUpdateResult(it: Boolean) {
        YXLog.d(
            "NewFunctionModel",
            "notifyUpdateHomeFunctions result = $it"
        )
    }
}
