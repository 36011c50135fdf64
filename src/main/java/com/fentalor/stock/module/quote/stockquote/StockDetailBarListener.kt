/*
 * Routes taps and dismissals from the stock detail page's notification marquee to actions chosen
 * by the item's type code. onClick and onClose cast the untyped payload to a nullable MarqueeItem
 * and pass it on; a null item matches no type and does nothing. Clicking a type 3 item asks the
 * activity to refresh quote permission. Closing a type 1 item disables rotation, and closing a
 * type 2 item saves the view model's temp stock id to StockTempStore.
 */
package com.fentalor.stock.module.quote.stockquote

import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.views.NotificationBar

/**
 * 监听点击事件处理
 * @property activity StockDetailActivity
 * @constructor
 */
class StockDetailBarListener internal constructor(private val activity: StockDetailActivity) :
    NotificationBar.MarqueeListener {

    private fun handleTempStockClose(data: NotificationBar.MarqueeItem?, i: Int) {
        if (data?.type == 1) {
            StockDetailActivity.setRotationEnabled(false);
        }
        if (data?.type == 2) {
            activity.stockDetailViewModel?.tempStock?.let { StockTempStore.saveTemp(it.stockId) }
        }
    }

    /**
     * 处理点击回调
     * @param data Any?
     * @param pos Int
     */
    override fun onClick(data: Any?, pos: Int) {
        handlePermissionClick(data as NotificationBar.MarqueeItem?,pos)
    }

    /**
     * 处理关闭回调
     * @param data Any?
     * @param pos Int
     */
    override fun onClose(data: Any?, pos: Int) {
        handleTempStockClose(data as NotificationBar.MarqueeItem?,pos)
    }

    private fun handlePermissionClick(data: NotificationBar.MarqueeItem?, i: Int) {
        if (data?.type == 3) {
            activity.refreshQuotePermission(true)
        }
    }
}
