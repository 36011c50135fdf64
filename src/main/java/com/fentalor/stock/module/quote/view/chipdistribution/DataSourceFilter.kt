/*
 * A stream predicate that passes only chip distribution events flagged isDataSource, before they
 * reach the layout's observer.
 */
package com.fentalor.stock.module.quote.view.chipdistribution

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

internal object DataSourceFilter : Predicate<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        return t.isDataSource
    }
}
