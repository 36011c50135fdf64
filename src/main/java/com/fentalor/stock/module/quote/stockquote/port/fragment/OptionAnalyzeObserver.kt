/*
 * Routes option profit-and-loss responses into one panel of an OptionAnalyzeFragment: index 0
 * drives the buy state layout, any other value the sell one.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import observer.ResponseObserver

class OptionAnalyzeObserver internal constructor(
    private val index: Int,
    private val fragment: OptionAnalyzeFragment,
) : ResponseObserver<BaseResponse<*>>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        if (index == 0) {
            fragment.binding.buyStateLayout.showEmptyView()
        } else {
            fragment.binding.sellStateLayout.showEmptyView()
        }
    }

    override fun onNext(t: BaseResponse<*>) {
        super.onNext(t)
        // Null data, a null list and an empty list all end in the empty view; data of another type
        // makes the cast throw.
        if ((t.data as OptionProfitLossResponse?)?.list?.isNotEmpty() != true) {
            // 空数据时显示 empty UI
            if (index == 0) {
                fragment.binding.buyStateLayout.showEmptyView()
            } else {
                fragment.binding.sellStateLayout.showEmptyView()
            }
        } else {
            if (index == 0) {
                fragment.binding.buyStateLayout.showSuccessView()
            } else {
                fragment.binding.sellStateLayout.showSuccessView()
            }

            (t.data as OptionProfitLossResponse?)?.let { fragment.renderProfitLoss(it) }
        }
    }
}
