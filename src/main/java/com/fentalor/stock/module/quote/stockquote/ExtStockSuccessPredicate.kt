/*
 * RxJava filter that passes an extended stock stream item only when its isSuccessed flag is true.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.ExtStockStream
import io.reactivex.rxjava3.functions.Predicate

internal object ExtStockSuccessPredicate : Predicate<ExtStockStream> {
    override fun test(it: ExtStockStream): Boolean {
        return it.isSuccessed
    }
}
