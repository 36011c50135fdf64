/*
 * Position-and-view predicate that ignores the view and passes only positions above 2: 3 passes, 2
 * fails.
 */
package com.fentalor.stock.module.trade.hold

import android.view.View

internal object PositionOverTwoFilter : (Int, View) -> Boolean {
    override fun invoke(position: Int, view: View): Boolean {
        return position > 2
    }
}
