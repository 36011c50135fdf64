/*
 * A single shared RxJava error consumer that swallows every throwable silently.
 */
package com.fentalor.stock.module.trade

import io.reactivex.rxjava3.functions.Consumer

internal object TradeOrderIgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {}

}
