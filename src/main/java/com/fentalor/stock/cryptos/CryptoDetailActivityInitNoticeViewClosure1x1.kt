package com.fentalor.stock.cryptos

import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.views.NotificationBar

/**
 * Handles notice bar clicks and closes keyed by item type; unknown or null types do nothing.
 */
class CryptoDetailActivityInitNoticeViewClosure1x1 internal constructor(private val activity: CryptoDetailActivity) :
    NotificationBar.MarqueeListener<NotificationBar.MarqueeItem> {
    override fun onClick(item: NotificationBar.MarqueeItem?, position: Int) {
        when (item?.type) {
            // Type 3 click refreshes quote permission.
            3 -> {
                activity.refreshQuotePermission(true)
            }
        }
    }

    override fun onClose(item: NotificationBar.MarqueeItem?, position: Int) {
        when (item?.type) {
            // Closing a type 1 notice turns off level tips globally.
            1 -> {
                CryptoDetailActivity.setLevelTipsEnable(false);
            }
            // Closing a type 2 notice removes the temporary stock, if any, from the store.
            2 -> {
                activity.mCurrentViewModel?.tempStock?.let {
                    StockTempStore.removeStock(it.stockId)
                }
            }
        }
    }
}
