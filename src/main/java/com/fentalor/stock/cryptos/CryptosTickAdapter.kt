/*
 * Portrait tick adapter for crypto trades, with its own row layout and no flat-price drawable. For
 * CryptosTickData it formats price and volume from the tick's string fields through QuoteUtil. Any
 * other tick type falls back to the parent's formatting.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.drawable.Drawable
import com.fentalor.stock.R
import com.yx.quote.domainmodel.model.quote.data.CryptosTickData
import com.yx.quote.domainmodel.model.quote.data.TickData

open class CryptosTickAdapter(context: Context) : TickPortaitAdapter(context) {

    override fun getLayoutId(): Int = R.layout.item_tick_cryptos

    override fun getFlatDrawable(): Drawable? {
        return null
    }

    override fun processTickPrice(data: TickData?, pos: Int): String {
        return if (data is CryptosTickData) {
            QuoteUtil.getCryptosPriceText(data.price_str)
        } else {
            super.processTickPrice(data, pos)
        }
    }

    override fun processTickVolume(data: TickData?, pos: Int): String {
        return if (data is CryptosTickData) {
            QuoteUtil.getCryptosNumberText(data.volume_str)
        } else {
            super.processTickVolume(data, pos)
        }
    }

}
