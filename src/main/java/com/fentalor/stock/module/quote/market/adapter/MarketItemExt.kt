/*
 * Adds three extension functions on MarketItemBase that each take a row position and return, in
 * turn, a color, a text and an optional click listener.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.View
import com.fentalor.stock.bean.market.MarketItemBase

fun MarketItemBase.getItemColor(position: Int): Int {
    throw NullPointerException()
}

fun MarketItemBase.getItemText(position: Int): String {
    throw NullPointerException()
}

fun MarketItemBase.getItemClickListener(position: Int): View.OnClickListener? {
    throw NullPointerException()
}
