/*
 * RxJava predicate that passes only option chain stream updates whose isSuccessed flag is true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

internal object OptionChainSuccessFilterAlt : Predicate<OptionChainStream> {
    override fun test(oct: OptionChainStream): Boolean = oct.isSuccessed
}
