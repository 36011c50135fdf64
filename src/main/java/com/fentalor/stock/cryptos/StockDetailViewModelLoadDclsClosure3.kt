/*
 * Stateless RxJava error consumer that logs each received Throwable through YXLog.e under the
 * "DCLS" tag.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.utils.log.YXLog

import io.reactivex.rxjava3.functions.Consumer

object StockDetailViewModelLoadDclsClosure3 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        YXLog.e("DCLS", it)
    }

}
