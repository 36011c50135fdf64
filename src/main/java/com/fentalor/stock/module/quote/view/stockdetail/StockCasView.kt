/*
 * Inflates a fixed layout and fills its text fields with values from a quote, formatted by
 * QuoteFormatter: a lower-to-upper price range, a reference price, iep, iev, an imbalance quantity
 * and a direction. The views are looked up once, right after init inflates the layout. bindData
 * then writes every field on each call, except the duration label, which changes only for two
 * statuses.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

class StockCasView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private val logTag = "StockCasView"

    val tagName: String
        get() = logTag


    /**
     * Must stay above the findViewById property initialisers below, which run in declaration
     * order. Moving them above this block would look up views before they exist.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_stock_cas, this, true)
    }

    private val durationTv: TextView = findViewById(R.id.cas_duration)
    private val priceRangeTv: TextView = findViewById(R.id.cas_price)
    private val referencePriceTv: TextView = findViewById(R.id.price_reference)
    private val iepTv: TextView = findViewById(R.id.iep)
    private val ievTv: TextView = findViewById(R.id.iev)
    private val imbQtyTv: TextView = findViewById(R.id.cas_imb_qty)
    private val directionTv: TextView = findViewById(R.id.direction)

    fun bindData(quoteInfo: QuoteInfo) {
        // Nothing is updated when market_status_info is null, even though the other fields are
        // read from quoteInfo itself.
        quoteInfo.market_status_info?.let {
            // Only statuses 2 and 6 set the duration label. Any other status leaves the text it
            // already had.
            when (it.status) {
                2 -> {
                    durationTv.setText(R.string.cas_duration_pre)
                }
                6 -> {
                    durationTv.setText(R.string.cas_duration_after)
                }
            }
            // Joins the two bounds with a hyphen, lower bound first.
            priceRangeTv.text =
                "${QuoteFormatter.lowerPriceText(quoteInfo)}-${QuoteFormatter.upperPriceText(quoteInfo)}"
            referencePriceTv.text = QuoteFormatter.refPriceText(quoteInfo)
            iepTv.text = QuoteFormatter.iePriceText(quoteInfo)
            ievTv.text = QuoteFormatter.ieVolumeText(quoteInfo)
            imbQtyTv.text = QuoteFormatter.imbalanceVolume(quoteInfo)
            directionTv.text = QuoteFormatter.imbalanceDirectionText(quoteInfo)
        }
    }

}
