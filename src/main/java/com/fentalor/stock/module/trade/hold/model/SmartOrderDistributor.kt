/*
 * Distributes a response of smart orders over the holding areas of the assets response passed in.
 * Each market's slice is stored on the view model as follow-position orders for that area's card
 * type. When all areas are done, the model attaches the orders to the assets value it currently
 * holds and posts that value again so observers refresh.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.privera.utils.StockUtils

import io.reactivex.rxjava3.functions.Consumer

internal class SmartOrderDistributor(
    private val response: AssetsResponse?,
    private val model: MultiAssetViewModel,
) : Consumer<BaseResponse<List<SmartOrderResponse.SmartOrderBean>>> {
    override fun accept(baseResponse: BaseResponse<List<SmartOrderResponse.SmartOrderBean>>) {
        val orders = (baseResponse.data as List<SmartOrderResponse.SmartOrderBean>?)
            ?: emptyList()
        // Split the orders by the market that each card type shows.
        response?.holdAssetRespVOS?.forEach { area ->
            when (area.appCardType) {
                // Card types 10, 11 and 30 each match one exact market string, 40 defers to
                // StockUtils.isHSMarket, and any other card type is skipped.
                10 -> {
                    model.putFollowPositionOrders(orders.filter {
                        it.market == "us"
                    }, area.appCardType)
                }
                11 -> {
                    model.putFollowPositionOrders(orders.filter {
                        it.market == "usoption"
                    }, area.appCardType)
                }
                30 -> {
                    model.putFollowPositionOrders(orders.filter {
                        it.market == "hk"
                    }, area.appCardType)
                }
                40 -> {
                    model.putFollowPositionOrders(orders.filter {
                        StockUtils.isHSMarket(it.market)
                    }, area.appCardType)
                }
            }
        }
        // This uses the live data's current value, not the captured response.
        model.attachOrders(model.assetsLiveData.value)
        model.assetsLiveData.value?.also { res ->
            model.assetsLiveData.postValue(res)
        }
    }
}
