package com.fentalor.stock.module.quote.stockquote.views

import com.yx.quote.domainmodel.stream.DepthChartStream
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only depth-chart stream events that carry data.
 */
internal object DepthChartDataSourcePredicate : Predicate<DepthChartStream> {
    override fun test(it: DepthChartStream) = it.isDataSource
}
