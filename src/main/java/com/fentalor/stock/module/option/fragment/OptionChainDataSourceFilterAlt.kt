/*
 * RxJava predicate that passes only option chain stream updates whose isDataSource flag is true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionChainDataSourceFilterAlt : Predicate<OptionChainStream> {
    override fun test(it: OptionChainStream): Boolean = it.isDataSource
}
