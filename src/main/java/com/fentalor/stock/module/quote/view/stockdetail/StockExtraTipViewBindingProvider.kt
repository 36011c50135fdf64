/*
 * Inflates the ViewStockAhTipsBinding layout into the given StockExtraTipView and creates a new
 * binding on each invocation.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.view.LayoutInflater
import com.fentalor.stock.databinding.ViewStockAhTipsBinding

internal class StockExtraTipViewBindingProvider(
    private val context: Context,
    private val view: StockExtraTipView
) : () -> ViewStockAhTipsBinding {
    override fun invoke(): ViewStockAhTipsBinding {
        return ViewStockAhTipsBinding.inflate(LayoutInflater.from(context), view)
    }
}
