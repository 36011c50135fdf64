package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream

import io.reactivex.rxjava3.functions.Predicate

/**
 * RxJava Predicate to filter data source option chain streams.
 */
internal object DataSourceFilter : Predicate<OptionChainStream> {
    /**
     * Passes only streams whose isDataSource() is true; every other stream is dropped from the
     * chain.
     */
    override fun test(t: OptionChainStream): Boolean = t.isDataSource()
}
