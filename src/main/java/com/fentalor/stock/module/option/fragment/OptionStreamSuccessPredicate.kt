/*
 * RxJava predicate for filtering that lets through only OptionChainStream emissions whose
 * isSuccessed() returns true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionStreamSuccessPredicate : Predicate<OptionChainStream> {
    override fun test(stream: OptionChainStream): Boolean = stream.isSuccessed()
}
