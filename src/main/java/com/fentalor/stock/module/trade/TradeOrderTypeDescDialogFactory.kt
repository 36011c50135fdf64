/*
 * A factory lambda that returns a new OrderTypeDescBottomDialog on each call, so no instance is
 * shared.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.module.trade.views.OrderTypeDescBottomDialog

internal object TradeOrderTypeDescDialogFactory : () -> OrderTypeDescBottomDialog {
    override fun invoke(): OrderTypeDescBottomDialog {
        return OrderTypeDescBottomDialog()
    }
}
