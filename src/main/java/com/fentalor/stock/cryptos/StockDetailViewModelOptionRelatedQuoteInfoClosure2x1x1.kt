/*
 * Copies each received QuoteInfo into the captured MediatorLiveData through setValue, which
 * LiveData allows only on the main thread.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MediatorLiveData

import com.yx.quote.domainmodel.model.quote.QuoteInfo

internal class StockDetailViewModelOptionRelatedQuoteInfoClosure2x1x1(private val thisApply: MediatorLiveData<QuoteInfo>) :
    Function1<QuoteInfo, Unit> {
    override fun invoke(it: QuoteInfo) {
        thisApply.value = it
    }
}
