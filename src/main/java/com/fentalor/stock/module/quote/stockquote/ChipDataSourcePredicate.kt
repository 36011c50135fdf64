/*
 * RxJava filter that keeps a chip distribution stream item only when its isDataSource flag is
 * true.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

internal object ChipDataSourcePredicate : Predicate<ChipDistributionStream> {
    override fun test(it: ChipDistributionStream): Boolean {
        return it.isDataSource
    }
}
