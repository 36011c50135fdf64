/*
 * RxJava observer bound to one StockDetailViewModel that publishes each insight brief payload to
 * its insightBriefLiveData once the base onNext has run.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse

class StockDetailViewModelLoadInsightBriefClosure3(private val viewModel: StockDetailViewModel) :
    NextObserver<BaseResponse<StockInsightBriefResponse?>>() {

    override fun onNext(response: BaseResponse<StockInsightBriefResponse?>) {
        super.onNext(response)
        // A null payload returns early, so the LiveData keeps its previous value.
        val data = response.data ?: return
        viewModel.insightBriefLiveData.value = data
    }

}
