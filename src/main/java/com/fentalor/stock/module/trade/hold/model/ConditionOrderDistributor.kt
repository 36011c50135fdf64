/*
 * Sorts a response of condition orders by market into the holding areas of the assets response
 * given at construction, storing each slice on the view model under the area's card type. Once
 * every area is handled, the model attaches the stored orders to its current assets value. That
 * value is then posted again so observers pick up the change.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.utils.StockUtils

import io.reactivex.rxjava3.functions.Consumer

internal class ConditionOrderDistributor(
    private val response: AssetsResponse?,
    private val model: MultiAssetViewModel,
) : Consumer<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>> {
    override fun accept(baseResponse: BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>) {
        // A null data field becomes an empty list, so each matched card type is still called, with
        // no orders.
        val orders = (baseResponse.data as List<ConditionOrderResponse.ConditionOrderBean>?)
            ?: emptyList()
        // Split the orders by the market that each card type shows.
        response?.holdAssetRespVOS?.forEach { area ->
            when (area.appCardType) {
                10 -> {
                    model.putConditionOrders(orders.filter {
                        it.market == "us"
                    }, area.appCardType)
                }
                11 -> {
                    model.putConditionOrders(orders.filter {
                        it.market == "usoption"
                    }, area.appCardType)
                }
                30 -> {
                    model.putConditionOrders(orders.filter {
                        it.market == "hk"
                    }, area.appCardType)
                }
                40 -> {
                    model.putConditionOrders(orders.filter {
                        StockUtils.isHSMarket(it.market)
                    }, area.appCardType)
                }
            }
        }
        // Posting is skipped when the live data holds no value yet.
        model.attachOrders(model.assetsLiveData.value)
        model.assetsLiveData.value?.also { res ->
            model.assetsLiveData.postValue(res)
        }
    }
}
