/*
 * Stateless singleton RxJava predicate; an OptionChainStream passes only when its isDataSource
 * flag is true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionChainDataSourcePredicate : Predicate<OptionChainStream> {

    override fun test(t: OptionChainStream): Boolean {
        return t.isDataSource
    }

}
