/*
 * Shows a compact quote row for the stock related to the one on the detail page: name, price,
 * change, change rate and, in some cases, a time. Tapping the row opens that related stock's
 * detail page. Quotes arrive through relatedQuoteObserver, which outside code must register.
 * viewModel must be assigned first, because both the tap handler and the refresh read its current
 * stock and quote to choose between special-quote, US option and warrant handling.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ViewStockRelatedBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.secu.SecuID
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import app.finance.QuoteFormatter
import stocktype.StockTypeUtil

class StockRelatedView(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    private val binding = ViewStockRelatedBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While null, taps do nothing and refreshes treat the stock as neither a US option nor a
     * stock.
     */
    var viewModel: StockDetailViewModel? = null

    /**
     * Null emissions are skipped, so the row keeps showing the last quote it received.
     */
    val relatedQuoteObserver = Observer<QuoteInfo> { quote ->
        if (quote != null) {
            refreshRelatedQuote(quote)
        }
    }

    init {
        // Tapping the view opens the detail page of the related stock.
        setOnClickListener {
            viewModel?.let {
                val stock = it.stock
                if (stock != null) {
                    val quoteInfo = it.quoteInfoLiveData?.value
                    var id: SecuID? = null
                    // The checks run in this order. A special quote takes its relative stock from
                    // the quote data. Otherwise a US option resolves through getOptionStock, and
                    // every other stock goes through getWarrantStock.
                    if (quoteInfo != null && StockTypeUtil.isSpecialQuote(quoteInfo)) {
                        id = it.quoteInfoLiveData?.value?.quote_data?.stockData?.relative_stock_data?.stock
                    } else if (stock.isUSStockOpt()) {
                        id = getOptionStock()
                    } else {
                        id = getWarrantStock()
                    }
                    // If none of the sources yields an id, the tap has no effect.
                    id?.let {
                        StockDetailActivity.startDetailByCode(context, it.market, it.code)
                    }
                }
            }
        }
    }

    /**
     * Tries three sources in turn, and the first non-null one wins: the stock's option info, then
     * the option quote data, then the view model's optionRelatedStock value.
     */
    private fun getOptionStock(): Stock? {
        return viewModel?.quoteInfoLiveData?.value?.stock?.optionInfo?.relative_stock
                ?: viewModel?.quoteInfoLiveData?.value?.quote_data?.optionData?.relative_stock_data?.stock
                        ?: viewModel?.optionRelatedStock?.getValue()
    }

    /**
     * Uses the same fallback order as for options, but has only the two warrant sources and no
     * view-model fallback.
     */
    private fun getWarrantStock(): Stock? {
        return viewModel?.quoteInfoLiveData?.value?.stock?.warrantInfo?.relative_stock
                ?: viewModel?.quoteInfoLiveData?.value?.quote_data?.warrantData?.relative_stock_data?.stock
    }

    private fun refreshRelatedQuote(quoteInfo: QuoteInfo) {
        val isUSOpt = viewModel?.stock?.isUSStockOpt() == true
        // This branch applies only to a US option whose quote is in simple-quote hours, and it
        // reads simple_quote instead of the main quote fields.
        if (isUSOpt && quoteInfo.isSimpleQuoteHours()) {
            // The label is the after-hours string only when isSimpleAfterHours is true; any other
            // simple session gets the before label.
            binding.nameText.text = String.format("%s  %s", QuoteFormatter.stockCode(quoteInfo), ResourceUtils.getString(if (quoteInfo.isSimpleAfterHours()) R.string.after_plate else R.string.before_plate))
            val simpleQuote = quoteInfo.simple_quote
            binding.priceText.text = Utils.reBuildNumWithoutZero(quoteInfo.price_base, simpleQuote.now)
            binding.changeText.text = Utils.reBuildNumWidthSign(quoteInfo.price_base, simpleQuote.change)
            // The change rate always uses 2 decimals with a sign and a trailing percent, while
            // price and change use price_base as their precision.
            binding.rocText.text = String.format("%s%%", Utils.reBuildNumWidthSign(2, simpleQuote.roc))
            // All three texts take their colour from the sign of the simple change.
            StockUiUtils.setPriceTextColor(simpleQuote.change, binding.priceText)
            StockUiUtils.setPriceTextColor(simpleQuote.change, binding.changeText)
            StockUiUtils.setPriceTextColor(simpleQuote.change, binding.rocText)
            val timeStr = DateUtil.formatQuoteTimeToHHmm(simpleQuote.time)
            binding.timeText.text = String.format("%s %s", timeStr, ResourceUtils.getString(R.string.stock_time_us))
            binding.timeText.visibility = View.VISIBLE
        } else {
            if (isUSOpt) {
                binding.nameText.text = QuoteFormatter.stockCode(quoteInfo)
            } else {
                binding.nameText.text = QuoteFormatter.marketOrNameText(quoteInfo, viewModel?.isStock == true)
            }
            // The time is shown only in the extended-hours branch, so it is hidden here.
            binding.timeText.visibility = View.GONE
            val price = StockTypeUtil.priceText(quoteInfo)
            val change = StockTypeUtil.changeText(quoteInfo)
            val roc = StockTypeUtil.rocText(quoteInfo)
            // Texts are set through setTextIfChanged, but the colours below are reapplied on every
            // refresh.
            QuoteFormatter.setTextIfChanged(binding.priceText, price)
            binding.priceText.setTextColor(StockTypeUtil.priceColor(quoteInfo))
            QuoteFormatter.setTextIfChanged(binding.changeText, change)
            binding.changeText.setTextColor(StockTypeUtil.priceColor(quoteInfo))
            QuoteFormatter.setTextIfChanged(binding.rocText, roc)
            binding.rocText.setTextColor(StockTypeUtil.priceColor(quoteInfo))
        }
    }
}
