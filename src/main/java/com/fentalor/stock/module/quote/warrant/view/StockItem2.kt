/*
 * A list row that shows one stock's name, code, latest price, change and rate of change.
 * bindRealtimeData writes the three price fields in one shared color, then passes the stream's
 * stock to setStockInfo, which stores it in mStock and writes the name and code. For any stock
 * MarketType.isHkIndex accepts, both entry points route to hideHKIndex, which blanks the price
 * fields. The delay badge is recomputed on every path, from mStock whenever the stream cannot
 * supply the market and code.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.finance.MarketType
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemStockInfo2Binding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream

class StockItem2 : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Reading binding.root forces the lazy inflation, so the child views are attached to this
        // layout as soon as it is constructed.
        binding.root
    }

    private var mStock: Stock? = null
    private val binding by lazy { ItemStockInfo2Binding.inflate(LayoutInflater.from(context), this) }

    /**
     * A delayed HK index gets level 0 without asking the user's permissions, which always lands in
     * the delayed range checked below.
     */
    private fun getUserQuoteLevel(market: String?, code: String?): Int {
        return if (QuoteModelHelper.isHKIndexDelay(market, code)) {
            // 恒生指数行情为延时行情
            0
        } else {
            SingleManager.getUserInfo().getQuotePermission(market)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the change and roc slots in place, so the row layout does
     * not shift.
     */
    private fun hideHKIndex() {
        binding.price.text = "--"
        binding.price.setTextColor(ResourceUtils.getColor(R.color.flat))
        binding.change.visibility = INVISIBLE
        binding.roc.visibility = INVISIBLE
        binding.delay.visibility =
            if (isUserDelayQuoteLevel(mStock?.market, mStock?.code)) VISIBLE else GONE
    }

    /**
     * Levels 0 and 1 both count as delayed quotes.
     */
    private fun isUserDelayQuoteLevel(market: String?, code: String?): Boolean {
        return getUserQuoteLevel(market, code) <= 1
    }

    fun bindRealtimeData(stream: RealtimeStream?) {
        // Runs before the null check and returns early; the badge then comes from mStock, so
        // setStockInfo should have been called for this row first.
        if (MarketType.isHkIndex(stream?.singleInfo?.stock)) {
            // 恒生指数单独处理
            hideHKIndex()
            return
        }
        stream?.apply {
            val color = QuoteFormatter.changeColor(stream.singleInfo)
            // Either source can turn the badge on: for example, stream level 2 with user
            // permission 1 still shows it.
            binding.delay.visibility =
                if (stream.quoteLevel <= 1 || isUserDelayQuoteLevel(
                        stream.singleInfo?.stock?.market, stream.singleInfo?.stock?.code
                    )
                ) VISIBLE else GONE
            binding.price.apply {
                text = QuoteFormatter.nowText(stream.singleInfo)
                setTextColor(color)
            }
            binding.change.apply {
                // Visibility is reset here because a reused row may still be INVISIBLE from
                // hideHKIndex.
                visibility = VISIBLE
                text = QuoteFormatter.changeText(stream.singleInfo)
                setTextColor(color)
            }
            binding.roc.apply {
                visibility = VISIBLE
                text = QuoteFormatter.rocText(stream.singleInfo)
                setTextColor(color)
            }
            // Refreshes the name, code and mStock from the stream's own stock.
            stream.singleInfo?.apply {
                setStockInfo(stock)
            }
        } ?: also {
            binding.delay.visibility =
                if (isUserDelayQuoteLevel(mStock?.market, mStock?.code)) VISIBLE else GONE
        }
    }

    fun setStockInfo(stock: Stock?) {
        this.mStock = stock
        stock?.apply {
            binding.stockName.text = name
            // For example, code "00700" with market "hk" shows "00700.HK".
            binding.stockCode.text = "${code}.${market.uppercase()}"
        }
        // Checked after mStock is assigned, so hideHKIndex computes the badge for this stock.
        if (MarketType.isHkIndex(stock)) {
            hideHKIndex()
        }
    }
}
