/*
 * Applies the result of an order price change. On success it writes the new price into the order
 * item and into the first order with the same orderId across all account types' todayOrders. On
 * failure it posts an AssetChange event instead. Both paths clear stockNames so stepped prices
 * restart from the entrust price.
 */
package com.fentalor.stock.module.trade.order.adapter

import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.fentalor.stock.cryptos.AssetChangeEvent
import order.item.OrderItem

/**
 * 成功时更新本地委托价格，失败时通知资产变更
 *
 */
internal class OrderRefreshCallback(
    private val orderItem: OrderItem,
    private val price: String,
    private val adapter: OrderListAdapter
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            //更新单个订单后重置数据
            orderItem.entrustPrice = price

            //拿到所有订单,找到更新后的订单重置金额
            val allTypes = AccountTypes.getAllTypes()
            val allOrders =
                allTypes.flatMap {
                    it.assetDetail?.todayOrders ?: arrayListOf()
                }
            val orderListBean = allOrders.find { it.orderId == orderItem.orderId }
            // The stored field takes a double, so a price that does not parse stores null.
            orderListBean?.entrustPrice = price.toDoubleOrNull()
        } else {
            SingleManager.getRxBus().post(AssetChangeEvent(MessageResponse.AssetChange()))
        }
        adapter.stockNames.clear()
    }
}
