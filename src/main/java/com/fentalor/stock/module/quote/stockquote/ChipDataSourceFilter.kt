/*
 * Passes only chip distribution stream events flagged as the data source, casting every item to
 * that stream type.
 */
package com.fentalor.stock.module.quote.stockquote

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

object ChipDataSourceFilter : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as ChipDistributionStream).isDataSource
    }
}
