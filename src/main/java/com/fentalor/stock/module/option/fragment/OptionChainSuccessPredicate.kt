/*
 * Stateless singleton RxJava predicate that lets an OptionChainStream through only when its
 * isSuccessed flag is true.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.stream.OptionChainStream
import io.reactivex.rxjava3.functions.Predicate

/**
 * 期权链接口返回数据判断
 */
internal object OptionChainSuccessPredicate : Predicate<OptionChainStream> {

    override fun test(t: OptionChainStream) = t.isSuccessed
}
