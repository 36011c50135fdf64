/*
 * RxJava predicate for filtering that passes only OptionChainStream emissions whose isDataSource()
 * returns true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionStreamDataSourcePredicate : Predicate<OptionChainStream> {
    override fun test(stream: OptionChainStream): Boolean = stream.isDataSource()
}
