/*
 * When invoked, drops every adjusted price held in the adapter's stockNames map, redraws the whole
 * list and posts a new AssetChange event on the shared Rx bus.
 */
package com.fentalor.stock.module.trade.order.adapter

import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.fentalor.stock.cryptos.AssetChangeEvent

internal class ClearAndNotifyAction(private val adapter: OrderListAdapter) : ()-> Unit {

    override fun invoke() {
        adapter.stockNames.clear()
        adapter.notifyDataSetChanged()
        SingleManager.getRxBus().post(AssetChangeEvent(MessageResponse.AssetChange()))
    }
}
