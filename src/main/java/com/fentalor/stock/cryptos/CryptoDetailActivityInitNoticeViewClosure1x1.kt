/*
 * Marquee listener for the notice bar that acts by item type: clicking type 3 refreshes quote
 * permission, closing type 1 turns off level tips for the whole process, and closing type 2
 * removes the current temporary stock from the stored list. Other types and values that are not a
 * MarqueeItem do nothing.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.views.NotificationBar

class CryptoDetailActivityInitNoticeViewClosure1x1 internal constructor(private val activity: CryptoDetailActivity) :
    NotificationBar.MarqueeListener {
    override fun onClick(item: Any?, position: Int) {
        when ((item as? NotificationBar.MarqueeItem)?.type) {
            3 -> {
                activity.refreshQuotePermission(true)
            }
        }
    }

    override fun onClose(item: Any?, position: Int) {
        when ((item as? NotificationBar.MarqueeItem)?.type) {
            1 -> {
                CryptoDetailActivity.levelTipsEnable = false;
            }
            2 -> {
                activity.mCurrentViewModel?.tempStock?.let {
                    StockTempStore.saveTempList(StockTempStore.getTempList().filter { temp -> temp.stockId != it.stockId })
                }
            }
        }
    }
}
