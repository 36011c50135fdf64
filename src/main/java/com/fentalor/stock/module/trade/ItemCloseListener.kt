/*
 * Notification bar marquee listener. Clicks go to NoticeBarHelper along with this listener, and
 * closing a type-1 item turns off TradeOrderActivity's grey tip.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.views.NoticeBarHelper
import com.fentalor.stock.views.NotificationBar

class ItemCloseListener : NotificationBar.MarqueeListener {

    override fun onClose(marqueeItem: Any?, position: Int) {
        // The cast throws if the item is null or not a MarqueeItem. The position is not used on
        // close.
        handleItemClose(marqueeItem as NotificationBar.MarqueeItem, position)
    }

    override fun onClick(marqueeItem: Any?, position: Int) {
        NoticeBarHelper.handleClick(this, marqueeItem, position)
    }

    fun handleItemClose(item: NotificationBar.MarqueeItem, position: Int) {
        // 关闭类型为 1 的提示条后不再显示
        if (item.getType() == 1) {
            TradeOrderActivity.setGreyTipEnabled(false)
        }
    }
}
