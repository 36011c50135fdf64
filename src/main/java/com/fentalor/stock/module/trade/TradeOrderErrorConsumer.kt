/*
 * Turns any RxJava error into a failed result for a three-argument callback.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * 网络错误
 */
internal class TradeOrderErrorConsumer(private val callback: (Boolean, Int, String) -> Unit) : Consumer<Throwable> {
    /**
     * The throwable is ignored: success is false, code is -1 and the message is the localized
     * network error text.
     */
    override fun accept(it: Throwable) {
        callback.invoke(
            false,
            -1,
            ResourceUtils.getString(R.string.network_error_try_again)
        )
    }
}
