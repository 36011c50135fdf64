/*
 * RxJava predicate with the same test, keeping only OptionChainStream items for which
 * isDataSource() reports true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionStreamDataSourcePredicateAlt : Predicate<OptionChainStream> {
    override fun test(stream: OptionChainStream): Boolean = stream.isDataSource()
}
