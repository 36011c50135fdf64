/*
 * Takes a response of today's orders and slices it by market for each holding area in the assets
 * response captured at construction, storing each slice on the view model under that area's card
 * type. After all areas are handled, the model attaches the stored orders to the assets value it
 * currently holds. That same value is then posted again so observers see the orders.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.utils.StockUtils

class AssetsRefreshObserver internal constructor(
    private val response: AssetsResponse?,
    private val model: MultiAssetViewModel,
) : NextObserver<BaseResponse<*>>() {
    override fun onNext(baseResponse: BaseResponse<*>) {
        super.onNext(baseResponse)
        // Null data is treated as no orders, as on the condition and smart order paths.
        val orders: List<TodayOrderListBean> = (baseResponse.data as List<TodayOrderListBean>?)
            ?: emptyList()
        // Split the orders by the market that each card type shows.
        response?.holdAssetRespVOS?.forEach { area ->
            when (area.appCardType) {
                // Only card types 10, 11, 30 and 40 receive orders: 10, 11 and 30 each compare the
                // market string exactly, while 40 asks StockUtils.isHSMarket.
                10 -> {
                    model.putTodayOrders(orders.filter {
                        it.market == "us"
                    }, area.appCardType)
                }
                11 -> {
                    model.putTodayOrders(orders.filter {
                        it.market == "usoption"
                    }, area.appCardType)
                }
                30 -> {
                    model.putTodayOrders(orders.filter {
                        it.market == "hk"
                    }, area.appCardType)
                }
                40 -> {
                    model.putTodayOrders(orders.filter {
                        StockUtils.isHSMarket(it.market)
                    }, area.appCardType)
                }
            }
        }
        model.attachOrders(model.assetsLiveData.value)
        model.assetsLiveData.value?.also { res ->
            model.assetsLiveData.postValue(res)
        }
    }
}
