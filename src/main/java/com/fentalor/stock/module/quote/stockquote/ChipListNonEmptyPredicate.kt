/*
 * Keeps a chip distribution item only when its data and list are both non-null and the list has
 * entries.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

internal object ChipListNonEmptyPredicate : Predicate<ChipDistributionStream> {
    override fun test(it: ChipDistributionStream): Boolean {
        return it.data?.list?.isNotEmpty() == true
    }
}
