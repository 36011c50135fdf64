/*
 * Displays a stock's latest price as text coloured by QuoteUtil, with a rise or fall icon on its
 * left chosen from the sign of the change. Regular quotes go through setData and crypto quotes
 * through setCryptoData; both fall back to a default string and the flat colour when their data is
 * missing.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData
import com.yx.quote.domainmodel.model.quote.data.QuoteData
import com.fentalor.stock.cryptos.QuoteUtil

class StockPriceView(context: Context, attr: AttributeSet) : AppCompatTextView(context, attr) {

    private val riseDrawable: Drawable
    private val fallDrawable: Drawable

    init {
        // Rise and fall icons follow the user's colour scheme
        val lineColorHk = SingleManager.getUserInfo().lineColorHk
        // A lineColorHk of 2 pairs rise with green and fall with red; any other value uses red for
        // rise and green for fall. The choice is read once, when the view is built.
        val rise = if (lineColorHk == 2) R.drawable.ic_price_rise_green else R.drawable.ic_price_rise_red
        val fall = if (lineColorHk == 2) R.drawable.ic_price_fall_red else R.drawable.ic_price_fall_green
        riseDrawable = ResourceUtils.getDrawable(rise)
        fallDrawable = ResourceUtils.getDrawable(fall)
    }

    fun setCryptoData(info: QuoteInfo?) {
        val cryptosQuoteData: CryptosQuoteData? = info?.cryptos_quote_data
        if (cryptosQuoteData != null) {
            QuoteFormatter.setTextIfChanged(this, cryptosQuoteData.now)
            setTextColor(QuoteUtil.getPriceTextColor(info))
            // The crypto change arrives as text; a null or unparsable value counts as 0.0, which
            // shows no icon.
            val change = cryptosQuoteData.change?.toDoubleOrNull() ?: 0.0
            val drawable = if (change > 0.0) {
                riseDrawable
            } else if (change < 0.0) {
                fallDrawable
            } else {
                null
            }
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            setText(R.string.stock_value_default)
            setTextColor(ResourceUtils.getColor(R.color.flat))
        }
    }

    fun setData(info: QuoteInfo?) {
        if (info != null) {
            QuoteFormatter.setTextIfChanged(this, QuoteUtil.getNowPriceText(info))
            setTextColor(QuoteUtil.getPriceTextColor(info))
            val quoteData: QuoteData? = info.quote_data
            // A missing quote_data also counts as no change, so the icon is cleared.
            val change = quoteData?.change ?: 0.0
            val drawable = if (change > 0.0) {
                riseDrawable
            } else if (change < 0.0) {
                fallDrawable
            } else {
                null
            }
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            setText(R.string.stock_value_default)
            setTextColor(ResourceUtils.getColor(R.color.flat))
        }
    }

}
