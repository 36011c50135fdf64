/*
 * Function0 factory that builds a new UsStallPopupWindow on each invoke. The window's callback
 * forwards the chosen grade to the given StockDealView and ignores the showAll flag.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow

internal class StockDealViewUsPopupWindowClosure2(
    private val context: Context,
    private val view: StockDealView,
) : Function0<UsStallPopupWindow> {
    override fun invoke(): UsStallPopupWindow {
        val window = UsStallPopupWindow(context)
        window.setCallback { grade, showAll ->
            view.setUsGrade(grade)
        }
        return window
    }
}
