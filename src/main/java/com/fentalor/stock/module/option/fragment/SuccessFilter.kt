package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream

import io.reactivex.rxjava3.functions.Predicate

/**
 * RxJava Predicate to filter successful option chain streams.
 */
internal object SuccessFilter : Predicate<OptionChainStream> {
    /**
     * Passes only streams whose isSuccessed() is true, so failed results never reach downstream
     * subscribers.
     */
    override fun test(t: OptionChainStream): Boolean = t.isSuccessed()
}
