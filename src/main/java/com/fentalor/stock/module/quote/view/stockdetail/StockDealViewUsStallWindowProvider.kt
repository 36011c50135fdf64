/*
 * Supplies a new UsStallPopupWindow on each call, wired so that a grade picked in the popup is
 * passed to the StockDealView through setUsGrade.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow

internal class StockDealViewUsStallWindowProvider(
    private val context: Context,
    private val view: StockDealView
) : () -> UsStallPopupWindow {
    override fun invoke(): UsStallPopupWindow {
        val popupWindow = UsStallPopupWindow(context)
        // The callback's second argument is ignored, so only the grade reaches the view.
        popupWindow.setCallback { grade, _ ->
            view.setUsGrade(grade)
        }
        return popupWindow
    }
}
