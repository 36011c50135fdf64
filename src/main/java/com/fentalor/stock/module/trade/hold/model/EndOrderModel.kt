/*
 * Requests an end-order record through EndOrderRecordModel and publishes the returned data to
 * resultLiveData, or null on any failure. Each request's subscription joins a CompositeDisposable
 * that is disposed in onCleared.
 */
package com.fentalor.stock.module.trade.hold.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.utils.log.YXLog

import io.reactivex.rxjava3.disposables.CompositeDisposable

class EndOrderModel : ViewModel() {

    /**
     * Every request is added here; the set is disposed when the model is cleared.
     */
    private val disposables = CompositeDisposable()
    private var resultLiveData = MutableLiveData<EndOrderRecordResp?>()
    /**
     * Created on the first endOrder call.
     */
    private val api: EndOrderRecordModel by lazy(::EndOrderRecordModel)
    fun getResultLiveData() = resultLiveData
    fun endOrder(
        tPlusDays: Int,
        instrument: Int,
        orderWay: Int,
        orderType: Int,
        exchange: Int,
        orderQty: Long,
        orderPrice: Long
    ) {
        val fetchEndOrderRecord = api.fetchEndOrderRecord(
            tPlusDays,
            instrument,
            orderWay,
            orderType,
            exchange,
            orderQty,
            orderPrice
        )
        val subscribe = fetchEndOrderRecord
            .subscribe({
                // An unsuccessful response clears the result and shows its msg to the user, while
                // a thrown error clears it and only logs.
                if (it.isSuccess)
                    resultLiveData.value = it.data
                else {
                    resultLiveData.value = null
                    Tip.showShortMessage(it.msg)
                }
            }, {
                resultLiveData.value = null
                YXLog.e("EndOrderModel", it.message)
            })
        disposables.add(subscribe)
    }

    override fun onCleared() {
        // Disposing cancels any requests still pending, so their callbacks never write to
        // resultLiveData afterwards.
        disposables.dispose()
        super.onCleared()
    }
}
