/*
 * Callable that writes each QuoteInfo it receives into the wrapped MediatorLiveData through
 * setValue, which must run on the main thread.
 */
package com.fentalor.stock.module.quote.stockquote

import androidx.lifecycle.MediatorLiveData
import com.yx.quote.domainmodel.model.quote.QuoteInfo

internal class QuoteInfoLiveDataSetter(private val data : MediatorLiveData<QuoteInfo>) : (QuoteInfo)->Unit{
    override fun invoke(it: QuoteInfo) {
        data.value = it
    }
}
