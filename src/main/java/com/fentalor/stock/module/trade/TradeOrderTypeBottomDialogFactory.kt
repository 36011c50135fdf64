/*
 * A factory lambda that builds a new OrderTypeBottomDialog with true on each call.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.OrderTypeBottomDialog

internal object TradeOrderTypeBottomDialogFactory : () -> OrderTypeBottomDialog {
    override fun invoke(): OrderTypeBottomDialog {
        return OrderTypeBottomDialog(true)
    }

}
