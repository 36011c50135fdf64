/*
 * Inflates the trade-lock layout binding and attaches it as a child of the given TradeLockLayout
 * each time this function object is called.
 */
package com.fentalor.stock.module.trade.views

import android.view.LayoutInflater
import com.fentalor.stock.databinding.LayoutTradeLockBinding

internal class BindingFactory(private val layout: TradeLockLayout) : () -> LayoutTradeLockBinding {

    override fun invoke(): LayoutTradeLockBinding {
        val inflater = LayoutInflater.from(layout.context)
        return LayoutTradeLockBinding.inflate(inflater, layout, true)
    }
}
