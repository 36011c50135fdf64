/*
 * RxJava predicate with the same check, keeping only OptionChainStream items where isSuccessed()
 * reports true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionStreamSuccessPredicateAlt : Predicate<OptionChainStream> {
    override fun test(stream: OptionChainStream): Boolean = stream.isSuccessed()
}
