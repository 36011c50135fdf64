/*
 * Shows a quote header with currency, price, change and percent, coloured high, open and low,
 * previous close and a refresh icon. Owners observe LiveData with quoteInfoObserver, which
 * forwards each QuoteInfo to setData. quoteRefreshView exposes the icon so the caller can attach
 * its own click handling.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.finance.QuoteFormatter
import com.fentalor.stock.databinding.ViewStockBasicTraditionalBinding
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import stocktype.StockTypeUtil

class StockBasicTraditionalView(
    context: Context,
    attr: AttributeSet,
) : SkinCompatConstraintLayout(context, attr) {
    private val binding = ViewStockBasicTraditionalBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    val quoteInfoObserver =
        Observer<QuoteInfo> {
            setData(it)
        }

    val quoteRefreshView: ImageView = binding.refreshIcon

    /**
     * Accepts null: every formatter receives the nullable quote, and the icon is hidden.
     */
    private fun setData(it: QuoteInfo?) {
        binding.priceCurrencyText.text = StockTypeUtil.currencyText(it)
        binding.priceView.setData(it)
        val changePrice = StockTypeUtil.changeValueText(it)
        val changeRoc = StockTypeUtil.changePercentText(it)
        // Joins change and percent with two spaces, e.g. "+1.20  (+0.85%)", and skips the update
        // when the text is unchanged.
        QuoteFormatter.setTextIfChanged(binding.changeRocText, changePrice + "  ($changeRoc)")
        binding.changeRocText.setTextColor(StockTypeUtil.changeColor(it))
        binding.highText.text = QuoteFormatter.highText(it)
        binding.highText.setTextColor(QuoteFormatter.highColor(it))
        binding.openText.text = QuoteFormatter.openText(it)
        binding.openText.setTextColor(QuoteFormatter.openColor(it))
        binding.lowText.text = QuoteFormatter.lowText(it)
        binding.lowText.setTextColor(QuoteFormatter.lowColor(it))
        binding.prevCloseText.text = QuoteFormatter.preCloseText(it)
        // The icon shows only when the market's quote permission equals 1; a null quote, stock or
        // market compares as null and hides it.
        binding.refreshIcon.visibility =
            if (it?.stock?.market?.let { SingleManager.getUserInfo().getQuotePermission(it) } == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
