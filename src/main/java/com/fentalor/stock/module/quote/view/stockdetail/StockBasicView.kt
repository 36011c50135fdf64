/*
 * Shows price, change text, a volatility badge, and refresh and reference-quote icons for a stock
 * or a crypto quote. Children are looked up once in init after inflating view_stock_basic into
 * this layout. Callers observe LiveData with quoteInfoObserver for regular quotes or
 * cryptosQuoteInfoObserver for crypto quotes. Both observers apply the same visibility rules.
 * Detaching resets price and change to defaults.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.cryptos.QuoteUtil
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import stocktype.StockTypeUtil

class StockBasicView(
    context: Context, attr: AttributeSet,
) : SkinCompatConstraintLayout(context, attr) {
    /**
     * Set by the owner; until then refresh taps do nothing because of the safe call.
     */
    var viewModel: StockDetailViewModel? = null
    private val priceTv: StockPriceView
    private val changeTv: TextView
    private val volatilityTv: TextView
    private val refreshView: View
    private val referQuoteView: View

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_stock_basic, this, true)

        priceTv = findViewById(R.id.tv_price_now)
        changeTv = findViewById(R.id.tv_price_change)
        volatilityTv = findViewById(R.id.tv_volatility)
        refreshView = findViewById(R.id.iv_quote_refresh)
        referQuoteView = findViewById(R.id.iv_refer_quote)

        refreshView.setOnClickListener {
            // Writes null into the view model's auto-refresh LiveData, notifying its observers.
            viewModel?.autoRefreshLiveData?.value = null
        }
        referQuoteView.setOnClickListener {
            // The cast requires the view to be created with an Activity context.
            QuoteFormatter.showReferenceQuoteDialog(context as Activity)
        }
    }

    val quoteInfoObserver = Observer<QuoteInfo> {
        val usIndexQuotePermission =
            SingleManager.getUserInfo().usIndexQuotePermission
        // US index quotes are ignored unless the user's US index permission is at least 2, so the
        // view keeps its earlier values.
        if (StockTypeUtil.isUSIndex(it.stock) && usIndexQuotePermission < 2) {
            return@Observer
        }
        val changePrice = StockTypeUtil.changeValueText(it)
        val changeRoc = StockTypeUtil.changePercentText(it)
        priceTv.setData(it)
        // Unlike the traditional view there is no space before the parenthesis, e.g.
        // "+1.20(+0.85%)".
        QuoteFormatter.setTextIfChanged(changeTv, "$changePrice($changeRoc)")
        changeTv.setTextColor(StockTypeUtil.changeColor(it))
        volatilityTv.visibility =
            if (StockTypeUtil.showVolatility(it)) {
                VISIBLE
            } else {
                GONE
            }
        // Visible when the market's quote permission equals 1, or for Hong Kong stocks when the
        // feature strategy's isPayPreTimes is set.
        refreshView.visibility =
            if (SingleManager.getUserInfo().getQuotePermission(
                    it.stock
                        .market,
                ) == 1 || (it.stock
                    .isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes)
            ) {
                VISIBLE
            } else {
                GONE
            }

        // Only quote_level 6 shows the reference-quote icon.
        referQuoteView.visibility = if (it.quote_level == 6) {
            VISIBLE
        } else {
            GONE
        }
    }

    val cryptosQuoteInfoObserver = Observer<QuoteInfo> {
        // Quotes without cryptos_quote_data are ignored entirely, and this path has no US index
        // permission check. A change not starting with "-" gets a "+", so "0.5" becomes "+0.5" and
        // "0" becomes "+0".
        it.cryptos_quote_data?.let { data ->
            val changePrice =
                if (data.change.startsWith("-")) data.change else "+" + data.change
            val changeRoc = QuoteUtil.getRocTextWithSign(it)
            priceTv.setCryptoData(it)
            QuoteFormatter.setTextIfChanged(changeTv, "$changePrice($changeRoc)")
            changeTv.setTextColor(StockTypeUtil.cryptoChangeColor(it))
            volatilityTv.visibility =
                if (StockTypeUtil.showVolatility(it)) {
                    VISIBLE
                } else {
                    GONE
                }
            refreshView.visibility =
                if (SingleManager.getUserInfo().getQuotePermission(
                        it.stock
                            .market,
                    ) == 1 || (it.stock
                        .isHKStock && SingleManager.getFeatureStrategy().isPayPreTimes)
                ) {
                    VISIBLE
                } else {
                    GONE
                }

            referQuoteView.visibility = if (it.quote_level == 6) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Clearing here keeps a reattached view from showing a stale price and change before the next
     * quote arrives.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        priceTv.setData(null)
        changeTv.setText(R.string.stock_value_default)
        changeTv.setTextColor(ResourceUtils.getColor(R.color.flat))
    }
}
