/*
 * Exposes the results of a lazily created TodayOrderDealLoader to the UI. The loader's two
 * callbacks post into private MutableLiveData, which is published read-only, and the loader is
 * disposed when the ViewModel is cleared.
 */
package com.fentalor.stock.module.trade.order.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalor.stock.utils.asLiveData
import trade.orders.TodayOrderDealLoader

class OrderDealVM : ViewModel() {
    private val orderList = MutableLiveData<List<*>?>()
    val orderListData: LiveData<List<*>?> = orderList.asLiveData()

    private val dealResult = MutableLiveData<Pair<*, *>?>()
    val dealResultData: LiveData<Pair<*, *>?> = dealResult.asLiveData()

    private val tradeManager by lazy {
        // The callbacks use postValue, so the loader may call them from any thread, and observers
        // still receive values on the main thread.
        TodayOrderDealLoader(
            { orderList.postValue(it) },
            { dealResult.postValue(Pair(it.first, it.second)) })
    }

    /**
     * 释放内存
     */
    fun disposeManager() {
        tradeManager.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        disposeManager()
    }

    /**
     * 提交订单
     */
    fun submitOrder(code: String?) {
        tradeManager.loadTodayOrderDeals(code)
    }

}
